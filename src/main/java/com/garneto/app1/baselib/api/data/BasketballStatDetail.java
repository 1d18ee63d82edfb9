/*
 * Holds one team's basketball box score: team totals for points, rebounds, assists, shooting made
 * and attempted, steals, blocks, turnovers and fouls, plus team and coach names and a list of
 * per-player rows in PlayerStatsBean with the same counts. Every field is private and set one at a
 * time through setters, and nothing is computed or checked between fields. Team totals are not
 * summed from the player rows, and made counts are not compared with attempts. Some string getters
 * pass stored values through helper calls while toString prints the raw fields, so the two can
 * show different text for the same object.
 */
package com.garneto.app1.baselib.api.data;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.score.utils.StringUtils;

import java.util.List;

/**
 * A mutable holder with an implicit no-argument constructor: every int count starts at 0 and every
 * reference at null until its setter runs, so a partly filled object reads as zeros and nulls
 * rather than failing.
 */
public class BasketballStatDetail {
    /**
     * 得分
     */
    private int point;
    /**
     * 篮板
     */
    private int rebound;
    /**
     * 助攻
     */
    private int assist;
    /**
     * 投篮命中数
     */
    private int fieldGoalMade;
    /**
     * 投篮总数
     */
    private int fieldGoalAttempted;
    /**
     * 三分命中数
     */
    private int threePointMade;
    /**
     * 三分总数
     */
    private int threePointAttempted;
    /**
     * 罚球命中数
     */
    private int freeThrowMade;
    /**
     * 罚球总数
     */
    private int freeThrowAttempted;
    /**
     * 抢断
     */
    private int steal;
    /**
     * 盖帽
     */
    private int block;
    /**
     * 失误
     */
    private int turnover;
    /**
     * 犯规
     */
    private int foul;
    /**
     * Has a getter and setter like the other counts but is not part of the toString output, so
     * text built from toString will not show it.
     */
    private int playTime;
    /**
     * 球队名称
     */
    private String teamName;
    /**
     * 主教练
     */
    private String coachName;
    /**
     * 球员统计
     */
    private List<PlayerStatsBean> playerStats;

    public int getAssist() {
        return assist;
    }

    public int getBlock() {
        return block;
    }

    /**
     * Returns StringUtils.checkNull(coachName) rather than the field, so what callers see may
     * differ from what setCoachName stored and from the coachName that toString prints.
     */
    public String getCoachName() {
        return StringUtils.checkNull(coachName);
    }

    /**
     * Attempts and makes are kept as separate ints and no percentage is derived here; a caller
     * computing one must guard against zero attempts and use floating division, e.g. 5 made of 12
     * attempted gives 5 / 12f ≈ 0.417, while int division 5 / 12 gives 0.
     */
    public int getFieldGoalAttempted() {
        return fieldGoalAttempted;
    }

    public int getFieldGoalMade() {
        return fieldGoalMade;
    }

    public int getFoul() {
        return foul;
    }

    public int getFreeThrowAttempted() {
        return freeThrowAttempted;
    }

    public int getFreeThrowMade() {
        return freeThrowMade;
    }

