/*
 * Mutable bean of team details held in package-private fields and reached through getters and
 * setters. It has strings for city, coach, establishYear, msg and stadium name, a boxed stadium
 * capacity, a player count and three float averages. Field declarations are interleaved with
 * accessors, which has no effect on behaviour.
 */
package com.garneto.app1.baselib.api.data;

public class TeamBasketSurveyInfo {

    String cityCnName;
    String coachCnName;
    String establishYear;
    String msg;
    /**
     * Boxed so it can be null when unset. getStadiumCapacity returns that null, and unboxing it
     * into an int would throw NullPointerException.
     */
    Integer stadiumCapacity;
    String stadiumCnName;

    public float getAvgAge() {
        return avgAge;
    }

    public void setAvgAge(float avgAge) {
        this.avgAge = avgAge;
    }

    public float getAvgHeight() {
        return avgHeight;
    }

    public void setAvgHeight(float avgHeight) {
        this.avgHeight = avgHeight;
    }

    public float getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    /**
     * Averages default to 0 when never set, which callers cannot tell apart from a real zero.
     */
    float avgAge;
    float avgHeight;
    float avgWeight;

    public String getCityCnName() {
        return cityCnName;
    }

    public void setCityCnName(String cityCnName) {
        this.cityCnName = cityCnName;
    }

    public String getCoachCnName() {
        return coachCnName;
    }

    public void setCoachCnName(String coachCnName) {
        this.coachCnName = coachCnName;
    }

    public String getEstablishYear() {
        return establishYear;
    }

    public void setEstablishYear(String establishYear) {
        this.establishYear = establishYear;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    int playerNum;

    public Integer getStadiumCapacity() {
        return stadiumCapacity;
    }

    /**
     * Takes a primitive int that is autoboxed, so this setter can never put null back once a
     * capacity is stored.
     */
    public void setStadiumCapacity(int stadiumCapacity) {
        this.stadiumCapacity = stadiumCapacity;
    }

    public String getStadiumCnName() {
        return stadiumCnName;
    }

    public void setStadiumCnName(String stadiumCnName) {
        this.stadiumCnName = stadiumCnName;
    }
}
