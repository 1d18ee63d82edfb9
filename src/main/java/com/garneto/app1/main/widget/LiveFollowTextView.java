/*
 * A follow button whose text and enabled state reflect whether the user already follows; counts
 * and last state are only stored.
 */
package com.garneto.app1.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class LiveFollowTextView extends AppCompatTextView {

    private long fansCount;

    private boolean lastFollowState;

    public LiveFollowTextView(Context context) {
        super(context);
    }


    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;

    }

    /**
     * `isGone` hides the view and leaves text and enabled state alone; only this case touches
     * visibility. Following shows "已关注" and disables the button, so it cannot be tapped again. Not
     * following re-enables it with "关注".
     */
    public void setFollow(boolean isFollow, boolean isGone) {


        if (isGone) {
            setVisibility(View.GONE);
        } else {
            if (isFollow) {
                setEnabled(false);
                setText("已关注");
            } else {
                setEnabled(true);
                setText("关注");
            }

        }
    }

    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }

    public LiveFollowTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveFollowTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
