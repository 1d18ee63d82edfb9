/*
 * Shows and edits the football score settings screen. initView fills each switch and label from
 * SpUtil preferences, falling back to defaults, and bindEvent then attaches listeners. A toggled
 * switch is written back to SpUtil, copied into Constants.ScoreSetConstant and posted on the
 * "key_setting_event_football" LiveEventBus channel. Two observers on that channel read values
 * back from SpUtil by the event's key type and refresh the labels. Push settings go to the server
 * through SettingVm. The odds-company list is fetched once through MatchHttpApi and cached, and
 * the chosen company name is saved under keys picked by amendOddType.
 */
package com.garneto.app1.score.ui.match.score.football;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.Action2;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.data.QueryOdsBookBeen;
import com.garneto.app1.score.ui.match.score.vm.SettingVm;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetGetScoreVoiceDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetIndexDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetLanguageDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetMatchRemainDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetOddCompanyDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetPushDialog;
import com.garneto.app1.score.ui.match.scorelist.ui.anima.AnimationViewUtils;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.ScoreSettingHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Relies on initView running before initData and bindEvent, because both use pushDialog and the
 * view fields that initView assigns.
 */
public class ScoreFootballSetActivity extends SystemBarActivity {

    /**
     * Holds the subscriptions that queryOdsBook adds; onDestroy clears them.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    /**
     * Odds-company list from the last successful request; once it is non-empty,
     * requestQueryOdsBook reuses it instead of calling the network again.
     */
    List<QueryOdsBookBeen> queryOdsBookBeenList;

    private CheckBox cbGoalVibration, cbRedVoice, cbRedVibration,data_tracking_cb;
    private ViewGroup layoutEventPush;
    private TextView tvLanguage;
    private TextView tvMatchRemain;
    private LinearLayout ll_goal_voice_container;
    private TextView tv_event_push_count;
    private TextView tv_goal_voice;
    /**
     * A single dialog instance is kept for the activity's life, so its temp map survives reopening
     * and the dismiss listener in bindEvent can send it.
     */
    private ScoreFootballSetPushDialog pushDialog;
    private SettingVm settingVm;
    private CheckBox notificationPushSwitch;
    /**
     * Maps the stored "f_index_type" code to a label; any code other than "2" or "3" gets the same
     * label as "1", e.g. "7" yields rang_q + zh_sh, and a null index throws NullPointerException
     * from the string switch.
     */
    public String getIndexName(String index) {
        String mCurrentIndexType = StringChartEncrypt.rang_q+StringChartEncrypt.zh_sh;
        switch (index) {
            case "1":
                mCurrentIndexType = StringChartEncrypt.rang_q+StringChartEncrypt.zh_sh;
                break;
            case "2":
                mCurrentIndexType = "欧洲"+StringChartEncrypt.zh_sh;
                break;
            case "3":
                mCurrentIndexType = StringChartEncrypt.da_x+StringChartEncrypt.zh_sh;
                break;
        }
        return mCurrentIndexType;
    }

    /**
     * SpUtil key that saveCurrentOdd writes the chosen company name to; initData replaces null or
     * empty with "f_odd_company_name_all", which means writing both the rq and dx keys.
     */
    private String amendOddType;

    @Override
    public int getLayoutId() {
        return R.layout.k_ta;
    }

