/*
 * Describes one match inside a publish request: team and league names, identifiers, status, time,
 * play type, result text and odds strings, plus one nested MaterialPublishReqMatchOdd. Values
 * enter only through the setters and are stored exactly as given. Each String getter returns
 * DefaultV.defaultIfNullEmpty of its field, so values are normalised when read rather than when
 * written. The nested odds object is the one field returned raw. A MaterialPublishReqBody holds a
 * list of these.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialPublishReqMatch {
    private String bothOds;
    private String bothPtResult;
    private String guestTeamName;
    private String hostTeamName;
    private String hp;
    private String labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    /**
     * This is the only field here that is not a String and is never defaulted, so it stays null
     * unless setMatchOdd is called.
     */
    private MaterialPublishReqMatchOdd matchOdd;
    private String matchStatus;
    private String matchTime;
    private String ods;
    private String playType;
    private String ptResult;
    private String sportId;

    /**
     * The String getters below all share this shape: the field is kept as set, and
     * DefaultV.defaultIfNullEmpty is applied each time it is read.
     */
    public String getBothOds() {
        return DefaultV.defaultIfNullEmpty(bothOds);
    }

    public String getBothPtResult() {
        return DefaultV.defaultIfNullEmpty(bothPtResult);
    }

    public String getGuestTeamName() {
        return DefaultV.defaultIfNullEmpty(guestTeamName);
    }

    public String getHostTeamName() {
        return DefaultV.defaultIfNullEmpty(hostTeamName);
    }

    public String getHp() {
        return DefaultV.defaultIfNullEmpty(hp);
    }

    public String getLabels() {
        return DefaultV.defaultIfNullEmpty(labels);
    }

    public String getLeagueId() {
        return DefaultV.defaultIfNullEmpty(leagueId);
    }

    public String getLeagueName() {
        return DefaultV.defaultIfNullEmpty(leagueName);
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this match's odds, and
     * the caller must check it for null.
     */
    public MaterialPublishReqMatchOdd getMatchOdd() {
        return matchOdd;
    }

    public String getMatchStatus() {
        return DefaultV.defaultIfNullEmpty(matchStatus);
    }

    public String getMatchTime() {
        return DefaultV.defaultIfNullEmpty(matchTime);
    }

    public String getOds() {
        return DefaultV.defaultIfNullEmpty(ods);
    }

    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public String getPtResult() {
        return DefaultV.defaultIfNullEmpty(ptResult);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(sportId);
    }

    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * The parameter name differs from the field, but this is a plain assignment to matchOdd with
     * no copy.
     */
    public void setMatchOdd(MaterialPublishReqMatchOdd materialPublishReqMatchOdd) {
        this.matchOdd = materialPublishReqMatchOdd;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
