/*
 * Carries extra details for one match: arena, bout number, round names, and upBout team names and
 * scores, those scores kept as text.
 */
package com.garneto.app1.baselib.data.match;

public class MatchScheduleIncrementBean {
    public String ballArenaName;
    public int boutNum;
    public int isMiddleMatch;
    public int matchId;
    public String roundCountChineseName;
    public String roundCountTypeChineseName;
    public String upBoutAwayName;
    public String upBoutAwayTeamGetScore;
    public String upBoutHostName;
    public String upBoutHostTeamGetScore;
}
