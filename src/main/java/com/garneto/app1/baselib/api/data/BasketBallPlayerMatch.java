/*
 * One match in a player's match list: both teams' names, full-time and half-time scores and
 * playing time as strings, the match id and time, and points as a double.
 */
package com.garneto.app1.baselib.api.data;

public class BasketBallPlayerMatch {
    public String awayTeamHalfTimeScore;
    public String awayTeamName;
    public String awayTeamScore;
    public String homeTeamHalfTimeScore;
    public String homeTeamName;
    public String homeTeamScore;
    public String matchId;
    public String matchTime;
    public String playerTime;
    public double points;
}
