/*
 * Row for football matches that have not started. It inflates the k_dl layout and adds nothing to
 * the shared binding, so the names, icons, star, ranks and round label from ScoreFootHostStartView
 * are all it shows.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.score.R;

public class ScoreFootNotStartView extends ScoreFootHostStartView {

    public ScoreFootNotStartView(Context context) {
        super(context);
    }

    public ScoreFootNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreFootNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    int initLayout() {
        return R.layout.k_dl;
    }

    /**
     * Empty, so bindData ends after the base-class steps and no score, card or half-time field is
     * bound.
     */
    @Override
    void setViewByData(MatchScheduleListItemBean itemBean, BaseViewHolder holder, int index) {
    }
}
