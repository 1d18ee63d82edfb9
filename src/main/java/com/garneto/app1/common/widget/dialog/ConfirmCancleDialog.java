/*
 * Shows a centered, full-width confirm/cancel dialog whose title, body and button labels are bound
 * in initViews after onCreate inflates either a custom layout or the default one. Each of the two
 * buttons vibrates, reports the choice to OnCloseListener as a boolean, and then dismisses the
 * dialog. Outside taps and back press are both disabled, so within this class the buttons are the
 * only way to close it. On every dismiss, a blur is removed if a BlurScreenUtils instance is held.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.BlurScreenUtils;
import com.garneto.app1.manager.VibratorManager;

public class ConfirmCancleDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String title;
    private String content;
    private SpannableString contentSpannable;
    private String submitText;
    private String cancelText;
    private OnCloseListener closeListener;
    /**
     * These hold color resource ids. 0 keeps the layout's colors, and only positive values are
     * resolved through getResources in initViews.
     */
    private int cancelTextColor = 0;
    private int submitTextColor = 0;
    /**
     * When false, the title view is hidden with GONE no matter what title was passed in.
     */
    private boolean showTitle = true;
    /**
     * Layout override; 0 makes onCreate use the default layout.
     */
    private int layoutId = 0;
    private BlurScreenUtils blurUtils;

    public ConfirmCancleDialog(Context context, String title, String content,
                               OnCloseListener closeListener) {
        super(context, R.style.dialogBlack);
        this.context = context;
        this.title = title;
        this.content = content;
        this.closeListener = closeListener;
    }


    private void initViews() {
        //正文
        TextView contentTv =  findViewById(R.id.contentTv);
        //标题
        TextView titleTv =  findViewById(R.id.titleTv);
        //提交
        TextView submitTv =  findViewById(R.id.submitTv);
        //取消
        TextView cancelTv =  findViewById(R.id.cancelTv);
        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        if(showTitle){
            titleTv.setVisibility(View.VISIBLE);
        }else{
            titleTv.setVisibility(View.GONE);
        }

        // A non-empty spannable body takes priority over the plain content string.
        if (!TextUtils.isEmpty(contentSpannable)) {
            contentTv.setText(contentSpannable);
        } else {
            contentTv.setText(content);
        }
        // Button labels and the title are applied only when non-empty; an empty or null value
        // leaves the layout's text in place.
        if (!TextUtils.isEmpty(submitText)) {
            submitTv.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // Repeats the outside-touch setting from onCreate and also blocks back-press cancellation,
        // so only the two buttons close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (cancelTextColor > 0) {
            cancelTv.setTextColor(context.getResources().getColor(this.cancelTextColor));
        }

        if (submitTextColor > 0) {
            submitTv.setTextColor(context.getResources().getColor(this.submitTextColor));
        }

        // Registered here so the blur is removed on every dismiss, including the ones the buttons
        // trigger.
        setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (null != blurUtils) {
            blurUtils.removeBlur();
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches call the listener before dismiss, so the listener runs while the dialog is
        // still showing and gets this instance. Ids other than the two buttons are ignored.
        int id = v.getId();
        if (id == R.id.cancelTv) {
            VibratorManager.INSTANCE.vibrate();
            if (closeListener != null) {
                closeListener.onClick(this, false);
            }
            dismiss();

        } else if (id == R.id.submitTv) {
            VibratorManager.INSTANCE.vibrate();
            if (closeListener != null) {
                closeListener.onClick(this, true);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated before initViews, which looks up views by id. A custom layoutId
        // must provide contentTv, titleTv, submitTv and cancelTv, because initViews calls methods
        // on each of them.
        this.setContentView(layoutId == 0 ? R.layout.e_y : layoutId);
        setCanceledOnTouchOutside(false);


        // Only the window sizing is guarded here; initViews runs outside the try, so its
        // exceptions propagate out of onCreate.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initViews();
    }

    /**
     * confirm is true for the submit button and false for the cancel button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
