/*
 * Inflates a fixed header layout into this RelativeLayout when it is constructed; it binds no data
 * and sets no listeners.
 */
package com.garneto.app1.main.anchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.garneto.app1.main.R;

public class AnchorFindHotItemHeader extends RelativeLayout {
    public AnchorFindHotItemHeader(Context context) {
        // The shorter constructors chain to the three-argument one, so initView runs once
        // whichever constructor is used.
        this(context, null);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorFindHotItemHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_anchor_find_hot_item_header, this);
    }
}
