package com.garneto.app1.common.im.entity;

/**
 * A score pushed at the end of a period, with the period's label for the score popup.
 */
public class PsScoreTennis {

    public PsScore pushScore;
    public int matchId;
    public String chapterDes;

    public PsScoreTennis(PsScore pushScore, String chapterDes) {
        this.pushScore = pushScore;
        this.matchId = pushScore == null ? 0 : pushScore.getMatchId();
        this.chapterDes = chapterDes;
    }

    public int getMatchId() {
        return matchId;
    }
}
