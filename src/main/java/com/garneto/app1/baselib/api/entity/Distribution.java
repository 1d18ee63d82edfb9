/*
 * Holds per-team figures as strings, with six host and six guest range fields suffixed 15 to 90
 * plus totals and team identity. Getters differ in their fallback for null: the twelve range
 * getters and getTotal give "0", getTeamName and getTeamId give an empty string, and getLostTotal,
 * getWinTotal and getTeamLogo return the field unchanged, possibly null. Only null triggers a
 * fallback; an empty string is passed through as is.
 */
package com.garneto.app1.baselib.api.entity;

public class Distribution {

    /**
     * 客队第一阶段总进球数
     */
    private String guestRange15;
    /**
     * 客队第二阶段总进球数
     */
    private String guestRange30;
    /**
     * 客队第三阶段总进球数
     */
    private String guestRange45;
    /**
     * 客队第四阶段总进球数
     */
    private String guestRange60;
    /**
     * 客队第五阶段总进球数
     */
    private String guestRange75;
    /**
     * 客队第六阶段总进球数
     */
    private String guestRange90;
    /**
     * 主队第一阶段总进球数
     */
    private String hostRange15;
    /**
     * 主队第二阶段总进球数
     */
    private String hostRange30;
    /**
     * 主队第三阶段总进球数
     */
    private String hostRange45;
    /**
     * 主队第四阶段总进球数
     */
    private String hostRange60;
    /**
     * 主队第五阶段总进球数
     */
    private String hostRange75;
    /**
     * 主队第六阶段总进球数
     */
    private String hostRange90;
    /**
     * 外据
     */
    private String lostTotal;
    /**
     * 队ID
     */
    private String teamId;
    /**
     * 队图
     */
    private String teamLogo;
    /**
     * 队名
     */
    private String teamName;
    /**
     * 总场次
     */
    private String total;
    /**
     * 胜据
     */
    private String winTotal;

    /**
     * Example: if guestRange15 was never set the result is "0", but if it was set to "" the result
     * stays ""; the same null-only check applies to the other eleven range getters.
     */
    public String getGuestRange15() {
        return guestRange15 == null ? "0" : guestRange15;
    }

    public String getGuestRange30() {
        return guestRange30 == null ? "0" : guestRange30;
    }

    public String getGuestRange45() {
        return guestRange45 == null ? "0" : guestRange45;
    }

    public String getGuestRange60() {
        return guestRange60 == null ? "0" : guestRange60;
    }

    public String getGuestRange75() {
        return guestRange75 == null ? "0" : guestRange75;
    }

    public String getGuestRange90() {
        return guestRange90 == null ? "0" : guestRange90;
    }

    public String getHostRange15() {
        return hostRange15 == null ? "0" : hostRange15;
    }

    public String getHostRange30() {
        return hostRange30 == null ? "0" : hostRange30;
    }

    public String getHostRange45() {
        return hostRange45 == null ? "0" : hostRange45;
    }

    public String getHostRange60() {
        return hostRange60 == null ? "0" : hostRange60;
    }

    public String getHostRange75() {
        return hostRange75 == null ? "0" : hostRange75;
    }

    public String getHostRange90() {
        return hostRange90 == null ? "0" : hostRange90;
    }

    /**
     * No fallback here, so callers must handle null when the value was never set; getWinTotal and
     * getTeamLogo behave the same way.
     */
    public String getLostTotal() {
        return lostTotal;
    }

    /**
     * Returns a new empty String when teamId is null, so the result is never null, though it is a
     * distinct instance on each null call and should be compared with equals rather than ==.
     */
    public String getTeamId() {
        return (null == teamId) ? new String() : teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    /**
     * Falls back to the empty literal, so callers can use the result without a null check.
     */
    public String getTeamName() {
        return (null == teamName) ? "" : teamName;
    }

    /**
     * Like the range getters, turns a missing total into "0" rather than leaving it null.
     */
    public String getTotal() {
        return (null == total) ? "0" : total;
    }

    public String getWinTotal() {
        return winTotal;
    }

    /**
     * Setters store the raw value; fallbacks happen only on read, so setting null here makes
     * getGuestRange15 return "0" again.
     */
    public void setGuestRange15(String guestRange15) {
        this.guestRange15 = guestRange15;
    }

    public void setGuestRange30(String guestRange30) {
        this.guestRange30 = guestRange30;
    }

    public void setGuestRange45(String guestRange45) {
        this.guestRange45 = guestRange45;
    }

    public void setGuestRange60(String guestRange60) {
        this.guestRange60 = guestRange60;
    }

    public void setGuestRange75(String guestRange75) {
        this.guestRange75 = guestRange75;
    }

    public void setGuestRange90(String guestRange90) {
        this.guestRange90 = guestRange90;
    }

    public void setHostRange15(String hostRange15) {
        this.hostRange15 = hostRange15;
    }

    public void setHostRange30(String hostRange30) {
        this.hostRange30 = hostRange30;
    }

    public void setHostRange45(String hostRange45) {
        this.hostRange45 = hostRange45;
    }

    public void setHostRange60(String hostRange60) {
        this.hostRange60 = hostRange60;
    }

    public void setHostRange75(String hostRange75) {
        this.hostRange75 = hostRange75;
    }

    public void setHostRange90(String hostRange90) {
        this.hostRange90 = hostRange90;
    }

    public void setLostTotal(String lostTotal) {
        this.lostTotal = lostTotal;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setWinTotal(String winTotal) {
        this.winTotal = winTotal;
    }
}
