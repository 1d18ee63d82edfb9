/*
 * Centered, full-width confirm dialog built from layout q_s. onCreate configures the window and
 * wires three views, and each click is reported to the SureOrCancelListener as sure or cancel. The
 * cancel text and the close icon both report cancel. No handler dismisses the dialog, so the
 * listener decides whether to close it.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

public class HornRightDialog extends Dialog {
    private SureOrCancelListener listener;
    private ImageView cancelIcon;
    private TextView cancelText;
    private TextView sureText;

    public HornRightDialog(@NonNull Context context) {
        // R here is the baselib one, so the style comes from that module, while the layout is
        // referenced through main's R.
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        cancelIcon = findViewById(R.id.ivCancel);
        cancelText = findViewById(R.id.tv_cancel);
        sureText = findViewById(R.id.tvSure);
        cancelText.setOnClickListener(this::onCancelClick);
        cancelIcon.setOnClickListener(this::onCloseClick);
        sureText.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        if (null != listener) {
            listener.cancel();
        }
    }

    private void onCloseClick(View view) {
        if (null != listener) {
            listener.cancel();
        }
    }

    private void onSureClick(View view) {
        if (null != listener) {
            listener.sure();
        }
    }

    /**
     * Handlers read the field at click time, so the listener can be set before or after show().
     */
    public void setListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garneto.app1.main.R.layout.q_s);
        try {
            // Outside touches do not cancel. The dialog closes only through the listener's own
            // handling or the system's default back behavior.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消或者确定回调
     */
    public interface SureOrCancelListener {
        // 确定
        void sure();

        // 取消
        void cancel();
    }
}
