/*
 * Decides once per calendar day, per channel and app version, whether to show a full-APK dialog
 * and whether the menu switch is open, keeping its markers in SpUtil preferences. init must run
 * first: it keeps the activity weakly, creates the Handler and, unless the channel is "F0" or the
 * stored menu-visible flag is set, calls MenuConfigApi.fetchIsToast. A "1" reply checks the day
 * and second-show markers, sets configLoaded and stores the switch as open. launchTargetAfterDelay
 * later marks the menu visible for good, clears the activity stack and starts the target activity.
 */
package com.garneto.app1.config.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.activity.FullApkDialogActivity;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class ChannelApkManager {

    /**
     * Created in init on the calling thread's looper; while it is null, scheduleFullApkDialog and
     * launchTargetAfterDelay do nothing.
     */
    private Handler handler;
    private Class<? extends Activity> targetActivityClass;
    /**
     * Copy of the stored menu-visible flag, read in init; markMenuVisible writes only the
     * preference, so this changes on the next init.
     */
    private boolean menuVisible;
    /**
     * Held weakly so the delayed dialog launch does not keep the activity alive; the dialog is
     * skipped if the activity was collected.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Set only after a "1" reply from fetchIsToast, and required by isReady.
     */
    private boolean configLoaded;

    private ChannelApkManager() {
    }

    private String getToday() {
        return TimeUtil.formatTime(System.currentTimeMillis(), "yyyyMMdd");
    }

    /**
     * The yyyyMMdd strings are compared as integers, so a later calendar day gives a larger
     * number; the dialog is due only when today's number exceeds the saved day's.
     */
    private boolean shouldShowDialog() {
        if (menuVisible) {
            return false;
        }
        if (!MenuConfigHelper.getInstance().isLoadSuccess()) {
            return false;
        }
        String today = getToday();
        String savedDay = getSavedDay();
        return StringParser.parseInt(today) > StringParser.parseInt(savedDay);
    }

    /**
     * Creates the single instance lazily, re-checking under a lock on the class.
     */
    public static ChannelApkManager getInstance() {
        if (instance == null) {
            synchronized (ChannelApkManager.class) {
                if (instance == null) {
                    instance = new ChannelApkManager();
                }
            }
        }
        return instance;
    }

    /**
     * For suffix "day" the key is "menu_config_dialog_" + channel + "_" + versionName + "_day", so
     * these markers start fresh when the channel or version changes.
     */
    private String buildPrefKey(String suffix) {
        return "menu_config_dialog_" + AppUtils.getChannel() + "_" + AppUtils.getVersionName() + "_" + suffix;
    }

    private boolean isSecondShow() {
        return SpUtil.getBoolean(buildPrefKey("isSecond"), false);
    }

    /**
     * Unlike the day and second-show markers, this key is not scoped by channel or version, so the
     * flag persists across upgrades.
     */
    private boolean isMenuVisibleStored() {
        return SpUtil.getBoolean("menu_config_dialog_menu_is_visible", false);
    }

    private String getSavedDay() {
        return SpUtil.getString(buildPrefKey("day"), "");
    }

    /**
     * Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK; a null target is
     * ignored, and launch failures are printed and swallowed.
     */
    private void launchActivity(Class<? extends Activity> target) {
        if (target == null) {
            return;
        }
        try {
            Intent intent = new Intent(AppUtils.getApplication(), target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getApplication().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markMenuVisible() {
        SpUtil.putBoolean("menu_config_dialog_menu_is_visible", true);
    }

    private void markSecondShown() {
        SpUtil.putBoolean(buildPrefKey("isSecond"), true);
    }

    /**
     * Keyed by channel only, not by version name.
     */
    private void saveSwitchOpenShow(boolean open) {
        SpUtil.putBoolean("switch_open_show" + AppUtils.getChannel(), open);
    }

    /**
     * After one second, opens FullApkDialogActivity from the stored activity, but only if that
     * activity is still alive.
     */
    private void scheduleFullApkDialog() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activityRef != null && activityRef.get() != null) {
                        FullApkDialogActivity.startActivity(activityRef.get());
                    }
                }
            }, 1000);
        }
    }

    public void init(Activity activity, Class<? extends Activity> target) {
        menuVisible = isMenuVisibleStored();
        targetActivityClass = target;
        activityRef = new WeakReference<>(activity);
        handler = new Handler();
        if (!"F0".equals(AppUtils.getChannel())) {
            if (!menuVisible) {
                new MenuConfigApi().fetchIsToast(new OnUICallback<String>() {
                    @Override
                    public void onUISuccess(String data) {
                        if ("1".equals(data)) {
                            if (shouldShowDialog()) {
                                // On the first qualifying reply only the second-show marker is
                                // written; the dialog is scheduled from the next qualifying reply
                                // on, once isSecondShow is true.
                                if (isSecondShow()) {
                                    scheduleFullApkDialog();
                                }
                                markSecondShown();
                            }
                            configLoaded = true;
                            // isSwitchOpen reads the stored value before saveSwitchOpenShow(true)
                            // below, so the event is posted only if an earlier reply had already
                            // opened the switch.
                            if (isSwitchOpen()) {
                                LiveEventBus.get("KEY_SwitchOpenEvent").post(new SwitchOpenEvent());
                            }
                            saveSwitchOpenShow(true);
                        } else {
                            saveSwitchOpenShow(false);
                        }
                    }

                    // A failure leaves configLoaded false and the stored switch unchanged.
                    @Override
                    public void onUIFailed(int code, String msg) {
                    }
                });
            }
        }
    }

    public boolean isCachedMenuVisible() {
        return menuVisible;
    }

    public boolean isSwitchOpen() {
        return SpUtil.getBoolean("switch_open_show" + AppUtils.getChannel(), false);
    }

    public void saveTodayDay() {
        SpUtil.putString(buildPrefKey("day"), getToday());
    }

    /**
     * Writes the menu-visible preference at once, then after 500 ms clears the activity stack and
     * starts the class given to init. Does nothing if init never ran.
     */
    public void launchTargetAfterDelay() {
        if (handler != null) {
            getInstance().markMenuVisible();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppUtils.clearActivityStack();
                    getInstance().launchActivity(targetActivityClass);
                }
            }, 500);
        }
    }

    /**
     * True only outside channel "F0", with the menu not visible at init time and after a "1"
     * reply.
     */
    public boolean isReady() {
        return !"F0".equals(AppUtils.getChannel()) && !menuVisible && configLoaded;
    }

    private static ChannelApkManager instance;
}
