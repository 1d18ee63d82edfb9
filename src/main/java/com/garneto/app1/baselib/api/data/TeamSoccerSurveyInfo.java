/*
 * Team profile received from JSON through Gson and passed around as a Serializable object. The
 * @SerializedName annotations map camelCase JSON keys onto all-lowercase field names, so renaming
 * a field does not change the key it reads. The holder covers coach, stadium, city, team value,
 * transfer totals, squad size, world rank, an honours list and three nested most-goals,
 * most-assists and most-matches records, all exposed only through getters and setters.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamSoccerSurveyInfo implements Serializable {

    /**
     * The JSON key comes from the annotation, not the field name: coachCnName fills coachcnname.
     * Both must change together only if the wire format changes.
     */
    @SerializedName("coachCnName")
    private String coachcnname;

    @SerializedName("establishYear")
    private String establishyear;

    /**
     * Amounts are stored apart from their units; teamvalue must be shown together with
     * teamvalueunit. teamvalue is a double, while the transfer amounts are floats.
     */
    @SerializedName("teamValue")
    private double teamvalue;

    @SerializedName("teamValueUnit")
    private String teamvalueunit;

    @SerializedName("stadiumCnName")
    private String stadiumcnname;

    /**
     * Boxed, so a missing JSON value leaves it null rather than 0.
     */
    @SerializedName("stadiumCapacity")
    private Integer stadiumcapacity;

    @SerializedName("cityCnName")
    private String citycnname;

    /**
     * The income and outcome amounts pair with the two unit strings that follow; each amount reads
     * correctly only with its own unit.
     */
    @SerializedName("transferIncomeValue")
    private float transferincomevalue;

    @SerializedName("transferOutcomeValue")
    private float transferoutcomevalue;

    @SerializedName("transferIncomeValueUnit")
    private String transferincomevalueunit;

    @SerializedName("transferOutcomeValueUnit")
    private String transferoutcomevalueunit;

    /**
     * Primitive ints stay 0 when their key is absent, so a missing squad size or rank cannot be
     * told apart from a real 0.
     */
    @SerializedName("playerNum")
    private int playernum;

    @SerializedName("worldRank")
    private int worldrank;

    /**
     * For Java serialization of this object to succeed, the list and every HistoryHonor in it, as
     * well as the three nested records below, must themselves be serializable.
     */
    @SerializedName("historyHonor")
    private List<HistoryHonor> historyhonor;

    @SerializedName("mostGoalPlayed")
    private Mostgoalplayed mostgoalplayed;

    @SerializedName("mostAssistPlayed")
    private Mostassistplayed mostassistplayed;

    @SerializedName("mostMatchesPlayed")
    private Mostmatchesplayed mostmatchesplayed;

    public String getCitycnname() {
        return citycnname;
    }

    public String getCoachcnname() {
        return coachcnname;
    }

    public String getEstablishyear() {
        return establishyear;
    }

    public List<HistoryHonor> getHistoryhonor() {
        return historyhonor;
    }

    public Mostassistplayed getMostassistplayed() {
        return mostassistplayed;
    }

    public Mostgoalplayed getMostgoalplayed() {
        return mostgoalplayed;
    }

    public Mostmatchesplayed getMostmatchesplayed() {
        return mostmatchesplayed;
    }

    public int getPlayernum() {
        return playernum;
    }

    /**
     * Returns the boxed value, which may be null; unboxing it into an int throws
     * NullPointerException in that case.
     */
    public Integer getStadiumcapacity() {
        return stadiumcapacity;
    }

    public String getStadiumcnname() {
        return stadiumcnname;
    }

    public double getTeamvalue() {
        return teamvalue;
    }

    public String getTeamvalueunit() {
        return teamvalueunit;
    }

    public float getTransferincomevalue() {
        return transferincomevalue;
    }

    public String getTransferincomevalueunit() {
        return transferincomevalueunit;
    }

    public float getTransferoutcomevalue() {
        return transferoutcomevalue;
    }

    public String getTransferoutcomevalueunit() {
        return transferoutcomevalueunit;
    }

    public int getWorldrank() {
        return worldrank;
    }

    public void setCitycnname(String citycnname) {
        this.citycnname = citycnname;
    }

    public void setCoachcnname(String coachcnname) {
        this.coachcnname = coachcnname;
    }

    public void setEstablishyear(String establishyear) {
        this.establishyear = establishyear;
    }

    public void setHistoryhonor(List<HistoryHonor> historyhonor) {
        this.historyhonor = historyhonor;
    }

    public void setMostassistplayed(Mostassistplayed mostassistplayed) {
        this.mostassistplayed = mostassistplayed;
    }

    public void setMostgoalplayed(Mostgoalplayed mostgoalplayed) {
        this.mostgoalplayed = mostgoalplayed;
    }

    public void setMostmatchesplayed(Mostmatchesplayed mostmatchesplayed) {
        this.mostmatchesplayed = mostmatchesplayed;
    }

    public void setPlayernum(int playernum) {
        this.playernum = playernum;
    }

    /**
     * Takes a primitive int that is autoboxed on store, so this setter cannot reset the capacity
     * to null.
     */
    public void setStadiumcapacity(int stadiumcapacity) {
        this.stadiumcapacity = stadiumcapacity;
    }

    public void setStadiumcnname(String stadiumcnname) {
        this.stadiumcnname = stadiumcnname;
    }

    public void setTeamvalue(double teamvalue) {
        this.teamvalue = teamvalue;
    }

    public void setTeamvalueunit(String teamvalueunit) {
        this.teamvalueunit = teamvalueunit;
    }

    public void setTransferincomevalue(float transferincomevalue) {
        this.transferincomevalue = transferincomevalue;
    }

    public void setTransferincomevalueunit(String transferincomevalueunit) {
        this.transferincomevalueunit = transferincomevalueunit;
    }

    public void setTransferoutcomevalue(float transferoutcomevalue) {
        this.transferoutcomevalue = transferoutcomevalue;
    }

    public void setTransferoutcomevalueunit(String transferoutcomevalueunit) {
        this.transferoutcomevalueunit = transferoutcomevalueunit;
    }

    public void setWorldrank(int worldrank) {
        this.worldrank = worldrank;
    }
}
