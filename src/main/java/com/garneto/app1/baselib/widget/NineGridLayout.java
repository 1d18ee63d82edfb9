/*
 * Abstract view group that works out a three-column cell size from its width on every layout pass.
 * On the first layout only, it posts an initial-layout task to the view's queue, so that task runs
 * after the current pass.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public abstract class NineGridLayout extends ViewGroup {

    private int cellSize;
    private float spacing = 3;
    private boolean showAll = false;
    private int layoutWidth;

    /**
     * Cleared after the first onLayout, so postInitialLayout() is posted only once.
     */
    private boolean firstLayout = true;

    private List<NineGridItem> items = new ArrayList<>();

    public NineGridLayout(Context context) {
        super(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void postInitialLayout() {
        // TimerTask is a Runnable here, so post() runs it on the UI thread, not on a Timer.
        post(new TimerTask() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutWidth = r - l;
        // Example: width 300 and spacing 3 give (300 - 6) / 3 = 98 pixels per cell.
        cellSize = (int) ((layoutWidth - spacing * 2f) / 3);

        if (firstLayout) {
            postInitialLayout();
            firstLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }




    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }



}
