/*
 * Shows and edits the tennis score settings. initView loads each saved switch state and the saved
 * language and reminder codes from SpUtil into the views. bindEvent sends all five switches to
 * setSelect and the clickable rows to processClick. setSelect saves a change, sets a Constants
 * flag for four of the switches and posts a MatchSettingEvent on the key_setting_event_tennisball
 * channel. This screen also observes that channel, so choices made in the language and reminder
 * dialogs refresh their labels, and the push-count label is recomputed whenever the push dialog
 * closes. Constants' at-set-page flag is set on every onResume and cleared in onDestroy.
 */
package com.garneto.app1.score.ui.match.score.tennis;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketballSetMatchRemainDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreTennisBallSetLanguageDialog;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ScoreSettingHelper;

public class ScoreTennisballSetActivity extends SystemBarActivity {
    private TextView tv_match_remain_tennis;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private CheckBox notificationPushSwitch;
    private TextView tvLanguage;
    private TextView tv_event_push_count;
    private CheckBox tvMatchSortSwitch;
    private CheckBox cb_goal_voice_tennis, cb_goal_vibration_tennis, cb_pan_score_tennis;
    private LinearLayout ll_scope_container;
    private SettingVm settingVm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_tennisball_set;
    }

    @Override
    protected void initView() {
        View status_bar_view;
        status_bar_view = findViewById(R.id.statusbar_new);
        notificationPushSwitch = getView(R.id.notificationPushSwitch);
        getView(R.id.iv_shore_web).setVisibility(View.GONE);
        // The dialog is built once and kept in a field, so bindEvent can attach its dismiss
        // listener and processClick can show the same instance each time.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 5);

        // The placeholder view is sized to the status bar height so the page content starts below
        // the bar.
        status_bar_view.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        status_bar_view.setVisibility(View.VISIBLE);
        ((TextView) getView(R.id.titlebar_title)).setText("网球比分设置");
        tvMatchSortSwitch = getView(R.id.tv_match_sort);
        // Each switch starts from its saved value, and the second argument is the value used when
        // nothing is saved yet: the sort switch starts off and the push switch below starts on.
        tvMatchSortSwitch.setChecked(SpUtil.getBoolean("t_matchSort_tenis", false));
        tv_event_push_count = getView(R.id.tv_event_push_count);
        tvLanguage = getView(R.id.tv_language);
        tvLanguage.setText(getLanguageName(SpUtil.getInt("t_language_tenis", 1)));
        notificationPushSwitch.setChecked(SpUtil.getBoolean("t_attMatchPush_tenis", true));
        tv_match_remain_tennis = getView(R.id.tv_match_remain_tennis);
        // The reminder code, 0, 1 or 2, sets both the label and whether the scope container shows;
        // with nothing saved the code here is 0.
        int remindType = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis", 0);
        tv_match_remain_tennis.setText(getMatchRemainName(remindType));
        cb_goal_voice_tennis = getView(R.id.cb_goal_voice_tennis);
        cb_goal_voice_tennis.setChecked(SpUtil.getBoolean("t_scoreVoice_tenis", true));
        cb_goal_vibration_tennis = getView(R.id.cb_goal_vibration_tennis);
        cb_goal_vibration_tennis.setChecked(SpUtil.getBoolean("t_scoreVibration_tenis", false));
        cb_pan_score_tennis = getView(R.id.cb_pan_score_tennis);
        cb_pan_score_tennis.setChecked(SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true));
        ll_scope_container = getView(R.id.ll_scope_container);
        // Code 2 hides the scope options: a saved 2 gives the label from getMatchRemainName(2) and
        // a gone container, while 0 or 1 leaves the container visible.
        ll_scope_container.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void bindEvent() {
        // One listener serves all five switches, and setSelect tells them apart by view id.
        // Calling setChecked before a listener is attached does not invoke it, so if initView runs
        // first, restoring the saved states posts no events or toasts.
        CompoundButton.OnCheckedChangeListener switchCheckedChangeListener = (buttonView, isChecked) -> ScoreTennisballSetActivity.this.setSelect(buttonView, isChecked);
        notificationPushSwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
        tvMatchSortSwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
        cb_goal_voice_tennis.setOnCheckedChangeListener(switchCheckedChangeListener);
        cb_goal_vibration_tennis.setOnCheckedChangeListener(switchCheckedChangeListener);
        cb_pan_score_tennis.setOnCheckedChangeListener(switchCheckedChangeListener);
        bindClick(getView(R.id.titlebar_back));
        bindClick(R.id.ll_Language_switch);
        bindClick(getView(R.id.ll_match_push));
        bindClick(getView(R.id.tipsOutApp));
        bindClick(getView(R.id.ll_match_remain_tennis));
        // Changes made in the language and reminder dialogs come back through this channel. The
        // label is re-read from SpUtil because the event carries only the key. Events with any
        // other key, including the ones setSelect posts itself, fall through with no effect.
        LiveEventBus.get("key_setting_event_tennisball", MatchSettingEvent.class).observe(this, new Observer<MatchSettingEvent>() {
            @Override
            public void onChanged(MatchSettingEvent event) {
                if (event == null) return;
                String keyType = event.getKeyType();
                if ("t_language_tenis".equals(keyType)) {
                    tvLanguage.setText(getLanguageName(SpUtil.getInt("t_language_tenis", 1)));
                } else if ("TENNIS_MATCH_REMIND_TYPE_tenis".equals(keyType)) {
                    tv_match_remain_tennis.setText(getMatchRemainName(SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis")));
                    // Applies the same rule as initView: reminder code 2 hides the container.
                    ll_scope_container.setVisibility(SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis") == 2 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // The enabled-push count is rebuilt every time the dialog closes, so changes made inside
        // it appear here; for example, two enabled settings read as 2/3.
        pushDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tv_event_push_count.setText(ScoreSettingHelper.countEnabledTennisSettings() + "/3");
            }
        });
        VibratorManager.INSTANCE.hookViews(tvMatchSortSwitch, cb_goal_voice_tennis, cb_goal_vibration_tennis, cb_pan_score_tennis, notificationPushSwitch);
    }

    @Override
    protected void initData() {
        // Fills the push-count label once; after that it changes only through the dialog's dismiss
        // listener.
        tv_event_push_count.setText(ScoreSettingHelper.countEnabledTennisSettings() + "/3");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.ScoreTennisballSet.Companion.setAtSetPage(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set on every resume, not only on creation, so it is true again after
        // returning to this screen, and it stays true until onDestroy clears it.
        Constants.ScoreTennisballSet.Companion.setAtSetPage(true);
    }

    @Override
    protected void processClick(View v) {
        int id = v.getId();
        if (id == R.id.titlebar_back) {
            finish();
        } else if (id == R.id.ll_Language_switch) {
            new ScoreTennisBallSetLanguageDialog(this).show();
        } else if (id == R.id.ll_match_push) {
            pushDialog.show();
        } else if (id == R.id.tipsOutApp) {
            // no action for this entry
        } else if (id == R.id.ll_match_remain_tennis) {
            new ScoreBasketballSetMatchRemainDialog(this, 2).show();
        }
    }

    /**
     * Maps the toggled switch to its preference key and updates the matching Constants flag for
     * four of the switches; the pan-score switch is only saved. It then shows a toast, stores the
     * new value and broadcasts the key.
     */
    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        String keyType = "";
        if (id == R.id.notificationPushSwitch) {
            Constants.ScoreTennisballSet.Companion.setMatch_notification_push(isChecked);
            keyType = "t_attMatchPush_tenis";
        }  else if (id == R.id.tv_match_sort) {
            Constants.ScoreTennisballSet.Companion.setMatch_sort(isChecked);
            keyType = "t_matchSort_tenis";
        } else if (id == R.id.cb_goal_voice_tennis) {
            Constants.ScoreTennisballSet.Companion.setScore_voice(isChecked);
            keyType = "t_scoreVoice_tenis";
        } else if (id == R.id.cb_goal_vibration_tennis) {
            Constants.ScoreTennisballSet.Companion.setScore_vibration(isChecked);
            keyType = "t_scoreVibration_tenis";
        } else if (id == R.id.cb_pan_score_tennis) {
            keyType = "TENNIS_MATCH_PAN_SCORE_tenis";
        }
        // An unrecognised view id leaves keyType empty, so nothing is saved, toasted or posted.
        if (TextUtils.isEmpty(keyType)) {
            return;
        }
        ToastUtils.show(R.string.setting_toast);
        SpUtil.putBoolean(keyType, isChecked);
        // Observers on the tennis-ball settings channel receive only the changed key and read the
        // value back from SpUtil.
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent(keyType, 5));
    }

    /**
     * Codes 3 and 2 each have their own label. Code 1 and any other value, such as 0 or 9, fall to
     * the default branch and return the same label as the initial value.
     */
    public String getLanguageName(int languageCode) {
        String result = "中文简体";
        switch (languageCode) {
            case 3:
                result = "English";
                break;
            case 2:
                result = "中文繁体";
                break;
            case 1:
            default:
                result = "中文简体";
                break;
        }
        return result;
    }

    /**
     * Codes 0 and 2 have their own labels; code 1 and any unknown code, such as 5, return the
     * code-1 label.
     */
    public String getMatchRemainName(int key) {
        String result = "仅收藏";
        switch (key) {
            case 0:
                result = "全部比赛";
                break;
            case 2:
                result = "关闭";
                break;
            case 1:
            default:
                result = "仅收藏";
                break;
        }
        return result;
    }

}
