/*
 * One team's row in a cup group table: rank, played, win, draw and loss counts, goals for and
 * against, score, name and logo. It implements MultiItemEntity, so a multi-type adapter chooses
 * its layout from itemType. Callers set itemType through setItemType, because nothing in this
 * class fills it. Team name and logo also have setters, so the displayed values can be replaced.
 */
package com.garneto.app1.baselib.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeagueCupStat implements MultiItemEntity {
    private String drawNum;
    private String goals;
    private int itemType;
    private String loseGoals;
    private String loseNum;
    /**
     * An int, so an absent rank reads 0. The other counts are strings and read null instead.
     */
    private int rank;
    private String score;
    private String teamLogo;
    private String teamName;
    private String totalNum;
    private String winNum;

    public String getDrawNum() {
        return drawNum;
    }

    public String getGoals() {
        return goals;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public int getRank() {
        return rank;
    }

    public String getScore() {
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

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getWinNum() {
        return winNum;
    }
}
