package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class SingleScoreBean {
    private Object getAvg;
    private List<String> getQuarter;
    private Object loseAvg;
    private List<String> loseQuarter;
    private Object teamId;
    private String teamLogo;
    private String teamName;

    public Object getGetAvg() {
        return getAvg;
    }

    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public Object getLoseAvg() {
        return loseAvg;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }

    public Object getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
