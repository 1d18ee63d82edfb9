/*
 * Edits the four basketball push toggles (live-up, start, period, finish), each stored in SpUtil
 * with a default of true. initView loads them and counts how many are on; setSelect then stores
 * each change, moves that count and saves it as text such as "3/4". It also posts the count key on
 * the "key_setting_event_basketball" bus so that other screens can refresh.
 */
package com.garneto.app1.score.ui.match.score.basketball;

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
 * 篮球-推送设置
 */
public class ScoreBasketballSetPushActivity extends SystemBarActivity {

    /**
     * Number of toggles currently on, from 0 to 4; initView builds it from the stored values and
     * setSelect moves it by one per change.
     */
    private int countSwitch = 0;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_tx;
    }

    @Override
    protected void initView() {
        TextView tvTitle = getView(R.id.titlebar_title);
        if (tvTitle != null) {
            tvTitle.setText(getString(R.string.w_2));
        }

        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);

        CompoundButton liveupSwitch = getView(R.id.liveupSwitch);
        boolean attPushLiveup = SpUtil.getBoolean("b_attPushLiveup_basket", true);
        liveupSwitch.setChecked(attPushLiveup);
        countSwitch += attPushLiveup ? 1 : 0;

        CompoundButton startMatchSwitch = getView(R.id.startMatchSwitch);
        boolean attPushStarting = SpUtil.getBoolean("b_attPushStarting_basket", true);
        startMatchSwitch.setChecked(attPushStarting);
        countSwitch += attPushStarting ? 1 : 0;

        // The midfeildSwitch toggle is the one stored under the period key.
        CompoundButton midfieldSwitch = getView(R.id.midfeildSwitch);
        boolean attPushPeriod = SpUtil.getBoolean("b_attPushPeriod_basket", true);
        midfieldSwitch.setChecked(attPushPeriod);
        countSwitch += attPushPeriod ? 1 : 0;

        CompoundButton finishSwitch = getView(R.id.finishSwitch);
        boolean attPushFinish = SpUtil.getBoolean("b_attPushFinish_basket", true);
        finishSwitch.setChecked(attPushFinish);
        countSwitch += attPushFinish ? 1 : 0;

    }

    @Override
    public void onResume() {
        super.onResume();
        // From API 23 the status bar is white with dark icons; older versions use colorPrimaryDark
        // instead.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
                    .navigationBarColor(R.color.white).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.colorPrimaryDark)
                    .navigationBarColor(R.color.white).init();
        }

    }

    @Override
    protected void bindEvent() {
        // The count is right only if these listeners are attached after initView has set the
        // initial states, since a listener already in place would also count each setChecked call
        // there.
        CompoundButton.OnCheckedChangeListener listener = (button, b) -> {
            setSelect(button, b);
        };
        ((CompoundButton) getView(R.id.liveupSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.startMatchSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.midfeildSwitch)).setOnCheckedChangeListener(listener);
        ((CompoundButton) getView(R.id.finishSwitch)).setOnCheckedChangeListener(listener);
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.titlebar_back) {
            finish();
        }
    }

    /**
     * Ids other than the four toggles leave the key null and change nothing. Example: with all
     * four on, turning finish off stores false, drops the count to 3 and saves "3/4".
     */
    private void setSelect(CompoundButton compoundButton, boolean isChecked) {
        String sputil = null;
        if (compoundButton.getId() == R.id.liveupSwitch) {

            sputil = "b_attPushLiveup_basket";
        } else if (compoundButton.getId() == R.id.startMatchSwitch) {

            sputil = "b_attPushStarting_basket";
        } else if (compoundButton.getId() == R.id.midfeildSwitch) {

            sputil = "b_attPushPeriod_basket";
        } else if (compoundButton.getId() == R.id.finishSwitch) {

            sputil = "b_attPushFinish_basket";
        }

        if (!TextUtils.isEmpty(sputil)) {
            SpUtil.putBoolean(sputil, isChecked);
            countSwitch += isChecked ? 1 : -1;
            SpUtil.putString("b_attPushSwitchNum_basket", countSwitch + "/4");
            LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("b_attPushSwitchNum_basket", 2));
        }
    }

    private void scynCheck(int type, Boolean isCheck) {

    }

    private void scynResult(Boolean isCheck, String content) {

    }


}
