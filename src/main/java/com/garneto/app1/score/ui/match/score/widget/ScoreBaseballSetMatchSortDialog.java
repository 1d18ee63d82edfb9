/*
 * A dialog anchored to the bottom of the screen that switches baseball match ordering between
 * by-time and by-league. The stored boolean base_t_matchSort_Base decides which option starts
 * checked. A tap updates the in-memory value in Constants, writes the preference, posts a
 * MatchSettingEvent on the baseball settings channel, shows a toast and closes the dialog.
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

public class ScoreBaseballSetMatchSortDialog extends Dialog implements View.OnClickListener {

    public ScoreBaseballSetMatchSortDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_score_set_match_sort);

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
        CheckableTextView tvTime = findViewById(R.id.tv_time);
        CheckableTextView tvLeague = findViewById(R.id.tv_league);
        tvTime.setOnClickListener(this::onClick);
        tvLeague.setOnClickListener(this::onClick);

        // false, the default when nothing is stored, means league ordering, so the dialog opens
        // with tvLeague checked until a time choice is saved.
        boolean isTime = SpUtil.getBoolean("base_t_matchSort_Base", false);
        if (isTime) {
            tvTime.setChecked(true);
        } else {
            tvLeague.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only tv_time yields true; a tap on tvLeague yields false.
        boolean isTime = (R.id.tv_time == v.getId());
        Constants.ScoreBaseballSet.Companion.setMatch_sort(isTime);
        SpUtil.putBoolean("base_t_matchSort_Base", isTime);
        // Posted after both the constant and the preference hold the new value; the event carries
        // the preference key and the number 3.
        LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("base_t_matchSort_Base", 3));
        ToastUtils.show(R.string.setting_saved);
        this.dismiss();
    }

}
