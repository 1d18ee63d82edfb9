/*
 * Pairs a group name with the LeagueCupStat rows of that group. Both are read-only here.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class LeagueCup {
    private String groupName;
    private List<LeagueCupStat> stat;

    public String getGroupName() {
        return groupName;
    }

    public List<LeagueCupStat> getStat() {
        return stat;
    }
}
