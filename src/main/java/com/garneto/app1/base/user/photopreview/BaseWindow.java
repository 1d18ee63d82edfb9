package com.garneto.app1.base.user.photopreview;

import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable window covering the whole screen, closed by the back key.
 */
public class BaseWindow extends PopupWindow {

    public BaseWindow() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
    }
}
