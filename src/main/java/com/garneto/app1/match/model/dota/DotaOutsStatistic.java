/*
 * Read-only holder for one team's battle totals; camp is the only numeric field.
 */
package com.garneto.app1.match.model.dota;

/**
 * One team's totals in a MOBA battle.
 */
public class DotaOutsStatistic {
    private int camp;
    /**
     * Every total is kept as text, so any comparison or sum needs parsing first, and an unset
     * value stays null.
     */
    private String goldLead;
    private String xpPer;
    private String towers;
    private String barracks;
    private String nashors;
    private String drakes;

    public int getCamp() {
        return camp;
    }

    public String getGoldLead() {
        return goldLead;
    }

    public String getXpPer() {
        return xpPer;
    }

    public String getTowers() {
        return towers;
    }

    public String getBarracks() {
        return barracks;
    }

    public String getNashors() {
        return nashors;
    }

    public String getDrakes() {
        return drakes;
    }
}
