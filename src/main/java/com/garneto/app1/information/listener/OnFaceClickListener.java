/*
 * Callback for a click on a face item, reported by position.
 */
package com.garneto.app1.information.listener;

public interface OnFaceClickListener {
    void onFaceClick(int position);
}
