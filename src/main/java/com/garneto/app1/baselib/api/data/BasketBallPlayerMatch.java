package com.garneto.app1.baselib.api.data;

public class BasketBallPlayerMatch {
    public Object awayTeamHalfTimeScore;
    public String awayTeamName;
    public String awayTeamScore;
    public Object homeTeamHalfTimeScore;
    public String homeTeamName;
    public String homeTeamScore;
    public Object matchId;
    public Object matchTime;
    public String playerTime;
    public double points;
}
