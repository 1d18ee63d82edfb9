/*
 * Shows update download progress in a dialog built in code in onCreate. progress, the button text
 * and the enabled flag live in fields, so the setters can be called before the dialog exists. Each
 * setter updates the views only once they exist, and onCreate ends by running the setters on the
 * stored values. Back and outside touches do not cancel the dialog. The two buttons only call the
 * listener, and no code here dismisses the dialog.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.update.PkgInfo;

/**
 * Shows the download of a new version: a bar and its percent, an action button (download in the
 * background, retry, install) and, unless the update is forced, a cancel button.
 */
public class UpdateProgressDialog extends Dialog {
    private final PkgInfo pkgInfo;
    private final boolean force;
    private SureOrCancelListener listener;
    private ProgressBar progressBar;
    private TextView percentView;
    private TextView buttonView;
    /**
     * Always within 0..100, through setProgress.
     */
    private int progress;
    private boolean buttonEnabled = true;
    private String buttonText;

    public UpdateProgressDialog(@NonNull Context context, PkgInfo pkgInfo, boolean force) {
        super(context, R.style.common_dialog);
        this.pkgInfo = pkgInfo;
        this.force = force;
        // The default label depends on force. setButtonText replaces it.
        this.buttonText = force ? "正在下载" : "后台下载";
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        // progressBar and percentView are created together in onCreate, so checking one is enough.
        if (progressBar != null) {
            progressBar.setProgress(this.progress);
            percentView.setText(this.progress + "%");
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setButtonEnabled(boolean enabled) {
        buttonEnabled = enabled;
        if (buttonView != null) {
            buttonView.setEnabled(enabled);
            // A disabled button is shown in light grey as well as refusing taps.
            buttonView.setTextColor(enabled ? 0xFFE53935 : Color.LTGRAY);
        }
    }

    public void setButtonText(String text) {
        buttonText = text;
        if (buttonView != null) {
            buttonView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cannot be cancelled even when the update is not forced, unlike UpdateDialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setTextColor(Color.BLACK);
        title.setText(pkgInfo == null ? "" : "正在下载 " + pkgInfo.getVersion());
        root.addView(title);
        // The horizontal style attribute gives a bar rather than a spinner. Max 100 matches the
        // range setProgress keeps.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        percentView = new TextView(getContext());
        percentView.setGravity(Gravity.END);
        percentView.setTextColor(Color.DKGRAY);
        root.addView(percentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(getContext());
        if (!force) {
            TextView cancel = new TextView(getContext());
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(Color.GRAY);
            // Half of the 16dp padding above and below.
            cancel.setPadding(0, pad / 2, 0, pad / 2);
            cancel.setOnClickListener(v -> {
                if (listener != null) {
                    listener.cancel();
                }
            });
            // Width 0 with weight 1 splits the row between cancel and the action button.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        buttonView = new TextView(getContext());
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(0, pad / 2, 0, pad / 2);
        buttonView.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
        buttons.addView(buttonView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        // Pushes values stored before creation into the new views. Without these calls buttonView
        // would have no text and no colour, and the bar would not show earlier progress.
        setProgress(progress);
        setButtonText(buttonText);
        setButtonEnabled(buttonEnabled);
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
