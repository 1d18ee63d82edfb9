package com.garneto.app1.baselib.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeagueCupStat implements MultiItemEntity {
    private Object drawNum;
    private Object goals;
    private int itemType;
    private Object loseGoals;
    private Object loseNum;
    private int rank;
    private Object score;
    private String teamLogo;
    private String teamName;
    private Object totalNum;
    private Object winNum;

    public Object getDrawNum() {
        return drawNum;
    }

    public Object getGoals() {
        return goals;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Object getLoseGoals() {
        return loseGoals;
    }

    public Object getLoseNum() {
        return loseNum;
    }

    public int getRank() {
        return rank;
    }

    public Object getScore() {
        return score;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public Object getTotalNum() {
        return totalNum;
    }

    public Object getWinNum() {
        return winNum;
    }
}
