/*
 * Scrolls a RecyclerView by itself in small steps and ignores touch input. start() posts a task
 * that shifts the list by 2 pixels on each axis every 50 ms and reposts itself while running is
 * set. stop() clears that flag and removes the pending post. The task reaches the view only
 * through a weak reference, so a queued post does not by itself keep the view reachable.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 *
 *
 * Recyclerview自动轮播展示
 *
 */
public class AutoPollRecyclerView extends RecyclerView {
    //每次自动滚动的间隔时长 50毫秒,越大越慢(0-无穷大)
    private static final long TIME_AUTO_POLL = 50;
    //是否可以滚动的标志
    private boolean canRun = false;
    //当前是否在运行
    private boolean running;
    //定时对象
    AutoPollTask autoPollTask = new AutoPollTask(this);

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开启自动滚动
     */
    public void start() {
        // Removing the pending post first stops a second start() from queuing two tasks, which
        // would double the scroll speed.
        if (running) {//避免重复
            stop();
        }
        canRun = true;//设置可以运行
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    /**
     * 关闭自动滚动
     */
    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    /**
     * 禁止手动滚动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false consumes no touch events, so the user cannot drag the list.
        return false;
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoPollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null && view.running && view.canRun) {
                // The layout manager must be a LinearLayoutManager or this cast throws; once the
                // last visible position reaches Integer.MAX_VALUE - 1, the list jumps back to
                // position 0.
                if (((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition() == Integer.MAX_VALUE - 1) {
                    view.scrollToPosition(0);
                }
                view.scrollBy(2, 2);//每次滚动的偏移量
                view.postDelayed(view.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
