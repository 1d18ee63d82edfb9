/*
 * Shows and edits the basketball score settings: initView reads each stored value from SpUtil into
 * switches and labels, bindEvent sends switch changes to setSelect and row taps to processClick,
 * and each change is saved, mirrored into Constants.ScoreBasketballSet and announced on the
 * "key_setting_event_basketball" bus. Values edited in separate dialogs come back through that
 * same bus, and the screen rereads SpUtil to refresh the language and reminder labels. The
 * odds-company list is fetched in initData to fill its label, kept in queryOdsBookBeenList, and
 * reused for the picker dialog. onResume and onDestroy set and clear the shared at-set-page flag,
 * and onDestroy also clears pending requests.
 */
package com.garneto.app1.score.ui.match.score.basketball;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.callback.Action2;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.data.QueryOdsBookBeen;
import com.garneto.app1.score.ui.match.score.vm.SettingVm;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketTennisBaseBallSetPushDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketballSetIndexDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketballSetLanguageDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreBasketballSetMatchRemainDialog;
import com.garneto.app1.score.ui.match.score.widget.ScoreFootballSetOddCompanyDialog;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.utils.ScoreSettingHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 篮球 -- 设置
 */
public class ScoreBasketballSetActivity extends SystemBarActivity {
    private CheckBox notificationPushSwitch;// 推送开关
    private TextView tvOddType;  // 盘面显示类型
    private TextView tvMatchRemain;  // 比赛提醒类型
    private TextView tvLanguage;
    private TextView tvOdsCompany;

    private CheckBox cbGoalVoice, cbGoalVibration,cb_chapter_hint;
    private TextView tv_event_push_count;
    private SettingVm settingVm;
    private ScoreBasketTennisBaseBallSetPushDialog pushDialog;
    private LinearLayout ll_hint_scope_container;

    /**
     * Collects the subscriptions made by queryOdsBook so onDestroy can clear them together with
     * the activity.
     */
    protected CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Filled by requestOdsBookSuc; once it holds entries, requestQueryOdsBook opens the picker
     * from it without another request.
     */
    private List<QueryOdsBookBeen> queryOdsBookBeenList;
    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    /**
     * Position in queryOdsBookBeenList of the selected company, passed to the picker as its
     * preselection; stays -1 until a list has been matched.
     */
    private int oddCompanyClickIndex = -1;

    @Override
    protected void initVM() {
        settingVm = getViewModel(SettingVm.class);
    }


    void receiverRxLive() {

    }

