/*
 * One event marker of a football match progress bar: its text, the team, the time and a type id,
 * all read-only.
 */
package com.garneto.app1.baselib.api.data;

public class FootballMatchEventProgressBarBean {
    private String content;
    private int team;
    private int time;
    private int typeId;

    public String getContent() {
        return content;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }

    public int getTypeId() {
        return typeId;
    }
}
