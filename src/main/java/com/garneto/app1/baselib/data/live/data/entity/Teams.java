/*
 * Team summary with names, a logo, an int sportId and teamId, and win, draw and lost held as
 * strings. LiveSearch returns these in teamList. The three record counts need parsing before any
 * arithmetic, and any unset string is null.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class Teams {
    private String draw;
    private String enTeamName;
    private String lost;
    private int sportId;
    private int teamId;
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

    public int getSportId() {
        return sportId;
    }

    public int getTeamId() {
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
