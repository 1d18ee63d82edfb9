/*
 * Bundles a schedule list item with its match id, a sport type, a list index and a status flag.
 * The match id is copied from the item at construction, and the other values are set afterwards
 * through setters.
 */
package com.garneto.app1.baselib.api.data;

import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;

public class NotifyItemChangedEvent {
    /**
     * index stays 0 and isStatus stays false until their setters are called, since the constructor
     * sets neither.
     */
    private int index;
    private boolean isStatus = false;
    private int matchId;
    private MatchScheduleListItemBean matchListItemBean;
    private int sportType;

    /**
     * Reads matchId from the given bean at once, so a null bean throws NullPointerException. The
     * id is copied only once, so setMatchId can later make it differ from the bean's own id.
     */
    public NotifyItemChangedEvent(MatchScheduleListItemBean matchScheduleListItemBean, int sportType) {
        this.matchId = matchScheduleListItemBean.matchId;
        this.matchListItemBean = matchScheduleListItemBean;
        this.sportType = sportType;
    }

    public int getIndex() {
        return this.index;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public MatchScheduleListItemBean getMatchListItemBean() {
        return this.matchListItemBean;
    }

    public int getSportType() {
        return this.sportType;
    }

    public boolean isStatus() {
        return this.isStatus;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(boolean status) {
        this.isStatus = status;
    }
}
