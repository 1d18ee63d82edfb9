/*
 * Holds a league team's id, name, logo and player list as public fields; the getters expose the
 * team name and each player's name.
 */
package com.garneto.app1.match.model;

import java.util.List;

/**
 * A team of a league with its regular players.
 */
public class CompetitionTeamMemberBean {
    public int teamId;
    public String teamName;
    public String teamLogo;
    public List<Players> players;

    /**
     * Returns teamName under another getter name; no separate field backs it.
     */
    public String getCompetetionTeamName() {
        return teamName;
    }

    public static class Players {
        public String playerName;
        public String logo;

        public String getPlayerName() {
            return playerName;
        }
    }
}
