/*
 * Pairs a stat name with an int state, both of them settable. This lets a caller mark each stat,
 * for example to show a selection.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibDataTab2 {
    private String statName;
    private int state;

    public String getStatName() {
        return statName;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
