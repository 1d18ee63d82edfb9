/*
 * Gson-mapped record joining a live room (liveRoomId, liveTitle, anchorImg, anchorname) to one
 * match's teams, tournament and time, with plain getters and setters and no other logic.
 */
package com.garneto.app1.match.model;

import com.google.gson.annotations.SerializedName;

public class Anchor {
    @SerializedName("anchorImg")
    private String anchorImg;
    @SerializedName("anchorname")
    private String anchorname;
    @SerializedName("awayTeamId")
    private String awayTeamId;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("homeTeamId")
    private String homeTeamId;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("id")
    private String id;
    /**
     * The JSON key tournamentId fills leagueId, so the league getters and setters work on
     * tournament data.
     */
    @SerializedName("tournamentId")
    private String leagueId;
    /**
     * Likewise, the JSON key tournamentName fills leagueName.
     */
    @SerializedName("tournamentName")
    private String leagueName;
    @SerializedName("liveRoomId")
    private String liveRoomId;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchTime")
    private String matchTime;
    /**
     * The JSON key sportId fills matchType; as an int it stays 0 when the key is missing.
     */
    @SerializedName("sportId")
    private int matchType;
    /**
     * An int, so it stays 0 when the JSON has no sort key.
     */
    @SerializedName("sort")
    private int sort;

    public String getAnchorImg() {
        return anchorImg;
    }

    public String getAnchorname() {
        return anchorname;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the value read from JSON tournamentId.
     */
    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /**
     * Returns the value read from JSON sportId, 0 if it was absent.
     */
    public int getMatchType() {
        return matchType;
    }

    public int getSort() {
        return sort;
    }

    public void setAnchorImg(String anchorImg) {
        this.anchorImg = anchorImg;
    }

    public void setAnchorname(String anchorname) {
        this.anchorname = anchorname;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the field Gson maps to tournamentId, so serializing this object emits that key.
     */
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Writes the field Gson maps to sportId.
     */
    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
