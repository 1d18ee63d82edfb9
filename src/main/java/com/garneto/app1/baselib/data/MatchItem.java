/*
 * Holds one match row of the match lists: both teams' names, logos, scores and leads, plus league,
 * time and status data. It implements the adapter library's MultiItemEntity, so a multi-type list
 * adapter asks getItemType() which layout to use. itemType is not derived from the match data; it
 * is set through setItemType. The achieve lists, battle scores, hasFollow, itemType,
 * matchStatusStr and matchTimeStr have setters and the other private fields have none, while hot,
 * isScorePush and teamChange are public and written directly.
 */
package com.garneto.app1.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class MatchItem implements MultiItemEntity {
    /**
     * One list of Integer per team (host and away); the list stays null until set.
     */
    private List<Integer> awayAchieveList;
    private String awayBattleScore;
    private int awayGoldLead;
    private String awayLogo;
    private String awayName;
    private String awayScore;
    private String bo;
    private int hasAnchor;
    private int hasFollow;
    private int hasLive;
    private String headImgUrl;
    private List<Integer> hostAchieveList;
    private String hostBattleScore;
    private int hostGoldLead;
    private String hostLogo;
    private String hostName;
    private String hostScore;
    /**
     * Defaults to 0, so an item never given setItemType reports view type 0 to the adapter.
     */
    private int itemType;
    private String leagueName;
    private int lmtMode;
    private String matchId;
    private String matchStatusStr;
    /**
     * matchTime is a long and matchTimeStr a separate String, and setting one does not change the
     * other.
     */
    private long matchTime;
    private String matchTimeStr;
    private int matchType;
    /**
     * status, statusCode and matchStatusStr are three independent values; none is computed from
     * another in this class.
     */
    private int status;
    private int statusCode;
    private int timePlayed;
    private String tournamentLogo;
    /**
     * Public and mutable with no accessors: hot and teamChange default to 0 and isScorePush to
     * false.
     */
    public int hot;
    public boolean isScorePush;
    public int teamChange;

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public int getAwayGoldLead() {
        return awayGoldLead;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getBo() {
        return bo;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public int getHostGoldLead() {
        return hostGoldLead;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStatusStr() {
        return matchStatusStr;
    }

    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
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

    public int getMatchType() {
        return matchType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }
}
