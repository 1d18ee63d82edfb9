package com.garneto.app1.baselib.data.match;

public class MatchScheduleIncrementBean {
    public Object ballArenaName;
    public int boutNum;
    public int isMiddleMatch;
    public Object roundCountChineseName;
    public Object roundCountTypeChineseName;
    public Object upBoutAwayName;
    public Object upBoutAwayTeamGetScore;
    public Object upBoutHostName;
    public Object upBoutHostTeamGetScore;
}
