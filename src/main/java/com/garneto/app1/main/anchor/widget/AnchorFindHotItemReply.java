/*
 * Inflates a fixed reply layout into this LinearLayout when it is constructed; it binds no data
 * and sets no listeners.
 */
package com.garneto.app1.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garneto.app1.main.R;

public class AnchorFindHotItemReply extends LinearLayout {
    /**
     * The shorter constructors chain to the three-argument one, so initView runs once whichever
     * constructor is used.
     */
    public AnchorFindHotItemReply(Context context) {
        this(context, null);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemReply(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_anchor_find_hot_item_reply, this);
    }
}
