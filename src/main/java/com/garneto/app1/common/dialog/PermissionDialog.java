/*
 * A centered permission dialog with one confirm control and two cancel controls, all reported
 * through SureOrCancelListener. Outside taps and the back key do nothing, and no button dismisses
 * the dialog itself, so the listener is responsible for closing it.
 */
package com.garneto.app1.common.dialog;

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

public class PermissionDialog extends Dialog {

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * While this is null, none of the three controls has any effect.
     */
    private SureOrCancelListener sureOrCancelListener;

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        sureOrCancelListener = listener;
    }

    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_5);
        // Window setup and button wiring share one try: if the window setup throws, bindButtons is
        // skipped and no control reacts.
        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawableResource(R.color.transparent);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            bindButtons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindButtons() {
        TextView tvSure = findViewById(R.id.tv_click_open);
        ImageView tvCancel = findViewById(R.id.iv_del);
        TextView tvClose = findViewById(R.id.tv_click_close);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOrCancelListener != null) {
                    sureOrCancelListener.sure();
                }
            }
        });

        // The delete icon and the close text both report cancel, so a listener cannot tell them
        // apart.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOrCancelListener != null) {
                    sureOrCancelListener.cancel();
                }
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureOrCancelListener != null) {
                    sureOrCancelListener.cancel();
                }
            }
        });
    }

    /**
     * Empty override: the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
