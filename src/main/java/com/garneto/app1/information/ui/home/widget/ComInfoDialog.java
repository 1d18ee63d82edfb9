/*
 * Builds a confirm dialog entirely in code. The constructor creates every view up front, so a
 * subclass can hide or fill them right after calling super. onCreate only attaches the finished
 * column as the content. Taps on the two buttons are forwarded to one SureOrCancelListener when
 * one is set. Neither button dismisses the dialog when a listener is set, so closing it is then up
 * to the listener.
 */
package com.garneto.app1.information.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A confirm dialog: a message (tips), an optional description (descIcon, descText) and the
 * confirm and cancel buttons, reported to a {@link SureOrCancelListener}.
 */
public class ComInfoDialog extends Dialog {
    /**
     * Protected so subclasses can restyle or hide them; descIcon gets no image here.
     */
    protected final TextView tipsText;
    protected final ImageView descIcon;
    protected final TextView descText;
    protected final TextView sureButton;
    protected final TextView cancelButton;
    private final LinearLayout root;
    private SureOrCancelListener listener;

    public ComInfoDialog(@NonNull Context context, String tips) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp converted to pixels; at density 3.0 this gives 48 px on every side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        tipsText = new TextView(context);
        tipsText.setText(tips);
        descIcon = new ImageView(context);
        descText = new TextView(context);
        sureButton = new TextView(context);
        sureButton.setText("确定");
        // Buttons get the full side padding but half of it vertically: 48 px and 24 px at density
        // 3.0.
        sureButton.setPadding(padding, padding / 2, padding, padding / 2);
        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        cancelButton.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout buttons = new LinearLayout(context);
        // Cancel is added first, so it sits to the left of confirm.
        buttons.addView(cancelButton);
        buttons.addView(sureButton);
        root.addView(tipsText);
        root.addView(descIcon);
        root.addView(descText);
        root.addView(buttons);
        // With no listener set, confirm does nothing and the dialog stays open.
        sureButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.sure();
            }
        });
        // With no listener, cancel still closes the dialog. With a listener, closing is left to
        // the listener's cancel().
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            } else {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView. Reversing these two lines
        // makes the framework throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
