package com.garneto.app1.match.model;

/**
 * An event of a pushed match: the achievement type, the team that made it (1 host, 2 away)
 * and the score after it. The match id and game are copied from the push before it is shown.
 */
public class MatchPushEvent {
    private String matchId;
    private int matchType;
    private int type;
    private int team;
    private String hostName;
    private String awayName;
    private int hostScore;
    private int awayScore;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getType() {
        return type;
    }

    public int getTeam() {
        return team;
    }

    public String getHostName() {
        return hostName;
    }

    public String getAwayName() {
        return awayName;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getAwayScore() {
        return awayScore;
    }
}
