package com.garneto.app1.baselib.api.data;

public class MatchLineupEventItem {
    private MatchLineupItemBean matchLineupItemBean;
    private Object picUrl;
    private int playerId;
    private Object playerName;
    private int resetTypeId;
    private String resetTypeName;
    private Object shirtNumber;
    private int time;

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    public void setMatchLineupItemBean(MatchLineupItemBean matchLineupItemBean) {
        this.matchLineupItemBean = matchLineupItemBean;
    }

    public Object getPicUrl() {
        return picUrl;
    }

    public int getPlayerId() {
        return playerId;
    }

    public Object getPlayerName() {
        return playerName;
    }

    public int getResetTypeId() {
        return resetTypeId;
    }

    public String getResetTypeName() {
        return resetTypeName;
    }

    public Object getShirtNumber() {
        return shirtNumber;
    }

    public int getTime() {
        return time;
    }
}
