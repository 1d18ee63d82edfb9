package com.garneto.app1.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Hides the soft keyboard when a touch lands outside the focused text field.
 */
public class SoftInputUtils {

    private static float lastX;
    private static float lastY;

    /**
     * Records a touch-down's position; true for a touch-down, which dispatchTouchOutside then
     * checks against the focused field.
     */
    public static boolean isTouchOutside(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        lastX = ev.getRawX();
        lastY = ev.getRawY();
        return true;
    }

    /**
     * Hides the keyboard and clears focus when the last touch-down fell outside the focused text
     * field.
     */
    public static void dispatchTouchOutside(Activity activity) {
        View view = activity.getCurrentFocus();
        if (!(view instanceof EditText)) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        if (!rect.contains((int) lastX, (int) lastY)) {
            KeyboardUtil.hideKeyboard(activity);
            view.clearFocus();
        }
    }
}
