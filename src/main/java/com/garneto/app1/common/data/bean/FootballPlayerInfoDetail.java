/*
 * Holds one player's figures for one match as plain fields, each with a getter and setter that
 * store the value unchanged. Identity and team are strings and the match counts are integers. No
 * totals or ratios are computed here, so anything derived, such as goals plus assists, must be
 * worked out by the caller.
 */
package com.garneto.app1.common.data.bean;

/**
 * A football player's figures in one match, shown in FootballPersonInfoDetailDialog.
 */
public class FootballPlayerInfoDetail {

    private String name;
    private String logo;
    private String teamName;
    private String teamLogo;
    private String position;
    /**
     * The rating is text, not a number, so a value like "7.8" is kept exactly as received and must
     * be parsed before any numeric comparison.
     */
    private String rating;
    private int shirtNumber;
    /**
     * Goals, assists, shots and passes are separate ints, and no rule links them; shots can be
     * lower than goals if they are set that way.
     */
    private int goals;
    private int assists;
    private int shots;
    private int passes;
    private int yellowCards;
    private int redCards;
    /**
     * Minutes as an int; an unset value also reads 0.
     */
    private int minutesPlayed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(int shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getShots() {
        return shots;
    }

    public void setShots(int shots) {
        this.shots = shots;
    }

    public int getPasses() {
        return passes;
    }

    public void setPasses(int passes) {
        this.passes = passes;
    }

    public int getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(int yellowCards) {
        this.yellowCards = yellowCards;
    }

    public int getRedCards() {
        return redCards;
    }

    public void setRedCards(int redCards) {
        this.redCards = redCards;
    }

    public int getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(int minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }
}
