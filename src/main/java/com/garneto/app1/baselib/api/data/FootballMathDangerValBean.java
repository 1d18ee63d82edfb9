/*
 * One danger-value sample of a football match: the value, the team and the time, all read-only
 * ints.
 */
package com.garneto.app1.baselib.api.data;

public class FootballMathDangerValBean {
    private int dangerVal;
    private int team;
    private int time;

    public int getDangerVal() {
        return dangerVal;
    }

    public int getTeam() {
        return team;
    }

    public int getTime() {
        return time;
    }
}
