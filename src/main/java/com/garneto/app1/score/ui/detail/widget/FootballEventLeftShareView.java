/*
 * Event badge using the base icon mapping and count behaviour with layout k_a4. That layout needs
 * the iv_event and tv_count ids, since the base constructor looks them up and setData uses both.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class FootballEventLeftShareView extends FootballEventBaseView {

    public FootballEventLeftShareView(Context context) {
        this(context, null);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.k_a4;
    }
}
