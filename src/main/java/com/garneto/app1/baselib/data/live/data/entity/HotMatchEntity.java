/*
 * Read-only view of one match with host and guest team names, a long matchId, string sportId and
 * thumbVid. HotMatchResponse lists these per sport, and RoomMatchItem wraps one.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class HotMatchEntity {
    private String guestTeamName;
    private String hostTeamName;
    private long matchId;
    private String sportId;
    private String thumbVid;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getThumbVid() {
        return thumbVid;
    }
}
