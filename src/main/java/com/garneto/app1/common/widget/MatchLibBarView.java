package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The data library's bar page; draws its BarInfo rows as MaterialBarView does.
 */
public class MatchLibBarView extends MaterialBarView {

    public MatchLibBarView(Context context) {
        super(context);
    }

    public MatchLibBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
