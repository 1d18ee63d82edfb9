/*
 * Carries the ids of one match, together with its league, season, group and two teams, each mapped
 * to a JSON key by @SerializedName. The class has a single six-argument constructor and no
 * no-argument one, so every instance is built with all six ids at once; the setters can change
 * them afterwards.
 */
package com.garneto.app1.baselib.data.request;

import com.google.gson.annotations.SerializedName;

public class MatchScheduleTodayStatsRequestItemBean
{
    @SerializedName("leagueId")
    public int leagueId ;

    @SerializedName("seasonId")
    public int seasonId ;

    @SerializedName("groupId")
    public int groupId ;



    @SerializedName("matchId")
    public int matchId ;

    @SerializedName("hostTeamId")
    public int hostTeamId ;

    @SerializedName("guestTeamId")
    public int guestTeamId ;

    public int getGroupId() {
        return groupId;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    /**
     * The parameters follow the order of the field declarations; swapping two of them still
     * compiles without any warning, since all six are ints.
     */
    public MatchScheduleTodayStatsRequestItemBean(int leagueId, int seasonId, int groupId, int matchId, int hostTeamId, int guestTeamId) {
        this.leagueId = leagueId;
        this.seasonId = seasonId;
        this.groupId = groupId;
        this.matchId = matchId;
        this.hostTeamId = hostTeamId;
        this.guestTeamId = guestTeamId;
    }
}
