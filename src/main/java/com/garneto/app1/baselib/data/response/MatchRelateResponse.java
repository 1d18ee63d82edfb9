/*
 * Holds two lists of schedule items, going and uncoming, each null until set, with plain accessors
 * for both.
 */
package com.garneto.app1.baselib.data.response;

import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;

import java.util.List;

public class MatchRelateResponse {

    public List<MatchScheduleListItemBean> going;
    /**
     * The field keeps the spelling uncoming, and its accessors use the same name.
     */
    public List<MatchScheduleListItemBean> uncoming;

    public List<MatchScheduleListItemBean> getGoing() {
        return going;
    }

    public List<MatchScheduleListItemBean> getUncoming() {
        return uncoming;
    }

    public void setGoing(List<MatchScheduleListItemBean> going) {
        this.going = going;
    }

    public void setUncoming(List<MatchScheduleListItemBean> uncoming) {
        this.uncoming = uncoming;
    }
}
