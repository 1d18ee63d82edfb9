package com.garneto.app1.information.ui.home.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.common.utils.CommondUtil;

/**
 * Shows a news item's comment count next to its comment icon; from HOT_COUNT comments on the
 * icon is marked hot (selected state).
 */
public class CommentHotUtil {
    static final int HOT_COUNT = 100;

    public static void setCommentCount(Context context, View icon, View text, int count) {
        if (text instanceof TextView) {
            ((TextView) text).setText(count > 0 ? CommondUtil.formatCountCompact(count, context) : "");
        }
        if (icon != null) {
            icon.setSelected(count >= HOT_COUNT);
        }
    }

    public static void showCommentCount(Context context, View icon, View text, int count) {
        setCommentCount(context, icon, text, count);
    }

    public static void showCommentHot(Context context, View icon, View text, int count) {
        setCommentCount(context, icon, text, count);
    }
}
