package com.garneto.app1.common.im.entity;

/**
 * Marks a push subscription for one match (the detail screen) rather than a list.
 */
public class SingleMatch {

    public int matchId;
    public int sportId;

    public SingleMatch() {
    }

    public SingleMatch(int matchId, int sportId) {
        this.matchId = matchId;
        this.sportId = sportId;
    }
}
