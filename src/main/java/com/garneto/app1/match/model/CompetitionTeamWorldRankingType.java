package com.garneto.app1.match.model;

/**
 * One choice of the score ranking: a region (world ranking) or a period (T1 ranking).
 */
public class CompetitionTeamWorldRankingType {
    public int id;
    public String value;
}
