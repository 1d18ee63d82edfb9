/*
 * Baseball score settings screen. Each control starts from a SpUtil key with its own default, and
 * toggling a checkbox writes that key back, shows a saved toast and posts a MatchSettingEvent of
 * type 3 on "key_setting_event_baseball". Choices made in the language and remind dialogs come
 * back through the same channel, where this activity's observer refreshes the matching labels.
 * Dismissing the push dialog recounts the enabled push settings for the "n/3" label. onResume and
 * onDestroy mark Constants.ScoreBaseballSet as being on the settings page.
 */
package com.garneto.app1.score.ui.match.score.baseball;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.ui.match.score.vm.SettingVm;
import com.garneto.app1.score.ui.match.score.widget.ScoreBaseballSetLanguageDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketballSetMatchRemainDialog;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ScoreSettingHelper;

/**
 * 棒球比分设置
 */
public class ScoreBaseballSetActivity extends SystemBarActivity {

    /**
     * tvMatchSort starts from "base_t_matchSort_Base" but, unlike the other four boxes, gets no
     * checked-change listener here; only its text changes, when an event reports that key.
     */
    private CheckBox notificationPushSwitch, tvMatchSort, cb_goal_voice_baseball, cb_goal_vibration_baseball;
    private CheckBox cb_pan_score_baseball;
    private TextView tvLanguage;
    /**
     * Built once in initView and reused for every show, so the dismiss listener set in bindEvent
     * applies each time.
     */
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private TextView tv_match_remain_baseball;
    private SettingVm settingVm;
    private TextView tv_event_push_count;


    @Override
    public int getLayoutId() {
        return R.layout.activity_score_baseball_set;
    }

    @Override
    protected void initView() {
        View statusView=findViewById(R.id.statusbar_new);
        notificationPushSwitch = getView(R.id.notificationPushSwitch);
        getView(R.id.iv_shore_web).setVisibility(View.GONE);
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this,3);
        // Sizes the status-bar spacer to the real status-bar height before showing it.
        statusView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        statusView.setVisibility(View.VISIBLE);
        tv_event_push_count = getView(R.id.tv_event_push_count);
        ((TextView)getView(R.id.titlebar_title)).setText("棒球比分设置");
        tvMatchSort = getView(R.id.tv_match_sort);
        tvMatchSort.setChecked(SpUtil.getBoolean("base_t_matchSort_Base",false));

        tv_match_remain_baseball = getView(R.id.tv_match_remain_baseball);
        // The remind type defaults to 0, which getMatchRemainName labels as all matches.
        int str = SpUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base",0);
        tv_match_remain_baseball.setText(getMatchRemainName(str));

        cb_goal_voice_baseball =getView(R.id.cb_goal_voice_baseball);
        cb_goal_voice_baseball.setChecked(SpUtil.getBoolean("base_t_scoreVoice_Base", true));

        cb_goal_vibration_baseball =getView(R.id.cb_goal_vibration_baseball);
        cb_goal_vibration_baseball.setChecked(SpUtil.getBoolean("base_t_scoreVibration_Base", false));

