package com.garneto.app1.baselib.widget.bfpop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup of a fixed size that opens under its anchor view, aligned to the anchor's right edge,
 * and closes on a touch outside it.
 */
public class BFPopupWindow extends PopupWindow {

    private View anchor;

    public BFPopupWindow(Activity activity, int width, int height) {
        super(activity);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContentAndAnchor(View content, View anchor) {
        setContentView(content);
        this.anchor = anchor;
    }

    public void showPopup() {
        if (anchor != null && !isShowing()) {
            showAsDropDown(anchor, 0, 0, Gravity.END);
        }
    }
}
