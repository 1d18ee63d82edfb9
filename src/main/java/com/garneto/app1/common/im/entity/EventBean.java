/*
 * Carries one football event-count change: the match and team, the host and away counts and their
 * sum, team names in three name sets, and the event time and match time. The full constructor
 * fills everything except eventType, eventId and time. eventType has a setter; eventId and time
 * stay 0 unless assigned directly.
 */
package com.garneto.app1.common.im.entity;

/**
 * A football event count change (red cards, corners): the match, the team it happened to
 * (1 host, 2 guest), both counts, and the team names for the popup.
 */
public class EventBean {

    public int matchId;
    public int team;
    public int eventType;
    public int eventId;
    public int time;
    public long occurTime;
    public long matchTime;
    public int homeNum;
    public int awayNum;
    public int totalNum;
    public String homeTeamName;
    public String tcHostTeamName;
    public String enHomeTeamName;
    public String awayTeamName;
    public String tcAwayTeamName;
    public String enAwayTeamName;

    public EventBean() {
    }

    public EventBean(int matchId, int team, String homeTeamName, String tcHostTeamName, String enHomeTeamName,
                     String awayTeamName, String tcAwayTeamName, String enAwayTeamName, int homeNum, int awayNum,
                     long occurTime, long matchTime) {
        this.matchId = matchId;
        this.team = team;
        this.homeTeamName = homeTeamName;
        this.tcHostTeamName = tcHostTeamName;
        this.enHomeTeamName = enHomeTeamName;
        this.awayTeamName = awayTeamName;
        this.tcAwayTeamName = tcAwayTeamName;
        this.enAwayTeamName = enAwayTeamName;
        this.homeNum = homeNum;
        this.awayNum = awayNum;
        // totalNum is computed only here. The no-arg constructor and later field changes do not
        // keep it in step; for example, homeNum 2 and awayNum 1 give 3.
        this.totalNum = homeNum + awayNum;
        this.occurTime = occurTime;
        this.matchTime = matchTime;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public int getAwayNum() {
        return awayNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
