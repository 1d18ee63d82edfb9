/*
 * Portrait-only screen that reads an anchor id and name from its intent. On its first window focus
 * it shows a PromptDialog naming that anchor. Confirming posts a LiveParams for that anchor on
 * LiveEventBus under KEY_START_LIVE_DETAILACTIVITY_, and the dialog's dismissal finishes the
 * activity.
 */
package com.garneto.app1.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.dialog.PromptDialog;
import com.garneto.app1.launcher.entity.LiveParams;

public class DouWordPromptActivity extends BaseRefreshActivity {

    /**
     * Set once the first focus has been handled, so later focus changes show no further dialog.
     */
    private boolean isLoadView = false;
    private static final String EXTRA_ANCHOR_ID = "EXTRA_ANCHOR_ID";
    private static final String EXTRA_ANCHOR_NAME = "EXTRA_ANCHOR_NAME";
    private String anchorId;
    private String anchorName;

    /**
     * Started from an Activity, so no task flag is added.
     */
    public static void start(Activity activity, String anchorId, String anchorName) {
        Intent intent = new Intent(activity, DouWordPromptActivity.class);
        intent.putExtra(EXTRA_ANCHOR_ID, anchorId);
        intent.putExtra(EXTRA_ANCHOR_NAME, anchorName);
        activity.startActivity(intent);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        anchorId = intent.getStringExtra(EXTRA_ANCHOR_ID);
        anchorName = intent.getStringExtra(EXTRA_ANCHOR_NAME);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 仅在首次获得焦点时弹出
        if (!isLoadView && hasFocus) {
            isLoadView = true;
            // If either extra is missing or empty, no dialog is shown.
            if (!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(anchorName)) {
                showDouWordPromptDialog(anchorId, anchorName);
            }
        }
    }

    private void showDouWordPromptDialog(final String anchorId, final String anchorName) {
        String title = mContext.getString(R.string.a_o) + anchorName + mContext.getString(R.string.a_4);
        BaseDialogFragment dialogFragment = new PromptDialog()
                .setTitle(title)
                .setConfirmClickListener(() -> {
                    LiveParams liveParams = new LiveParams();
                    liveParams.setAnchorId(anchorId);
                    liveParams.setFlag(131072);
                    // Subscribers to this key act on the posted LiveParams; this activity only
                    // posts it.
                    LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
                });
        // Any dismissal the dialog reports, after confirming or otherwise, finishes this activity.
        dialogFragment.setOnDismissListener(() -> finish());
        dialogFragment.showDialog(getSupportFragmentManager());
    }
}
