/*
 * Builds the same centered, full-width title, message and sure-or-cancel dialog from the
 * dialog_common layout. Unlike CommonDialog, clicks do not vibrate and the message grows with its
 * text. Clicks only forward to the SureOrCancelListener and never dismiss the dialog, so the
 * listener has to. All views are found in initViews, which onCreate calls after setting the window
 * size.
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

public class CommonDialog2 extends Dialog {
    private Context context;

    private String title;
    private String msg;
    private SureOrCancelListener listener;
    private TextView titleTv;
    private TextView msgTv;
    private TextView cancelTv;
    private TextView sureTv;
    private boolean hideCancel;


    public CommonDialog2(@NonNull Context context, String title, String msg) {
        this(context, title, msg, false);
    }

    public CommonDialog2(@NonNull Context context, String title, String msg, boolean hideCancel) {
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

        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) msgTv.getLayoutParams();
            layoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.dp_25);
            // Without a title, the message wraps its content instead of taking a fixed height, so
            // long text makes the dialog taller.
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            msgTv.setLayoutParams(layoutParams);
            msgTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            titleTv.setText(title);
        }
        // This applies with or without a title, so even a short message takes up at least dp_56.
        msgTv.setMinHeight((int) getContext().getResources().getDimension(R.dimen.dp_56));
        msgTv.setText(msg);

        if (hideCancel) {
            cancelTv.setVisibility(View.GONE);
        } else {
            cancelTv.setOnClickListener(this::onCancelClick);
        }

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
     * The listener is looked up on each click, so replacing it takes effect at once.
     */
    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }


    /**
     * There is no null check here. sureTv is assigned only in initViews, so this must be called
     * after the dialog is created, for example after show(), or it throws NullPointerException.
     */
    public void setSureText(String text) {
        sureTv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        try {
            // Touches outside the window do not cancel the dialog, so only the buttons or the back
            // key end it.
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
