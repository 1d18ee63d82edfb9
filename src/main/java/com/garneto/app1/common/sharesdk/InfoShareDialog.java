/*
 * Builds a bottom sheet of text rows from an ordered map of labels to actions. Subclasses override
 * buildItems to add rows. onCreate appends a cancel row with no action after whatever buildItems
 * returns, so cancel is always last. Each row dismisses the dialog and then runs its action, which
 * hands the shared param bean to the one ShareProvider created with the dialog.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom share sheet for an article: one row per platform, each sending the bean through
 * ShareProvider.
 */
public class InfoShareDialog extends Dialog {
    protected final Activity activity;
    protected final ShareSdkParamBean shareParam;
    protected final ShareProvider shareProvider;

    public InfoShareDialog(Activity activity, ShareSdkParamBean shareSdkParamBean) {
        super(activity);
        this.activity = activity;
        this.shareParam = shareSdkParamBean;
        this.shareProvider = new ShareProvider(activity);
    }

    protected Map<String, Runnable> buildItems() {
        // LinkedHashMap keeps insertion order, so rows appear in the order they are put. Putting
        // an existing label again replaces its action in place instead of adding a second row.
        Map<String, Runnable> items = new LinkedHashMap<>();
        items.put("微信", () -> shareProvider.shareToWechat(shareParam));
        items.put("朋友圈", () -> shareProvider.shareToWechatMoments(shareParam));
        items.put("QQ", () -> shareProvider.shareToQq(shareParam));
        items.put("QQ空间", () -> shareProvider.shareToQzone(shareParam));
        items.put("微博", () -> shareProvider.shareToWeibo(shareParam));
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        Map<String, Runnable> items = buildItems();
        // A null action marks the cancel row. The click handler checks for null, so tapping this
        // row only dismisses the sheet.
        items.put("取消", null);
        // 14dp in pixels, applied to all four sides of each row; at density 2.0 that is 28px.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        for (Map.Entry<String, Runnable> item : items.entrySet()) {
            TextView row = new TextView(getContext());
            row.setText(item.getKey());
            row.setTextColor(Color.DKGRAY);
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                // The sheet closes on every tap, cancel included, before any share action starts.
                dismiss();
                if (item.getValue() != null) {
                    item.getValue().run();
                }
            });
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
