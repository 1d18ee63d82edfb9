/*
 * Represents one row of a match's text event list for a multi-type list adapter. getItemType
 * returns itemType, which the adapter uses to pick the row layout, so header and special rows are
 * this same class with a different itemType. Event details come from typeId, team, the time
 * fields, the texts and the player names. Team names and logos have setters so that header rows
 * can be filled. isGoalEvent checks typeId against TYPE_GOAL.
 */
package com.garneto.app1.common.im.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One line of a match's text live feed (goal, card, corner...), also used for the feed's header
 * and special rows through its item type.
 */
public class EventPhraseBean implements MultiItemEntity {

    /**
     * Event type of a goal.
     */
    public static final int TYPE_GOAL = 9;

    private int id;
    private int matchId;
    private int matchStatus;
    private int team;
    private int typeId;
    private int time;
    private int occurTime;
    private int overTime;
    private String content;
    private String content2;
    private String cnText;
    private String goalType;
    private String playerName;
    private String playerName2;
    private String hostTeamName;
    private String hostTeamLogo;
    private String guestTeamName;
    private String guestTeamLogo;
    /**
     * Stays 0 until it is set; rows with the same value share a layout.
     */
    private int itemType;

    public boolean isGoalEvent() {
        // Tests typeId, not itemType, so a row with typeId 9 counts as a goal whatever kind of row
        // it is.
        return typeId == TYPE_GOAL;
    }

    @Override
    public int getItemType() {
        // The adapter reads this value to choose the row view.
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getTeam() {
        return team;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTime() {
        return time;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent2() {
        return content2;
    }

    public String getCnText() {
        return cnText;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }
}
