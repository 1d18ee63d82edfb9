package com.garneto.app1.match.model.cs;

/**
 * One CS round. The camps are copied from the round's half after loading (1 CT, 2 T).
 */
public class CsOutsRound {
    private String winTeamId;
    private int winReason;
    private int hostCamp;
    private int awayCamp;

    public String getWinTeamId() {
        return winTeamId;
    }

    public int getWinReason() {
        return winReason;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public void setAwayCamp(int awayCamp) {
        this.awayCamp = awayCamp;
    }
}
