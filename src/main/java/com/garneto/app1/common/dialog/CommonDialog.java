/*
 * Builds a centered, full-width confirmation dialog with a bold title, a message and sure and
 * cancel buttons. onCreate inflates the layout, sizes the window and then calls initViews, which
 * reads the constructor values and wires the buttons. Each button click vibrates and forwards to
 * the SureOrCancelListener. Neither button dismisses the dialog, so the listener must do that.
 */
package com.garneto.app1.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.manager.VibratorManager;

public class CommonDialog extends Dialog {
    private Context context;

    private String title;
    private String msg;
    private SureOrCancelListener listener;
    private TextView titleTv;
    private TextView msgTv;
    private TextView cancelTv;
    private TextView sureTv;
    private boolean hideCancel;


    public CommonDialog(@NonNull Context context, String title, String msg) {
        this(context, title, msg, false);
    }

    public CommonDialog(@NonNull Context context, String title, String msg, boolean hideCancel) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.hideCancel = hideCancel;
    }

    private void initViews() {
        titleTv = findViewById(R.id.tvTitle);
        titleTv.getPaint().setFakeBoldText(true);
        msgTv = findViewById(R.id.tvMsg);
        cancelTv = findViewById(R.id.tvCancel);
        sureTv = findViewById(R.id.tvSure);

        // A null or empty title hides the title row and adjusts the message to match: a dp_25 top
        // margin, a fixed dp_56 height and 16sp text.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) msgTv.getLayoutParams();
            layoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.dp_25);
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.dp_56);
            msgTv.setLayoutParams(layoutParams);
            msgTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleTv.setText(title);
        }
        msgTv.setText(msg);

        // With hideCancel the cancel button is removed and gets no click handler, leaving only the
        // sure button.
        if (hideCancel) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setOnClickListener(this::onCancelClick);
        }

        sureTv.setOnClickListener(this::onSureClick);
    }

    private void onCancelClick(View view) {
        // Vibration runs even when no listener has been set.
        VibratorManager.INSTANCE.vibrate();
        if (null != listener) {
            listener.cancel();
        }
    }

    private void onSureClick(View view) {
        VibratorManager.INSTANCE.vibrate();
        if (null != listener) {
            listener.sure();
        }
    }

    /**
     * The listener is read at click time, so it may be set before or after the dialog is shown.
     */
    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }


    /**
     * cancelTv is assigned only in initViews during onCreate, so text set before the dialog is
     * created is silently dropped; the same holds for setSureText.
     */
    public void setCancelText(String text) {
        if (cancelTv != null) {
            cancelTv.setText(text);
        }
    }

    public void setSureText(String text) {
        if (sureTv != null) {
            sureTv.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Any exception from window setup or initViews is only printed, and the dialog shows with
        // whatever parts were already configured.
        try {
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
