/*
 * A confirm/cancel fragment dialog with an optional title and content. Chained setters store the
 * texts and listeners. initData copies each non-empty text over the layout default and hides the
 * content view when no content is given. Each button calls its listener, if one is set, and then
 * always dismisses.
 */
package com.garneto.app1.common.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;

/**
 * 提示dialog，可设置title、内容、确定和取消
 */

public class PromptDialog extends BaseDialogFragment {

    private TextView titleTv, contentTv;
    private Button confirmBtn, cancelBtn;
    /**
     * Read only in initData, so they must be set before the views are bound; later changes are not
     * shown.
     */
    private String confirmText, cancelText, titleStr, contentStr;

    @Override
    protected int getLayoutId() {
        return R.layout.e_h;
    }

    @Override
    protected void initView() {
        titleTv = ((TextView) findView(R.id.tv_dialog_title));
        contentTv = ((TextView) findView(R.id.tv_dialog_content));
        confirmBtn = ((Button) findView(R.id.tv_dialog_confirm));
        cancelBtn = ((Button) findView(R.id.tv_dialog_cancel));
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        }
        // Empty or null content removes the content view from the layout instead of leaving a
        // blank gap.
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setText(contentStr);
            contentTv.setVisibility(View.VISIBLE);
        } else {
            contentTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // The listener runs before dismiss, while the dialog is still showing.
        confirmBtn.setOnClickListener(view -> {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
            dismiss();
        });

        cancelBtn.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
            }
            dismiss();
        });
    }

    private OnPromptConfirmClickListener confirmClickListener;

    public interface OnPromptConfirmClickListener {
        void onConfirm();
    }

    public PromptDialog setConfirmClickListener(OnPromptConfirmClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    private OnPromptCancelClickListener cancelClickListener;

    public interface OnPromptCancelClickListener {
        void onCancel();
    }

    public PromptDialog setCancelClickListener(OnPromptCancelClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public PromptDialog setTitle(String title) {
        titleStr = title;
        return this;
    }

    public PromptDialog setContent(String content) {
        contentStr = content;
        return this;
    }

    public PromptDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public PromptDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }
}
