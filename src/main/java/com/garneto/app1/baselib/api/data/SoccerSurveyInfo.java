/*
 * Groups summary data: CommonSurveyInfoTeam and SoccerSurveyInfoPlayer references, counts, three
 * averages and a value with its unit string. All of it is held in public fields of a Serializable
 * class.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfo implements Serializable {
    public CommonSurveyInfoTeam defendingChampionTeam;
    public SoccerSurveyInfoPlayer mostAssistPlayed;
    public double avgAge;
    public double avgHeight;
    public double avgWeight;
    public CommonSurveyInfoTeam mostChampionTeam;
    public SoccerSurveyInfoPlayer mostGoalPlayed;
    public SoccerSurveyInfoPlayer mostMatchesPlayed;
    public int playerNum;
    public int teamNum;
    public float teamValue;
    public String teamValueUnit;

    /**
     * Leaves every reference null and every number zero, so readers must handle absent teams and
     * players.
     */
    public SoccerSurveyInfo() {
    }

    /**
     * Sets every field except avgAge, avgHeight and avgWeight. Those three stay 0.0 unless
     * assigned afterwards.
     */
    public SoccerSurveyInfo(CommonSurveyInfoTeam defendingChampionTeam, SoccerSurveyInfoPlayer mostAssistPlayed, CommonSurveyInfoTeam mostChampionTeam, SoccerSurveyInfoPlayer mostGoalPlayed, SoccerSurveyInfoPlayer mostMatchesPlayed, int playerNum, int teamNum, float teamValue, String teamValueUnit) {
        this.defendingChampionTeam = defendingChampionTeam;
        this.mostAssistPlayed = mostAssistPlayed;
        this.mostChampionTeam = mostChampionTeam;
        this.mostGoalPlayed = mostGoalPlayed;
        this.mostMatchesPlayed = mostMatchesPlayed;
        this.playerNum = playerNum;
        this.teamNum = teamNum;
        this.teamValue = teamValue;
        this.teamValueUnit = teamValueUnit;
    }
}
