/*
 * Portrait screen with a transparent status bar that shows a MajorVersionTipDialog. Cancel
 * dismisses the dialog, finishes and calls ChannelApkManager.saveTodayDay. Sure dismisses the
 * dialog, shows a tip and calls launchTargetAfterDelay without finishing this activity.
 */
package com.garneto.app1.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.config.api.ChannelApkManager;
import com.garneto.app1.config.ui.MajorVersionTipDialog;

/**
 * 渠道强制安装apk
 */
public class FullApkDialogActivity extends BaseRefreshActivity {

    private MajorVersionTipDialog tipDialog;

    /**
     * A null activity starts nothing.
     */
    public static void startActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, FullApkDialogActivity.class));
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.l;
    }

    @Override
    protected void initView() {
        tipDialog = new MajorVersionTipDialog(this);
        tipDialog.setSureOrCancelListener(new MajorVersionTipDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                tipDialog.dismiss();
                finish();
                ChannelApkManager.getInstance().saveTodayDay();
            }

            @Override
            public void sure() {
                // The activity stays open after sure; it closes only through cancel or by being
                // destroyed elsewhere.
                tipDialog.dismiss();
                ToastUtils.showTip(mContext.getString(R.string.a_6));
                ChannelApkManager.getInstance().launchTargetAfterDelay();
            }
        });
        tipDialog.show();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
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
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive its window when the activity is destroyed
        // while it is showing.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
