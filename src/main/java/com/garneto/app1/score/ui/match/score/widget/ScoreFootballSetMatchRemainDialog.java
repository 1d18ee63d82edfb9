/*
 * Shows a bottom-anchored dialog for choosing the football match reminder mode (all, attention,
 * close as 0, 1, 2). initView checks the option matching the int stored under
 * f_football_match_remind, defaulting to 0. A click writes the chosen mode to SpUtil and to
 * Constants, then posts a MatchSettingEvent naming that key on the football channel. It then shows
 * a saved toast and dismisses. Reading and writing use the same key, so the next opening reflects
 * the last choice.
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
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.utils.Constants;

public class ScoreFootballSetMatchRemainDialog extends Dialog implements View.OnClickListener {

    public ScoreFootballSetMatchRemainDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initView() {
        CheckableTextView tvAll = findViewById(R.id.tv_all);
        CheckableTextView tvAttention = findViewById(R.id.tv_attention);
        CheckableTextView tvClose = findViewById(R.id.tv_close);

        tvAll.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        tvClose.setOnClickListener(this);

        // A default of 0 checks the all option when nothing is stored. A stored value outside 0 to
        // 2 leaves every option unchecked.
        int matchRemind = SpUtil.getInt("f_football_match_remind", 0);
        switch (matchRemind) {
            case 0:
                tvAll.setChecked(true);
                break;
            case 1:
                tvAttention.setChecked(true);
                break;
            case 2:
                tvClose.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Stays 0 (all) if the click comes from a view not matched below.
        int changeType = 0;
        if (R.id.tv_all == v.getId()) {
            changeType = 0;
        } else if (R.id.tv_attention == v.getId()) {
            changeType = 1;
        } else if (R.id.tv_close == v.getId()) {
            changeType = 2;
        }
        SpUtil.putInt("f_football_match_remind", changeType);

        // Updates the in-memory copy alongside the preference, so code reading Constants sees the
        // change without re-reading SpUtil.
        Constants.ScoreSetConstant.Companion.setFootball_match_remaind(changeType);

        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_football_match_remind", 1));
        ToastUtils.show(R.string.setting_saved);

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_football_set_match_remain);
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
