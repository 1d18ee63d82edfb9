/*
 * Event badge that keeps the base icon mapping and count display and inflates k_ao. The iv_event
 * and tv_count ids must exist there for the base constructor's lookups and for setData.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.garneto.app1.score.R;

public class FootballEventLeftView extends FootballEventBaseView {

    public FootballEventLeftView(Context context) {
        this(context, null);
    }

    public FootballEventLeftView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.k_ao;
    }
}
