/*
 * Shows six football push-notification switches, each backed by a boolean preference that reads as
 * true when unset. initView reads each preference, sets its switch and counts how many are on.
 * bindEvent then attaches one shared listener to all six. When a switch changes, setSelect stores
 * the new value, moves the running count by one and saves it as text such as "4/6". It then posts
 * a settings event on the football settings channel. The title bar's back button closes the
 * screen.
 */
package com.garneto.app1.score.ui.match.score.football;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;

public class ScoreFootballSetPsActivity extends SystemBarActivity {
    /**
     * Number of switches currently on, from 0 to 6. initView seeds it from the stored values, and
     * setSelect adds or subtracts one on each change.
     */
    private int countSwitch = 0;

    @Override
    protected void initView() {
        ((TextView) getView(R.id.titlebar_title)).setText(getString(R.string.w_2));
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);

        // Unset keys read as true, so on a first launch all six switches start on and the count
        // reaches 6.
        boolean isLiveupSetting = SpUtil.getBoolean("f_attPushLiveup", true);
        CompoundButton liveupSwitch = (CompoundButton) getView(R.id.liveupSwitch);
        liveupSwitch.setChecked(isLiveupSetting);
        countSwitch += isLiveupSetting ? 1 : 0;

        boolean isStartMatchSetting = SpUtil.getBoolean("f_attPushStart", true);
        CompoundButton startMatchSwitch = (CompoundButton) getView(R.id.startMatchSwitch);
        startMatchSwitch.setChecked(isStartMatchSetting);
        countSwitch += isStartMatchSetting ? 1 : 0;

        boolean isMidfeildSetting = SpUtil.getBoolean("f_attPushMidfield", true);
        CompoundButton midfeildSwitch = (CompoundButton) getView(R.id.midfeildSwitch);
        midfeildSwitch.setChecked(isMidfeildSetting);
        countSwitch += isMidfeildSetting ? 1 : 0;

        boolean isFinishSetting = SpUtil.getBoolean("f_attPushFinish", true);
        CompoundButton finishSwitch = (CompoundButton) getView(R.id.finishSwitch);
        finishSwitch.setChecked(isFinishSetting);
        countSwitch += isFinishSetting ? 1 : 0;

        boolean isScoreSetting = SpUtil.getBoolean("f_attPushScore", true);
        CompoundButton scoreSwitch = (CompoundButton) getView(R.id.scoreSwitch);
        scoreSwitch.setChecked(isScoreSetting);
        countSwitch += isScoreSetting ? 1 : 0;

        boolean isRedcardSetting = SpUtil.getBoolean("f_attPushRedcard", true);
        CompoundButton redcardSwitch = (CompoundButton) getView(R.id.redcardSwitch);
        redcardSwitch.setChecked(isRedcardSetting);
        countSwitch += isRedcardSetting ? 1 : 0;
    }

    @Override
    protected void bindEvent() {
        bindClick(getView(R.id.titlebar_back));

        // One listener serves all six switches, and setSelect tells them apart by view id.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> setSelect(buttonView, isChecked);
        ((CompoundButton) getView(R.id.liveupSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.startMatchSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.midfeildSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.finishSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.scoreSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.redcardSwitch)).setOnCheckedChangeListener(listener);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.titlebar_back) {
            finish();
        }
    }

    private void setSelect(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        // The key stays empty only when the id matches none of the six switches; the guard below
        // then skips the write, the count change and the event.
        String spKey = "";
        if (id == R.id.liveupSwitch) {
            spKey = "f_attPushLiveup";

        } else if (id == R.id.startMatchSwitch) { // 比赛开始
            spKey = "f_attPushStart";

        } else if (id == R.id.midfeildSwitch) { // 中场
            spKey = "f_attPushMidfield";

        } else if (id == R.id.finishSwitch) { // 完场
            spKey = "f_attPushFinish";

        } else if (id == R.id.scoreSwitch) { // 进球
            spKey = "f_attPushScore";

        } else if (id == R.id.redcardSwitch) { // 红卡
            spKey = "f_attPushRedcard";

        }
        if (!TextUtils.isEmpty(spKey)) {
            SpUtil.putBoolean(spKey, isChecked);
            // CompoundButton only notifies its listener on an actual state change, so each call
            // here moves the count by exactly one step.
            countSwitch += isChecked ? 1 : -1;
            // Saved as text rather than a number. For example, turning one switch off when all six
            // are on gives 5 and stores "5/6".
            SpUtil.putString("f_attPushSwitchNum", countSwitch + "" + "/6");

            // 通知已开启的推送选项数量变化
            LiveEventBus.get("key_setting_event_football")
                    .post(new MatchSettingEvent("f_attPushSwitchNum", 1));

        }
    }

    private void scynCheck(int groupType, boolean checked) {

    }

    private void scynResult(boolean isSuccess, String deleteKey) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_t8;
    }

}
