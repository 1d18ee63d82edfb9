/*
 * Holds one entry of a best-of list, naming a team or player with its logos, rank and totals. The
 * order field and the three totals, along with rank, can be rewritten, so callers can recompute or
 * re-sort entries while the identity fields stay fixed.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibBest {
    private String extraTotal;
    private String logo;
    private String name;
    /**
     * A float used for sorting; it has a setter, unlike the identity fields.
     */
    private float order;
    /**
     * Stored as a String here, so numeric rank comparisons need parsing first.
     */
    private String rank;
    private String teamLogo;
    private String teamName;
    /**
     * One field serves for either a team id or a player id, so the surrounding context decides
     * which one it is.
     */
    private String teamOrPlayerId;
    private String thirdTotal;
    private String total;

    public String getExtraTotal() {
        return extraTotal;
    }

    public void setExtraTotal(String extraTotal) {
        this.extraTotal = extraTotal;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
    }

    public String getThirdTotal() {
        return thirdTotal;
    }

    public void setThirdTotal(String thirdTotal) {
        this.thirdTotal = thirdTotal;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Totals are strings, so a value that is not a number stays as text.
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
