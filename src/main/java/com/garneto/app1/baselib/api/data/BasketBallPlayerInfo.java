/*
 * Profile of a basketball player: names, logos, position, shirt number, team id, draft pick and
 * birthdate as public fields, with body size and salary as private strings behind getters.
 */
package com.garneto.app1.baselib.api.data;

public class BasketBallPlayerInfo {
    private String bodyHeightOrBodyWeight;
    private String salary;
    public String birthdate;
    public String cnPlayerName;
    public String countryLogo;
    public int draftPick;
    public String enPlayerName;
    public String playerLogo;
    public String position;
    public String shirtNumber;
    public String teamId;
    public String teamLogo;

    public String getBodyHeightOrBodyWeight() {
        return bodyHeightOrBodyWeight;
    }

    public String getSalary() {
        return salary;
    }
}
