/*
 * Builds the update prompt in code in onCreate from the PkgInfo given at construction. force
 * decides both whether back may cancel the dialog and whether the later button exists. Button taps
 * reach the SureOrCancelListener only if one is set. The update button's label can be set before
 * or after onCreate: it is stored, and applied at once if the view exists.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.update.PkgInfo;

/**
 * Tells of a new version: its title and notes, with an update button and, unless the update is
 * forced, a later button. Neither button closes the dialog by itself; the listener decides.
 */
public class UpdateDialog extends Dialog {
    private final PkgInfo pkgInfo;
    private final boolean force;
    private SureOrCancelListener listener;
    private TextView sureView;
    /**
     * Used as the label when setSureText has not run before onCreate.
     */
    private String sureText = "立即更新";

    public UpdateDialog(@NonNull Context context, PkgInfo pkgInfo, boolean force) {
        super(context, R.style.common_dialog);
        this.pkgInfo = pkgInfo;
        this.force = force;
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public void setSureText(String text) {
        sureText = text;
        // sureView is null until onCreate. Text set earlier stays in sureText, and onCreate uses
        // it when it builds the button.
        if (sureView != null) {
            sureView.setText(text);
        }
    }

    public void setButtonText(String text) {
        setSureText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A forced update cannot be closed with back. A touch outside does not cancel in either
        // case.
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
        // 16dp in pixels: density 3 gives 48.
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        // A null pkgInfo gives an empty title. An empty PkgInfo title falls back to a fixed
        // heading followed by the version.
        title.setText(pkgInfo == null ? "" : TextUtils.isEmpty(pkgInfo.getTitle()) ? "发现新版本 " + pkgInfo.getVersion() : pkgInfo.getTitle());
        root.addView(title);
        TextView msg = new TextView(getContext());
        msg.setTextColor(Color.DKGRAY);
        msg.setPadding(0, pad / 2, 0, pad);
        msg.setText(pkgInfo == null ? "" : pkgInfo.getMsg());
        root.addView(msg);
        LinearLayout buttons = new LinearLayout(getContext());
        if (!force) {
            TextView cancel = button("以后再说", Color.GRAY);
            cancel.setOnClickListener(v -> {
                if (listener != null) {
                    listener.cancel();
                }
            });
            // Width 0 with weight 1: when not forced, the two buttons split the row equally. When
            // forced, the update button alone fills the row.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        sureView = button(sureText, 0xFFE53935);
        sureView.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
        buttons.addView(sureView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(String text, int color) {
        int pad = (int) (10 * getContext().getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
