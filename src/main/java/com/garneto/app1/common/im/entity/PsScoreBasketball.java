package com.garneto.app1.common.im.entity;

/**
 * A score pushed at the end of a period, with the period's label for the score popup.
 */
public class PsScoreBasketball {

    public PsScore pushScore;
    public int matchId;
    public String basketBallChapter;

    public PsScoreBasketball(PsScore pushScore, String basketBallChapter) {
        this.pushScore = pushScore;
        this.matchId = pushScore == null ? 0 : pushScore.getMatchId();
        this.basketBallChapter = basketBallChapter;
    }

    public int getMatchId() {
        return matchId;
    }
}
