/*
 * Shows a centered dialog sized to its content, with fixed rule text built from literals and
 * StringChartEncrypt fields. Touches outside the dialog do not close it; the close icon dismisses
 * it.
 */
package com.garneto.app1.material.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;

public class MaterialSpecialRuleDialog extends Dialog {
    private void onCloseClicked(View view) {
        dismiss();
    }

    protected MaterialSpecialRuleDialog(Context context) {
        // Uses the platform default dialog theme because no theme id is passed.
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_4);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        // Any exception while changing the window attributes is printed. The close listener and
        // text below are still set after it.
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);

        // tv_1 belongs to the layout inflated by setContentView, so this must come after that
        // call.
        TextView tv1 = findViewById(R.id.tv_1);
        tv1.setText("·初级专家无法发布收费方案，用户不抽成；\n" +
                "·中级专家发布的收费方案用户可提成方案金额50%；\n" +
                "·高级专家发布的收费方案用户可提成方案金额60%；\n" +
                "·资深专家发布的收费方案用户可提成方案金额的70%；\n" +
                "·媒体大咖、退役球员、专业彩民发布的收费方案用户可提成方案金额的70%。\n" +
                "注：(不中" + StringChartEncrypt.fh + "球钻的方案当" + StringChartEncrypt.hong_d + "时，用户获得相应提成，黑单时用户支付的球钻" + StringChartEncrypt.fh + "到用户账户)");

    }
}
