/*
 * Holds one team's ranking entry, which Gson maps from the JSON keys named in each SerializedName,
 * with plain getters and setters.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class FifaRankData {

    /**
     * Numeric fields are boxed Double, so a key missing from the JSON leaves the field null, and
     * unboxing it throws NullPointerException.
     */
    @SerializedName("point")
    public Double point;
    /**
     * prePoint sits beside point; no difference between the two is computed here.
     */
    @SerializedName("prePoint")
    public Double prePoint;
    @SerializedName("rank")
    public Double rank;
    @SerializedName("rankChange")
    public Double rankChange;
    /**
     * Rank and teamId are Double as well, so a whole number reads back as, for example, 7.0; use
     * intValue() when an integer is needed.
     */
    @SerializedName("teamId")
    public Double teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("teamName")
    public String teamName;

    public Double getPoint() {
        return point;
    }

    public Double getPrePoint() {
        return prePoint;
    }

    public Double getRank() {
        return rank;
    }

    public Double getRankChange() {
        return rankChange;
    }

    public Double getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setPoint(Double point) {
        this.point = point;
    }

    public void setPrePoint(Double prePoint) {
        this.prePoint = prePoint;
    }

    public void setRank(Double rank) {
        this.rank = rank;
    }

    public void setRankChange(Double rankChange) {
        this.rankChange = rankChange;
    }

    public void setTeamId(Double teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
