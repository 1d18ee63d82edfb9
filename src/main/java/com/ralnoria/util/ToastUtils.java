/*
 * Shows toasts from any thread. Every call ends in show or showCustomToast: these drop a null
 * context or an empty message, switch to the application context and run the toast on the main
 * thread, at once when already there or through a main-looper Handler otherwise. Calls without a
 * Context take it from AppContext. The short-named methods at the end only forward to show or
 * showRes, which use the short duration.
 */
package com.ralnoria.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * Toasts from any thread. Calls without a Context use the application's; an empty message
 * shows nothing.
 */
public class ToastUtils {

    /**
     * Used only when the caller is off the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, CharSequence message, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The application context keeps a pending toast from holding on to a screen; a context
        // whose getApplicationContext is null is used as it is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> Toast.makeText(app, message, duration).show());
    }

    public static void show(CharSequence message) {
        show(AppContext.getContext(), message, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(AppContext.getContext(), message, Toast.LENGTH_LONG);
    }

    public static void showRes(int resId) {
        // Without an application context nothing shows; getString throws for an unknown resource
        // id.
        Context context = AppContext.getContext();
        if (context != null) {
            show(context.getString(resId));
        }
    }

    /**
     * Inflates the layout and puts the message in its first TextView.
     */
    public static void showCustomToast(Context context, CharSequence message, int layoutId, int duration) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        runOnMain(() -> {
            // With a null parent, the root view's layout parameters are dropped when it is
            // inflated.
            View view = LayoutInflater.from(app).inflate(layoutId, null);
            // A layout without any TextView shows as inflated, without the message.
            TextView textView = findTextView(view);
            if (textView != null) {
                textView.setText(message);
            }
            Toast toast = new Toast(app);
            toast.setView(view);
            toast.setDuration(duration);
            toast.show();
        });
    }

    private static TextView findTextView(View view) {
        // Searches depth-first with children in order, so the first TextView met is used, possibly
        // the root itself; a Button or EditText counts too, as both extend TextView.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void runOnMain(Runnable runnable) {
        // A thread without a looper has null here, so its toast is posted to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    // The callers use these names for the same short toast.

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence message) {
        show(message);
    }

    public static void showText(CharSequence message) {
        show(message);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showTip(CharSequence message) {
        show(message);
    }

    /**
     * These int overloads take a string resource id, so an int argument picks them rather than the
     * CharSequence ones.
     */
    public static void showToast(int resId) {
        showRes(resId);
    }

    public static void showShort(int resId) {
        showRes(resId);
    }

    public static void showMessageRes(int resId) {
        showRes(resId);
    }

    public static void showToastRes(int resId) {
        showRes(resId);
    }

    public static void show(int resId) {
        showRes(resId);
    }
}
