/*
 * Only the layout fields have setters: hasLine, x, y and form are written while the chart is
 * built, and the match data is read-only. A box is found through num, and its grid place comes
 * from columnNum and rowNum.
 */
package com.garneto.app1.match.model;

import java.util.List;

/**
 * A match box of a stage's promotion chart: its place (column, row, bracket) and its teams. The
 * line flag, drawing position and the points its lines come from are set while the chart is built.
 */
public class MatchIntegralPromotion {
    /**
     * num is the box number that the pvpLineList entries of MatchIntegralData refer to.
     */
    private int num;
    private int sequenceType; //0 其他 1 胜者组 2 败者组
    /**
     * Column and row are plain ints with no range check.
     */
    private int columnNum;
    private int rowNum;
    private String roundNameZh;
    /**
     * matchId is a long while team ids are ints; matchTime is kept as text and is not parsed.
     */
    private long matchId;
    private String matchTime;
    private int homeTeamId;
    private String homeTeamName;
    private String homeTeamLogo;
    /**
     * Scores default to 0, so a missing score reads the same as a real 0.
     */
    private int homeTeamScore;
    private int awayTeamId;
    private String awayTeamName;
    private String awayTeamLogo;
    private int awayTeamScore;
    private String promotionName;
    /**
     * Stays false until the chart builder marks the box.
     */
    private boolean hasLine;
    /**
     * x and y start at 0 and mean something only after the builder sets them.
     */
    private int x;
    private int y;
    /**
     * Null until setForm is called; the list is stored as passed, so later changes made through
     * the caller's reference show through.
     */
    private List<int[]> form;

    public int getNum() {
        return num;
    }

    public int getSequenceType() {
        return sequenceType;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    public String getRoundNameZh() {
        return roundNameZh;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public List<int[]> getForm() {
        return form;
    }

    public void setForm(List<int[]> form) {
        this.form = form;
    }
}
