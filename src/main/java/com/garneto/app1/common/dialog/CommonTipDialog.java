/*
 * Shows a tip dialog with a message, an optional title and submit and cancel buttons. It is
 * configured through chainable setters that only store values. onCreate inflates the default or a
 * custom layout and calls initViews, which reads those values once. So every setter except
 * setOnCloseListener must be called before the dialog is first shown. Clicks report to
 * OnCloseListener with a confirm flag, and dismissing removes the screen blur when one is
 * attached.
 */
package com.garneto.app1.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.BlurScreenUtils;

public class CommonTipDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private BlurScreenUtils blurScreenUtils;

    /**
     * 消息
     */
    private String message;

    /**
     * 关闭对话框时使用的对话监听器
     */
    private OnCloseListener onCloseListener;

    /**
     * 取消按钮文本颜色
     */
    private int cancelColor = 0;

    /**
     * 提交按钮文本颜色
     */
    private int submitColor = 0;

    /**
     * 标题内容
     */
    private String titleText;

    /**
     * 取消按钮文本
     */
    private String cancelText;

    /**
     * 提交按钮文本
     */
    private String submitText;

    /**
     * 标题是否是可视化
     */
    private boolean titleVisible = true;

    /**
     * 自定义布局
     */
    private int layoutId = 0;

    public CommonTipDialog(Context context, String message) {
        super(context, R.style.dialog);
        this.context = context;
        this.message = message;
    }

    /**
     * Same as the two-argument constructor, but it also stores the close listener.
     */
    public CommonTipDialog(Context context, String message, OnCloseListener onCloseListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.message = message;
        this.onCloseListener = onCloseListener;
    }

    private void initViews() {
        TextView contentView = findViewById(R.id.contentTv);
        TextView titleView = findViewById(R.id.titleTv);
        TextView submitView = findViewById(R.id.submitTv);
        TextView cancelView = findViewById(R.id.cancelTv);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        if (titleVisible) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        contentView.setText(message);
        // Null or empty texts leave the layout's own button and title texts in place.
        if (!TextUtils.isEmpty(submitText)) {
            submitView.setText(submitText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        // This runs after the setCanceledOnTouchOutside(false) call in onCreate, so the final
        // setting lets an outside touch cancel the dialog.
        setCanceledOnTouchOutside(true);

        // The color fields hold color resource ids and are applied only when positive; the default
        // 0 keeps the layout's colors.
        if (cancelColor > 0) {
            cancelView.setTextColor(context.getResources().getColor(cancelColor));
        }

        if (submitColor > 0) {
            submitView.setTextColor(context.getResources().getColor(submitColor));
        }

        // Every way of dismissing reaches onDialogDismiss: a button, an outside touch or the back
        // key.
        setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {

        if (null != blurScreenUtils) {
            blurScreenUtils.removeBlur();
        }
    }

    public CommonTipDialog setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    public CommonTipDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonTipDialog setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public CommonTipDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public CommonTipDialog setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports confirm=false and then always dismisses. Submit reports confirm=true but
        // leaves the dialog open, so the listener must dismiss it.
        int viewId = v.getId();
        if (viewId == R.id.cancelTv) {
            if (onCloseListener != null) {
                onCloseListener.onClick(this, false);
            }
            dismiss();
        } else if (viewId == R.id.submitTv) {
            if (onCloseListener != null) {
                onCloseListener.onClick(this, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-zero layoutId replaces dialog_common_tip. That layout must still contain
        // contentTv, titleTv, submitTv and cancelTv, because initViews wires all four.
        setContentView(layoutId == 0 ? R.layout.dialog_common_tip : layoutId);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
