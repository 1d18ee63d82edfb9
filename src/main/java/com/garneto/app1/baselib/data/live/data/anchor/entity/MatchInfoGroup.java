/*
 * Groups the MatchInfo entries that share one startTime string. Both fields are read-only, and the
 * list has no initializer, so it is null unless filled.
 */
package com.garneto.app1.baselib.data.live.data.anchor.entity;

import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import java.util.List;

public class MatchInfoGroup {
    private List<MatchInfo> matchInfos;
    private String startTime;

    public List<MatchInfo> getMatchInfos() {
        return matchInfos;
    }

    public String getStartTime() {
        return startTime;
    }
}
