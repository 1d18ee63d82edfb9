/*
 * A header that inflates the live-detail intro layout into itself.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

/**
 * 直播详情简介
 */

public class LiveInfoHeader extends LinearLayout {


    /**
     * Every constructor chains to the three-argument one, so `initView` runs exactly once.
     */
    public LiveInfoHeader(Context context) {
        this(context, null);
    }

    private void initView() {
        // Passing `this` as the root attaches the inflated views as children of this layout.
        LayoutInflater.from(getContext()).
                inflate(R.layout.y_e, this);


    }


    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
