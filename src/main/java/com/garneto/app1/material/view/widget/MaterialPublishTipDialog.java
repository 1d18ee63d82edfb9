/*
 * Shows a centered dialog that fills two text views with rule sentences, each built by joining
 * literal text with StringChartEncrypt fields. The close icon dismisses it.
 */
package com.garneto.app1.material.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;

public class MaterialPublishTipDialog extends Dialog {
    public MaterialPublishTipDialog(@NonNull Context context) {
        // Defaults to the common_dialog theme; the two-argument constructor takes any other theme.
        this(context, R.style.common_dialog);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public MaterialPublishTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_o);
        Window window = getWindow();
        // Gravity is set on the attributes read from the window and only takes effect once they
        // are written back with setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Both texts are set in onCreate after setContentView, because findViewById needs the
        // inflated layout. The two sentences are built the same way and differ only in their
        // literal parts.
        TextView tvDxQ = findViewById(R.id.tv_dxq);
        tvDxQ.setText("选择一场比赛，" + StringChartEncrypt.rang_q + "、" + StringChartEncrypt.getDxq() + StringChartEncrypt.play + "须单选，" + StringChartEncrypt.sh_p_fu+ "游戏可以双选，任一选项的" + StringChartEncrypt.hbl + "必须≥1.40");

        TextView tvDxQ2 = findViewById(R.id.tv_dxq2);
        tvDxQ2.setText("选择两场比赛，" + StringChartEncrypt.rang_q + "、" + StringChartEncrypt.getDxq() + StringChartEncrypt.play + "须单选，" + StringChartEncrypt.sh_p_fu+ "游戏可以双选，任意组合的" + StringChartEncrypt.hbl + "必须≥2.00");

        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }
}
