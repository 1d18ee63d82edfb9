/*
 * Holds one half's number, each side's camp and half score, and the rounds played in it. Only the
 * rounds list has a setter, so code running after loading can swap in a rebuilt list, and
 * CsOutsRound takes its camps from this half.
 */
package com.garneto.app1.match.model.cs;

import java.util.List;

/**
 * One half of a CS battle with its rounds.
 */
public class CsOutsHalf {
    private int half; //1 上半场 2 下半场 3 加时
    private int hostCamp;
    private int awayCamp;
    private String hostHalfScore;
    private String awayHalfScore;
    /**
     * Null rather than empty when the data has no rounds, so a caller has to check it before
     * iterating.
     */
    private List<CsOutsRound> rounds;

    public int getHalf() {
        return half;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getHostHalfScore() {
        return hostHalfScore;
    }

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public List<CsOutsRound> getRounds() {
        return rounds;
    }

    public void setRounds(List<CsOutsRound> rounds) {
        this.rounds = rounds;
    }
}
