/*
 * Pairs a match id with the ValueAnimator that is running for that match, held in the field
 * animatorSet.
 */
package com.garneto.app1.score.ui.match.scorelist.bean;

import android.animation.ValueAnimator;

public class ScoreListAnimationBean {
    public int matchId;
    public ValueAnimator animatorSet;

    public ScoreListAnimationBean(int matchId, ValueAnimator animatorSet) {
        this.matchId = matchId;
        this.animatorSet = animatorSet;
    }
}
