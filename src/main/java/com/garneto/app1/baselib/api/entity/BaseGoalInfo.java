/*
 * Holds host and guest goal totals, both scored and conceded, as strings, plus a list of GoalInfo
 * rate entries. Nothing here derives one value from another, so the totals and the list can
 * disagree if the data supplied does.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class BaseGoalInfo {
    private List<GoalInfo> goalStatRateVOS;
    private String guestLostScoreTotal;
    private String guestScoreTotal;
    private String hostLostScoreTotal;
    private String hostScoreTotal;

    public List<GoalInfo> getGoalStatRateVOS() {
        return goalStatRateVOS;
    }

    public String getGuestLostScoreTotal() {
        return guestLostScoreTotal;
    }

    public String getGuestScoreTotal() {
        return guestScoreTotal;
    }

    public String getHostLostScoreTotal() {
        return hostLostScoreTotal;
    }

    public String getHostScoreTotal() {
        return hostScoreTotal;
    }
}
