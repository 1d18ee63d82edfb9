/*
 * Holds, under one id, three text entries for each of two teams, named Good, Bad and Nor. Getters
 * and setters pass values straight through, so any field may read as null.
 */
package com.garneto.app1.baselib.api.data;

public class MatchTipsBean {
    private int id;
    /**
     * The team1 and team2 fields form two parallel sets of the same three kinds. Nothing here
     * links them, so each is set and read on its own.
     */
    private String team1Bad;
    private String team1Good;
    private String team1Nor;
    private String team2Bad;
    private String team2Good;
    private String team2Nor;


    public int getId() {
        return this.id;
    }

    public String getTeam1Bad() {
        return this.team1Bad;
    }

    public String getTeam1Good() {
        return this.team1Good;
    }

    public String getTeam1Nor() {
        return this.team1Nor;
    }

    public String getTeam2Bad() {
        return this.team2Bad;
    }

    public String getTeam2Good() {
        return this.team2Good;
    }

    public String getTeam2Nor() {
        return this.team2Nor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTeam1Bad(String team1Bad) {
        this.team1Bad = team1Bad;
    }

    public void setTeam1Good(String team1Good) {
        this.team1Good = team1Good;
    }

    public void setTeam1Nor(String team1Nor) {
        this.team1Nor = team1Nor;
    }

    public void setTeam2Bad(String team2Bad) {
        this.team2Bad = team2Bad;
    }

    public void setTeam2Good(String team2Good) {
        this.team2Good = team2Good;
    }

    public void setTeam2Nor(String team2Nor) {
        this.team2Nor = team2Nor;
    }
}
