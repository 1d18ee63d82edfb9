package com.garneto.app1.baselib.data.live.data.itemdata;

import android.view.View.OnClickListener;
import com.garneto.app1.baselib.R;

/**
 * Builds header rows for sections. Each static factory calls jump with a fixed Chinese label, a
 * drawable id or 0, and the caller's click listener. Every item gets the same fixed right-hand
 * text. There are no setters, so items are filled only through jump.
 */
public class JumpLinkItem {
    private String leftText;
    private OnClickListener onClickListener;
    private int resId;
    private String rightText;

    public String getLeftText() {
        return leftText;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getResId() {
        return resId;
    }

    public String getRightText() {
        return rightText;
    }

    /**
     * Works on the new instance's fields directly, which is allowed inside the class. The
     * match-live, tennis and baseball factories pass resId 0. Android treats 0 as an invalid
     * resource id, so consumers should not load it as a drawable.
     */
    private static JumpLinkItem jump(String leftText, int resId, OnClickListener listener) {
        JumpLinkItem item = new JumpLinkItem();
        item.leftText = leftText;
        item.rightText = "更多";
        item.resId = resId;
        item.onClickListener = listener;
        return item;
    }

    public static JumpLinkItem createMatchLiveJump(OnClickListener listener) {
        return jump("比赛直播", 0, listener);
    }

    public static JumpLinkItem createFootballMatchJump(OnClickListener listener) {
        return jump("足球", R.drawable.k_ai, listener);
    }

    public static JumpLinkItem createBasketballMatchJump(OnClickListener listener) {
        return jump("篮球", R.drawable.k_ad, listener);
    }

    public static JumpLinkItem createTennisMatchJump(OnClickListener listener) {
        return jump("网球", 0, listener);
    }

    public static JumpLinkItem createBaseballMatchJump(OnClickListener listener) {
        return jump("棒球", 0, listener);
    }
}
