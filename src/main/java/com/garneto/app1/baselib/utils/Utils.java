package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Main-thread posting and a result callback for work done elsewhere.
 */
public class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onCall(T data);
    }

    /**
     * Runs the task now when on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Called when an activity is destroyed: closes the soft keyboard it opened, so the input
     * method no longer holds its window.
     */
    public static void release(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }
}
