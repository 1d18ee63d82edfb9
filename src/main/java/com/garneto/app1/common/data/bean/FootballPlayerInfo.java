/*
 * Holds one line-up player's profile, each field behind a getter and setter that stores the value
 * unchanged. Identity, team and position are strings, body and shirt figures are integers, and
 * market value is text. Nothing is initialised, so a missing number reads 0 and a missing string
 * reads null.
 */
package com.garneto.app1.common.data.bean;

/**
 * A football player of a line-up, shown in FootballBattleArrayDialog.
 */
public class FootballPlayerInfo {

    private String name;
    private String logo;
    private String teamName;
    private String teamLogo;
    private String position;
    private String nationality;
    /**
     * Stored as an int, so a shirt shown as 07 is kept as 7. An unset field also reads 0, the same
     * as a real zero.
     */
    private int shirtNumber;
    private int age;
    /**
     * Height and weight are bare ints; this class records no unit for them.
     */
    private int height;
    private int weight;
    /**
     * Kept as a string rather than a number, so any currency or unit text passes through exactly
     * as given.
     */
    private String marketValue;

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

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(int shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }
}
