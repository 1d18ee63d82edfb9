/*
 * Holds home and away win, loss and total values together with a gap string, all as text with
 * getters only. No value is derived here: homeTotal is whatever was supplied, not homeWin plus
 * homeLose.
 */
package com.garneto.app1.baselib.api.entity;

public class BasketFenChaBean {
    private String awayLose;
    private String awayTotal;
    private String awayWin;
    private String gap;
    private String homeLose;
    private String homeTotal;
    private String homeWin;

    public String getAwayLose() {
        return awayLose;
    }

    public String getAwayTotal() {
        return awayTotal;
    }

    public String getAwayWin() {
        return awayWin;
    }

    public String getGap() {
        return gap;
    }

    public String getHomeLose() {
        return homeLose;
    }

    public String getHomeTotal() {
        return homeTotal;
    }

    public String getHomeWin() {
        return homeWin;
    }
}
