/*
 * A dialog warning that a nobility status will expire, with a message in one tint and a button to
 * check details. The constructor keeps the name, the date and the callback. onCreate inflates the
 * layout, sets the window to full width and centered, and builds the message in initViews. The
 * check button closes the dialog and then calls back; the close icon only closes it.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.main.R;

public class NobilityWillExpireDialog extends Dialog {
    private TextView contentText;
    private TextView checkButton;
    private ImageView closeButton;
    private String nobilityName;
    private String expireDate;
    private ClickCheckListener listener;

    public NobilityWillExpireDialog(@NonNull Context context, String nobilityName, String expireDate, ClickCheckListener listener) {
        super(context, R.style.common_dialog);
        this.nobilityName = nobilityName;
        this.expireDate = expireDate;
        this.listener = listener;
    }

    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.iv_close_nobility);
        contentText = (TextView) findViewById(R.id.tv_content_nobility);
        checkButton = (TextView) findViewById(R.id.tv_check_nobility);

        closeButton.setOnClickListener(this::onCloseClick);
        checkButton.setOnClickListener(this::onCheckClick);

        // A single color is applied to every segment of the message.
        int color = ContextCompat.getColor(getContext(), R.color.color_222222);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The message joins five tinted pieces: string s_w, expireDate, s_m, expireDate again, and
        // s_e.
        sb.append(TextTinter.createColoredText(AppUtils.getString(R.string.s_w), color));
        sb.append(TextTinter.createColoredText(expireDate, color));
        sb.append(TextTinter.createColoredText(AppUtils.getString(R.string.s_m), color));
        sb.append(TextTinter.createColoredText(expireDate, color));
        sb.append(TextTinter.createColoredText(AppUtils.getString(R.string.s_e), color));
        contentText.setText(sb);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCheckClick(View view) {
        // Dismisses first, then calls the listener, which is not null-checked, so a null listener
        // passed to the constructor fails on this click.
        dismiss();
        listener.onCheck();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.q_v);
        // Setup errors are printed and swallowed; the dialog can then show without the message or
        // click handling.
        try {
            // Outside touches do not close it; cancelable is left at its default, so Back still
            // does.
            setCanceledOnTouchOutside(false);

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ClickCheckListener {
        void onCheck();
    }
}
