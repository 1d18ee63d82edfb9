/*
 * Holds one past match: team IDs, names and scores, league, match ID, time and four odds strings.
 * Scores and the three typed odds are read through fallbacks based on TextUtils.isEmpty, which
 * treats both null and "" as empty, while the remaining getters, ovalue included, return the raw
 * field.
 */
package com.garneto.app1.baselib.api.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HistoryMatchBean implements Serializable {

    /**
     * 客队ID
     */
    private String guestTeamId;
    /**
     * 客队名称
     */
    private String guestTeamName;
    /**
     * 客队进球数
     */
    private String guestTeamScore;
    /**
     * 主队ID
     */
    private String hostTeamId;
    /**
     * 主队名称
     */
    private String hostTeamName;
    /**
     * 主队进球数
     */
    private String hostTeamScore;
    /**
     * 联盟ID
     */
    private String leagueId;
    /**
     * 联盟名称
     */
    private String leagueName;
    /**
     * 比赛ID
     */
    private String matchId;
    /**
     * 比赛时间
     */
    private String matchTime;
    /**
     * 固定平手赔率
     */
    private String ovalue;
    /**
     * 固定主胜赔率
     */
    private String ovalueForType1;
    /**
     * 固定客胜赔率
     */
    private String ovalueForType2;
    /**
     * 固定和赔率
     */
    private String ovalueForTypeX;

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    /**
     * A null or empty guestTeamScore reads as "0", so callers never see a blank score; a
     * non-numeric string still passes through.
     */
    public String getGuestTeamScore() {
        return !TextUtils.isEmpty(guestTeamScore) ? guestTeamScore : "0";
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    /**
     * Same rule for the host side: null or "" gives "0", anything else is returned unchanged.
     */
    public String getHostTeamScore() {
        return !TextUtils.isEmpty(hostTeamScore) ? hostTeamScore : "0";
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    /**
     * No fallback here, unlike the three typed odds getters, so this may return null or an empty
     * string.
     */
    public String getOvalue() {
        return ovalue;
    }

    /**
     * Goes through checkStringValue, so null or "" reads as "0.00"; getOvalueForType2 and
     * getOvalueForTypeX do the same.
     */
    public String getOvalueForType1() {
        return checkStringValue(ovalueForType1);
    }

    public String getOvalueForType2() {
        return checkStringValue(ovalueForType2);
    }

    public String getOvalueForTypeX() {
        return checkStringValue(ovalueForTypeX);
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    /**
     * Setters store raw values; the "0" and "0.00" substitutes are applied only when reading, so
     * the stored field can still be null.
     */
    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalueForType1(String ovalueForType1) {
        this.ovalueForType1 = ovalueForType1;
    }

    public void setOvalueForType2(String ovalueForType2) {
        this.ovalueForType2 = ovalueForType2;
    }

    public void setOvalueForTypeX(String ovalueForTypeX) {
        this.ovalueForTypeX = ovalueForTypeX;
    }

    /**
     * Returns a two-decimal zero for any null or empty input and the value itself otherwise; for
     * example, null gives "0.00" while "1.85" stays "1.85".
     */
    private String checkStringValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        return value;
    }
}
