/*
 * Wraps the host and away CsPlayer lists exactly as received; either list is null when the data
 * omits it.
 */
package com.garneto.app1.match.model.cs;

import java.util.List;

/**
 * Players of both CS teams.
 */
public class CsPlayerRes {
    private List<CsPlayer> hostPlayers;
    private List<CsPlayer> awayPlayers;

    public List<CsPlayer> getHostPlayers() {
        return hostPlayers;
    }

    public List<CsPlayer> getAwayPlayers() {
        return awayPlayers;
    }
}
