/*
 * Uses one type for every row of a standings list that mixes section headers, column title rows
 * and team rows; getItemType returns the stored itemType, so a multi-type adapter can pick a
 * layout for each row. Team rows carry rank, counts, round difference and scores, while header and
 * title rows come from the two-argument constructor and set only the label and the type.
 */
package com.garneto.app1.match.model;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

/**
 * A team's standing row in a league stage (item type 2), or a section header (type 0, showing
 * showStageName) or column title row (type 1).
 */
public class MatchIntegral implements MultiItemEntity {
    /**
     * stageName, groupName and partStageName place a team row; showStageName is the text a header
     * row shows and can be set separately from them.
     */
    private String stageName;
    private String groupName;
    private String partStageName;
    private String showStageName;
    private String teamName;
    private String teamLogo;
    private int rank;
    private int winCount;
    private int avgCount;
    private int loseCount;
    /**
     * roundDif is an int and may be negative; score is text while totalScore is a number, and
     * nothing here keeps the two in step.
     */
    private int roundDif;
    private String score;
    private int totalScore;
    /**
     * Team rows come from the server without a type, so the team row type is the default.
     */
    private int itemType = 2;

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public String getShowStageName() {
        return showStageName;
    }

    public void setShowStageName(String showStageName) {
        this.showStageName = showStageName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public int getRank() {
        return rank;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getAvgCount() {
        return avgCount;
    }

    public int getLoseCount() {
        return loseCount;
    }

    public int getRoundDif() {
        return roundDif;
    }

    public String getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Returns the stored type with no range check, so a value outside 0 to 2 reaches the adapter
     * unchanged.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 2, so rows built this way are team rows.
     */
    public MatchIntegral() {
    }

    /**
     * Builds a header (0) or title (1) row; every team field stays null or 0.
     */
    public MatchIntegral(String showStageName, int itemType) {
        this.showStageName = showStageName;
        this.itemType = itemType;
    }
}
