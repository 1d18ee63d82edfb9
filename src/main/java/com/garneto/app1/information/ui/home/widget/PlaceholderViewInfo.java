/*
 * Placeholder view for the news pages. Each of the three constructors sets a light gray
 * background, removes whatever the base PlaceholderView added, and inflates its own layout
 * directly into this view. Any change to that setup must be made in all three constructors.
 */
package com.garneto.app1.information.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.information.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 资讯提示占位view
 */
public class PlaceholderViewInfo extends PlaceholderView {

    public PlaceholderViewInfo(@NotNull Context context) {
        super(context);
        setBackgroundColor(ViewUtils.INSTANCE.getColor(R.color.grey_f8));
        // Clearing the children here means only the layout inflated next is visible, not the base
        // class's default content.
        removeAllViews();
        // Passing this as the root attaches the inflated layout directly as a child.
        LayoutInflater.from(context).inflate(R.layout.g_f, this);
    }

    public PlaceholderViewInfo(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ViewUtils.INSTANCE.getColor(R.color.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.g_f, this);
    }

    public PlaceholderViewInfo(@NotNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ViewUtils.INSTANCE.getColor(R.color.grey_f8));
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.g_f, this);
    }
}
