/*
 * Holds one match read from JSON: ids, league and team names with their en- variants, logos,
 * ranks, the match time, a list of OdsBean and some display fields. Most String getters turn null
 * into "" through defaultValue, while jcRound and dateHint go through DefaultV.defaultIfNullEmpty,
 * and getOds swaps in a fresh empty list. Most fields are package-private, so code in this package
 * can read them directly and bypass those fallbacks; only isSelected, jcRound and dateHint are
 * private.
 */
package com.garneto.app1.material.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatch {
    /**
     * The class has only the implicit no-arg constructor, so int and long fields stay 0 when their
     * JSON key is missing.
     */
    @SerializedName("matchId")
    int matchId;
    @SerializedName("seasonId")
    int seasonId;
    @SerializedName("leagueName")
    String leagueName;
    /**
     * enLeagueName, enHostTeamName and enGuestTeamName each pair with the field just above them
     * and use the same null-to-empty getter.
     */
    @SerializedName("enLeagueName")
    String enLeagueName;
    @SerializedName("hostTeamName")
    String hostTeamName;
    @SerializedName("enHostTeamName")
    String enHostTeamName;
    @SerializedName("guestTeamName")
    String guestTeamName;
    @SerializedName("enGuestTeamName")
    String enGuestTeamName;
    @SerializedName("matchTime")
    long matchTime;
    @SerializedName("round")
    String round;
    @SerializedName("hostTeamLogo")
    String hostTeamLogo;
    @SerializedName("guestTeamLogo")
    String guestTeamLogo;
    @SerializedName("leagueLogo")
    String leagueLogo;
    @SerializedName("informationCount")
    int informationCount;
    /**
     * Read from the JSON key "adO" but exposed as getOds and setOds.
     */
    @SerializedName("adO")
    List<OdsBean> adO;
    @SerializedName("type")
    int type;
    @SerializedName("hostTeamRank")
    String hostTeamRank;
    @SerializedName("guestTeamRank")
    String guestTeamRank;
    @SerializedName("hostTeamId")
    int hostTeamId;
    @SerializedName("guestTeamId")
    int guestTeamId;
    @SerializedName("leagueId")
    int leagueId;
    @SerializedName("sportType")
    int sportType;
    @SerializedName("leagueColor")
    String leagueColor;
    /**
     * A String, not a boolean; getHasTips returns "" when it is absent.
     */
    @SerializedName("hasTips")
    String hasTips;
    /**
     * Mapped from the JSON key isSelected like the other fields; it is also the only field here
     * whose getter starts with "is".
     */
    @SerializedName("isSelected")
    private boolean isSelected;
    @SerializedName("jcRound")
    private String jcRound;
    @SerializedName("dateHint")
    private String dateHint;

    public int getMatchId() {
        return matchId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    /**
     * Goes through DefaultV, unlike the getters that use defaultValue below.
     */
    public String getDateHint() {
        return DefaultV.defaultIfNullEmpty(dateHint);
    }

    public void setDateHint(String dateHint) {
        this.dateHint = dateHint;
    }

    public String getJcRound() {
        return DefaultV.defaultIfNullEmpty(jcRound);
    }

    /**
     * Only null is replaced: null gives "" and an empty string stays empty; for example, a missing
     * leagueName makes getLeagueName return "".
     */
    private String defaultValue(String string) {
        return string == null ? "" : string;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public String getLeagueName() {
        return defaultValue(leagueName);
    }

    public String getEnLeagueName() {
        return defaultValue(enLeagueName);
    }

    public String getHostTeamName() {
        return defaultValue(hostTeamName);
    }

    public String getEnHostTeamName() {
        return defaultValue(enHostTeamName);
    }

    public String getGuestTeamName() {
        return defaultValue(guestTeamName);
    }

    public String getEnGuestTeamName() {
        return defaultValue(enGuestTeamName);
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return defaultValue(round);
    }

    public String getHostTeamLogo() {
        return defaultValue(hostTeamLogo);
    }

    public String getGuestTeamLogo() {
        return defaultValue(guestTeamLogo);
    }

    public String getLeagueLogo() {
        return defaultValue(leagueLogo);
    }

    public int getInformationCount() {
        return informationCount;
    }

    public List<OdsBean> getOds() {
        // When adO is null, a new empty list is returned on every call and never stored, so items
        // added to it are lost; use setOds to keep them.
        return adO == null ? new ArrayList<>() : adO;
    }

    public int getType() {
        return type;
    }

    public String getHostTeamRank() {
        return defaultValue(hostTeamRank);
    }

    public String getGuestTeamRank() {
        return defaultValue(guestTeamRank);
    }

    public int getHostTeamId() {
        return hostTeamId;
    }

    public int getGuestTeamId() {
        return guestTeamId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public int getSportType() {
        return sportType;
    }

    public String getLeagueColor() {
        return defaultValue(leagueColor);
    }

    public String getHasTips() {
        return defaultValue(hasTips);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public void setInformationCount(int informationCount) {
        this.informationCount = informationCount;
    }

    /**
     * Stores the given list reference, null included; getOds covers the null case later.
     */
    public void setOds(List<OdsBean> ads) {
        this.adO = ads;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public void setHasTips(String hasTips) {
        this.hasTips = hasTips;
    }
}
