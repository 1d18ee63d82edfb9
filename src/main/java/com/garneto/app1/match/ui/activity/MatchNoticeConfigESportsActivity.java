/*
 * Settings screen for esports match notifications. initView looks up the views and builds eight
 * reusable count dialogs, and initData fills every label and switch from MatchNoticeManager.
 * setListener wires the clicks, so changes are written back through MatchNoticeManager or shown
 * from dialogs when they close. Rows for any game disabled in MatchESportConfig are hidden.
 * initData and setListener dereference fields assigned in initView, so they depend on it having
 * run first.
 */
package com.garneto.app1.match.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.config.match.MatchESportConfig;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.widget.ScoreESportSetPushDialog;
import com.garneto.app1.match.widget.ScoreESportSetTypeSettingDialog;
import com.garneto.app1.match.widget.ScoreEsportPushDialog;
import com.garneto.app1.match.widget.ScoreEsportSetMatchRemainDialog;

public class MatchNoticeConfigESportsActivity extends BaseESportsActivity {

    private CheckBox rb_match_mute, rb_match_vibrate, rb_match_push;
    private TextView tv_match_dota2, tv_match_csgo, tv_match_kog, tv_match_lol;
    private TextView tv_dota2_notif, tv_csgo_notif, tv_kog_notif, tv_lol_notif;
    private RelativeLayout rl_lol, rl_dota2, rl_csgo, rl_kog;
    private TextView tv_notif_scope, tv_event_push_count, tv_language;


    /**
     * The match* dialogs are built with false and edit in-app notice content; the push* dialogs
     * are built with true and edit out-of-app push content, matching the false/true passed to the
     * get*NoticeConfig calls in initData.
     */
    private ScoreESportSetPushDialog matchDota2Dialog, matchCsgoDialog, matchKogDialog, matchLoLDialog;
    private ScoreESportSetPushDialog pushDota2Dialog, pushCsgoDialog, pushKogDialog, pushLoLDialog;
    private ScoreEsportPushDialog pushDialog;
    private ScoreEsportSetMatchRemainDialog matchRemainDialog;

    /**
     * A null context makes this return without starting anything instead of throwing.
     */
    public static void start(Activity context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MatchNoticeConfigESportsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_notice_config_esports;
    }

    @Override
    protected void initData() {
        // 静音
        boolean isMute = MatchNoticeManager.isSoundType();
        // The mute switch mirrors isSoundType directly, so a true result shows it checked.
        rb_match_mute.setChecked(isMute);
        // 震动
        boolean isVibrate = MatchNoticeManager.isVibrate();
        rb_match_vibrate.setChecked(isVibrate);
        // 推送开关
        boolean isPushSwitch = MatchNoticeManager.isNotifyPush();
        rb_match_push.setChecked(isPushSwitch);

        // 通知内容
        tv_match_dota2.setText(MatchNoticeManager.getDotaNoticeConfig(false).getNoticeCount() + "/4");
        // The denominators are fixed per game: Dota2 and CS show out of 4, LoL and KOG out of 6. A
        // Dota2 config with 3 enabled items reads "3/4".
        tv_match_lol.setText(MatchNoticeManager.getLolNoticeConfig(false).getNoticeCount() + "/6");
        tv_match_csgo.setText(MatchNoticeManager.getCsNoticeConfig(false).getNoticeCount() + "/4");
        tv_match_kog.setText(MatchNoticeManager.getKogNoticeConfig(false).getNoticeCount() + "/6");

        // APP外通知内容
        tv_dota2_notif.setText(MatchNoticeManager.getDotaNoticeConfig(true).getPushCount() + "/5");
        // Out-of-app counts read the push config (true) and use larger denominators, 5 for Dota2
        // and CS and 7 for LoL and KOG. A LoL push count of 2 shows "2/7".
        tv_lol_notif.setText(MatchNoticeManager.getLolNoticeConfig(true).getPushCount() + "/7");
        tv_csgo_notif.setText(MatchNoticeManager.getCsNoticeConfig(true).getPushCount() + "/5");
        tv_kog_notif.setText(MatchNoticeManager.getKogNoticeConfig(true).getPushCount() + "/7");

        // 赛事推送次数
        tv_event_push_count.setText(MatchNoticeManager.getPushNum() + "/2");

        // 推送赛事范围
        tv_notif_scope.setText(
                MatchNoticeManager.getFilterName(MatchNoticeManager.getMatchNotice()));

        // True shows the vertical professional label and false the horizontal traditional one;
        // observeEvent applies the same mapping to later changes.
        tv_language.setText(
                MatchNoticeManager.isEsportListTypesetting() ? "专业竖版" : "传统横版"
        );


    }

