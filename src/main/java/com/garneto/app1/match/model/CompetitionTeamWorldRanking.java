package com.garneto.app1.match.model;

/**
 * A team's place in a world or T1 score ranking. changeType 1 is a rise and 2 a fall, by
 * rankChange places.
 */
public class CompetitionTeamWorldRanking {
    public int teamId;
    public String teamName;
    public String teamLogo;
    public String countryLogo;
    public String score;
    public int changeType;
    public String rankChange;
}
