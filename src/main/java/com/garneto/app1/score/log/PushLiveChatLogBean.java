/*
 * Holds one live chat push log record as seven plain string fields with paired getters and
 * setters. Nothing is validated or converted: every field is null until set, and even the time and
 * type values stay as strings, so any parsing is left to whoever reads the record.
 */
package com.garneto.app1.score.log;

public class PushLiveChatLogBean {
    private String action;
    private String content;
    private String dataTime;
    private String dataType;
    private String matchId;
    private String team;
    private String typeId;

    public String getAction() {
        return action;
    }

    /**
     * Each setter stores the reference exactly as given, so null or empty strings are kept
     * unchanged.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
