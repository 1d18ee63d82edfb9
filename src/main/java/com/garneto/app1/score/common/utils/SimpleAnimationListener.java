package com.garneto.app1.score.common.utils;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An animator listener that answers every callback with nothing, so callers override only the
 * ones they need. It may hold the view being animated; a callback that is done with the view
 * clears the reference so its cleanup runs once.
 */
public class SimpleAnimationListener extends AnimatorListenerAdapter {

    protected View viewAnimation;

    public SimpleAnimationListener() {
    }

    public SimpleAnimationListener(View view) {
        this.viewAnimation = view;
    }
}
