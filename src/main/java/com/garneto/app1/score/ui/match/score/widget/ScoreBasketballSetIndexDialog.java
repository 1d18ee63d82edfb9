/*
 * A dialog anchored to the bottom of the screen with three index-type options, each label ending
 * in StringChartEncrypt.zh_sh. The string stored under f_index_type, defaulting to "1", picks the
 * checked option. A tap stores the new code, mirrors it into Constants.ScoreSetConstant, posts a
 * MatchSettingEvent on the key_setting_event_football channel, shows a toast and closes the
 * dialog.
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

public class ScoreBasketballSetIndexDialog extends Dialog implements View.OnClickListener {
    private CheckableTextView tvRf;
    private CheckableTextView tvOz;
    private CheckableTextView tvZf;

    public ScoreBasketballSetIndexDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_score_set_index);

        // The window attributes are set after setContentView, so the layout is already attached;
        // the dialog_bottom style supplies the enter and exit animations.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initView();
    }

    private void initView() {
        tvRf = findViewById(R.id.tv_rf);
        tvOz = findViewById(R.id.tv_oz);
        tvZf = findViewById(R.id.tv_zf);
        // The first label is built from two StringChartEncrypt fields; the other two use a literal
        // prefix with the same suffix.
        tvRf.setText(StringChartEncrypt.rang_f + StringChartEncrypt.zh_sh);
        tvOz.setText("欧洲" + StringChartEncrypt.zh_sh);
        tvZf.setText("总分" + StringChartEncrypt.zh_sh);
        tvRf.setOnClickListener(this);
        tvOz.setOnClickListener(this);
        tvZf.setOnClickListener(this);

        String type = SpUtil.getString("f_index_type", "1");
        // The codes are strings: "1" checks tvRf, "2" checks tvOz and "3" checks tvZf. Any other
        // stored string leaves none checked.
        switch (type) {
            case "1":
                tvRf.setChecked(true);
                break;
            case "2":
                tvOz.setChecked(true);
                break;
            case "3":
                tvZf.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Defaults to "1", so an unrecognised id stores the first option.
        String type = "1";
        if (v.getId() == R.id.tv_rf)
            type = "1";
        else if (v.getId() == R.id.tv_oz)
            type = "2";
        else if (v.getId() == R.id.tv_zf)
            type = "3";
        // The preference and the Constants value are both set before the event is posted; the
        // event carries the key f_index_type and the number 1.
        SpUtil.putString("f_index_type", type);
        Constants.ScoreSetConstant.Companion.setFootball_index_type(type);
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_index_type", 1));
        ToastUtils.show(R.string.setting_saved);
        this.dismiss();
    }

}
