/*
 * Two helpers that take an activity. One hides the soft keyboard using the focused view's window
 * token. The other uses reflection to null out three private InputMethodManager fields when they
 * hold a view of that activity.
 */
package com.garneto.app1.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtil {

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view's token still identifies the window.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Clears the input method manager's references to this activity's views, so a finished
     * activity is not kept alive by them.
     */
    public static void releaseKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Only views whose context is this activity are cleared, so views of other windows
                // stay. A field name that can't be found or set is skipped by the catch, and the
                // loop moves on.
                if (value instanceof View && ((View) value).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
