/*
 * Serializable bean carrying sport type, league ID, season ID and a tab index, which
 * ActivityLauncher sends as a route extra; the three constructor fields also carry Gson names.
 */
package com.garneto.app1.base.utils.launcher.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

public class MatchLibDetailParams implements Serializable {

    /**
     * The constructor does not set this, so it stays 0 until setTabIndex is called; it also has no
     * Gson name.
     */
    private int tabIndex;
    @SerializedName(value = "sportType")
    private int sportType;
    @SerializedName(value = "leagueId")
    private String leagueId; //联赛ID
    @SerializedName(value = "seasonId")
    private String seasonId; //赛季ID

    public MatchLibDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    /**
     * Passes the stored value through DefaultV.defaultIfNullEmpty before returning it, as
     * getSeasonId does; the setters store values unchanged.
     */
    public String getLeagueId() {
        return DefaultV.defaultIfNullEmpty(leagueId);
    }

    public String getSeasonId() {
        return DefaultV.defaultIfNullEmpty(seasonId);
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }


}
