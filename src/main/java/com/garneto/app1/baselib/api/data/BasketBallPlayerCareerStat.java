/*
 * One row of a player's career statistics list, typed for a multi-type list adapter that picks the
 * row view from itemType. Team and tournament names are private with getters, most stats are
 * public strings, and score and playerTime are numeric.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BasketBallPlayerCareerStat implements MultiItemEntity {
    private String teamName;
    private String tournamentName;
    public String assists;
    public String blocks;
    public String firstCount;
    public String goals;
    public int itemType;
    public String personalFouls;
    public String playerCount;
    public int playerTime;
    public String plusMinus;
    public String points;
    public String rebounds;
    public String redCards;
    public float score;
    public String seasonName;
    public String steals;
    public String teamLogo;
    public String turnovers;
    public String yellowCards;

    public String getSeasonName() {
        return seasonName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    /**
     * Returns the public itemType field as stored; nothing here assigns it, so it stays 0 unless
     * set from outside.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
