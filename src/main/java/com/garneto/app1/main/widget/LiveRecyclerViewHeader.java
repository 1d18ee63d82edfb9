/*
 * A list header showing an icon and a title, both set by the host after construction.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

public class LiveRecyclerViewHeader extends LinearLayout {

    private ImageView iconView;
    private TextView titleView;

    /**
     * Constructors chain to the three-argument one, which calls `initView`, so the icon and title
     * views are ready before any setter runs.
     */
    public LiveRecyclerViewHeader(Context context) {
        this(context, null);
    }

    /**
     * Inflates into this layout and keeps the icon and title views for the setters.
     */
    private void initView() {
        LayoutInflater.from(getContext()).
                inflate(R.layout.y_1, this);

        iconView = findViewById(R.id.iv_header);
        titleView = findViewById(R.id.tv_header);

    }


    /**
     * Expects a drawable resource id and replaces the icon image.
     */
    public void setTitleBarIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    /**
     * Replaces the header title text with the given string.
     */
    public void setTitleBarText(String title) {
        this.titleView.setText(title);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecyclerViewHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


}
