/*
 * Callback for a click on a function view, receiving the view.
 */
package com.garneto.app1.information.listener;

import android.view.View;

public interface OnFunctionClickListener {
    void onClick(View view);
}
