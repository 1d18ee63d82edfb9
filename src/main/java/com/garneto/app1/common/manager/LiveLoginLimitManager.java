/*
 * Limits viewing by a user who is not logged in. It counts seconds through PollingTimeHelper
 * callbacks and stores the total under "HAS_LOOK_TIME". Past 120 s a closable login dialog is
 * shown once, remembered under "HasShowOneTime". Past 300 s, with "sp_force_login_switch" on, a
 * dialog without a close button is shown on each tick that finds none showing. The dialog's
 * dismiss listener asks for "标清", and a successful login asks for "原画质".
 */
package com.garneto.app1.common.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.data.bean.LiveVideo;
import com.garneto.app1.common.dialog.MatchLiveLoginDialog;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.utils.PollingCall;
import com.garneto.app1.utils.PollingTimeHelper;

public class LiveLoginLimitManager {
    private FragmentActivity activity;
    private FragmentManager activityFragmentManager;
    private FragmentManager fragmentManager;

    private final int softLimitSeconds = 2 * 60;// 秒
    private final int hardLimitSeconds = 5 * 60;// 秒
    private int watchedSeconds = 0;
    private String watchTimeKey = "HAS_LOOK_TIME";
    private String hasShownOneTimeKey = "HasShowOneTime";

    private boolean loginForced = false;

    private MatchLiveLoginDialog loginDialog;

    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;

    public LiveLoginLimitManager(FragmentActivity activity, FragmentManager activityFragmentManager) {
        this.activity = activity;
        this.activityFragmentManager = activityFragmentManager;
        // Starting from the stored total makes the limits apply to time summed over earlier
        // visits.
        watchedSeconds = AndroidSpUtils.getInt(watchTimeKey, 0);
    }

    private void dismissLoginDialog() {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getWatchedSeconds() {
        return watchedSeconds;
    }

    private void showLoginDialogFor(Context context, FragmentManager fm) {
        loginDialog = new MatchLiveLoginDialog();
        // Also fixes fragmentManager for later shows; showDialog builds the dialog only once and
        // then reuses it.
        this.fragmentManager = fm;
        loginDialog.setOnLoginClickListener(() -> navigateToLogin(context));
        loginDialog.setOnDialogDismissListener(this::onDialogDismissed);
        loginDialog.setOnCloseClickListener(this::onCloseClicked);
    }

    private static void navigateToLogin(Context context) {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(context);
    }

    private void onDialogDismissed() {
        if (definitionChangeListener != null) {
            definitionChangeListener.onChange("标清", 0);
        }
    }

    private void onCloseClicked() {
        // Closing through the close button sets loginForced, which keeps showDialogIfNeeded from
        // reopening the dialog.
        loginForced = true;
    }

    private void onPollingTick() {
        Logan.d("LiveLoginLimitManager ====>>>  看了 " + watchedSeconds + " s");
        // Time does not accrue while the dialog is up.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        // Counting comes before the login check, so logged-in viewers still add to the stored
        // total, one second per callback here.
        watchedSeconds += pollingCall.getRateValue();
        if (LoginManager.isLogin()) return;

        // At 301 s with the switch on (it defaults to true) the dialog shows without a close
        // button; at 121 s, if the one-time flag is unset, it shows with one.
        if (getWatchedSeconds() > hardLimitSeconds &&
                AndroidSpUtils.getBoolean("sp_force_login_switch", true)) {
            loginForced = true;
            showDialog(false);
        } else {
            if (getWatchedSeconds() > softLimitSeconds &&
                    !AndroidSpUtils.getBoolean(hasShownOneTimeKey, false)) {
                showDialog(true);
                // The flag is saved only when the activity is resumed, the same state showDialog
                // needs to show anything; otherwise the prompt can return once polling restarts.
                if (activity != null && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    AndroidSpUtils.put(hasShownOneTimeKey, true);
                }
            }
        }
    }

    PollingCall pollingCall = new PollingCall() {
        @Override
        public void callBack(long callBackCount) {
            // callBackCount is ignored; each call counts as getRateValue seconds.
            onPollingTick();
        }

        @Override
        public int getRateValue() {
            return 1;
        }
    };

    public void stopPollingAndSave() {
        PollingTimeHelper.instance.unregister(pollingCall);
        AndroidSpUtils.put(watchTimeKey, getWatchedSeconds());
    }

    public void dismissAndSave(){
        dismissLoginDialog();
        stopPollingAndSave();
    }

    public void onLoginChecked(boolean checkServerSucc) {
        if (!checkServerSucc) {
            stopPollingAndSave();
            dismissLoginDialog();
        }
    }

    public void onLoginSuccess(boolean loginSuccess) {
        if (loginSuccess) {
            stopPollingAndSave();
            dismissLoginDialog();
            if (definitionChangeListener != null) {
                definitionChangeListener.onChange("原画质", 0);
            }
        }
    }

    /**
     * Acts only after showDialog has built the dialog once, and only while neither loginForced nor
     * a login holds; it reopens the dialog with a close button.
     */
    public void showDialogIfNeeded() {
        dismissLoginDialog();
        if (loginDialog != null && !loginForced && !LoginManager.isLogin()) {
            loginDialog.showDialog(fragmentManager);
            loginDialog.setShowClose(true);
        }
    }

    public void showDialog(boolean showClose) {
        // A finishing or destroyed activity, or any state other than RESUMED, stops counting and
        // saves; startPolling must be called again to resume it.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            Logan.d("LiveLoginLimitManager ====>>>  activity 状态===>> " + activity.isFinishing() + " " + activity.isDestroyed() + "  " + (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " ");
            stopPollingAndSave();
            return;
        }
        if (loginDialog == null) {
            showLoginDialogFor(activity, activityFragmentManager);
        }
        // fragmentManager stays null when null was passed as activityFragmentManager.
        if (loginDialog == null || fragmentManager == null) return;
        try {
            // 先关闭已显示的弹窗（如果有）
            dismissLoginDialog();
            loginDialog.showDialog(fragmentManager);
            loginDialog.setShowClose(showClose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPolling() {
        PollingTimeHelper.instance.register(pollingCall);
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener definitionChangeListener) {
        this.definitionChangeListener = definitionChangeListener;
    }
}
