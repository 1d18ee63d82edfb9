/*
 * Animation listener that, when a blink ends, resets textView's color to a skin color and clears
 * matchItem's teamChange and isScorePush. The creator must set textView before the end; matchItem
 * may be null. Android also calls onAnimationEnd after a cancel.
 */
package com.garneto.app1.match.manager;

import android.animation.Animator;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.MatchItem;
import com.garneto.app1.match.R;

/**
 * 动画闪烁结束后恢复文字颜色并重置比赛的推送状态
 */
class MatchItemAnimatorListener implements Animator.AnimatorListener {
    TextView textView;
    MatchItem matchItem;

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        textView.setTextColor(SkinCompatResources.getColor(textView.getContext(), R.color.skin_9BA7BD_66FFFFFF));
        if (matchItem != null) {
            matchItem.teamChange = 0;
            matchItem.isScorePush = false;
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
