package com.garneto.app1.baselib.utils.utils.softkey;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel shown in the keyboard's place (such as the emoji panel); KeyboardUtil gives it the
 * keyboard's height.
 */
public class KPSwitchFSPanelLinearLayout extends LinearLayout {

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
