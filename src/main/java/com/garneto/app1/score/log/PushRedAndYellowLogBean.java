/*
 * Holds one red and yellow push log record as seven string fields with plain getters and setters.
 * Its fields are score and time fields, the same set as the score-corner record, so the two carry
 * identical field names.
 */
package com.garneto.app1.score.log;

public class PushRedAndYellowLogBean {
    private String action;
    private String awayTeamScore;
    private String dataTime;
    private String dataType;
    private String homeTeamScore;
    private String matchId;
    /**
     * time and dataTime are separate fields that nothing here links; both stay as unparsed strings
     * and are null until set.
     */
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
