/*
 * Shows a centered, full-width payment-success dialog with a message, a close icon and a sure
 * button, laid out from dialog_common_pay_success. onCreate sizes the window and calls initViews.
 * Both controls forward to the SureOrCancelListener, and neither dismisses the dialog on its own.
 */
package com.garneto.app1.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

public class CommonPaySuccessDialog extends Dialog {

    private String msg;
    private SureOrCancelListener listener;
    private TextView msgTv;
    private ImageView closeIv;
    private TextView sureTv;


    public CommonPaySuccessDialog(@NonNull Context context, String msg) {
        super(context, R.style.common_dialog);
        this.msg = msg;
    }

    private void initViews() {
        msgTv = findViewById(R.id.tvMsg);
        closeIv = findViewById(R.id.ivCancel);
        sureTv = findViewById(R.id.tvSure);

        msgTv.setText(msg);

        // The close icon reports through cancel(), so the listener cannot tell closing from
        // cancelling.
        closeIv.setOnClickListener(this::onCancelClick);

        sureTv.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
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
     * This may be set before or after show, since clicks read the field when they happen.
     */
    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_pay_success);
        try {
            // Outside touches do not cancel the dialog; any failure in window setup or initViews
            // is only printed.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            //宽度

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
