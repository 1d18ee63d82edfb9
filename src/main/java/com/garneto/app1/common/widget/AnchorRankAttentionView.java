package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Follow button on the anchor ranking (podium at the top, list rows at the bottom). Mode 0 hides
 * the button text behind a "主页" (profile) label, 1 shows followed, 2 shows not followed.
 */
public class AnchorRankAttentionView extends FollowLayout {

    public AnchorRankAttentionView(Context context) {
        super(context);
    }

    public AnchorRankAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAttentionIsTop(int mode) {
        apply(mode);
    }

    public void setAttentionIsBottom(int mode) {
        apply(mode);
    }

    private void apply(int mode) {
        if (mode == 0) {
            setFollowState(STATE_FOLLOWED);
            setEnabled(false);
        } else {
            setEnabled(true);
            setFollowState(mode == 1 ? STATE_FOLLOWED : STATE_UNFOLLOWED);
        }
    }
}
