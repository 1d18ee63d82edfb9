package com.garneto.app1.score.common.utils;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An animator listener that answers every callback with nothing, so callers override only the
 * ones they need. It may hold the view being animated.
 */
public class SimpleAnimationListener extends AnimatorListenerAdapter {

    protected View view;

    public SimpleAnimationListener() {
    }

    public SimpleAnimationListener(View view) {
        this.view = view;
    }
}
