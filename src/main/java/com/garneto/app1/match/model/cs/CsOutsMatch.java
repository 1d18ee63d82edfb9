/*
 * Carries one battle's live state: current half and round, camps, scores, per-side achievement
 * lists and its halves. It is read-only apart from the failure marker, which only the boolean
 * constructor sets. Data goes down from halfList to CsOutsHalf and then to CsOutsRound.
 */
package com.garneto.app1.match.model.cs;

import java.util.List;

/**
 * One CS battle: map, current half and round, camps, scores, achievements and halves. An
 * instance made with failed = true stands for a request that failed.
 */
public class CsOutsMatch {
    /**
     * Because the field is transient, Java serialization leaves it out, and so do JSON mappers
     * that honour the modifier; it therefore never comes from loaded data, only from the
     * constructor.
     */
    private transient boolean failed;
    private String mapName;
    private int currentHalf;
    private int currentRound;
    private int hostCamp;
    private int awayCamp;
    private String hostBattleScore;
    private String awayBattleScore;
    /**
     * Per-side lists of Integer values; each is null, not empty, if never filled, so a reader must
     * check before use.
     */
    private List<Integer> hostAchieveList;
    private List<Integer> awayAchieveList;
    private List<CsOutsHalf> halfList;

    public String getMapName() {
        return mapName;
    }

    public int getCurrentHalf() {
        return currentHalf;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public List<CsOutsHalf> getHalfList() {
        return halfList;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * The no-argument constructor leaves failed false, so an instance filled from data counts as a
     * success.
     */
    public CsOutsMatch() {
    }

    public CsOutsMatch(boolean failed) {
        this.failed = failed;
    }
}
