/*
 * Holds per-match yellow card, red card and corner counts for host and guest, and derives small
 * display levels from the card counts. A level is 2 when both red and yellow are above zero, 1
 * when only one is, and 0 otherwise. getShowHostRy and getShowAwayRy store their result in
 * showHostRy and showAwayRy as well as returning it, so toString reports those levels as of the
 * last call to each getter, and 0 before any call.
 */
package com.garneto.app1.baselib.data.response;

public class MatchScheduleTodayStatsResponseItemBean
{
    public int matchId ;
    public int hostYellow ;
    public int guestYellow ;
    public int hostRed ;
    public int guestRed ;
    public int hostCorner ;
    public int guestCorner ;


    public int showHostRy=0 ;
    public int showAwayRy=0 ;
    public int showGuestRy=0 ;


    public MatchScheduleTodayStatsResponseItemBean() {
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public int getHostRed() {
        return hostRed;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * Reads the guest counts and resets the level to 0 first, so a level from an earlier call
     * cannot survive after the counts drop. For example, guestRed 1 with guestYellow 0 gives 1,
     * and guestRed 1 with guestYellow 2 gives 2.
     */
    public int getShowAwayRy() {

        showAwayRy=0 ;
        if(getGuestRed() > 0 && getGuestYellow() > 0)
            showAwayRy = 2 ;
        else if (getGuestRed() > 0 || getGuestYellow() > 0)
            showAwayRy = 1 ;

        return showAwayRy;
    }
    /**
     * Gives the same level as getShowAwayRy from the same guest counts, but returns it directly
     * without writing to any field.
     */
    public int getShowGusetRy() {

        if(getGuestRed() > 0 && getGuestYellow() > 0)
            return 2 ;
        else if (getGuestRed() > 0 || getGuestYellow() > 0)
            return 1 ;
        return  0 ;
    }

    /**
     * Applies the same rule to hostRed and hostYellow; a negative count is treated like zero,
     * because only values above zero count.
     */
    public int getShowHostRy() {

        showHostRy = 0 ;
        if(getHostRed() > 0 && getHostYellow() > 0)
            showHostRy = 2 ;
        else if(getHostRed() > 0 || getHostYellow() > 0)
            showHostRy = 1 ;

        return showHostRy;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public MatchScheduleTodayStatsResponseItemBean(int matchId, int hostYellow, int guestYellow, int hostRed, int guestRed, int hostCorner, int guestCorner) {
        this.matchId = matchId;
        this.hostYellow = hostYellow;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.guestRed = guestRed;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;

    }

    @Override
    public String toString() {
        return "MatchScheduleTodayStatsResponseItemBean{" +
                "matchId=" + matchId +
                ", hostYellow=" + hostYellow +
                ", guestYellow=" + guestYellow +
                ", hostRed=" + hostRed +
                ", guestRed=" + guestRed +
                ", hostCorner=" + hostCorner +
                ", guestCorner=" + guestCorner +
                ", showHostRy=" + showHostRy +
                ", showAwayRy=" + showAwayRy +
                ", showGuestRy=" + showGuestRy +
                '}';
    }
}
