package com.garneto.app1.baselib.data.live.data.entity;

import java.io.Serializable;

public class Teams {
    private Object draw;
    private String enTeamName;
    private Object lost;
    private Serializable sportId;
    private Serializable teamId;
    private String teamLogo;
    private String teamName;
    private Object win;

    public Object getDraw() {
        return draw;
    }

    public String getEnTeamName() {
        return enTeamName;
    }

    public Object getLost() {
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

    public Object getWin() {
        return win;
    }
}
