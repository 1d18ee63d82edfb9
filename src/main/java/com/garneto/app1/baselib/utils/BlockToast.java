package com.garneto.app1.baselib.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * The notice shown after the user blocked something.
 */
public class BlockToast {

    /**
     * type 1: a comment was blocked; any other type: a user was blocked.
     */
    public static void show(Activity activity, int type) {
        String text = type == 1 ? "已屏蔽该评论" : "已屏蔽该用户";
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
