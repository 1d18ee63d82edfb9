/*
 * Carries one followed match's id, sport type and event lists.
 */
package com.garneto.app1.baselib.data.match;

public class FollowedResultBean {
    public MatchEventBean matchEventBean;
    public int matchId;
    public int sportType;
}
