package com.garneto.app1.common.widget.xpopup.interfaces;

/**
 * Popup life events; a() runs when it shows. onBackPressed returns true to keep the popup open.
 */
public class SimpleCallback {

    public void a() {
    }

    public void onDismiss() {
    }

    public boolean onBackPressed() {
        return false;
    }
}
