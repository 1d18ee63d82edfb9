/*
 * Holds one match slot of a promotion bracket, mapped from JSON by Gson through the SerializedName
 * keys. It carries the round and line position, the parent id, both teams' ids, names, logos,
 * scores and origin codes, the per-game score lists and the winner. Two public fields, top and
 * bottom, link the entry to two other entries so a caller can build a tree of slots. Entries sort
 * by lineOrder through compareTo, and toString prints the linked entries inside its own text.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FootballPromotionEntity implements Serializable,Comparable<FootballPromotionEntity> {
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("id")
    private int id;
    @SerializedName("lineOrder")
    private int lineOrder;
    @SerializedName("matchIds")
    private String matchIds;
    @SerializedName("parentId")
    private int parentId;
    @SerializedName("promotionId")
    private int promotionId;
    @SerializedName("roundDescript")
    private String roundDescript;
    @SerializedName("roundOrder")
    private int roundOrder;
    @SerializedName("status")
    private int status;
    @SerializedName("team1Comefrom")
    private int team1Comefrom;
    @SerializedName("team1Id")
    private int team1Id;
    @SerializedName("team1Logo")
    private String team1Logo;
    @SerializedName("team1Name")
    private String team1Name;
    @SerializedName("team1Score")
    private int team1Score;
    @SerializedName("team2Comefrom")
    private int team2Comefrom;
    @SerializedName("team2Id")
    private int team2Id;
    @SerializedName("team2Logo")
    private String team2Logo;
    @SerializedName("team2Name")
    private String team2Name;
    @SerializedName("team2Score")
    private int team2Score;
    @SerializedName("winner")
    private int winner;
    @SerializedName("promotionMode")
    private String promotionMode;
    @SerializedName("team1BoScore")
    private List<Integer> team1BoScore;
    @SerializedName("team2BoScore")
    private List<Integer> team2BoScore;
    /**
     * Not part of the JSON mapping: both links start as null and are public, so callers assign
     * them directly. Because the class is Serializable they are written along with the entry.
     */
    public FootballPromotionEntity top = null;
    public FootballPromotionEntity bottom = null;

    public String getBeginTime() {
        return beginTime;
    }

    public int getId() {
        return id;
    }

    public int getLineOrder() {
        return lineOrder;
    }

    public String getMatchIds() {
        return matchIds;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getRoundDescript() {
        return roundDescript;
    }

    public int getRoundOrder() {
        return roundOrder;
    }

    public int getStatus() {
        return status;
    }

    public int getTeam1Comefrom() {
        return team1Comefrom;
    }

    public int getTeam1Id() {
        return team1Id;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public int getTeam1Score() {
        return team1Score;
    }

    public int getTeam2Comefrom() {
        return team2Comefrom;
    }

    public int getTeam2Id() {
        return team2Id;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public int getTeam2Score() {
        return team2Score;
    }

    public int getWinner() {
        return winner;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLineOrder(int lineOrder) {
        this.lineOrder = lineOrder;
    }

    public void setMatchIds(String matchIds) {
        this.matchIds = matchIds;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public void setRoundDescript(String roundDescript) {
        this.roundDescript = roundDescript;
    }

    public void setRoundOrder(int roundOrder) {
        this.roundOrder = roundOrder;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeam1Comefrom(int team1Comefrom) {
        this.team1Comefrom = team1Comefrom;
    }

    public void setTeam1Id(int team1Id) {
        this.team1Id = team1Id;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public void setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
    }

    public void setTeam2Comefrom(int team2Comefrom) {
        this.team2Comefrom = team2Comefrom;
    }

    public void setTeam2Id(int team2Id) {
        this.team2Id = team2Id;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public void setTeam2Score(int team2Score) {
        this.team2Score = team2Score;
    }

    public void setWinner(int winner) {
        this.winner = winner;
    }

    public String getPromotionMode() {
        return promotionMode;
    }

    public void setPromotionMode(String promotionMode) {
        this.promotionMode = promotionMode;
    }

    public List<Integer> getTeam1BoScore() {
        return team1BoScore;
    }

    public void setTeam1BoScore(List<Integer> team1BoScore) {
        this.team1BoScore = team1BoScore;
    }

    public List<Integer> getTeam2BoScore() {
        return team2BoScore;
    }

    public void setTeam2BoScore(List<Integer> team2BoScore) {
        this.team2BoScore = team2BoScore;
    }


    @Override
    public String toString() {
        // top and bottom are appended through their own toString, so the text nests through every
        // entry reachable by those links; a null link prints as "null".
        return "FootballPromotionEntity{" +
                "top=" + top +
                ", bottom=" + bottom +
                ", beginTime='" + beginTime + '\'' +
                ", id=" + id +
                ", lineOrder=" + lineOrder +
                ", matchIds='" + matchIds + '\'' +
                ", parentId=" + parentId +
                ", promotionId=" + promotionId +
                ", roundDescript='" + roundDescript + '\'' +
                ", roundOrder=" + roundOrder +
                ", status=" + status +
                ", team1BoScore=" + team1BoScore +
                ", team1Comefrom=" + team1Comefrom +
                ", team1Id=" + team1Id +
                ", team1Logo='" + team1Logo + '\'' +
                ", team1Name='" + team1Name + '\'' +
                ", team1Score=" + team1Score +
                ", team2BoScore=" + team2BoScore +
                ", team2Comefrom=" + team2Comefrom +
                ", team2Id=" + team2Id +
                ", team2Logo='" + team2Logo + '\'' +
                ", team2Name='" + team2Name + '\'' +
                ", team2Score=" + team2Score +
                ", winner=" + winner +
                ", promotionMode='" + promotionMode + '\'' +
                '}';
    }

    @Override
    public int compareTo(FootballPromotionEntity item) {
        // A negative result puts this entry first. For example, lineOrder 3 compared with
        // lineOrder 5 gives -2, so sorting orders entries by ascending lineOrder. item must not be
        // null.
        return this.getLineOrder() - item.getLineOrder();
    }

}
