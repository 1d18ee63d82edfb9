/*
 * Read-only pair of team summaries: each side has a name, a logo and its recent-match totals, laid
 * out the same way for host and away.
 */
package com.garneto.app1.match.model.dota;

/**
 * Recent match records of both teams.
 */
public class DotaRecentMatchRes {
    private String hostName;
    private String hostLogo;
    /**
     * This stays null when the source sends no totals for the host; the away field behaves the
     * same.
     */
    private DotaDataMatchRes hostMatchTotal;
    private String awayName;
    private String awayLogo;
    private DotaDataMatchRes awayMatchTotal;

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public DotaDataMatchRes getHostMatchTotal() {
        return hostMatchTotal;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public DotaDataMatchRes getAwayMatchTotal() {
        return awayMatchTotal;
    }
}
