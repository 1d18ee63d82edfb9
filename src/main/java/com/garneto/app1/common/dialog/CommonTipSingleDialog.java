/*
 * Shows a one-button tip dialog with a message and a cancel button, using dialog_common_tip_single
 * or a custom layout. onCreate inflates the layout and calls initViews, which reads the message,
 * button text and color once. The cancel click reports confirm=false to OnCloseListener and then
 * dismisses. Dismissal removes the screen blur when one is attached.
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

public class CommonTipSingleDialog extends Dialog implements View.OnClickListener {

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
     * 取消按钮文本
     */
    private String cancelText;

    /**
     * 是否显示标题
     */
    private boolean showTitle = true;

    /**
     * 自定义布局
     */
    private int layoutId = 0;

    public CommonTipSingleDialog(Context context, String message) {
        super(context, R.style.dialog);
        this.context = context;
        this.message = message;
    }

    private void initViews() {
        TextView contentView = findViewById(R.id.contentTv);
        TextView cancelView = findViewById(R.id.cancelTv);
        cancelView.setOnClickListener(this);
        contentView.setText(message);
        // A null or empty cancelText keeps the layout's button text.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        // This overrides the false set in onCreate just before initViews, so outside touches do
        // cancel this dialog.
        setCanceledOnTouchOutside(true);

        // cancelColor is a color resource id and is used only when positive.
        if (cancelColor > 0) {
            cancelView.setTextColor(context.getResources().getColor(cancelColor));
        }

        setOnDismissListener(this::onDialogDismiss);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (null != blurScreenUtils) {
            blurScreenUtils.removeBlur();
        }
    }

    public CommonTipSingleDialog setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cancelTv) {
            if (onCloseListener != null) {
                onCloseListener.onClick(this, false);
            }
            // Dismissal comes after the listener call, so the listener still sees the dialog
            // showing.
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
        // Any replacement layout must provide contentTv and cancelTv, which initViews looks up and
        // uses.
        setContentView(layoutId == 0 ? R.layout.dialog_common_tip_single : layoutId);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
