/*
 * Shows a centred, full-width dialog with a close image and a confirm text, and passes each click
 * to the SureOrCancelListener when one is set. Neither click handler dismisses the dialog, so the
 * listener has to. A tap outside cancels the dialog without calling the listener. Views are bound
 * in onCreate, but the listener is read at click time, so it may be set before or after show.
 */
package com.garneto.app1.baselib.widget;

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

public class AppointmentDialog extends Dialog {
    public interface SureOrCancelListener{
        void sure();
        void cancel();
    }

    private ImageView cancelButton;
    private TextView sureButton;
    private SureOrCancelListener listener;

    public AppointmentDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        cancelButton = findViewById(R.id.ivCancel);
        sureButton = findViewById(R.id.tvSure);

        cancelButton.setOnClickListener(this::onCancelClick);
        sureButton.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        if (listener!=null) {
            listener.cancel();
        }
    }

    private void onSureClick(View view) {
        if (listener!=null) {
            listener.sure();
        }
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_4);
        // Any exception during window setup or view binding is printed and swallowed. If it
        // happens before initViews, the buttons get no click handlers.
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
            initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
