/*
 * Holds two int arrays, bookMatchIds and leagueIds, and a paid flag. Both getters return the
 * stored arrays themselves, so a caller that edits an array changes this object.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class UserResources {
    private int[] bookMatchIds;

    public int[] getBookMatchIds() {
        return bookMatchIds;
    }

    private int[] leagueIds;
    private boolean paid;

    /**
     * The leagues this user may not watch.
     */
    public int[] getLeagueIds() {
        return leagueIds;
    }

    public boolean isPaid() {
        return paid;
    }
}
