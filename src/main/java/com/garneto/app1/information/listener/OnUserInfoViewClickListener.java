/*
 * Callback for a click on a user info view, receiving that view.
 */
package com.garneto.app1.information.listener;

import android.view.View;

public interface OnUserInfoViewClickListener {

    void onClick(View v);
}
