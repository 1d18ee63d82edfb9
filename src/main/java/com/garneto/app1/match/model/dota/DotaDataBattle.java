/*
 * Serves as one adapter row in a team's MOBA battle list. It holds raw battle data from loading,
 * including duration and event values, plus display fields that outside code fills through
 * setters: left and right names, logos and scores, background colour, time and duration text, and
 * six icon ids. The adapter separates battle rows from title rows by getItemType.
 */
package com.garneto.app1.match.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One MOBA battle of a team's recent or head-to-head record, or a title row (item type
 * contentItemType). The left/right fields, duration text and icon ids are filled after loading.
 */
public class DotaDataBattle implements MultiItemEntity {
    private String matchId;
    /**
     * matchTime is the raw long value; matchTimeStr stays null until a caller formats it and calls
     * setMatchTimeStr.
     */
    private long matchTime;
    private String matchTimeStr;
    private String leagueName;
    private String hostTeamId;
    private String hostName;
    private String hostLogo;
    /**
     * Scores are strings as loaded, so they can be shown without conversion.
     */
    private String hostScore;
    private String awayName;
    private String awayLogo;
    private String awayScore;
    /**
     * The left and right fields start null and change only through their setters, so they are
     * empty on any row shown before that step.
     */
    private String leftName;
    private String leftLogo;
    private String leftScore;
    private String rightName;
    private String rightLogo;
    private String rightScore;
    /**
     * isWinner is an int from the data and reads 0 when absent.
     */
    private int isWinner;
    /**
     * Stays 0 until setBgColor is called.
     */
    private int bgColor;
    /**
     * timePlayed is the raw int; durationStr stays null until setDurationStr stores the text.
     */
    private int timePlayed;
    private String durationStr;
    /**
     * These event values are ints from the data and read 0 when absent; nothing here maps them to
     * the icon ids below.
     */
    private int isFirstBlood;
    private int isFiveKills;
    private int isTenKills;
    private int isFirstTower;
    private int isFirstDragon;
    private int isFirstNashor;
    /**
     * Each icon id stays 0 until its own setter runs, so a row whose ids were never set carries 0
     * for all six.
     */
    private int firstBloodId;
    private int fiveKillId;
    private int tenKillId;
    private int firstTowerId;
    private int smallDragonId;
    private int bigDragonId;
    /**
     * Stays 0 until setItemType runs; the adapter picks the layout from this value.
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

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public int getIsFirstBlood() {
        return isFirstBlood;
    }

    public int getIsFiveKills() {
        return isFiveKills;
    }

    public int getIsTenKills() {
        return isTenKills;
    }

    public int getIsFirstTower() {
        return isFirstTower;
    }

    public int getIsFirstDragon() {
        return isFirstDragon;
    }

    public int getIsFirstNashor() {
        return isFirstNashor;
    }

    public int getFirstBloodId() {
        return firstBloodId;
    }

    public void setFirstBloodId(int firstBloodId) {
        this.firstBloodId = firstBloodId;
    }

    public int getFiveKillId() {
        return fiveKillId;
    }

    public void setFiveKillId(int fiveKillId) {
        this.fiveKillId = fiveKillId;
    }

    public int getTenKillId() {
        return tenKillId;
    }

    public void setTenKillId(int tenKillId) {
        this.tenKillId = tenKillId;
    }

    public int getFirstTowerId() {
        return firstTowerId;
    }

    public void setFirstTowerId(int firstTowerId) {
        this.firstTowerId = firstTowerId;
    }

    public int getSmallDragonId() {
        return smallDragonId;
    }

    public void setSmallDragonId(int smallDragonId) {
        this.smallDragonId = smallDragonId;
    }

    public int getBigDragonId() {
        return bigDragonId;
    }

    public void setBigDragonId(int bigDragonId) {
        this.bigDragonId = bigDragonId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
