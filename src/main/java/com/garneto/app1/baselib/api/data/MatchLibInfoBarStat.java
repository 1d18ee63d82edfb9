/*
 * Groups seven named lists of bar-chart stat items, each list holding the same item type with a
 * name, value and description. There are no setters, so a list is null unless it was filled when
 * the object was built, and callers should check each one before iterating over it.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class MatchLibInfoBarStat {
    private List<MatchLibInfoBarStatItem> corner;
    private List<MatchLibInfoBarStatItem> gap;
    private List<MatchLibInfoBarStatItem> goal;
    private List<MatchLibInfoBarStatItem> goalTime;
    private List<MatchLibInfoBarStatItem> hotPoint;
    private List<MatchLibInfoBarStatItem> quarter;
    private List<MatchLibInfoBarStatItem> win;

    public List<MatchLibInfoBarStatItem> getCorner() {
        return corner;
    }

    public List<MatchLibInfoBarStatItem> getGap() {
        return gap;
    }

    public List<MatchLibInfoBarStatItem> getGoal() {
        return goal;
    }

    public List<MatchLibInfoBarStatItem> getGoalTime() {
        return goalTime;
    }

    public List<MatchLibInfoBarStatItem> getHotPoint() {
        return hotPoint;
    }

    public List<MatchLibInfoBarStatItem> getQuarter() {
        return quarter;
    }

    public List<MatchLibInfoBarStatItem> getWin() {
        return win;
    }
}
