/*
 * Holds one publish request: the match and sport, the chosen play type with its line and odds, and
 * the price, title, reason and labels. It has getters only.
 */
package com.garneto.app1.material.model.entity;

/**
 * Body of the single-match publish request (MaterialApi.publish).
 */
public class PublishReqBody {

    private String hp;
    private String labels;
    private String matchId;
    private String ods;
    private String playType;
    private String price;
    /**
     * Odds of the pick as a structured object, sent alongside the flat ods and hp strings.
     */
    private ProphecyOdsRequestBean prophecyOdsRequest;
    private String reason;
    private String sportId;
    private String title;

    public String getHp() {
        return hp;
    }

    public String getLabels() {
        return labels;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getOds() {
        return ods;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public ProphecyOdsRequestBean getProphecyOdsRequest() {
        return prophecyOdsRequest;
    }

    public String getReason() {
        return reason;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }
}