    @Override
    protected void initImmersionBar() {
        // The default skin gets fixed dark bar colours with light status-bar text; any other skin
        // gets dark text and the activity's own bar colours.
        if(SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            ImmersionBar.with(this).statusBarDarkFont(false ,0.2f).statusBarColor(R.color.color_181920).navigationBarColor(R.color.color_181920).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(getStatusBarColor()).navigationBarColor(getNavigationBarColor()).init();
        }
    }

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }

    @Override
    protected void initView() {
        pushDialog = new ScoreFootballSetPushDialog(this);
        // The statusbar_new placeholder is given the real status-bar height and made visible, so
        // the title bar sits below the status bar drawn over the content by ImmersionBar.
        View statusBarView = findViewById(R.id.statusbar_new);
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.setVisibility(View.VISIBLE);
        TextView title = (TextView) getView(R.id.titlebar_title);
        title.setText(getString(R.string.w_m));
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);
        TextView zh_sh = (TextView) findView(R.id.tv_zh_sh);
        zh_sh.setText(StringChartEncrypt.zh_sh+"显示");
        tv_event_push_count = (TextView) getView(R.id.tv_score_event_push_count);

        getView(R.id.iv_shore_web).setVisibility(View.GONE);

        notificationPushSwitch = (CheckBox) getView(R.id.notificationPushSwitch);

        tvLanguage = (TextView) getView(R.id.tv_language);
        // Stored language code, defaulting to 1; getLanguageName turns it into the label.
        tvLanguage.setText(getLanguageName(SpUtil.getInt("f_language", 1)));

        //进球推送
        ll_goal_voice_container = (LinearLayout) getView(R.id.ll_goal_voice_container);
        tv_goal_voice = (TextView) getView(R.id.tv_goal_voice);
        // Stored goal-sound type, defaulting to "Voice_Default"; getVoiceType turns it into a
        // label.
        final String football_get_score_voice_type = SpUtil.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        tv_goal_voice.setText(getVoiceType(football_get_score_voice_type));

