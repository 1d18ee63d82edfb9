package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorGroup {
    private String tournamentId;

    public String getTournamentId() {
        return tournamentId;
    }
}
