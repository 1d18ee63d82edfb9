/*
 * ViewPager that lets neighbouring pages show through its padding and turns off overscroll
 * effects. It orders child drawing by horizontal distance from its own centre, so the centred page
 * is drawn last and appears on top. The distance-to-index data is rebuilt at the first position of
 * each drawing pass or when the child count changes; later positions reuse it.
 */
package com.garneto.app1.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Screen coordinates are used for both the pager and its children, so their centres are
     * compared in one frame.
     */
    private int getViewCenterX(View child) {
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        return location[0] + child.getWidth() / 2;
    }

    /**
     * Sorted distances and a distance-to-child map, shared across the calls of a single drawing
     * pass.
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    private SparseArray<Integer> childIndex = new SparseArray<>();

    private void init() {
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (i == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();
            final int parentCenterX = getViewCenterX(this);
            for (int j = 0; j < childCount; j++) {
                final View child = getChildAt(j);
                int childCenterX = getViewCenterX(child);
                int childCenterXAbs = Math.abs(parentCenterX - childCenterX);
                // A child at the same distance as an earlier one is keyed one pixel farther so it
                // keeps its own map entry. For example, two children 300 away become 300 and 301.
                if (childIndex.get(childCenterXAbs) != null) {
                    childCenterXAbs += 1;
                }
                this.childCenterXAbs.add(childCenterXAbs);
                childIndex.append(childCenterXAbs, j);
            }
            Collections.sort(childCenterXAbs);
        }
        // Reading the ascending list from its end means position 0 gets the farthest child and the
        // last position gets the nearest.
        int v = childCenterXAbs.get(childCount - 1 - i);
        return childIndex.get(v);
    }

}
