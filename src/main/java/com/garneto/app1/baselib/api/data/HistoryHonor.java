/*
 * Gson-mapped record of one tournament honour. It holds the tournament's id, name and logo, a
 * count named times, and the years as a single string.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class HistoryHonor {

    @SerializedName("times")
    private int times;
    @SerializedName("tournamentId")
    private int tournamentId;
    @SerializedName("tournamentLogo")
    private String tournamentLogo;
    @SerializedName("tournamentName")
    private String tournamentName;
    @SerializedName("years")
    private String years;

    public int getTimes() {
        return times;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getYears() {
        return years;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setTournamentLogo(String tournamentLogo) {
        this.tournamentLogo = tournamentLogo;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
