/*
 * Holds a list of HotMatchScoreBean items and a list of match ids. buildHotMatchScoreBean wraps
 * one schedule item, passing its sportType alongside it, and returns the new bean without adding
 * it to matches or matchIds.
 */
package com.garneto.app1.baselib.data.response;

import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.score.data.HotMatchScoreBean;

import java.util.ArrayList;
import java.util.List;

public class HotMatchResponse {

    public ArrayList<Integer> matchIds = new ArrayList <>();
    public List<HotMatchScoreBean> matches;

    public HotMatchScoreBean buildHotMatchScoreBean(MatchScheduleListItemBean matchScheduleListItemBean) {
        HotMatchScoreBean bean = new HotMatchScoreBean(matchScheduleListItemBean,matchScheduleListItemBean.sportType);
        return bean;
    }

}
