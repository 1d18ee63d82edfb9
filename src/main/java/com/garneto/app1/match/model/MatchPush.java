package com.garneto.app1.match.model;

import java.util.List;

/**
 * A pushed update of one match: its game, the current battle's score, and its events.
 */
public class MatchPush {
    private String matchId;
    private int sportId;
    private Battle battle;
    private List<MatchPushEvent> events;

    public String getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public Battle getBattle() {
        return battle;
    }

    public List<MatchPushEvent> getEvents() {
        return events;
    }

    /**
     * The battle score after the events.
     */
    public static class Battle {
        private String hostScore;
        private String awayScore;

        public String getHostScore() {
            return hostScore;
        }

        public String getAwayScore() {
            return awayScore;
        }
    }
}
