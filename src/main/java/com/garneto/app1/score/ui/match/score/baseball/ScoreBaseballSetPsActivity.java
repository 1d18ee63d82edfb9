/*
 * Baseball push settings with three switches, stored under the start, period and finish keys.
 * countSwitch counts the switches that are on as loaded in initView and changes with each toggle
 * in setSelect. That method persists the switch, stores the running total as an "n/3" string under
 * "base_t_attPushSwitchNum_Base" and posts that key on "key_setting_event_baseball".
 */
package com.garneto.app1.score.ui.match.score.baseball;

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
 * 棒球比赛推送提醒设置
 */
public class ScoreBaseballSetPsActivity extends SystemBarActivity {
    /**
     * Number of switches currently on, from 0 to 3.
     */
    private int countSwitch;


    @Override
    public int getLayoutId() {
        return R.layout.activity_score_baseball_set_push;
    }

    @Override
    protected void initView() {
        ((TextView)getView(R.id.titlebar_title)).setText(getString(R.string.push_setting));
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);


        CompoundButton startMatchSwitch = getView(R.id.startMatchSwitch);
        boolean startMatch = SpUtil.getBoolean("base_t_attPushStarting_Base", true);
        startMatchSwitch.setChecked(startMatch);
        // Each enabled switch adds one, so all three at their default of true give 3.
        if (startMatch){countSwitch++;}

        CompoundButton midfeildSwitch = getView(R.id.midfeildSwitch);
        boolean midfeild = SpUtil.getBoolean("base_t_attPushPeriod_Base", true);
        midfeildSwitch.setChecked(midfeild);
        if (midfeild){countSwitch++;}

        CompoundButton finishSwitch = getView(R.id.finishSwitch);
        boolean finish = SpUtil.getBoolean("base_t_attPushFinish_Base", true);
        finishSwitch.setChecked(finish);
        if (finish){countSwitch++;}

    }

    @Override
    protected void initData() {

    }

    private void scynCheck(int key, boolean visi) {
    }

    private void scynResult(boolean visi, String key) {
    }



    private void setSelect(CompoundButton checkBox, boolean isChecked) {
        String key = "";
        int id = checkBox.getId();
        if (id == R.id.startMatchSwitch) {
            key = "base_t_attPushStarting_Base";
        } else if (id == R.id.midfeildSwitch) {
            key = "base_t_attPushPeriod_Base";
        } else if (id == R.id.finishSwitch) {
            key = "base_t_attPushFinish_Base";
        }

        if (!TextUtils.isEmpty(key)) {
            SpUtil.putBoolean(key, isChecked);
            // Running count: with 3 on, turning one off gives 2 and stores "2/3"; turning it back
            // on stores "3/3" again.
            countSwitch += isChecked ? 1 : -1;
            SpUtil.putString("base_t_attPushSwitchNum_Base",countSwitch+"/3");
            LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("base_t_attPushSwitchNum_Base", 3));
        }
    }

    @Override
    protected void bindEvent() {
        bindClick(getView(R.id.titlebar_back));
        ((CompoundButton)getView(R.id.startMatchSwitch)).setOnCheckedChangeListener(this::setSelect);
        ((CompoundButton)getView(R.id.midfeildSwitch)).setOnCheckedChangeListener(this::setSelect);
        ((CompoundButton)getView(R.id.finishSwitch)).setOnCheckedChangeListener(this::setSelect);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status-bar icons need API 23, so newer devices get a white status bar and older
        // ones use colorPrimaryDark instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).navigationBarColor(R.color.white)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f).statusBarColor(R.color.colorPrimaryDark).navigationBarColor(R.color.white)
                    .init();
        }
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.titlebar_back) {
            finish();
        }
    }

}
