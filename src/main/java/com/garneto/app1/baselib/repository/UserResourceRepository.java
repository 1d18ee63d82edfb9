package com.garneto.app1.baselib.repository;

import android.text.TextUtils;

import com.garneto.app1.baselib.data.live.data.entity.UserResources;

/**
 * The current user's resources from the backend: booked matches, restricted leagues and whether
 * the user has paid. Both fields hold the same object; null until resources are loaded.
 */
public class UserResourceRepository {

    public static UserResources userResources;

    public static UserResources resources;

    /**
     * Whether the league is among the user's restricted leagues.
     */
    public static boolean containsLeague(Object leagueId) {
        UserResources current = userResources != null ? userResources : resources;
        if (current == null || current.getLeagueIds() == null || leagueId == null) {
            return false;
        }
        String id = String.valueOf(leagueId);
        for (int league : current.getLeagueIds()) {
            if (String.valueOf(league).equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLeagueRestricted(String leagueId) {
        return containsLeague(leagueId);
    }

    public static boolean isLeagueForbidden(String leagueId) {
        return containsLeague(leagueId);
    }

    public static boolean isPaidUser(String userId) {
        UserResources current = userResources != null ? userResources : resources;
        return !TextUtils.isEmpty(userId) && current != null && current.isPaid();
    }
}
