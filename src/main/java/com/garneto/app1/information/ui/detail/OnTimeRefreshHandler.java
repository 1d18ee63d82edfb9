/*
 * Formats a timer view's timestamp as relative "time ago" text by passing it, together with the
 * application context, to the shared time utility.
 */
package com.garneto.app1.information.ui.detail;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.information.widget.TimerTextView;

public class OnTimeRefreshHandler implements TimerTextView.OnTimeRefreshListener {
    @Override
    public String formatTime(long time) {
        // Only the raw time value comes from the timer view; the context is fetched here on every
        // call.
        return CommondUtil.getTimeAgo(time, AppUtils.getContext());
    }
}
