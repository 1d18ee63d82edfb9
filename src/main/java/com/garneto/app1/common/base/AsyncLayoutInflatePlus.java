package com.garneto.app1.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Inflates a layout off the main thread and hands the view back on the main thread. A layout that
 * cannot be inflated in the background is inflated again on the main thread.
 */
public class AsyncLayoutInflatePlus {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface OnInflateFinishedListener {
        void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent);
    }

    private final LayoutInflater inflater;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AsyncLayoutInflatePlus(@NonNull Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void inflate(int resid, @Nullable ViewGroup parent, @NonNull OnInflateFinishedListener callback) {
        EXECUTOR.execute(() -> {
            View view;
            try {
                view = inflater.inflate(resid, parent, false);
            } catch (RuntimeException e) {
                view = null;
            }
            final View result = view;
            handler.post(() -> {
                View v = result != null ? result : inflater.inflate(resid, parent, false);
                callback.onInflateFinished(v, resid, parent);
            });
        });
    }
}
