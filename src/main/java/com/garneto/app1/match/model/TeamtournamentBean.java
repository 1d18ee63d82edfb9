/*
 * Holds one tournament in a team's tournament list: its numeric id and name.
 */
package com.garneto.app1.match.model;

/**
 * 战队赛事列表数据
 */
public class TeamtournamentBean {
    public int tournamentId;
    public String tournamentName;
}
