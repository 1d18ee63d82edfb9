/*
 * Holds a tennis score: the current game and up to five sets, each set with its own tie-break, all
 * storing host as team1 and guest as team2. The outer fields have no setters, and the getters
 * return them unchecked, so any set or tie-break bean may be null and callers must test it before
 * reading team1 or team2. CurrentBean extends PeriodBean, so code that reads team1 and team2 can
 * treat the current game like any set.
 */
package com.garneto.app1.common.im.entity;

/**
 * A tennis match's score by set (period1 to period5, each with its tie-break) and the current
 * game, with the side serving.
 */
public class TennisMatchScore {

    private int matchId;
    private int sportId;
    private CurrentBean current;
    private PeriodBean period1;
    private PeriodBean period1TieBreak;
    private PeriodBean period2;
    private PeriodBean period2TieBreak;
    private PeriodBean period3;
    private PeriodBean period3TieBreak;
    private PeriodBean period4;
    private PeriodBean period4TieBreak;
    private PeriodBean period5;
    private PeriodBean period5TieBreak;

    /**
     * Host (team1) and guest (team2) games or points.
     */
    public static class PeriodBean {
        /**
         * Both counts read 0 when never set.
         */
        private int team1;
        private int team2;

        public int getTeam1() {
            return team1;
        }

        public void setTeam1(int team1) {
            this.team1 = team1;
        }

        public int getTeam2() {
            return team2;
        }

        public void setTeam2(int team2) {
            this.team2 = team2;
        }
    }

    /**
     * The game in play; side is the serving team (1 host, 2 guest).
     */
    public static class CurrentBean extends PeriodBean {
        private int side;

        public int getSide() {
            return side;
        }

        public void setSide(int side) {
            this.side = side;
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public CurrentBean getCurrent() {
        return current;
    }

    /**
     * No default bean is built, so this returns null when the field was never filled.
     */
    public PeriodBean getPeriod1() {
        return period1;
    }

    public PeriodBean getPeriod1TieBreak() {
        return period1TieBreak;
    }

    public PeriodBean getPeriod2() {
        return period2;
    }

    public PeriodBean getPeriod2TieBreak() {
        return period2TieBreak;
    }

    public PeriodBean getPeriod3() {
        return period3;
    }

    public PeriodBean getPeriod3TieBreak() {
        return period3TieBreak;
    }

    public PeriodBean getPeriod4() {
        return period4;
    }

    public PeriodBean getPeriod4TieBreak() {
        return period4TieBreak;
    }

    public PeriodBean getPeriod5() {
        return period5;
    }

    /**
     * The same null rule holds for every period and tie-break getter.
     */
    public PeriodBean getPeriod5TieBreak() {
        return period5TieBreak;
    }
}