//进球振动
        final boolean football_goalVibration = SpUtil.getBoolean("FOOTBALL_GOAL_VIBRATION", Constants.ScoreSetConstant.Companion.getGoal_vibration());
        cbGoalVibration = (CheckBox) getView(R.id.cb_goal_vibration);
        cbGoalVibration.setChecked(football_goalVibration);


        //数据追踪
        final boolean data_cb = SpUtil.getBoolean("FOOTBALL_DATA_TRACKING", true);
        data_tracking_cb = (CheckBox) getView(R.id.data_tracking_cb);
        data_tracking_cb.setChecked(data_cb);


        //红牌推送
        final boolean football_redVoice = SpUtil.getBoolean("FOOTBALL_RED_VOICE", Constants.ScoreSetConstant.Companion.getRed_voice());
        //红牌震动
        final boolean football_redVibration = SpUtil.getBoolean("FOOTBALL_RED_VIBRATION", Constants.ScoreSetConstant.Companion.getRed_vibration());
        cbRedVoice = (CheckBox) getView(R.id.cb_red_voice);
        cbRedVibration = (CheckBox) getView(R.id.cb_red_vibration);
        cbRedVoice.setChecked(football_redVoice);
        cbRedVibration.setChecked(football_redVibration);
        //角球预警
        ((CompoundButton)getView(R.id.cornerkick_warn_Switch)).setChecked(SpUtil.getBoolean("f_cornerkick_warn", true));
        //黄牌预警
        ((CompoundButton)getView(R.id.yellow_warn_switch)).setChecked(SpUtil.getBoolean("f_yellow_card_warn", true));
        //排名
        ((CompoundButton)getView(R.id.rankSwitch)).setChecked(SpUtil.getBoolean("f_matchRankShow", false));
        //红黄牌
        ((CompoundButton)getView(R.id.redYellowSwitch)).setChecked(SpUtil.getBoolean("f_matchRedYellowShow", true));
        //时间轴
        ((CompoundButton)getView(R.id.timeAxisSwitch)).setChecked(SpUtil.getBoolean("f_Axis", true));

        notificationPushSwitch.setChecked(SpUtil.getBoolean("f_attMatchPush", true));


        // index 类型
        String indexType = SpUtil.getString("f_index_type", "1");
        ((TextView)getView(R.id.tv_index_type)).setText(getIndexName(indexType));
        // 赛程提醒
        tvMatchRemain = (TextView) getView(R.id.tv_match_remain);
        // Reminder scope code: 0 all matches, 1 favourites only, 2 off; missing means 0.
        int footballMatchRemind = SpUtil.getInt("f_football_match_remind", 0);
        tvMatchRemain.setText(getMatchRemainName(footballMatchRemind));

        layoutEventPush = (ViewGroup) getView(R.id.layout_event_push);
        // With reminders off (2) the event-push row is hidden. The remind observer in bindEvent
        // applies the same rule.
        layoutEventPush.setVisibility(2 == footballMatchRemind ? View.GONE : View.VISIBLE);

        // The two config flags decide which rows show. rlIndex stays visible only when flag22 is
        // true, and rlOdd and dividerOdd are hidden in every branch; e.g. flag22=false,
        // flag23=true hides all three.
        boolean footballFlag22 = MatchFootballConfig.isFootballFlag22();
        boolean footballFlag23 = MatchFootballConfig.isFootballFlag23();
        RelativeLayout rlIndex = (RelativeLayout) getView(R.id.rlIndex);
        RelativeLayout rlOdd = (RelativeLayout) getView(R.id.rlOdd);
        LinearLayout.LayoutParams rlOddLp = (LinearLayout.LayoutParams)rlOdd.getLayoutParams();
        View dividerOdd = getView(R.id.dividerOdd);

        if(footballFlag22 && footballFlag23) {
            rlOdd.setVisibility(View.GONE);
            dividerOdd.setVisibility(View.GONE);
        } else if(footballFlag22) {
            rlOdd.setVisibility(View.GONE);
            dividerOdd.setVisibility(View.GONE);
        } else if(footballFlag23) {
            rlIndex.setVisibility(View.GONE);
            rlOdd.setVisibility(View.GONE);
            dividerOdd.setVisibility(View.GONE);
            rlOddLp.topMargin = (int)getResources().getDimension(R.dimen.dp_8);
        } else {
            rlIndex.setVisibility(View.GONE);
            rlOdd.setVisibility(View.GONE);
            dividerOdd.setVisibility(View.GONE);
        }
    }

    /**
     * Unknown codes fall back to the Simplified Chinese label, the same as code 1.
     */
    public String getLanguageName(int languageType) {
        String language = "中文简体";
        switch (languageType) {
            case 1:
                language = "中文简体";
                break;
            case 2:
                language = "中文繁体";
                break;
            case 3:
                language = "English";
                break;

        }
        return language;
    }

    /**
     * Unknown codes fall back to the "all matches" label, the same as code 0.
     */
    public String getMatchRemainName(int remainType) {
        String remain = "全部比赛";
        switch (remainType) {
            case 0:
                remain = "全部比赛";
                break;
            case 1:
                remain = "仅收藏";
                break;
            case 2:
                remain = "关闭";
                break;

        }
        return remain;
    }

    /**
     * Turns a stored voice key into its display label; an unrecognised key returns an empty
     * string, so the label goes blank.
     */
    private String getVoiceType(String romantic) {
        String voiceType = "";
        switch (romantic) {
            case "Voice_Silence":
                voiceType = "静音";
                break;
            case "Voice_Tum":
                voiceType = "鼓声";
                break;
            case "Voice_Horn":
                voiceType = "号角";
                break;
            case "Voice_Whistle":
                voiceType = "哨子";
                break;
            case "Voice_Win":
                voiceType = "胜利";
                break;
            case "Voice_Default":
                voiceType = "默认";
                break;
            case "Voice_Broadcast":
                voiceType = "广播";
                break;
        }
        return voiceType;
    }

    @Override
    protected void initData() {
        // Stays false when there is no intent, so the first odds request then runs without a
        // loading dialog or picker.
        boolean setOdd = false;

        final Intent intent = getIntent();
        if (intent != null) {
            amendOddType = intent.getStringExtra("oddType");
            // A missing or empty "oddType" extra falls back to the combined key, so saveCurrentOdd
            // later writes both the rq and dx names.
            if (amendOddType == null || TextUtils.isEmpty(amendOddType)) {
                amendOddType = "f_odd_company_name_all";
            }
            setOdd = intent.getBooleanExtra("setOdd", false);
        }

        // On first entry the cache is empty, so this always goes to the network; with setOdd true
        // the company picker opens once the data arrives.
        requestQueryOdsBook(setOdd);
        // Seeds the push dialog with the current settings before the user can open it.
        pushDialog.setTempMap(ScoreSettingHelper.buildFootballSettingsMap());
        // "4/7" is the label shown until a push-count value has been saved.
        String football_music_push_count = SpUtil.getString("f_attPushSwitchNum", "4/7");
        tv_event_push_count.setText(football_music_push_count);
    }

    @Override
    protected void bindEvent() {

        bindClick(getView(R.id.titlebar_back));
        // Listeners are attached only after initView has restored the checked states, so restoring
        // saved values does not fire setSelect, its toast or its broadcast.
        cbGoalVibration.setOnCheckedChangeListener(checkListener);
        cbRedVoice.setOnCheckedChangeListener(checkListener);
        cbRedVibration.setOnCheckedChangeListener(checkListener);
        data_tracking_cb.setOnCheckedChangeListener(checkListener);
        ((CompoundButton)getView(R.id.cornerkick_warn_Switch)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton)getView(R.id.yellow_warn_switch)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton)getView(R.id.rankSwitch)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton)getView(R.id.redYellowSwitch)).setOnCheckedChangeListener(checkListener);
        ((CompoundButton)getView(R.id.timeAxisSwitch)).setOnCheckedChangeListener(checkListener);

        notificationPushSwitch.setOnCheckedChangeListener(checkListener);

        VibratorManager.INSTANCE.hookViews(
                cbGoalVibration,
                cbRedVoice,
                cbRedVibration,
                data_tracking_cb,
                getView(R.id.cornerkick_warn_Switch),
                getView(R.id.yellow_warn_switch),
                getView(R.id.rankSwitch),
                getView(R.id.rankSwitch),
                getView(R.id.redYellowSwitch),
                getView(R.id.timeAxisSwitch),
                notificationPushSwitch
        );


        // All of these clicks are routed to processClick.
        bindClick(getView(R.id.linear_index_type));
        bindClick(getView(R.id.linear_ods_company));
        bindClick(getView(R.id.ll_Language_switch));
        bindClick(getView(R.id.ll_match_remain));
        bindClick(getView(R.id.ll_match_push));
        bindClick(getView(R.id.tipsOutApp));
        bindClick(getView(R.id.tipsInApp));
        bindClick(getView(R.id.ll_goal_voice_container));

        // Handles the index type and the goal sound. For "f_index_type" the new value is read from
        // SpUtil. For the voice events the key type is itself the chosen sound, so it is played
        // and shown directly.
        LiveEventBus.get("key_setting_event_football", MatchSettingEvent.class).observe(this, (event) -> {
            final String keyType = event.getKeyType();
            if ("f_index_type".equals(keyType)) {
                ((TextView) getView(R.id.tv_index_type)).setText(getIndexName(SpUtil.getString(keyType, "1")));
            }
            else if ("Voice_Silence".equals(keyType)
                    || "Voice_Default".equals(keyType)
                    || "Voice_Whistle".equals(keyType)
                    || "Voice_Tum".equals(keyType)
                    || "Voice_Broadcast".equals(keyType)
                    || "Voice_Horn".equals(keyType)
                    || "Voice_Win".equals(keyType)) {
                AnimationViewUtils.startRing(AnimationViewUtils.getScoreVoiceByType(keyType));
                tv_goal_voice.setText(getVoiceType(keyType));
            }
        });
        // Second observer on the same channel; it handles language and reminder scope, reading the
        // saved value by key. Events posted by setSelect reach both observers but match none of
        // their branches.
        LiveEventBus.get("key_setting_event_football", MatchSettingEvent.class).observe(this, new Observer<MatchSettingEvent>() {
            @Override
            public void onChanged(MatchSettingEvent s) {
                if (s != null) {
                    final String keyType = s.getKeyType();
                    if ("f_language".equals(keyType)) {
                        tvLanguage.setText(getLanguageName(SpUtil.getInt(keyType, 1)));
                    } else if ("f_football_match_remind".equals(keyType)) {
                        int remain = SpUtil.getInt(keyType, 0);
                        tvMatchRemain.setText(getMatchRemainName(remain));
                        layoutEventPush.setVisibility(2 == remain ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });

        // Every dismissal of the push dialog, even without changes, shows loading and sends its
        // temp map through settingSetPush; loading stays until setResultLiveData reports.
        pushDialog.setOnDismissListener(dialogInterface -> {
            showDialogLoading();
            settingVm.settingSetPush(1, pushDialog.getTempMap(), false);
        });

        // On success the push-count label is re-read from SpUtil. On both success and failure the
        // dialog's temp map is rebuilt from ScoreSettingHelper and refreshed, so edits that were
        // not saved are dropped.
        settingVm.setResultLiveData.observe(this, (LiveDataResult result) -> {
            hideDialogLoading();
            if (result.isSucceeded()) {
                String football_music_push_count = SpUtil.getString("f_attPushSwitchNum", "4/7");
                tv_event_push_count.setText(football_music_push_count);
                ToastUtils.showToast("设置成功");
            } else {
                ToastUtils.showToast(result.getErrorMsg());
            }
            pushDialog.setTempMap(ScoreSettingHelper.buildFootballSettingsMap());
            pushDialog.refreshData();
        });
    }

    /**
     * One shared listener for all toggles; it dispatches by view id in setSelect.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            setSelect(buttonView, isChecked);
        }
    };

    /**
     * Maps a toggle's id to its Constants setter and SpUtil key. An id with no branch leaves
     * keyType null, so nothing is saved or posted. Example: turning rankSwitch on calls
     * setMatch_rank_show(true), saves "f_matchRankShow"=true and posts
     * MatchSettingEvent("f_matchRankShow", 1).
     */
    private void setSelect(CompoundButton buttonView, boolean isChecked) {
        String keyType = null;
        int id = buttonView.getId();
        if (id == R.id.cb_goal_voice) {
            Constants.ScoreSetConstant.Companion.setGoal_voice(isChecked);
            keyType = "FOOTBALL_GOAL_VOICE";
        } else if (id == R.id.cb_goal_vibration) {
            Constants.ScoreSetConstant.Companion.setGoal_vibration(isChecked);
            keyType = "FOOTBALL_GOAL_VIBRATION";
        } else if (id == R.id.cb_red_voice) {
            Constants.ScoreSetConstant.Companion.setRed_voice(isChecked);
            keyType = "FOOTBALL_RED_VOICE";
        } else if (id == R.id.cb_red_vibration) {
            Constants.ScoreSetConstant.Companion.setRed_vibration(isChecked);
            keyType = "FOOTBALL_RED_VIBRATION";
        } else if (id == R.id.cornerkick_warn_Switch) {
            Constants.ScoreSetConstant.Companion.setFootball_cornerkick_warn(isChecked);
            keyType = "f_cornerkick_warn";
        } else if (id == R.id.yellow_warn_switch) {
            Constants.ScoreSetConstant.Companion.setFootball_yellow_card_warn(isChecked);
            keyType = "f_yellow_card_warn";
        } else if (id == R.id.rankSwitch) {
            Constants.ScoreSetConstant.Companion.setMatch_rank_show(isChecked);
            keyType = "f_matchRankShow";
        } else if (id == R.id.redYellowSwitch) {
            Constants.ScoreSetConstant.Companion.setMatch_redyellow_show(isChecked);
            keyType = "f_matchRedYellowShow";
        } else if (id == R.id.timeAxisSwitch) {
            Constants.ScoreSetConstant.Companion.setMatch_axis(isChecked);
            keyType = "f_Axis";
        } else if (id == R.id.notificationPushSwitch) {
            Constants.ScoreSetConstant.Companion.setMatch_notification_push(isChecked);
            keyType = "f_attMatchPush";
        }
        else if (id == R.id.data_tracking_cb) {
            Constants.ScoreSetConstant.Companion.setFootball_datatracking(isChecked);
            keyType = "FOOTBALL_DATA_TRACKING";
        }
        // Shows a toast, saves the value, then broadcasts, so listeners that read SpUtil see the
        // new value.
        if (!TextUtils.isEmpty(keyType)) {
            ToastUtils.showToast(R.string.u_n);
            SpUtil.putBoolean(keyType, isChecked);
            LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent(keyType, 1));

        }
    }


    @Override
    protected void onDestroy() {
        // Disposes any pending odds request before the activity is torn down, so its callbacks do
        // not reach views of a destroyed screen.
        mDisposables.clear();
        super.onDestroy();
    }


    @Override
    protected void processClick(View view) {
        final int id = view.getId();
        if (id == R.id.linear_index_type) {
            new ScoreFootballSetIndexDialog(this).show();
        } else if (id == R.id.linear_ods_company) {
            // Opens the picker from the cache, or fetches the list first with loading shown.
            requestQueryOdsBook(true);
        } else if (id == R.id.titlebar_back) {
            finish();
        } else if (id == R.id.ll_Language_switch) {
            new ScoreFootballSetLanguageDialog(this).show();
        } else if (id == R.id.ll_match_remain) {
            new ScoreFootballSetMatchRemainDialog(this).show();
        } else if (id == R.id.ll_match_push) {
            pushDialog.show();
        } else if (id == R.id.ll_goal_voice_container) {
            new ScoreFootballSetGetScoreVoiceDialog(this).show();
        }
    }


    /**
     * Caches the list, then selects the entry whose id matches the saved "f_odd_company_id"
     * (default 31), updating the label and saved name. If no entry matched and no index was set
     * earlier, the first entry is used; e.g. saved 31 with ids [7, 12] selects 7. An empty list
     * selects nothing and leaves the index at -1.
     */
    public void requestOdsBookSuc(List<QueryOdsBookBeen> odsCompanyList, boolean isShowDialog) {
        queryOdsBookBeenList = odsCompanyList;
        int f_oddType = SpUtil.getInt("f_odd_company_id", 31);
        //初始化当前选中id
        for (int j = 0; j<odsCompanyList.size(); j++) {
            if (f_oddType == odsCompanyList.get(j).getId()) {
                ((TextView) getView(R.id.tv_dds_company)).setText(odsCompanyList.get(j).getName());
                // The matched name is saved again even if it is unchanged, through the
                // amendOddType keys.
                saveCurrentOdd(odsCompanyList.get(j).getName());
                oddCompanyClickIndex = j;
                break;
            }
        }

        if (oddCompanyClickIndex < 0) {
            if (odsCompanyList.size() > 0) {
                oddCompanyClickIndex = 0;
                ((TextView) getView(R.id.tv_dds_company)).setText(odsCompanyList.get(0).getName());
                saveCurrentOdd(odsCompanyList.get(0).getName());
            }
        }

        if (isShowDialog) {
            new ScoreFootballSetOddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner,oddCompanyClickIndex).show();
            // Loading is hidden only on the path that showed it, the one where isShowDialog is
            // true.
            hideDialogLoading();
        }

    }


    /**
     * 查询用户盘口设置接口
     */
    public void requestQueryOdsBook(boolean isShowDialog) {
        // A non-empty cache opens the picker at once, whatever isShowDialog is; only the network
        // path respects the flag.
        if (queryOdsBookBeenList != null && queryOdsBookBeenList.size() > 0) {
            new ScoreFootballSetOddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner,oddCompanyClickIndex).show();
        }else {
            if (isShowDialog) {
                // The silent fetch from initData shows no loading indicator.
                showDialogLoading();
            }

            // Failures are reported only when the user asked for the picker; a failed silent fetch
            // leaves the label and cache unchanged.
            matchHttpApi.queryOdsBook(mDisposables, new LifecycleCallback<List<QueryOdsBookBeen>>(this) {
                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    if (isShowDialog) {
                        hideDialogLoading();
                        ToastUtils.showToast(errorMessage);
                    }
                }

                @Override
                public void onSuccess(List<QueryOdsBookBeen> data) {
                    requestOdsBookSuc(data, isShowDialog);
                }
            }, queryOdsBookBeens -> requestOdsBookSuc(queryOdsBookBeens, isShowDialog));
        }
    }

    //当前选中的公司下标
    private int oddCompanyClickIndex = -1;
    /**
     * Called by the company picker with the chosen name and position. It updates the label, saves
     * the name, and stores the position so the next picker opens on it.
     */
    Action2<String, Integer> oddCompanyClickListner = new Action2<String, Integer>() {
        @Override
        public void call(String name, Integer index) {
            ((TextView) getView(R.id.tv_dds_company)).setText(name);
            saveCurrentOdd(name);
            oddCompanyClickIndex = index;
        }
    };

    /**
     * The combined key, or an empty one, writes the same name to both "f_odd_company_name_rq" and
     * "f_odd_company_name_dx"; any other key, e.g. "f_odd_company_name_dx", gets only that one
     * entry.
     */
    private void saveCurrentOdd(String name) {
        if(amendOddType.equals("f_odd_company_name_all") || TextUtils.isEmpty(amendOddType)) {
            SpUtil.putString("f_odd_company_name_rq",name);
            SpUtil.putString("f_odd_company_name_dx",name);
        } else{
            SpUtil.putString(amendOddType,name);
        }
    }


}
