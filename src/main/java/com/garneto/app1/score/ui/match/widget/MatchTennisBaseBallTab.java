/*
 * Inflates its layout into itself, starts with tennis selected and wires three tap targets. Tennis
 * and baseball go through select, which sets both entries' selection and then notifies. Search
 * only notifies and leaves the selection as it is. Until setOnMatchTabSelectedListener is called,
 * taps still change the selection but report nothing.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.score.R;

/**
 * Tab bar of the "other" sports page with Tennis, Baseball and Search entries. A tap reports the
 * entry's MatchEnum title and code; tennis and baseball also become the selected entry.
 */
public class MatchTennisBaseBallTab extends FrameLayout {

    public interface OnMatchTabSelectedListener {
        void tabSelected(String name, int index);
    }

    private OnMatchTabSelectedListener listener;
    private View tennis;
    private View baseball;

    public MatchTennisBaseBallTab(@NonNull Context context) {
        this(context, null);
    }

    public MatchTennisBaseBallTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_match_tennis_baseball_tab, this, true);
        tennis = findViewById(R.id.ll_tennis);
        baseball = findViewById(R.id.ll_baseball);
        // Tennis starts selected without any listener call, so the host has to treat tennis as the
        // first tab itself.
        tennis.setSelected(true);
        tennis.setOnClickListener(v -> select(MatchEnum.TENNIS_BALL));
        baseball.setOnClickListener(v -> select(MatchEnum.BASE_BALL));
        findViewById(R.id.iv_search).setOnClickListener(v -> {
            if (listener != null) {
                listener.tabSelected(MatchEnum.SEARCH.desc, MatchEnum.SEARCH.code);
            }
        });
    }

    private void select(MatchEnum tab) {
        // Both flags are set from the one argument, so tapping baseball clears tennis and the
        // reverse. Tapping the entry that is already selected still notifies.
        tennis.setSelected(tab == MatchEnum.TENNIS_BALL);
        baseball.setSelected(tab == MatchEnum.BASE_BALL);
        if (listener != null) {
            listener.tabSelected(tab.desc, tab.code);
        }
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }
}
