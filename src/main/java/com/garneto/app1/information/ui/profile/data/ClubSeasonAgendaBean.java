/*
 * Filled from the list that getClubSeasonAgenda parses. Only itemType and matchTime can be set, so
 * the list code can build month-title rows, which carry just a time, and tag fetched entries as
 * match rows. Every other field is read-only and comes from the response.
 */
package com.garneto.app1.information.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One match of a club's season agenda. In the race list, itemType 1 is a month title (only
 * matchTime set) and 2 a match row.
 */
public class ClubSeasonAgendaBean implements MultiItemEntity {
    /**
     * Stays 0 until set, which is neither a title nor a match, so each row needs setItemType
     * before the list uses it.
     */
    private int itemType;
    private long matchTime;
    private String zhDayName;
    private String leagueName;
    private String round;
    private int status;
    /**
     * Scores are ints, so a score missing from the response reads as 0.
     */
    private int hostTeamScore;
    private int guestTeamScore;
    private String hostTeamLogo;
    private String guestTeamLogo;
    private String hostTeamName;
    private String guestTeamName;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getZhDayName() {
        return zhDayName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getRound() {
        return round;
    }

    public int getStatus() {
        return status;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }
}
