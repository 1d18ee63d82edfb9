/*
 * One team's scoring profile: getAvg and loseAvg strings plus getQuarter and loseQuarter string
 * lists, with team id, name and logo. The lists keep their given order, so index 0 is the first
 * entry, and this class does not fix their length. Name and logo have setters so displayed values
 * can be replaced.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class SingleScoreBean {
    private String getAvg;
    private List<String> getQuarter;
    private String loseAvg;
    private List<String> loseQuarter;
    private String teamId;
    private String teamLogo;
    private String teamName;

    public String getGetAvg() {
        return getAvg;
    }

    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public String getLoseAvg() {
        return loseAvg;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }

    public String getTeamId() {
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