        cb_pan_score_baseball =getView(R.id.cb_pan_score_baseball);
        // This checkbox is stored under "TENNIS_MATCH_PAN_SCORE_Base" and defaults to true.
        cb_pan_score_baseball.setChecked(SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true));

        tvLanguage = getView(R.id.tv_language);
        tvLanguage.setText(getLanguageName(SpUtil.getInt("base_t_language_Base",1)));

        //推送
        notificationPushSwitch.setChecked(SpUtil.getBoolean("base_t_attMatchPush_Base", true));
    }

    @Override
    protected void initData() {
        // Shows the count of enabled baseball settings out of 3; the same text is refreshed when
        // the push dialog is dismissed.
        tv_event_push_count.setText(ScoreSettingHelper.countEnabledBaseSettings()+"/3");
    }

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }



    /**
     * Shared checked-change handler that picks the SpUtil key by view id. The push, voice and
     * vibration boxes also update their flags on Constants.ScoreBaseballSet; the pan-score box
     * only persists. An unknown id leaves key empty, so nothing is saved, shown or posted.
     */
    private void setSelect(CompoundButton checkBox, boolean isChecked) {
        String key = "";
        int id = checkBox.getId();
        if (id == R.id.notificationPushSwitch) {
            Constants.ScoreBaseballSet.Companion.setMatch_notification_push(isChecked);
            key = "base_t_attMatchPush_Base";
        } else if (id == R.id.cb_goal_voice_baseball) {
            Constants.ScoreBaseballSet.Companion.setScore_voice(isChecked);
            key = "base_t_scoreVoice_Base";
        } else if (id == R.id.cb_goal_vibration_baseball) {
            Constants.ScoreBaseballSet.Companion.setScore_vibration(isChecked);
            key = "base_t_scoreVibration_Base";
        }else if (id == R.id.cb_pan_score_baseball){
            key = "TENNIS_MATCH_PAN_SCORE_Base";
        }

        if (!TextUtils.isEmpty(key)) {
            ToastUtils.show(R.string.setting_saved);
            SpUtil.putBoolean(key, isChecked);
            // Posting the key notifies every subscriber on the channel; none of the four keys
            // written here matches a branch of this screen's observer.
            LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent(key, 3));
        }
    }

    @Override
    protected void bindEvent() {
        bindClick(getView(R.id.titlebar_back));
        bindClick(R.id.ll_Language_switch);
        bindClick(getView(R.id.ll_match_push));

        bindClick(getView(R.id.tipsOutApp));
        bindClick(getView(R.id.tipsInApp));

        bindClick(getView(R.id.ll_match_remain_baseball));

        notificationPushSwitch.setOnCheckedChangeListener(this::setSelect);
        cb_goal_voice_baseball.setOnCheckedChangeListener(this::setSelect);
        cb_goal_vibration_baseball.setOnCheckedChangeListener(this::setSelect);
        cb_pan_score_baseball.setOnCheckedChangeListener(this::setSelect);

        // The observer is bound to this activity's lifecycle. Each branch rereads the preference
        // by key rather than reading a value from the event, so a dialog only needs to persist the
        // value and post its key.
        LiveEventBus.get("key_setting_event_baseball", MatchSettingEvent.class).observe(this, new Observer<MatchSettingEvent>() {
            @Override
            public void onChanged(MatchSettingEvent matchSettingEvent) {
                if (matchSettingEvent != null) {
                    String keyType = matchSettingEvent.getKeyType();
                    if ("base_t_language_Base".equals(keyType)) {
                        tvLanguage.setText(getLanguageName(SpUtil.getInt("base_t_language_Base",1)));
                    }else
                    if ("base_t_matchSort_Base".equals(keyType)) {
                        boolean str = SpUtil.getBoolean("base_t_matchSort_Base",false);
                        tvMatchSort.setText(getMatchSortName(str));
                    }else
                    if ("BASEBALL_MATCH_REMIND_TYPE_Base".equals(keyType)) {
                        int str = SpUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base");
                        tv_match_remain_baseball.setText(getMatchRemainName(str));
                    }
                }
            }
        });

        pushDialog.setOnDismissListener(dialog -> {
            tv_event_push_count.setText(ScoreSettingHelper.countEnabledBaseSettings()+"/3");
        });

        // Hands these five toggles to VibratorManager, including tvMatchSort, which has no
        // listener of its own here.
        VibratorManager.INSTANCE.hookViews(tvMatchSort,notificationPushSwitch,cb_goal_voice_baseball,cb_goal_vibration_baseball,cb_pan_score_baseball);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is raised on every resume but lowered only on destroy, so it stays true while
        // this activity is paused under another screen.
        Constants.ScoreBaseballSet.Companion.setAtSetPage(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.ScoreBaseballSet.Companion.setAtSetPage(false);
    }

    @Override
    protected void processClick(View v) {
        if (v.getId() == R.id.titlebar_back) {
            finish();
        } else if (v.getId() == R.id.ll_Language_switch){
            // The language and remind dialogs are created fresh on each click; their results
            // arrive through the event observer.
            ScoreBaseballSetLanguageDialog scoreBaseballSetLanguageDialog = new ScoreBaseballSetLanguageDialog(this);
            scoreBaseballSetLanguageDialog.show();
        }else if (v.getId() == R.id.ll_match_push){
            pushDialog.show();
        }else if (v.getId() == R.id.tipsInApp){
            // 提示点击无操作
        }else if (v.getId() == R.id.tipsOutApp){
            // 提示点击无操作
        }else if (v.getId() == R.id.ll_match_remain_baseball){
            // Uses 3, the same value posted as the MatchSettingEvent type and passed to the push
            // dialog.
            new ScoreBasketballSetMatchRemainDialog(this,3).show();
        }
    }

    /**
     * Maps stored language codes 1, 2 and 3 to their labels; any other value falls back to the
     * label for code 1.
     */
    public String getLanguageName(int language){
        String languageName = "中文简体";
        switch (language){
            case 1:
                languageName = "中文简体";
                break;
            case 2:
                languageName = "中文繁体";
                break;
            case 3:
                languageName = "English";
                break;
            default:
                break;
        }
        return languageName;
    }

    /**
     * Maps remind types 0, 1 and 2 to labels; any other value keeps the initial label, the same
     * one as type 1.
     */
    public String getMatchRemainName(int type){
        String matchRemainName = "仅收藏";
        switch (type){
            case 0:
                matchRemainName = "全部比赛";
                break;
            case 1:
                matchRemainName = "仅收藏";
                break;
            case 2:
                matchRemainName = "关闭";
                break;
            default:
                break;
        }
        return matchRemainName;
    }
    /**
     * true gives the by-time label, false the by-league label.
     */
    public String getMatchSortName(boolean recent){
        String matchType = recent ? "按时间" : "按联赛";
        return matchType;
    }

}
