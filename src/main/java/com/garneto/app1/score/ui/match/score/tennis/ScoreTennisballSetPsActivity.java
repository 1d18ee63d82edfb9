/*
 * Lets the user turn the start, period and finish tennis push switches on or off. initView
 * restores each switch from SpUtil, defaulting to on, and counts how many are on. bindEvent sends
 * all three switches to setSelect. setSelect saves the new state, moves that count by one, stores
 * it as text such as 2/3 and posts a MatchSettingEvent on the key_setting_event_tennisball
 * channel.
 */
package com.garneto.app1.score.ui.match.score.tennis;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;

/**
 * 网球事件推送设置
 */
public class ScoreTennisballSetPsActivity extends SystemBarActivity {
    /**
     * Number of push switches currently on, from 0 to 3. It is seeded in initView and moved by one
     * on each change, so it stays accurate only while every toggle goes through setSelect.
     */
    private int countSwitch = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_tennisball_set_ps;
    }

    @Override
    protected void initView() {
        ((TextView) getView(R.id.titlebar_title)).setText(getString(R.string.push_setting_title));
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);
        CompoundButton start = getView(R.id.startMatchSwitch);
        int staus;
        // Each saved flag becomes 1 or 0 so it can be added to the count; when all three are on,
        // or nothing is saved, the count ends at 3.
        staus = SpUtil.getBoolean("t_attPushStarting_tenis", true) ? 1 : 0;
        start.setChecked(staus == 1);
        countSwitch += staus;

        CompoundButton middleSwitch = getView(R.id.midfeildSwitch);
        staus = SpUtil.getBoolean("t_attPushPeriod_tenis", true) ? 1 : 0;
        middleSwitch.setChecked(staus == 1);
        countSwitch += staus;
        CompoundButton finishSwitch = getView(R.id.finishSwitch);
        staus = SpUtil.getBoolean("t_attPushFinish_tenis", true) ? 1 : 0;
        finishSwitch.setChecked(staus == 1);
        countSwitch += staus;

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status-bar icons are requested in both branches. Android supports dark icons on a
        // light bar from API 23 (M), so the bar is white there and uses colorPrimaryDark on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.colorPrimaryDark)
                    .navigationBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    protected void bindEvent() {
        bindClick(getView(R.id.titlebar_back));
        // One listener serves all three switches, and setSelect tells them apart by view id.
        CompoundButton.OnCheckedChangeListener switchCheckedChangeListener = (buttonView, isChecked) -> ScoreTennisballSetPsActivity.this.setSelect(buttonView, isChecked);
        ((CompoundButton) getView(R.id.startMatchSwitch)).setOnCheckedChangeListener(switchCheckedChangeListener);
        ((CompoundButton) getView(R.id.midfeildSwitch)).setOnCheckedChangeListener(switchCheckedChangeListener);
        ((CompoundButton) getView(R.id.finishSwitch)).setOnCheckedChangeListener(switchCheckedChangeListener);
    }

    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        String keyType = "";
        int id = buttonView.getId();
        if (id == R.id.startMatchSwitch) {
            keyType = "t_attPushStarting_tenis";
        } else if (id == R.id.midfeildSwitch) {
            keyType = "t_attPushPeriod_tenis";
        } else if (id == R.id.finishSwitch) {
            keyType = "t_attPushFinish_tenis";
        }
        if (TextUtils.isEmpty(keyType)) {
            return;
        }
        SpUtil.putBoolean(keyType, isChecked);
        // Example: with start and finish on, the count is 2. Turning period on makes it 3 and
        // stores 3/3; turning finish off afterwards stores 2/3.
        countSwitch += (isChecked ? 1 : -1);
        SpUtil.putString("t_attPushSwitchNum_tenis", countSwitch + "/3");
        // The event carries only the key, so listeners read the new count text from SpUtil.
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_attPushSwitchNum_tenis", 5));
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.titlebar_back) {
            finish();
        }
    }

    private void scynCheck(int status, boolean key) {
    }


    private void scynResult(boolean b, String s) {
    }

}
