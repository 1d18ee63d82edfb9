/*
 * Shows a bottom-anchored dialog for choosing whether tennis matches are sorted by time or by
 * league. The saved boolean "t_matchSort_tenis" means sort by time when true. A click sets the
 * in-memory flag on Constants, saves the preference, posts a MatchSettingEvent on the
 * "key_setting_event_tennisball" channel, shows a toast and closes the dialog.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

public class ScoreTennisBallSetMatchSortDialog extends Dialog implements View.OnClickListener {

    public ScoreTennisBallSetMatchSortDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initView() {
        CheckableTextView tv_time = findViewById(R.id.tv_time);
        CheckableTextView tv_league = findViewById(R.id.tv_league);

        tv_time.setOnClickListener(this);
        tv_league.setOnClickListener(this);

        // The default is false, so league is checked when nothing has been saved yet.
        if (SpUtil.getBoolean("t_matchSort_tenis", false))
            tv_time.setChecked(true);
        else
            tv_league.setChecked(true);


    }

    @Override
    public void onClick(View v) {
        // Any view other than tv_time counts as sort by league.
        boolean isMatchSortByTime = R.id.tv_time == v.getId();
        Constants.ScoreTennisballSet.Companion.setMatch_sort(isMatchSortByTime);
        SpUtil.putBoolean("t_matchSort_tenis", isMatchSortByTime);
        // The in-memory flag and the saved preference are both set before this event is posted.
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_matchSort_tenis", 5));

        ToastUtils.show(R.string.u_n);
        dismiss();
    }

    /**
     * Makes the window full width at the bottom with a transparent background and the bottom
     * animation, then binds the two options.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_2w);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initView();
    }


}
