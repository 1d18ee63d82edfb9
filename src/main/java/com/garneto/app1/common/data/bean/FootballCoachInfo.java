/*
 * Carries one coach's identity, team and details as strings plus an integer age. The getters and
 * setters store and return values unchanged; nothing is validated or computed here.
 */
package com.garneto.app1.common.data.bean;

/**
 * A football coach, shown in FootballCoachInfoDialog.
 */
public class FootballCoachInfo {

    private String name;
    private String logo;
    private String teamName;
    private String teamLogo;
    private String nationality;
    /**
     * Kept as a string, so no date parsing or format check happens in this class. Age is stored
     * separately and is not derived from it, so the two can disagree.
     */
    private String birthday;
    /**
     * Free text; no check ties it to any set of allowed values.
     */
    private String formation;
    private int age;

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

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