    public int getPlayTime() {
        return playTime;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * object; it stays null if setPlayerStats was never called.
     */
    public List<PlayerStatsBean> getPlayerStats() {
        return playerStats;
    }

    public int getPoint() {
        return point;
    }

    public int getRebound() {
        return rebound;
    }

    public int getSteal() {
        return steal;
    }

    /**
     * Like getCoachName, goes through StringUtils.checkNull, so the result can differ from the raw
     * teamName that toString prints.
     */
    public String getTeamName() {
        return StringUtils.checkNull(teamName);
    }

    public int getThreePointAttempted() {
        return threePointAttempted;
    }

    public int getThreePointMade() {
        return threePointMade;
    }

    public int getTurnover() {
        return turnover;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public void setFieldGoalAttempted(int fieldGoalAttempted) {
        this.fieldGoalAttempted = fieldGoalAttempted;
    }

    public void setFieldGoalMade(int fieldGoalMade) {
        this.fieldGoalMade = fieldGoalMade;
    }

    public void setFoul(int foul) {
        this.foul = foul;
    }

    public void setFreeThrowAttempted(int freeThrowAttempted) {
        this.freeThrowAttempted = freeThrowAttempted;
    }

    public void setFreeThrowMade(int freeThrowMade) {
        this.freeThrowMade = freeThrowMade;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list are
     * visible through getPlayerStats.
     */
    public void setPlayerStats(List<PlayerStatsBean> playerStats) {
        this.playerStats = playerStats;
    }

    /**
     * Setters store any int as given, negatives included, and no setter checks one count against
     * another, so fieldGoalMade can be set higher than fieldGoalAttempted.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public void setRebound(int rebound) {
        this.rebound = rebound;
    }

    public void setSteal(int steal) {
        this.steal = steal;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setThreePointAttempted(int threePointAttempted) {
        this.threePointAttempted = threePointAttempted;
    }

    public void setThreePointMade(int threePointMade) {
        this.threePointMade = threePointMade;
    }

    public void setTurnover(int turnover) {
        this.turnover = turnover;
    }

    /**
     * Builds its text from the raw fields, not the getters, so a null name prints as "null"; the
     * player list appears through the list's own toString.
     */
    @Override
    public String toString() {
        return "BasketballStatDetail{" +
                "point=" + point +
                ", rebound=" + rebound +
                ", assist=" + assist +
                ", fieldGoalMade=" + fieldGoalMade +
                ", fieldGoalAttempted=" + fieldGoalAttempted +
                ", threePointMade=" + threePointMade +
                ", threePointAttempted=" + threePointAttempted +
                ", freeThrowMade=" + freeThrowMade +
                ", freeThrowAttempted=" + freeThrowAttempted +
                ", steal=" + steal +
                ", block=" + block +
                ", turnover=" + turnover +
                ", foul=" + foul +
                ", teamName='" + teamName + '\'' +
                ", coachName='" + coachName + '\'' +
                ", playerStats=" + playerStats +
                '}';
    }

    /**
     * One player's line in the box score: the same shooting and counting stats as the team totals,
     * plus team id, player id, name, position, shirt number, play time and a starter field. Only
     * name, position and shirtNumber are read through helpers; every other getter returns its
     * field as stored.
     */
    public static class PlayerStatsBean {
        /**
         * 球队ID
         */
        private int teamId;
        /**
         * 是否首发
         */
        private int start;
        /**
         * 位置
         */
        private String position;
        /**
         * 球员ID
         */
        private int playerId;
        /**
         * 姓名
         */
        private String name;
        /**
         * 上场时间
         */
        private int playTime;
        /**
         * 得分
         */
        private int point;
        /**
         * 篮板
         */
        private int rebound;
        /**
         * 助攻
         */
        private int assist;
        /**
         * 投篮命中数
         */
        private int fieldGoalMade;
        /**
         * 投篮总数
         */
        private int fieldGoalAttempted;
        /**
         * 三分命中数
         */
        private int threePointMade;
        /**
         * 三分总数
         */
        private int threePointAttempted;
        /**
         * 罚球命中数
         */
        private int freeThrowMade;
        /**
         * 罚球总数
         */
        private int freeThrowAttempted;
        /**
         * 抢断
         */
        private int steal;
        /**
         * 盖帽
         */
        private int block;
        /**
         * 失误
         */
        private int turnover;
        /**
         * 犯规
         */
        private int foul;

        /**
         * Read through DefaultV.defaultIfNullEmpty, unlike name and position, which go through
         * StringUtils.checkNull, so its fallback can differ from theirs.
         */
        private String shirtNumber;

        public int getAssist() {
            return assist;
        }

        public int getBlock() {
            return block;
        }

        public int getFieldGoalAttempted() {
            return fieldGoalAttempted;
        }

        public int getFieldGoalMade() {
            return fieldGoalMade;
        }

        public int getFoul() {
            return foul;
        }

        public int getFreeThrowAttempted() {
            return freeThrowAttempted;
        }

        public int getFreeThrowMade() {
            return freeThrowMade;
        }

        /**
         * Returns StringUtils.checkNull(name), not the field itself; getPosition does the same for
         * position, while toString prints both raw.
         */
        public String getName() {
            return StringUtils.checkNull(name);
        }

        /**
         * Returned as stored; no unit conversion or formatting happens in this class.
         */
        public int getPlayTime() {
            return playTime;
        }

        public int getPlayerId() {
            return playerId;
        }

        public int getPoint() {
            return point;
        }

        public String getPosition() {
            return StringUtils.checkNull(position);
        }

        public int getRebound() {
            return rebound;
        }

        public String getShirtNumber() {
            return DefaultV.defaultIfNullEmpty(shirtNumber);
        }

        /**
         * The starter field is an int rather than a boolean, so callers compare its value; this
         * class defines no fixed encoding for it.
         */
        public int getStart() {
            return start;
        }

        public int getSteal() {
            return steal;
        }

        /**
         * teamId lets a row be matched to a team, but this class never compares it with anything,
         * and BasketballStatDetail holds a team name but no team id.
         */
        public int getTeamId() {
            return teamId;
        }

        public int getThreePointAttempted() {
            return threePointAttempted;
        }

        public int getThreePointMade() {
            return threePointMade;
        }

        public int getTurnover() {
            return turnover;
        }

        public void setAssist(int assist) {
            this.assist = assist;
        }

        public void setBlock(int block) {
            this.block = block;
        }

        public void setFieldGoalAttempted(int fieldGoalAttempted) {
            this.fieldGoalAttempted = fieldGoalAttempted;
        }

        public void setFieldGoalMade(int fieldGoalMade) {
            this.fieldGoalMade = fieldGoalMade;
        }

        public void setFoul(int foul) {
            this.foul = foul;
        }

        public void setFreeThrowAttempted(int freeThrowAttempted) {
            this.freeThrowAttempted = freeThrowAttempted;
        }

        public void setFreeThrowMade(int freeThrowMade) {
            this.freeThrowMade = freeThrowMade;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setPlayerId(int playerId) {
            this.playerId = playerId;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRebound(int rebound) {
            this.rebound = rebound;
        }

        public void setShirtNumber(String shirtNumber) {
            this.shirtNumber = shirtNumber;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setSteal(int steal) {
            this.steal = steal;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setThreePointAttempted(int threePointAttempted) {
            this.threePointAttempted = threePointAttempted;
        }

        public void setThreePointMade(int threePointMade) {
            this.threePointMade = threePointMade;
        }

        public void setTurnover(int turnover) {
            this.turnover = turnover;
        }

        /**
         * Prints raw fields, including shirtNumber, name and position before any helper runs, so
         * its text can differ from what the getters return.
         */
        @Override
        public String toString() {
            return "PlayerStatsBean{" +
                    "teamId=" + teamId +
                    ", start=" + start +
                    ", position='" + position + '\'' +
                    ", playerId=" + playerId +
                    ", name='" + name + '\'' +
                    ", playTime=" + playTime +
                    ", point=" + point +
                    ", rebound=" + rebound +
                    ", assist=" + assist +
                    ", fieldGoalMade=" + fieldGoalMade +
                    ", fieldGoalAttempted=" + fieldGoalAttempted +
                    ", threePointMade=" + threePointMade +
                    ", threePointAttempted=" + threePointAttempted +
                    ", freeThrowMade=" + freeThrowMade +
                    ", freeThrowAttempted=" + freeThrowAttempted +
                    ", steal=" + steal +
                    ", block=" + block +
                    ", turnover=" + turnover +
                    ", foul=" + foul +
                    ", shirtNumber=" + shirtNumber +
                    '}';
        }
    }
}
