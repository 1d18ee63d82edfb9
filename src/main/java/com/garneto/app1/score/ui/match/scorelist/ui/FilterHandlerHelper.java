/*
 * Shows a filter-hint header for SHOW_DURATION (3 s) and hides it again through messages on a
 * main-looper Handler. bindData must run first: the show methods need the header view and config,
 * and handleMessage reads the fragment to drop messages once its activity is gone or finishing.
 * showFilterHeader toggles the whole header, while showFilterHeader4Other toggles only the hint
 * view inside it, each with its own hide message. Each show cancels that variant's pending hide
 * and schedules a new one, so repeated shows push the hide back rather than stacking timers.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.score.R;

public class FilterHandlerHelper {
    public static final int MSG_HIDEN = 1;
    public static final int MSG_HIDEN_4_OTHER = 41;
    public static final int MSG_REFRESH = 3;
    public static final int MSG_SHOW = 2;
    public static final long SHOW_DURATION = 3000L;
    private BaseScoreListFragment baseScoreListFragment;
    private MatchFilterConfig matchFilterConfig;
    private FilterHeaderView filterHeaderView;

    public void bindData(BaseScoreListFragment baseScoreListFragment, MatchFilterConfig matchFilterConfig, FilterHeaderView filterHeaderView) {
        this.baseScoreListFragment = baseScoreListFragment;
        this.matchFilterConfig = matchFilterConfig;
        this.filterHeaderView = filterHeaderView;
    }

    public void showFilterHeader(boolean show) {
        // The header is shown only when both the view and the config exist and the config has a
        // non-empty name. Otherwise the header is forced to GONE.
        if (filterHeaderView != null && matchFilterConfig != null && !TextUtils.isEmpty(matchFilterConfig.getName())) {
            if (show) {
                filterHandler.removeMessages(MSG_HIDEN);
                // The hint text is rebuilt on every show, so a renamed filter config appears the
                // next time the header shows.
                this.filterHeaderView.setFilterHint(AppUtils.getFormattedString(R.string.w_f, matchFilterConfig.getName()));
                if (filterHeaderView.getVisibility() != View.VISIBLE) {
                    filterHeaderView.setVisibility(View.VISIBLE);
                }
                // The timer restarts here. For example, a show at 0 s followed by another at 2 s
                // hides the header at 5 s, not 3 s.
                filterHandler.sendEmptyMessageDelayed(MSG_HIDEN, SHOW_DURATION);
            } else {
                filterHandler.removeMessages(MSG_SHOW);
                if (filterHeaderView.getVisibility() != View.GONE) {
                    filterHeaderView.setVisibility(View.GONE);
                }
            }
        } else {
            if (filterHeaderView != null && filterHeaderView.getVisibility() != View.GONE) {
                filterHeaderView.setVisibility(View.GONE);
            }
        }
    }

    public void showFilterHeader4Other(boolean show) {
        if (filterHeaderView != null && matchFilterConfig != null && !TextUtils.isEmpty(matchFilterConfig.getName())) {
            if (show) {
                filterHandler.removeMessages(MSG_HIDEN_4_OTHER);
                this.filterHeaderView.setFilterHint(AppUtils.getFormattedString(R.string.w_f, matchFilterConfig.getName()));
                if (filterHeaderView.getFilterHintView().getVisibility() != View.VISIBLE) {
                    filterHeaderView.getFilterHintView().setVisibility(View.VISIBLE);
                }
                // This timer uses MSG_HIDEN_4_OTHER, so it does not cancel or replace the
                // whole-header timer.
                filterHandler.sendEmptyMessageDelayed(MSG_HIDEN_4_OTHER, SHOW_DURATION);
            } else {
                filterHandler.removeMessages(MSG_SHOW);
                if (filterHeaderView.getFilterHintView().getVisibility() != View.GONE) {
                    filterHeaderView.getFilterHintView().setVisibility(View.GONE);
                }
            }
        } else {
            if (filterHeaderView != null && filterHeaderView.getFilterHintView().getVisibility() != View.GONE) {
                filterHeaderView.getFilterHintView().setVisibility(View.GONE);
            }
        }
        // Runs after either branch. When the whole header is GONE, the inner hint view is set back
        // to VISIBLE, even right after the hide branch above hid it.
        if (filterHeaderView.getVisibility() == View.GONE) {
            filterHeaderView.getFilterHintView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * The main looper makes handleMessage run on the UI thread, where the views are changed.
     * Messages arriving after the fragment's activity is null or finishing are ignored.
     */
    Handler filterHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (baseScoreListFragment.getActivity() == null || baseScoreListFragment.getActivity().isFinishing()) {
                return;
            }
            // The two hide messages call the hide path of their own variant. MSG_SHOW calls the
            // whole-header show, which schedules the next hide.
            if (MSG_HIDEN == msg.what) {
                showFilterHeader(false);
            } else if (MSG_HIDEN_4_OTHER == msg.what) {
                showFilterHeader4Other(false);
            } else if (MSG_SHOW == msg.what) {
                showFilterHeader(true);
            }
            super.handleMessage(msg);
        }
    };
}
