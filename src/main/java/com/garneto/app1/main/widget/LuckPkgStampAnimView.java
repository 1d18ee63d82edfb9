/*
 * Plays a quick "stamp" effect by adding a centered image, scaling it up and removing it when the
 * animation ends. Each call adds its own image view, so overlapping calls stack images, and each
 * image is removed by its own animation.
 */
package com.garneto.app1.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garneto.app1.main.R;

/**
 * 礼物盖章view
 */

public class LuckPkgStampAnimView extends RelativeLayout {

    public LuckPkgStampAnimView(Context context) {
        this(context, null);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 创建一个属性动画
     *
     * @param target 动画对象
     * @param key    属性
     * @param from   数值开始
     * @param to     数值结束
     * @param time   动画时长
     * @param delay  延迟
     * @return ObjectAnimator 对象
     */
    public static ObjectAnimator createScaleAnimator(final View target, final String key, float from, float to, long time, long delay) {
        // `key` is an animatable float property name such as "scaleX". The animator runs linearly
        // from `from` to `to` over `time` ms after `delay` ms, and is returned unstarted.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, key, from, to);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(time);
        return objectAnimator;
    }

    /**
     * The image is 143dp square and centered. Both axes grow from 1.0 to 1.1 together over 50ms,
     * and the image is removed at 1.1 scale once the set ends.
     */
    public void playStampAnimation() {
        //加stamp
        ImageView popGiftImg = new ImageView(getContext());
        popGiftImg.setImageResource(R.drawable.k_i1);
        int popSize = (int) getContext().getResources().getDimension(R.dimen.dp_143);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(popSize, popSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        popGiftImg.setLayoutParams(params);
        addView(popGiftImg);
        //盖章动画
        AnimatorSet set1 = new AnimatorSet();
        ObjectAnimator scaleXa = createScaleAnimator(popGiftImg, "scaleX", 1.0f, 1.1f, 50, 0);
        ObjectAnimator scaleYa = createScaleAnimator(popGiftImg, "scaleY", 1.0f, 1.1f, 50, 0);


        set1.play(scaleXa).with(scaleYa);
        set1.start();

        // The listener is attached after `start`, yet it still receives the end event, because the
        // 50ms set finishes on later animation frames, not inside `start`.
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(popGiftImg);
            }
        });


    }


}
