/*
 * Standings row whose source fields (stage, group, team, counts and scores) are read-only, so
 * regrouping or recolouring rows only touches the four display fields.
 */
package com.garneto.app1.match.model.kog;

/**
 * A team's standing in a league stage. The title, header flag, highlight and row colour are
 * filled after loading.
 */
public class KogLeague {
    /**
     * Ids and names come in pairs for stage, group and part stage, so rows can be grouped by id
     * and labelled by name.
     */
    private String stageId;
    private String stageName;
    private String groupId;
    private String groupName;
    private String partStageId;
    private String partStageName;
    private String teamId;
    private String teamName;
    private String teamLogo;
    /**
     * Rank and the counts are ints, so a missing value reads 0 rather than null.
     */
    private int rank;
    private int winCount;
    private int avgCount;
    private int loseCount;
    /**
     * score is text and totalScore a number; only totalScore compares numerically, because string
     * order puts "10" before "9".
     */
    private String score;
    private int totalScore;
    private String title;
    /**
     * A plain boolean that stays false until set, so only rows that are explicitly set carry the
     * header flag.
     */
    private boolean showTitle;
    private boolean showSelect;
    /**
     * Defaults to 0 until setItemColor is called.
     */
    private int itemColor;

    public String getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPartStageId() {
        return partStageId;
    }

    public String getPartStageName() {
        return partStageName;
    }

    public String getTeamId() {
        return teamId;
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

    public String getScore() {
        return score;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public int getItemColor() {
        return itemColor;
    }

    public void setItemColor(int itemColor) {
        this.itemColor = itemColor;
    }
}
