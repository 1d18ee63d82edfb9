/*
 * Carries one referee's identity as strings and career counts as integers. The getters and setters
 * neither validate nor transform a value, so unset counts read 0 and unset strings read null.
 */
package com.garneto.app1.common.data.bean;

/**
 * A football referee, shown in FootballJudgeDialog.
 */
public class FootballJudgeInfo {

    private String name;
    private String logo;
    private String nationality;
    /**
     * Stored as text with no parsing. The age field beside it is separate, so the two can disagree
     * if they are set independently.
     */
    private String birthday;
    private int age;
    private int matchCount;
    /**
     * The card counts and matchCount are independent ints, and nothing limits them to non-negative
     * values.
     */
    private int yellowCards;
    private int redCards;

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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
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
}
