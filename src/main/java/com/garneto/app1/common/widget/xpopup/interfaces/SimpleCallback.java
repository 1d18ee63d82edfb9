package com.garneto.app1.common.widget.xpopup.interfaces;

/**
 * Popup life events; onShow() runs when it shows. onBackPressed returns true to keep the popup open.
 */
public class SimpleCallback {

    public void onShow() {
    }

    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
