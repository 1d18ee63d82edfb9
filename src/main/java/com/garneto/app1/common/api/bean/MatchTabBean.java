/*
 * Holds one list of ScoreLeagueTabBean for each sport (football, basketball, esport, other) with
 * plain getters and setters.
 */
package com.garneto.app1.common.api.bean;

import java.util.List;

/**
 * The league tabs of each sport's score list, as the server configures them.
 */
public class MatchTabBean {

    /**
     * No field has a default, so a sport that is never filled in stays null and readers must check
     * for it. The lists are stored and returned as the same objects, not copies.
     */
    private List<ScoreLeagueTabBean> football;
    private List<ScoreLeagueTabBean> basketball;
    private List<ScoreLeagueTabBean> esport;
    private List<ScoreLeagueTabBean> other;

    public List<ScoreLeagueTabBean> getFootball() {
        return football;
    }

    public void setFootball(List<ScoreLeagueTabBean> football) {
        this.football = football;
    }

    public List<ScoreLeagueTabBean> getBasketball() {
        return basketball;
    }

    public void setBasketball(List<ScoreLeagueTabBean> basketball) {
        this.basketball = basketball;
    }

    public List<ScoreLeagueTabBean> getEsport() {
        return esport;
    }

    public void setEsport(List<ScoreLeagueTabBean> esport) {
        this.esport = esport;
    }

    public List<ScoreLeagueTabBean> getOther() {
        return other;
    }

    public void setOther(List<ScoreLeagueTabBean> other) {
        this.other = other;
    }
}
