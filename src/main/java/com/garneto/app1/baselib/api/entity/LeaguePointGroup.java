/*
 * Groups league standings three ways, as all, host and guest lists of LeaguePoint rows, plus cup
 * group tables and the tournament name and logo url. The three lists are independent, and nothing
 * here checks that they hold the same teams.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class LeaguePointGroup {
    private List<LeaguePoint> all;
    private List<LeagueCup> cupAll;
    private List<LeaguePoint> guest;
    private List<LeaguePoint> host;
    private String tournamentCnName;
    private String tournamentLogoUrl;

    public List<LeaguePoint> getAll() {
        return all;
    }

    public List<LeagueCup> getCupAll() {
        return cupAll;
    }

    public List<LeaguePoint> getGuest() {
        return guest;
    }

    public List<LeaguePoint> getHost() {
        return host;
    }

    public String getTournamentCnName() {
        return tournamentCnName;
    }

    public String getTournamentLogoUrl() {
        return tournamentLogoUrl;
    }
}
