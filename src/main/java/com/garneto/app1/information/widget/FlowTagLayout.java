/*
 * Builds one child view per adapter item and places them in rows that wrap when full. setAdapter
 * registers an observer whose onChanged calls reload, so any notifyDataSetChanged on the adapter,
 * such as TagAdapter.setData, throws away every tag and asks the adapter for fresh views.
 * onMeasure and onLayout walk the children in the same order with the same wrap test, so a row
 * break chosen while measuring falls at the same child when placing.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays its tags out left to right, wrapping to a new line when a row is full. The tags come from
 * a {@link TagAdapter}; checkedMode 0 means tags are only shown, not selectable.
 */
public class FlowTagLayout extends ViewGroup {
    private ListAdapter adapter;
    private int tagCheckedMode;
    /**
     * Each change the current adapter announces clears and rebuilds every tag.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int mode) {
        tagCheckedMode = mode;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first; otherwise its later changes would keep rebuilding
        // this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Runs even for a null adapter, so passing null clears the tags.
        reload();
    }

    private void reload() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means the adapter builds a fresh view every time; nothing is
            // recycled, and each tag starts unselected.
            View tag = adapter.getView(i, null, this);
            tag.setSelected(false);
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wrap only when the row already holds a tag, so a tag wider than the row sits alone
            // instead of leaving an empty row, and never under UNSPECIFIED, where the size is no
            // limit. Example: maxWidth 100 and tags 40, 50, 30 give rows of 90 and 30.
            if (lineWidth > 0 && lineWidth + w > maxWidth && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same break rule as onMeasure, with x past the left padding meaning the row is not
            // empty, checked against the width actually given.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * A tap on a tag.
     */
    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }
}
