/*
 * Builds a vertical white card in code with a message line and a confirm text; tapping the confirm
 * text dismisses the dialog.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.main.R;

/**
 * Guide opened from the packet view's "block the packet popup?" tip. The button closes it.
 */
public class LuckyPkgGuideDialog extends Dialog {

    public LuckyPkgGuideDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16dp to pixels, truncated: at density 2.0 this is 32, at 2.75 it is 44.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(getContext());
        // The middle of the message comes from StringChartEncrypt.hb and is joined at runtime.
        message.setText("屏蔽领取" + StringChartEncrypt.hb + "弹窗");
        message.setTextColor(0xff222222);
        content.addView(message);

        TextView sure = new TextView(getContext());
        sure.setText("知道了");
        sure.setTextColor(0xffff4343);
        sure.setGravity(Gravity.CENTER);
        // Top padding only, so the same 16dp spacing separates the confirm text from the message.
        sure.setPadding(0, padding, 0, 0);
        sure.setOnClickListener(v -> dismiss());
        content.addView(sure);
        setContentView(content);
    }
}
