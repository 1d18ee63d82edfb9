/*
 * Event badge that inflates k_as and relies entirely on the base mapping and count logic. The
 * iv_event and tv_count ids are required there for the base lookups.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class FootballEventRightView extends FootballEventBaseView {

    public FootballEventRightView(Context context) {
        this(context, null);
    }

    public FootballEventRightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventRightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.k_as;
    }
}
