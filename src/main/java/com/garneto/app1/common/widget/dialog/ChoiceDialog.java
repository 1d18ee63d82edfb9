/*
 * Shows a centered, full-width dialog with two buttons and a message that is either plain text or
 * a spannable with clickable links, and passes each button tap to a SureOrCancelListener. One of
 * the two constructors stores the message, and it is only bound to views in onCreate, which
 * inflates the layout, sizes the window and then calls initViews. Neither button closes the dialog
 * on its own; inside this class only the close icon and back-press cancellation dismiss it.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

/**
 * DESCRIP:左右两个独立的确定或取消标识的dialog
 */
public class ChoiceDialog extends Dialog {

    private Context context;
    private TextView messageView;
    private String message;
    private TextView cancelButton;
    private TextView sureButton;
    private SpannableStringBuilder spannableMessage;
    private SureOrCancelListener listener;

    /**
     * Controls the close icon in initViews: true shows it, false hides it with GONE so it takes no
     * space.
     */
    private boolean showClose;
    private ImageView closeImage;

    /**
     * Label overrides for the two buttons; initViews applies each one only when it is non-empty,
     * otherwise the layout's own text stays.
     */
    private String cancelText;
    private String sureText;

    public ChoiceDialog(@NonNull Context context, String message) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.message = message;
    }

    public ChoiceDialog(@NonNull Context context, SpannableStringBuilder spannableMessage) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.spannableMessage = spannableMessage;
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_msg);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        cancelButton = (TextView) findViewById(R.id.tv_title_publish_cancel);
        sureButton = (TextView) findViewById(R.id.tv_title_publish_sure);

        // The plain message is set first and then replaced when the spannable is non-empty, so a
        // spannable message wins over a plain one.
        messageView.setText(message);
        if (!TextUtils.isEmpty(spannableMessage)) {
            messageView.setText(spannableMessage);
            // Without LinkMovementMethod, ClickableSpans in the spannable message would not
            // respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Taps are only forwarded; with no listener set, both buttons do nothing and the dialog
        // stays open.
        sureButton.setOnClickListener(this::onSureClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);


        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }

        closeImage.setVisibility(showClose?View.VISIBLE:View.GONE);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void onSureClicked(View view){
        if(null != listener){
            listener.sure();
        }
    }

    private void onCancelClicked(View view){
        if(null != listener){
            listener.cancel();
        }
    }

    /**
     * Can be set before or after show, because the click handlers read this field each time a
     * button is tapped.
     */
    public void setListener(SureOrCancelListener listener){
        this.listener = listener;
    }

    /**
     * sure is called for the confirm button and cancel for the cancel button; neither is called on
     * back press or by the close icon.
     */
    public interface SureOrCancelListener{
        void sure();
        void cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because findViewById only finds views once
        // the content view is set.
        setContentView(R.layout.e_e);
        try {

            // Taps outside the dialog are ignored, but back press still cancels it.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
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
}
