package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shows and hides the soft keyboard. A touch outside the focused text field hides it, except on
 * views attached here (such as an emoji button that works with the field).
 */
public class SoftInputUtils {

    private static final List<WeakReference<View>> ATTACHED = new ArrayList<>();

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void attachView(View view) {
        Iterator<WeakReference<View>> it = ATTACHED.iterator();
        while (it.hasNext()) {
            View attached = it.next().get();
            if (attached == null || attached == view) {
                it.remove();
            }
        }
        ATTACHED.add(new WeakReference<>(view));
    }

    private static boolean isInside(View view, MotionEvent event) {
        if (view == null || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * Whether the touch lands outside the focused text field of the top activity and outside the
     * attached views.
     */
    public static boolean shouldHideInput(MotionEvent event) {
        Activity activity = ActivityHelper.getTopActivity();
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (!(focus instanceof EditText) || isInside(focus, event)) {
            return false;
        }
        for (WeakReference<View> reference : ATTACHED) {
            if (isInside(reference.get(), event)) {
                return false;
            }
        }
        return true;
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        imm(activity).hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            hideSoftInput((Activity) context);
        } else {
            hideSoftInput();
        }
    }

    /**
     * Hides the keyboard of the top activity.
     */
    public static void hideSoftInput() {
        hideSoftInput(ActivityHelper.getTopActivity());
    }

    public static void showSoftInput(EditText editText) {
        editText.requestFocus();
        imm(editText.getContext()).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
