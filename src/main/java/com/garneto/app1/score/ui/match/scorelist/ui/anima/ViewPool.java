/*
 * Contract for a pool of reusable views: take one with get, return it with recycle, empty it with
 * clear, and tune its size limit and wait time.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.anima;

import android.view.LayoutInflater;
import android.view.View;

public interface ViewPool {
    void clear();

    View get();

    int getCount();

    int getMax();

    long getWaitTime();

    void recycle(View view);

    void setInflater(LayoutInflater inflater);

    void setMax(int max);

    void setWaitTime(long waitTime);
}
