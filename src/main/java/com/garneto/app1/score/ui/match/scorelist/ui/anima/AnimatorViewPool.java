/*
 * Hands out views inflated from one layout id and takes them back for reuse. get() first tops the
 * list up through fillPool, then takes from the head, retrying past null entries left by failed
 * inflation. recycle() appends to the tail and records the time, which fillPool reads to decide
 * whether another view is needed. The size limit and wait time can be changed, within floors.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.anima;

import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class AnimatorViewPool implements ViewPool {
    //默认缓冲大小
    private final int BASE_SIZE = 8;
    //默认回收等待时间(毫秒)
    private final int BASE_WAIT_TIME = 3000 + 1000;
    //连续返回null的次数上限
    private final int MAX_NULL_VIEW = 2;

    private int maxSize = BASE_SIZE;

    private LinkedList<View> linkedList = new LinkedList<>();
    private long maxPeriod = BASE_WAIT_TIME;
    /**
     * Zero until the first recycle, so until then the wait-time test in fillPool always passes.
     */
    private long lastPushTime = 0;
    /**
     * Views created during the initial filling phase; only fillPool increments it.
     */
    private int count;
    /**
     * Consecutive null views taken by get(); it resets once a real view is returned.
     */
    private int nullViewCount = 0;
    private LayoutInflater inflate;
    private int layoutId;

    public AnimatorViewPool(LayoutInflater inflate, int layoutId) {
        this.inflate = inflate;
        this.layoutId = layoutId;
    }

    /**
     * Rejects null, a full pool and a view already held, so recycling the same view twice stores
     * it once.
     */
    private boolean canAdd(View convertView) {
        return convertView != null && linkedList.size() < this.getMax() && !this.linkedList.contains(convertView);
    }

    private void clearView(View view) {

    }

    private void count(boolean asc) {
        count += asc ? 1 : -1;
    }

    private View createView() {
        View view = null;

        try {
            // An inflation failure is printed and yields null, which fillPool still adds to the
            // list.
            view = this.inflate.inflate(layoutId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Until max views have been inflated, every call adds one. After that a view is added only
     * when the pool is empty or nothing was recycled for the wait time, and the pool holds fewer
     * than max; those are not counted.
     */
    private void fillPool() {
        if (count < getMax()) {
            linkedList.add(this.createView());
            count(true);
        } else {
            long now = System.currentTimeMillis();
            if ((this.linkedList.isEmpty() || now - this.lastPushTime > this.getWaitTime()) && this.getCount() < this.getMax()) {
                this.linkedList.add(this.createView());
            }
        }

    }

    @Override
    public void clear() {
        for (int i = this.linkedList.size() - 1; i >= 0; --i) {
            new WeakReference<>(this.linkedList.remove(i));
        }

    }

    @Override
    public View get() {
        // fillPool adds a view whenever the list is empty, so remove() below always has an entry.
        this.fillPool();
        View view;
        if (this.nullViewCount < MAX_NULL_VIEW) {
            view = this.linkedList.remove();
            // A null head means inflation failed and get() retries recursively. After
            // MAX_NULL_VIEW (2) nulls in a row, the next removed entry is returned even if it is
            // null.
            if (view == null) {
                ++this.nullViewCount;
                view = this.get();
            } else {
                this.nullViewCount = 0;
            }
        } else {
            view = this.linkedList.remove();
            this.nullViewCount = 0;
        }

        return view;
    }

    @Override
    public int getCount() {
        return this.linkedList.size();
    }

    @Override
    public int getMax() {
        return this.maxSize;
    }

    @Override
    public long getWaitTime() {
        return this.maxPeriod;
    }

    @Override
    public void recycle(View view) {
        if (this.canAdd(view)) {
            this.clearView(view);
            this.linkedList.add(view);
            this.lastPushTime = System.currentTimeMillis();
        } else {
            new WeakReference<>(view);
        }

    }

    @Override
    public void setInflater(LayoutInflater inflater) {
        this.inflate = inflater;
    }

    @Override
    public void setMax(int max) {
        // Values below 8 are raised to 8; for example, setMax(3) keeps a limit of 8.
        this.maxSize = max < BASE_SIZE ? BASE_SIZE : max;
    }

    @Override
    public void setWaitTime(long waitTime) {
        // Negative wait times are ignored and the previous value is kept.
        if (waitTime >= 0L) {
            this.maxPeriod = waitTime;
        }
    }
}
