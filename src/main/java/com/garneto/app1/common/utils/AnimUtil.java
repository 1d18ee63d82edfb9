package com.garneto.app1.common.utils;

import android.view.View;

/**
 * Slides floating tab bars out of view (down) and back.
 */
public class AnimUtil {

    /**
     * Slides the view below its bottom edge, then hides it. The sport type is not used for the
     * animation itself.
     */
    public static void hideWithAnim(View view, long duration, int sportType) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.animate().cancel();
        view.animate().translationY(view.getHeight()).setDuration(duration)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    public static void hideFloatView(View view, long duration, int sportType) {
        hideWithAnim(view, duration, sportType);
    }

    /**
     * Shows the view and slides it back into place.
     */
    public static void showWithAnim(View view, long duration) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setTranslationY(view.getHeight());
            view.setVisibility(View.VISIBLE);
        }
        view.animate().translationY(0).setDuration(duration).start();
    }

    public static void showFloatView(View view, long duration) {
        showWithAnim(view, duration);
    }

    public static void showView(View view, long duration) {
        showWithAnim(view, duration);
    }

    public static void animateHide(View view, long duration, int sportType) {
        hideWithAnim(view, duration, sportType);
    }

    public static void animateShow(View view, long duration) {
        showWithAnim(view, duration);
    }
}
