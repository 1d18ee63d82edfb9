/*
 * Serves as one adapter row in a team's CS battle list. It holds the raw host and away data from
 * loading plus display fields that outside code fills through setters: left and right names, logos
 * and scores, background colour, formatted time and four icon ids. Those setters let a caller put
 * either team on the left and attach icons based on the int values r1, r16, win5 and win10.
 * getItemType tells the adapter whether the row is a battle or a title.
 */
package com.garneto.app1.match.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One CS battle of a team's recent or head-to-head record, or a title row (item type
 * contentItemType). The left/right fields and icon ids are filled after loading.
 */
public class CsDataBattle implements MultiItemEntity {
    private String matchId;
    /**
     * matchTime is the raw long value; matchTimeStr stays null until a caller formats the time and
     * calls setMatchTimeStr, so a view has to read the string only after that step.
     */
    private long matchTime;
    private String matchTimeStr;
    private String leagueName;
    private String hostTeamId;
    /**
     * Host and away names and logos come from loading but also have setters, so later code can
     * overwrite them.
     */
    private String hostName;
    private String hostLogo;
    private String hostScore;
    private String awayName;
    private String awayLogo;
    private String awayScore;
    /**
     * The left and right fields start null and are written only through their setters, so a row
     * displayed before that step has no names, logos or scores.
     */
    private String leftName;
    private String leftLogo;
    private String leftScore;
    private String rightName;
    private String rightLogo;
    private String rightScore;
    /**
     * isWinner and the four achievement values are ints from the data and read 0 when absent;
     * nothing here turns them into icons.
     */
    private int isWinner;
    /**
     * Stays 0 until setBgColor is called.
     */
    private int bgColor;
    private String mapName;
    private int r1;
    private int r16;
    private int win5;
    private int win10;
    /**
     * Icon ids are separate from the achievement values above: each stays 0 until its setter runs,
     * so an unset row carries 0 for all four.
     */
    private int r1Id;
    private int r16Id;
    private int firstFiveId;
    private int firstTenId;
    /**
     * Stays 0 until setItemType runs, and the adapter picks the row layout from it.
     */
    private int itemType;

    public String getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getLeftName() {
        return leftName;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public String getLeftLogo() {
        return leftLogo;
    }

    public void setLeftLogo(String leftLogo) {
        this.leftLogo = leftLogo;
    }

    public String getLeftScore() {
        return leftScore;
    }

    public void setLeftScore(String leftScore) {
        this.leftScore = leftScore;
    }

    public String getRightName() {
        return rightName;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public String getRightLogo() {
        return rightLogo;
    }

    public void setRightLogo(String rightLogo) {
        this.rightLogo = rightLogo;
    }

    public String getRightScore() {
        return rightScore;
    }

    public void setRightScore(String rightScore) {
        this.rightScore = rightScore;
    }

    public int getIsWinner() {
        return isWinner;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getMapName() {
        return mapName;
    }

    public int getR1() {
        return r1;
    }

    public int getR16() {
        return r16;
    }

    public int getWin5() {
        return win5;
    }

    public int getWin10() {
        return win10;
    }

    public int getR1Id() {
        return r1Id;
    }

    public void setR1Id(int r1Id) {
        this.r1Id = r1Id;
    }

    public int getR16Id() {
        return r16Id;
    }

    public void setR16Id(int r16Id) {
        this.r16Id = r16Id;
    }

    public int getFirstFiveId() {
        return firstFiveId;
    }

    public void setFirstFiveId(int firstFiveId) {
        this.firstFiveId = firstFiveId;
    }

    public int getFirstTenId() {
        return firstTenId;
    }

    public void setFirstTenId(int firstTenId) {
        this.firstTenId = firstTenId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
