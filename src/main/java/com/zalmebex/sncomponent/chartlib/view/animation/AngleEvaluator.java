package com.zalmebex.sncomponent.chartlib.view.animation;

import android.animation.TypeEvaluator;

/**
 * Evaluates an angle (or any float) linearly between the start and end values.
 */
public class AngleEvaluator implements TypeEvaluator<Float> {

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return startValue + fraction * (endValue - startValue);
    }
}
