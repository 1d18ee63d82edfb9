package com.garneto.app1.baselib.data.live.data.entity;

import java.io.Serializable;

public class Teams {
    private String draw;
    private String enTeamName;
    private String lost;
    private Serializable sportId;
    private Serializable teamId;
    private String teamLogo;
    private String teamName;
    private String win;

    public String getDraw() {
        return draw;
    }

    public String getEnTeamName() {
        return enTeamName;
    }

    public String getLost() {
        return lost;
    }

    public Serializable getSportId() {
        return sportId;
    }

    public Serializable getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getWin() {
        return win;
    }
}
