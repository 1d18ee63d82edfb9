/*
 * Builds a small dialog in code rather than from a layout: a white vertical panel holding the
 * command text, with a red copy button below it. setContentStr returns the dialog so it can be
 * chained. initData puts that string into the text view. The button's listener copies the same
 * string to the clipboard, shows a copied toast and closes the dialog.
 */
package com.garneto.app1.common.sharesdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.ralnoria.util.ToastUtils;

/**
 * Shows the share command text with a button that copies it for pasting into another app.
 */
public class DouWordDialog extends BaseDialogFragment {
    private String contentStr;
    private TextView contentView;
    private TextView copyView;

    public DouWordDialog setContentStr(String contentStr) {
        this.contentStr = contentStr;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initDialog();
        Context context = inflater.getContext();
        // 16dp in pixels; at density 3.0 this is 48px. It is used for the panel padding and the
        // button's top margin, and halved to 24px for the button's vertical padding.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        root.addView(contentView);
        copyView = new TextView(context);
        copyView.setText("复制口令");
        copyView.setGravity(Gravity.CENTER);
        copyView.setTextColor(Color.WHITE);
        copyView.setBackgroundColor(0xFFE53935);
        copyView.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad;
        root.addView(copyView, params);
        return root;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        contentView.setText(contentStr);
    }

    @Override
    protected void setListener() {
        copyView.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip carries contentStr as it is when the button is tapped, the same field
            // initData showed.
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", contentStr));
            ToastUtils.show(BaseCommonConstant.MSG_COPIED);
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        // onCreateView builds the whole view tree in code, so no layout resource id is supplied.
        return 0;
    }
}
