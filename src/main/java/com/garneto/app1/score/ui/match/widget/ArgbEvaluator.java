/*
 * Blends packed ARGB colour ints channel by channel for property animations, and shares one
 * stateless instance through getInstance.
 */
package com.garneto.app1.score.ui.match.widget;

import android.animation.TypeEvaluator;

/**
 *
 * 此类用于从两个十六进制值中在color.evaluate(fraction，startValue，endValue)
 * 计算中间百分比值,指数属性动画时调用ValueAnimator
 */

@SuppressWarnings("unused")
public class ArgbEvaluator implements TypeEvaluator {
    private static final ArgbEvaluator sInstance = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return sInstance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        // Shifting and masking gives each channel as an unsigned 0 to 255 value, so a negative
        // int, where alpha is 128 or more, still yields the right alpha.
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel moves linearly and the int cast truncates toward zero; for example, red
        // going from 0 to 255 at fraction 0.5 gives 0 + (int) 127.5 = 127.
        return ((startA + (int) (fraction * (endA - startA))) << 24) |
                ((startR + (int) (fraction * (endR - startR))) << 16) |
                ((startG + (int) (fraction * (endG - startG))) << 8) |
                ((startB + (int) (fraction * (endB - startB))));
    }
}
