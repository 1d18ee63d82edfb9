/*
 * Bottom sheet of three equal-width text buttons for the picture file at imagePath, each tagged
 * with a position code. A tap first dismisses the sheet. Codes 3 and 4 then also start a WeChat
 * image share of that file, using a WxShareInstance built from the shared ShareManager config.
 * Every code, including 3 and 4, is then passed to the host's listener, if one is set.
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

import com.garneto.app1.common.sharesdk.share.ShareImageObject;
import com.garneto.app1.common.sharesdk.share.WxShareInstance;

/**
 * Share sheet for a saved line-up picture: WeChat chat (3), Moments (4), and save to the album
 * (6), which the host handles through the item listener.
 */
public class FootballBattleArrayShareDialog extends Dialog {
    private final Activity activity;
    private final String imagePath;
    private OnItemClickListener onItemClickListener;

    public FootballBattleArrayShareDialog(Activity activity, String imagePath) {
        super(activity);
        this.activity = activity;
        this.imagePath = imagePath;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        addItem(root, "微信", 3);
        addItem(root, "朋友圈", 4);
        addItem(root, "保存图片", 6);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom and stretched to full width after setContentView, so
        // the sheet spans the screen's bottom edge. getWindow can return null, hence the check.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    private void addItem(LinearLayout root, String text, int pos) {
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.DKGRAY);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, pad, 0, pad);
        item.setOnClickListener(v -> onItemClick(pos));
        // Width 0 with weight 1 splits the row evenly, so each of the three items takes a third of
        // the width.
        root.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private void onItemClick(int pos) {
        dismiss();
        // The WeChat share runs only when a share config exists; without one, codes 3 and 4 just
        // reach the listener. WxShareInstance picks the scene from this code: 4 goes to Moments
        // and 3 to a chat.
        if ((pos == 3 || pos == 4) && ShareManager.config != null) {
            new WxShareInstance(activity, ShareManager.config.createTertiaryConfig())
                    .shareImage(pos, new ShareImageObject(imagePath), activity, new ShareImgProvider(activity));
        }
        // Called for every code, after any WeChat share has been started, and skipped when no
        // listener was set.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(pos);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
