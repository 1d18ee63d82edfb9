package com.garneto.app1.baselib.data.live.data.itemdata;

import android.view.View.OnClickListener;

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
}
