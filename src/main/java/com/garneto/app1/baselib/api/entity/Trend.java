/*
 * Holds two parallel sets of win, draw and lost values for asia and dx, each split into all, guest
 * and host, with a description string per set. It also holds sameOddMatch, size, and the current
 * team's logo and name. All fields are strings set through setters. Every getter converts null to
 * "", so readers never receive null, while other values, including empty strings, pass through
 * unchanged.
 */
package com.garneto.app1.baselib.api.entity;

public class Trend {

    /**
     * Ten asia fields are followed by ten matching dx fields. Each set has nine values, All, Guest
     * and Host times Win, Draw and Lost, plus a Desc string.
     */
    private String asiaAllDraw;
    private String asiaAllLost;
    private String asiaAllWin;
    private String asiaDesc;
    private String asiaGuestDraw;
    private String asiaGuestLost;
    private String asiaGuestWin;
    private String asiaHostDraw;
    private String asiaHostLost;
    private String asiaHostWin;
    private String dxAllDraw;
    private String dxAllLost;
    private String dxAllWin;
    private String dxDesc;
    private String dxGuestDraw;
    private String dxGuestLost;
    private String dxGuestWin;
    private String dxHostDraw;
    private String dxHostLost;
    private String dxHostWin;
    /**
     * Stored as String, not as a number, so any arithmetic on sameOddMatch or size needs parsing
     * by the caller.
     */
    private String sameOddMatch;
    private String size;

    /**
     * Team logo and name are read back through defaultValue like the counts, so a missing logo
     * yields "" rather than null.
     */
    private String currTeamLogo;
    private String currTeamName;

    //  getter

    public String getAsiaAllDraw() {
        return defaultValue(asiaAllDraw);
    }

    public String getAsiaAllLost() {
        return defaultValue(asiaAllLost);
    }

    public String getAsiaAllWin() {
        return defaultValue(asiaAllWin);
    }

    public String getAsiaDesc() {
        // Applies the same null-to-empty rule as defaultValue, written inline. Changing one
        // without the other would make descriptions and counts handle null differently.
        return asiaDesc == null ? "" : asiaDesc;
    }

    public String getAsiaGuestDraw() {
        return defaultValue(asiaGuestDraw);
    }

    public String getAsiaGuestLost() {
        return defaultValue(asiaGuestLost);
    }

    public String getAsiaGuestWin() {
        return defaultValue(asiaGuestWin);
    }

    public String getAsiaHostDraw() {
        return defaultValue(asiaHostDraw);
    }

    public String getAsiaHostLost() {
        return defaultValue(asiaHostLost);
    }

    public String getAsiaHostWin() {
        return defaultValue(asiaHostWin);
    }

    public String getCurrTeamLogo() {
        return defaultValue(currTeamLogo);
    }

    public String getCurrTeamName() {
        return defaultValue(currTeamName);
    }

    public String getDxAllDraw() {
        return defaultValue(dxAllDraw);
    }

    public String getDxAllLost() {
        return defaultValue(dxAllLost);
    }

    public String getDxAllWin() {
        return defaultValue(dxAllWin);
    }

    public String getDxDesc() {
        // Mirrors getAsiaDesc for the dx description.
        return dxDesc == null ? "" : dxDesc;
    }

    public String getDxGuestDraw() {
        return defaultValue(dxGuestDraw);
    }

    public String getDxGuestLost() {
        return defaultValue(dxGuestLost);
    }

    public String getDxGuestWin() {
        return defaultValue(dxGuestWin);
    }

    public String getDxHostDraw() {
        return defaultValue(dxHostDraw);
    }

    public String getDxHostLost() {
        return defaultValue(dxHostLost);
    }

    public String getDxHostWin() {
        return defaultValue(dxHostWin);
    }

    /**
     * Returns "" when no value was set, the same result as an explicitly set empty string.
     */
    public String getSameOddMatch() {
        return defaultValue(sameOddMatch);
    }

    public String getSize() {
        return defaultValue(size);
    }

    //  set

    public void setAsiaAllDraw(String asiaAllDraw) {
        // Setters store the argument as given, null included. Null is only replaced on read, so a
        // field set to null still reads as "".
        this.asiaAllDraw = asiaAllDraw;
    }

    public void setAsiaAllLost(String asiaAllLost) {
        this.asiaAllLost = asiaAllLost;
    }

    public void setAsiaAllWin(String asiaAllWin) {
        this.asiaAllWin = asiaAllWin;
    }

    public void setAsiaDesc(String asiaDesc) {
        this.asiaDesc = asiaDesc;
    }

    public void setAsiaGuestDraw(String asiaGuestDraw) {
        this.asiaGuestDraw = asiaGuestDraw;
    }

    public void setAsiaGuestLost(String asiaGuestLost) {
        this.asiaGuestLost = asiaGuestLost;
    }

    public void setAsiaGuestWin(String asiaGuestWin) {
        this.asiaGuestWin = asiaGuestWin;
    }

    public void setAsiaHostDraw(String asiaHostDraw) {
        this.asiaHostDraw = asiaHostDraw;
    }

    public void setAsiaHostLost(String asiaHostLost) {
        this.asiaHostLost = asiaHostLost;
    }

    public void setAsiaHostWin(String asiaHostWin) {
        this.asiaHostWin = asiaHostWin;
    }

    /**
     * Setting the current team changes no counts; the team fields and the count fields are
     * independent.
     */
    public void setCurrTeamLogo(String currTeamLogo) {
        this.currTeamLogo = currTeamLogo;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public void setDxAllDraw(String dxAllDraw) {
        this.dxAllDraw = dxAllDraw;
    }

    public void setDxAllLost(String dxAllLost) {
        this.dxAllLost = dxAllLost;
    }

    public void setDxAllWin(String dxAllWin) {
        this.dxAllWin = dxAllWin;
    }

    public void setDxDesc(String dxDesc) {
        this.dxDesc = dxDesc;
    }

    public void setDxGuestDraw(String dxGuestDraw) {
        this.dxGuestDraw = dxGuestDraw;
    }

    public void setDxGuestLost(String dxGuestLost) {
        this.dxGuestLost = dxGuestLost;
    }

    public void setDxGuestWin(String dxGuestWin) {
        this.dxGuestWin = dxGuestWin;
    }

    public void setDxHostDraw(String dxHostDraw) {
        this.dxHostDraw = dxHostDraw;
    }

    public void setDxHostLost(String dxHostLost) {
        this.dxHostLost = dxHostLost;
    }

    public void setDxHostWin(String dxHostWin) {
        this.dxHostWin = dxHostWin;
    }

    public void setSameOddMatch(String sameOddMatch) {
        this.sameOddMatch = sameOddMatch;
    }

    public void setSize(String size) {
        this.size = size;
    }

    //    补全默认值
    private String defaultValue(String value) {
        // Only null is replaced; an empty or blank string is returned as it is. For example,
        // setSize("") and setSize(null) both make getSize() return "".
        return value == null ? "" : value;
    }

}
