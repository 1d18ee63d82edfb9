/*
 * Holds one score or corner push log record as seven string fields with plain getters and setters,
 * the same field set as the red and yellow record. No field is validated or converted, and every
 * getter returns null until its setter has run.
 */
package com.garneto.app1.score.log;

public class PushScoreCornerLogBean {
    private String action;
    /**
     * Home and away scores are kept as text, so a value like "2" must be parsed before any
     * arithmetic or comparison.
     */
    private String awayTeamScore;
    private String dataTime;
    private String dataType;
    private String homeTeamScore;
    private String matchId;
    private String time;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