    @Override
    protected void initView() {

        // The title bar is kept in a field because getCommonTitleBar returns it and setListener
        // attaches the back-click handler to it.
        titleBar = findView(R.id.commtitleBar);

        tv_match_dota2 = findView(R.id.tv_match_dota2);
        tv_match_lol = findView(R.id.tv_match_lol);
        tv_match_csgo = findView(R.id.tv_match_csgo);
        tv_match_kog = findView(R.id.tv_match_kog);

        tv_language = findView(R.id.tv_language);

        rl_dota2 = findView(R.id.rl_dota2);
        rl_lol = findView(R.id.rl_lol);
        rl_csgo = findView(R.id.rl_csgo);
        rl_kog = findView(R.id.rl_kog);

        tv_notif_scope = findView(R.id.tv_notif_scope);
        tv_dota2_notif = findView(R.id.tv_dota2_notif);
        tv_lol_notif = findView(R.id.tv_lol_notif);
        tv_csgo_notif = findView(R.id.tv_csgo_notif);
        tv_kog_notif = findView(R.id.tv_kog_notif);
        tv_event_push_count = findView(R.id.tv_event_push_count);

        rb_match_mute = findView(R.id.rb_match_mute);
        rb_match_vibrate = findView(R.id.rb_match_vibrate);
        rb_match_push = findView(R.id.rb_match_push);


        // The dialogs are created once here and reused on every click, so each instance keeps its
        // own state between openings.
        matchDota2Dialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, false);
        matchLoLDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, false);
        matchCsgoDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, false);
        matchKogDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, false);


        pushDota2Dialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.DOTA.code, true);
        pushLoLDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.LOL.code, true);
        pushCsgoDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.CS.code, true);
        pushKogDialog = new ScoreESportSetPushDialog(getContext(), MatchEnum.KOG.code, true);

        // Must run after the row views above are assigned, because it hides them.
        initGameType();
    }

    private CommonTitleBar titleBar;


    /**
     * Each disabled game loses both its out-of-app push row and its in-app match row. Enabled
     * games keep the layout's default visibility.
     */
    private void initGameType() {

        if(!MatchESportConfig.isDota2Enabled()){
            rl_dota2.setVisibility(View.GONE);
            findView(R.id.rl_match_dota2).setVisibility(View.GONE);
        }
        if(!MatchESportConfig.isLolEnabled()){
            rl_lol.setVisibility(View.GONE);
            findView(R.id.rl_match_lol).setVisibility(View.GONE);
        }

        if(!MatchESportConfig.isCsgoEnabled()){
            rl_csgo.setVisibility(View.GONE);
            findView(R.id.rl_match_csgo).setVisibility(View.GONE);
        }

        if(!MatchESportConfig.isKogEnabled()){
            rl_kog.setVisibility(View.GONE);
            findView(R.id.rl_match_kog).setVisibility(View.GONE);
        }
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initVM() {

    }

    @Override
    protected void observeEvent() {

        // The observer is tied to this activity's lifecycle. It maps true/false to the same two
        // labels as initData, so the label follows typesetting changes posted on this key without
        // rereading MatchNoticeManager.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        tv_language.setText("专业竖版");
                    } else {
                        tv_language.setText("传统横版");
                    }
                });

    }

    @Override
    protected void setListener() {

        // 点击类型 2 为左侧返回按钮
        titleBar.setListener((v, clickType, businessType) -> {
            if (clickType == 2) {
                finish();
            }
        });

        // A CheckBox toggles its state before its click listener runs, so isChecked already holds
        // the new value that gets saved.
        rb_match_mute.setOnClickListener(v -> MatchNoticeManager.setSoundType(rb_match_mute.isChecked()));
        rb_match_vibrate.setOnClickListener(v -> MatchNoticeManager.setVibrate(rb_match_vibrate.isChecked()));
        rb_match_push.setOnClickListener(v -> MatchNoticeManager.setNotifyPush(rb_match_push.isChecked()));

        // 通知内容设置弹窗
        matchDota2Dialog.setOnDismissListener(dialogInterface -> tv_match_dota2.setText(matchDota2Dialog.getPushCountText()));
        // Each label refreshes from its dialog's own count text on every dismissal, whether or not
        // anything changed, rather than rereading MatchNoticeManager.
        matchCsgoDialog.setOnDismissListener(dialogInterface -> tv_match_csgo.setText(matchCsgoDialog.getPushCountText()));
        matchLoLDialog.setOnDismissListener(dialogInterface -> tv_match_lol.setText(matchLoLDialog.getPushCountText()));
        matchKogDialog.setOnDismissListener(dialogInterface -> tv_match_kog.setText(matchKogDialog.getPushCountText()));

        // APP外推送通知内容设置弹窗
        pushDota2Dialog.setOnDismissListener(dialogInterface -> tv_dota2_notif.setText(pushDota2Dialog.getPushCountText()));
        pushLoLDialog.setOnDismissListener(dialogInterface -> tv_lol_notif.setText(pushLoLDialog.getPushCountText()));
        pushCsgoDialog.setOnDismissListener(dialogInterface -> tv_csgo_notif.setText(pushCsgoDialog.getPushCountText()));
        pushKogDialog.setOnDismissListener(dialogInterface -> tv_kog_notif.setText(pushKogDialog.getPushCountText()));

        // A new layout dialog is created on each click. This screen reads no result from it
        // directly; the label changes only through the bus event in observeEvent.
        findViewById(R.id.ll_Language_switch).setOnClickListener(v -> new ScoreESportSetTypeSettingDialog(mContext).show());
        // 点击设置通知内容
        findViewById(R.id.ll_match_dota2).setOnClickListener(v -> matchDota2Dialog.show());
        findViewById(R.id.ll_match_lol).setOnClickListener(v -> matchLoLDialog.show());
        findViewById(R.id.ll_match_csgo).setOnClickListener(v -> matchCsgoDialog.show());
        findViewById(R.id.ll_match_kog).setOnClickListener(v -> matchKogDialog.show());

        // 点击设置APP外推送通知内容
        findViewById(R.id.ll_dota2_notif).setOnClickListener(v -> pushDota2Dialog.show());
        findViewById(R.id.ll_lol_notif).setOnClickListener(v -> pushLoLDialog.show());
        findViewById(R.id.ll_csgo_notif).setOnClickListener(v -> pushCsgoDialog.show());
        findViewById(R.id.ll_kog_notif).setOnClickListener(v -> pushKogDialog.show());

        findViewById(R.id.ll_notif_scope).setOnClickListener(v -> {
            // The scope and push-count dialogs are rebuilt on each click, so each opening uses a
            // fresh instance. The listener's text replaces the scope label as is.
            matchRemainDialog = new ScoreEsportSetMatchRemainDialog(this);
            matchRemainDialog.setListener(text -> {
                tv_notif_scope.setText(text);
            });
            matchRemainDialog.show();
        });

        findViewById(R.id.ll_match_push).setOnClickListener(v -> {
            pushDialog = new ScoreEsportPushDialog(this);
            // Every dismissal updates the push-count label and shows the success toast.
            pushDialog.setOnDismissListener(dialog -> {
                tv_event_push_count.setText(pushDialog.getPushCountText());
                ToastUtils.show("设置成功");
            });
            pushDialog.show();
        });

        // Opens the separate tips screen for in-app match info.
        findViewById(R.id.ll_tips_match_info).setOnClickListener(v -> {
                startActivity(new Intent(mContext, MatchTipsActivity.class));
        });

        VibratorManager.INSTANCE.hookViews(rb_match_mute, rb_match_vibrate, rb_match_push);
    }
}