    @Override
    protected void initData() {

        // Shows how many basketball push settings are on out of three, e.g. "2/3"; the same text
        // is refreshed when the push dialog closes.
        tv_event_push_count.setText(ScoreSettingHelper.countEnabledBasketballSettings() + "/3");
        // Fetches the odds companies without a dialog, only so the company label can show the
        // stored choice.
        requestQueryOdsBook(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.k_t1;
    }

    @Override
    protected void initView() {
        View statusbarNew = findViewById(R.id.statusbar_new);
        // Created once and kept in a field so the dismiss listener set in bindEvent can refresh
        // the push count.
        pushDialog = new ScoreBasketTennisBaseBallSetPushDialog(this, 2);
        notificationPushSwitch = getView(R.id.notificationPushSwitch);
        // 设置状态栏高度
        ViewGroup.LayoutParams layoutParams = statusbarNew.getLayoutParams();
        // Sizes the placeholder view to the real status bar height before making it visible.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        statusbarNew.setVisibility(View.VISIBLE);

        ((TextView)getView(R.id.titlebar_title)).setText("篮球比分设置");
        getView(R.id.iv_shore_web).setVisibility(View.GONE);
        ((TextView) findView(R.id.tv_zh_sh)).setText(StringChartEncrypt.zh_sh + "显示");
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);

        tv_event_push_count = getView(R.id.tv_event_push_count);

        bindClick(getView(R.id.titlebar_back));

        tvLanguage = getView(R.id.tv_language);
        // Stored code 1 is the default; getLanguageName turns the code into its label.
        int f_language = SpUtil.getInt("b_language_basket", 1);
        tvLanguage.setText(getLanguageName(f_language));

        CompoundButton rankSwitch = getView(R.id.rankSwitch);
        rankSwitch.setChecked(SpUtil.getBoolean("b_matchRankShow_basket", false));
        notificationPushSwitch.setChecked(SpUtil.getBoolean("b_attMatchPush_basket", true));

        tvOddType = getView(R.id.tv_odd_type);
        String indexType = SpUtil.getString("f_index_type", "1");
        tvOddType.setText(getOddTypeName(indexType));

        tvMatchRemain = getView(R.id.tv_match_remain);
        int remindType = SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket", 0);
        tvMatchRemain.setText(getMatchRemainName(remindType));

        cbGoalVoice = getView(R.id.cb_goal_voice);
        cbGoalVibration = getView(R.id.cb_goal_vibration);
        boolean score_voice = SpUtil.getBoolean("BASKET_GOAL_VOICE_basket", true);
        boolean score_vibration = SpUtil.getBoolean("BASKET_GOAL_VIBRATION_basket", false);
        cbGoalVoice.setChecked(score_voice);
        cbGoalVibration.setChecked(score_vibration);

        cb_chapter_hint = getView(R.id.cb_chapter_hint);
        boolean chapter_hint = SpUtil.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        cb_chapter_hint.setChecked(chapter_hint);


        tvOdsCompany = getView(R.id.tv_dds_company);
        ll_hint_scope_container = getView(R.id.ll_hint_scope_container);
        // Remind type 2 means reminders are off, so the scope rows are hidden; the bus observer
        // applies the same rule when the type changes.
        ll_hint_scope_container.setVisibility(remindType == 2 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks the settings page as shown in the shared Constants flag; onDestroy resets it.
        Constants.ScoreBasketballSet.Companion.setAtSetPage(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.ScoreBasketballSet.Companion.setAtSetPage(false);
        mDisposables.clear();
    }

    @Override
    protected void bindEvent() {
        // One listener serves all five toggles; setSelect tells them apart by view id.
        CompoundButton.OnCheckedChangeListener listener = (button, b) -> {
            setSelect(button, b);
        };
        ((CompoundButton) getView(R.id.rankSwitch)).setOnCheckedChangeListener(listener);
        notificationPushSwitch.setOnCheckedChangeListener(listener);

        bindClick(getView(R.id.ll_Language_switch));
        bindClick(R.id.ll_odd_type);
        bindClick(R.id.linear_ods_company);
        bindClick(getView(R.id.ll_match_push));
        bindClick(getView(R.id.tipsOutApp));
        bindClick(getView(R.id.ll_match_remain_basketball));
        cbGoalVoice.setOnCheckedChangeListener(listener);
        cbGoalVibration.setOnCheckedChangeListener(listener);
        cb_chapter_hint.setOnCheckedChangeListener(listener);

        VibratorManager.INSTANCE.hookViews(getView(R.id.rankSwitch), notificationPushSwitch, cbGoalVoice, cbGoalVibration,cb_chapter_hint);

        // Dialogs that edit the language or reminder type report back here; only those two keys
        // are handled, so the toggle events this screen posts itself cause no update.
        LiveEventBus.get("key_setting_event_basketball", MatchSettingEvent.class)
                .observe(this, new Observer<MatchSettingEvent>() {

                    @Override
                    public void onChanged(MatchSettingEvent matchSettingEvent) {
                        if (matchSettingEvent != null) {
                            String keyType = matchSettingEvent.getKeyType();
                            if ("b_language_basket".equals(keyType)) {
                                tvLanguage.setText(getLanguageName(SpUtil.getInt("b_language_basket", 1)));
                            } else if ("BASKETBALL_MATCH_REMIND_TYPE_basket".equals(keyType)) {
                                tvMatchRemain.setText(getMatchRemainName(SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket")));
                                ll_hint_scope_container.setVisibility(SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket") == 2 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });


        // The push dialog edits the counted settings, so the "n/3" text is recomputed each time it
        // closes.
        pushDialog.setOnDismissListener(dialog -> {
            tv_event_push_count.setText(ScoreSettingHelper.countEnabledBasketballSettings() + "/3");

        });

    }

    /**
     * Maps the changed toggle to its SpUtil key and its Constants.ScoreBasketballSet setter, so
     * the in-memory flag and the stored value stay equal. The key stays empty for any other view,
     * which skips the save, toast and event. For example, unticking cb_goal_voice sets score_voice
     * to false, stores false under "BASKET_GOAL_VOICE_basket" and posts a MatchSettingEvent with
     * that key.
     */
    private void setSelect(CompoundButton compoundButton, boolean isChecked) {
        String sputil = "";
        if (compoundButton.getId() == R.id.rankSwitch) {
            // 显示积分排名
            Constants.ScoreBasketballSet.Companion.setMatch_rank_show(isChecked);
            sputil = "b_matchRankShow_basket";
        } else if (compoundButton.getId() == R.id.cb_goal_voice) { // 比分声音

            Constants.ScoreBasketballSet.Companion.setScore_voice(isChecked);
            sputil = "BASKET_GOAL_VOICE_basket";
        } else if (compoundButton.getId() == R.id.cb_goal_vibration) { // 比分震动

            Constants.ScoreBasketballSet.Companion.setScore_vibration(isChecked);
            sputil = "BASKET_GOAL_VIBRATION_basket";
        } else if (compoundButton.getId() == R.id.notificationPushSwitch) { // 赛程推送开关

            Constants.ScoreBasketballSet.Companion.setMatch_notification_push(isChecked);
            sputil = "b_attMatchPush_basket";
        }else if (compoundButton.getId() == R.id.cb_chapter_hint) {

            Constants.ScoreBasketballSet.Companion.setMatch_notification_push_chapter(isChecked);
            sputil = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
        }

        if (!TextUtils.isEmpty(sputil)) {
            ToastUtils.show(R.string.u_n);
            SpUtil.putBoolean(sputil, isChecked);
            LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent(sputil, 2));
        }
    }


    @Override
    protected void processClick(View view) {
        // Rows registered with bindClick arrive here; the odds-company row goes through
        // requestQueryOdsBook, which fetches the list first if none is cached.
        if (view.getId() == R.id.titlebar_back) {
            finish();
        } else if (view.getId() == R.id.ll_Language_switch) {
            new ScoreBasketballSetLanguageDialog(this).show();
        } else if (view.getId() == R.id.ll_odd_type) {
            new ScoreBasketballSetIndexDialog(this).show();
        } else if (view.getId() == R.id.linear_ods_company) {
            requestQueryOdsBook(true);
        } else if (view.getId() == R.id.ll_match_push) {
            pushDialog.show();
        } else if (view.getId() == R.id.tipsOutApp) {

        } else if (view.getId() == R.id.ll_match_remain_basketball) {
            new ScoreBasketballSetMatchRemainDialog(this, 1).show();
        }
    }

    // 赔率公司
    public void requestOdsBookSuc(List<QueryOdsBookBeen> queryOdsBookBeens, boolean isShowDialog) {
        // Keeps the list, then finds the company whose id equals the stored id (default 31) and
        // shows and saves its name. Example: ids [5, 31, 8] with nothing stored give index 1. If
        // no id matches and the index is still negative, the first entry is used; an empty list
        // leaves the label unchanged.
        queryOdsBookBeenList = queryOdsBookBeens;
        int index = SpUtil.getInt("f_odd_company_id", 31);
        // 读取已选赔率公司id，默认31
        for (int i = 0; i < queryOdsBookBeens.size(); i++) {
            if (index == queryOdsBookBeens.get(i).getId()) {
                tvOdsCompany.setText(queryOdsBookBeens.get(i).getName());
                SpUtil.putString("f_odd_company_name_all", queryOdsBookBeens.get(i).getName());
                oddCompanyClickIndex = i;
                break;
            }
        }
        if (oddCompanyClickIndex < 0 && queryOdsBookBeens.size() > 0) {
            oddCompanyClickIndex = 0;
            tvOdsCompany.setText(queryOdsBookBeens.get(oddCompanyClickIndex).getName());
            SpUtil.putString("f_odd_company_name_all", queryOdsBookBeens.get(oddCompanyClickIndex).getName());
        }

        // The silent preload from initData stops here; only a user tap goes on to open the picker
        // and close the loading dialog.
        if (!isShowDialog)
            return;

        new ScoreFootballSetOddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner, oddCompanyClickIndex).show();
        hideDialogLoading();
    }

    /**
     * Called by the picker with the chosen name and position; updates the label, the stored name
     * and the preselection used the next time the picker opens.
     */
    Action2<String, Integer> oddCompanyClickListner = new Action2<String, Integer>() {
        @Override
        public void call(String name, Integer index) {
            tvOdsCompany.setText(name);
            SpUtil.putString("f_odd_company_name_all", name);
            oddCompanyClickIndex = index;
        }
    };

    public void requestQueryOdsBook(boolean isShowDialog) {
        // A cached non-empty list opens the picker at once, whatever isShowDialog is; otherwise
        // the list is requested, with a loading dialog only for a tap.
        if (queryOdsBookBeenList != null && queryOdsBookBeenList.size() > 0) {
            new ScoreFootballSetOddCompanyDialog(this, queryOdsBookBeenList, oddCompanyClickListner, oddCompanyClickIndex).show();
            return;
        }

        if (isShowDialog) {
            showDialogLoading();
        }
        // Both the success callback and the last argument hand the list to requestOdsBookSuc with
        // the same flag, so the label logic runs in one place.
        matchHttpApi.queryOdsBook(mDisposables, new LifecycleCallback<List<QueryOdsBookBeen>>(this) {
            @Override
            public void onSuccess(List<QueryOdsBookBeen> queryOdsBookBeens) {
                requestOdsBookSuc(queryOdsBookBeens, isShowDialog);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // Failures are reported only when the user asked for the picker, because the
                // initData preload runs silently.
                if (isShowDialog) {
                    hideDialogLoading();
                    ToastUtils.show(message);
                }
            }
        }, queryOdsBookBeens -> requestOdsBookSuc(queryOdsBookBeens, isShowDialog));
    }


    /**
     * Code 2 gives traditional Chinese, 3 English, and 1 or any other value simplified Chinese.
     */
    public String getLanguageName(int language) {
        String LanguageName = "中文简体";
        switch (language) {
            case 2:   // 繁体
                LanguageName = "中文繁体";
                break;

            case 3:   // 英文
                LanguageName = "English";
                break;

            default:
                break;
        }

        return LanguageName;
    }

    /**
     * Values "2" and "3" choose the European and total-points labels; "1" and any other string
     * give the default handicap label.
     */
    public String getOddTypeName(String tpye) {
        String oddTypeTv = StringChartEncrypt.rang_f + StringChartEncrypt.zh_sh;
        switch (tpye) {
            case "1":   // 让分盘
                oddTypeTv = StringChartEncrypt.rang_f + StringChartEncrypt.zh_sh;
                break;
            case "2":   // 欧洲盘
                oddTypeTv = "欧洲" + StringChartEncrypt.zh_sh;
                break;
            case "3":   // 总分盘
                oddTypeTv = "总分" + StringChartEncrypt.zh_sh;
                break;
            default:
                oddTypeTv = StringChartEncrypt.rang_f + StringChartEncrypt.zh_sh;
                break;
        }

        return oddTypeTv;
    }

    /**
     * Type 0 is all matches, 1 favourites only and 2 off; any other value falls back to favourites
     * only.
     */
    public String getMatchRemainName(int matchRemindType) {
        String matchRemind = "仅收藏";

        switch (matchRemindType) {
            case 0:
                matchRemind = "全部比赛";
                break;
            case 1:
                matchRemind = "仅收藏";
                break;
            case 2:
                matchRemind = "关闭";
                break;
        }

        return matchRemind;
    }
}
