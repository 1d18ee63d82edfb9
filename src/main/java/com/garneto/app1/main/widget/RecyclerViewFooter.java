/*
 * A list footer that inflates a layout with a root and a divider. It lets callers recolor the
 * root, recolor the divider, and set the divider's top margin.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

public class RecyclerViewFooter extends LinearLayout {

    private LinearLayout rootLayout;
    private View dividerView;
    private LinearLayout.LayoutParams dividerParams;

    public RecyclerViewFooter(Context context) {
        this(context, null);
    }

    public RecyclerViewFooter(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this view, so the root and the divider become descendants that can be
        // found below.
        LayoutInflater.from(getContext()).inflate(R.layout.y_z, this);
        rootLayout = findViewById(R.id.root);

        dividerView = findViewById(R.id.v_divider);
        // Cached once; setMarginTop changes this same params object each time.
        dividerParams = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
    }

    @Override
    public void setBackgroundColor(int color) {
       rootLayout.setBackgroundColor(color);
    }

    public void setDividerColor(int color) {
       dividerView.setBackgroundColor(color);
    }

    public void setMarginTop(int marginTop) {
        // Replaces all four margins, so any left, right or bottom margin from the layout becomes
        // 0.
        dividerParams.setMargins(0, marginTop,0, 0);
        dividerView.setLayoutParams(dividerParams);
    }
}
