package com.garneto.app1.common.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short notice of the match filter that was just applied, shown in the middle of the screen.
 * A new notice replaces the one still showing.
 */
public class MatchFilterToast {

    private Toast toast;

    public void show(Activity activity, String text) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(text)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
