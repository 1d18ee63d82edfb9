/*
 * Holds the shared state for a handler-driven queue: the items, the delay between steps, the
 * Handler and Runnable used to repost, and a listener for each step.
 */
package com.garneto.app1.baselib.utils.utils;

import android.os.Handler;

import java.util.List;

public class LoopTask<T> {

    public interface OnTimeListener<T> {
        void onTick(T item);

        void onBegin(T item);

        void onItemReady(T item);
    }

    /**
     * The fields are package-private so LoopTaskRunnable can read and drain them directly.
     */
    List<T> items;
    long delay;
    Handler handler;
    Runnable task;

    OnTimeListener<T> listener;

    public void setListener(OnTimeListener<T> listener) {
        this.listener = listener;
    }
}
