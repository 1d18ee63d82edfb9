/*
 * Shows a centered, full-width dialog with a message and a single button, and reports the button
 * tap to ConfirmListener. Outside taps and back press are both disabled, and the tap handler does
 * not dismiss, so closing the dialog is left to the listener or other callers of dismiss.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

public class ConfirmDialog extends Dialog {

    /**
     * These are public fields; messageView and sureButton stay null until onCreate binds them.
     */
    public Context context;
    public TextView messageView;
    public String message;
    public TextView sureButton;
    private ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context, String message) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.message = message;
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_msg);
        sureButton = (TextView) findViewById(R.id.tv_title_publish_sure);

        messageView.setText(message);
        // With no listener set, tapping the button has no effect.
        sureButton.setOnClickListener(this::onSureClicked);
    }

    private void onSureClicked(View view){
        if(null != listener){
            listener.onConfirm();
        }
    }

    public void setListener(ConfirmListener listener){
        this.listener = listener;
    }

    public interface ConfirmListener{
         void onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initViews so its view lookups succeed; any exception
        // during setup is only printed.
        setContentView(R.layout.e_1);
        try {

            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCloseListener {

    }
}
