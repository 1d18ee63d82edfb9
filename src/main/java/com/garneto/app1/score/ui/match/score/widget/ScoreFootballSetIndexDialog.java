/*
 * Shows a bottom-anchored dialog for choosing which of three football index types is shown. The
 * three option labels are set in code from StringChartEncrypt constants, not from the layout.
 * initView checks the option matching the f_index_type preference, defaulting to "1". A click maps
 * the tapped option to "1", "2" or "3" and passes it to initEvent. initEvent stores it, updates
 * Constants and posts a football MatchSettingEvent; the click then shows a saved toast and
 * dismisses.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.utils.Constants;

public class ScoreFootballSetIndexDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as fields only so initView can set their text, listeners and checked state.
     */
    private CheckableTextView tvYp;
    private CheckableTextView tvOp;
    private CheckableTextView tvDxq;

    private Context context;

    public ScoreFootballSetIndexDialog(@NonNull Context context) {
        super(context,R.style.common_dialog);
        this.context = context;
    }

    private void initView() {
         tvYp = findViewById(R.id.tv_yp);
         // Label text comes from these constants; the checked-state switch below depends only on
         // the stored value, not on this text.
         tvYp.setText(StringChartEncrypt.rang_q_zhi_s);
         tvOp = findViewById(R.id.tv_op);
        tvOp.setText(StringChartEncrypt.ou_z_z_sh);
         tvDxq = findViewById(R.id.tv_dxq);
        tvDxq.setText(StringChartEncrypt.da_x_zh_sh);
        // A method reference to onClick, so it behaves the same as passing this.
        tvOp.setOnClickListener(this::onClick);
        tvYp.setOnClickListener(this::onClick);
        tvDxq.setOnClickListener(this::onClick);

        // Defaults to "1", so tv_yp is checked when nothing is stored yet.
        String indexType = SpUtil.getString("f_index_type", "1");
        // Same mapping as onClick: "1" = tv_yp, "2" = tv_op, "3" = tv_dxq
        switch (indexType) {
            case "1":
                tvYp.setChecked(true);
                break;
            case "2":
                tvOp.setChecked(true);
                break;
            case "3":
                tvDxq.setChecked(true);
                break;
        }
    }

    /**
     * Public, so it can apply an index type without the dialog UI. It does not toast or dismiss.
     * It writes the preference, then the in-memory Constants value, then posts, so listeners
     * reacting to the event already see the new value in both places.
     */
    public void initEvent(String indexType) {
        SpUtil.putString("f_index_type", indexType);
        Constants.ScoreSetConstant.Companion.setFootball_index_type(indexType);
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_index_type", 1));
    }

    @Override
    public void onClick(View v) {
        // A click from any view not listed below keeps "1".
        String type = "1";
        if (R.id.tv_yp == v.getId()) {
            type = "1";
        } else if (R.id.tv_op == v.getId()) {
            type = "2";
        } else if (R.id.tv_dxq == v.getId()) {
            type = "3";
        }
        initEvent(type);
        ToastUtils.show(R.string.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_football_set_index);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //这里让dialog处于底部
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        //这里设置出现的动画
        window.setWindowAnimations(R.style.dialog_bottom);

        initView();
    }
}
