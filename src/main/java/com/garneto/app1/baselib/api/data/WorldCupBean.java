/*
 * Describes a league entry whose fields come from JSON keys with different names, and it sorts
 * entries into e-sports or not by sport code.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class WorldCupBean {
    /**
     * Mapped names differ from the fields: matchType fills sportType, eventId fills leagueId, and
     * lableName fills leagueName.
     */
    @SerializedName("subType")
    private int subType;
    @SerializedName("matchType")
    private int sportType;
    @SerializedName("eventId")
    private int leagueId;
    @SerializedName("lableName")
    private String leagueName;

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getSportType() {
        return sportType;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Returns true for any sportType other than 1, 2, 3 or 5. For example, 4 → true and 2 → false.
     * A missing matchType key leaves 0, which also counts as e-sports.
     */
    public boolean isESports() {
        return sportType != 1 && sportType != 2 && sportType != 5 && sportType != 3;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
