/*
 * Holds one lineup event for a player: their name, picture, shirt number, an event type id and
 * name, and an int time. The linked lineup entry is the only settable field, so a caller can
 * attach the matching lineup record after building the event list.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLineupEventItem {
    private MatchLineupItemBean matchLineupItemBean;
    private String picUrl;
    /**
     * Boxed, like resetTypeId, so either one may be null when absent; unboxing a null value throws
     * a NullPointerException.
     */
    private Integer playerId;
    private String playerName;
    private Integer resetTypeId;
    private String resetTypeName;
    private String shirtNumber;
    /**
     * A primitive int, so a missing time reads as 0.
     */
    private int time;

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    /**
     * Lets a caller link this event to a lineup entry; nothing here checks that the player ids
     * match.
     */
    public void setMatchLineupItemBean(MatchLineupItemBean matchLineupItemBean) {
        this.matchLineupItemBean = matchLineupItemBean;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Integer getResetTypeId() {
        return resetTypeId;
    }

    public String getResetTypeName() {
        return resetTypeName;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public int getTime() {
        return time;
    }
}
