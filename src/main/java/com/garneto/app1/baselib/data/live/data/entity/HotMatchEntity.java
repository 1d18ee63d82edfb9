package com.garneto.app1.baselib.data.live.data.entity;

public class HotMatchEntity {
    private Object guestTeamName;
    private Object hostTeamName;
    private long matchId;
    private String sportId;
    private String thumbVid;

    public Object getGuestTeamName() {
        return guestTeamName;
    }

    public Object getHostTeamName() {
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
