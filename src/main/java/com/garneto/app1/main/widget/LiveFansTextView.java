/*
 * Displays a fan count, formatted by `StringUtils`, that moves by one when the follow state flips;
 * `setFansCount` and `setLastFollowState` seed the starting values.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.garneto.app1.common.utils.StringUtils;

public class LiveFansTextView extends AppCompatTextView {

    private long fansCount;

    private boolean lastFollowState;

    public LiveFansTextView(Context context) {
        super(context);
    }


    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;

    }

    /**
     * The count changes only when `isFollow` differs from the last state. For example, count 10
     * with last false and `setFollow(true)` shows 11, and repeating the call still shows 11.
     * Unfollowing at 0 stays at 0.
     */
    public void setFollow(boolean isFollow, boolean isGone) {

        if (!(lastFollowState == isFollow)) {
            if (isFollow) {
                fansCount++;
            } else {
                fansCount--;
            }

            if (fansCount < 0) {
                fansCount = 0;
            }
            lastFollowState = isFollow;
        }

        setText(StringUtils.formatNumber(fansCount + ""));
    }

    /**
     * Seeds the starting state so the first `setFollow` does not count a follow that already
     * existed.
     */
    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }

    public LiveFansTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveFansTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
