/*
 * A second singleton that manages a floating window for a DKVideoView, with the same permission
 * checks, detail-screen handoff and hide logic as FloatWindowManager. jumpToLiveDetail posts the
 * anchor with the current mute and pause state to the event bus and then calls hide. hide uses
 * openingDetail, pendingLogin and paused to decide whether to leave the player for the detail
 * screen, save its state or release it. floatView has package access so the control listener in
 * this package can reach its mute icon.
 */
package com.garneto.app1.common.manager.levitation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.manager.levitation.rom.HuaweiUtils;
import com.garneto.app1.common.manager.levitation.rom.MeizuUtils;
import com.garneto.app1.common.manager.levitation.rom.MiuiUtils;
import com.garneto.app1.common.manager.levitation.rom.OppoUtils;
import com.garneto.app1.common.manager.levitation.rom.QikuUtils;
import com.garneto.app1.common.manager.levitation.rom.RomUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.launcher.entity.LiveParams;

import java.lang.reflect.Method;

public class FloatWindowManagerMatch {

    /**
     * Lazily created; volatile so that the double-checked locking in getInstance publishes a
     * complete instance.
     */
    private static volatile FloatWindowManagerMatch instance;

    /**
     * Package-private so FloatWindowManagerMatchControlListener can read the mute icon.
     */
    VideoFloatViewMatch floatView;
    private WindowManager windowManager;

    private DKVideoView videoView;
    private String anchorId;

    /**
     * hidden guards hide against running twice; showing reports whether the window is up.
     */
    private boolean hidden = true;
    private boolean showing = false;
    private boolean openingDetail = false;
    private boolean paused = false;
    private boolean pendingLogin = false;
    private boolean pendingResume = false;
    /**
     * Filled in by hide when the window closes during a pending login or while the app is paused.
     */
    private boolean savedMute = true;
    private boolean savedPaused = false;


    private Handler handler = new Handler();

    /**
     * Unregistered by hide each time the window is removed.
     */
    private VideoObserver<View> videoObserver;

    private interface OnConfirmResult {
    }

    public static FloatWindowManagerMatch getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManagerMatch.class) {
                if (instance == null) {
                    instance = new FloatWindowManagerMatch();
                }
            }
        }
        return instance;
    }

    /**
     * Meizu uses its own check; elsewhere, on API 23 and above, Settings.canDrawOverlays is called
     * through reflection, and true is returned below API 23 or if that call throws.
     */
    private boolean canDrawOverlays(Context context) {
        if (RomUtils.isMeizuRom()) {
            return checkMeizuPermission(context);
        }

        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //是否有悬浮窗开关
    public boolean isFloatWindowEnabled(Context context) {
        // The switch defaults to true; the permission is checked only when the switch is on.
        return SpUtil.getBoolean("SP_FLOAT_WINDOW_SWITCH", true) && checkFloatPermission(context);
    }



    //小米
    private boolean checkMiuiPermission(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    //魅族
    private boolean checkMeizuPermission(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    //华为
    private boolean checkHuaweiPermission(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    //360
    private boolean checkQikuPermission(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    private boolean checkOppoPermission(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    /**
     * Below API 23 the first matching ROM decides, in the order MIUI, Meizu, Huawei, Qiku, Oppo;
     * everything else goes to canDrawOverlays.
     */
    public boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            if (RomUtils.isMiuiRom()) {
                return checkMiuiPermission(context);
            } else if (RomUtils.isMeizuRom()) {
                return checkMeizuPermission(context);
            } else if (RomUtils.isHuaweiRom()) {
                return checkHuaweiPermission(context);
            } else if (RomUtils.isQikuRom()) {
                return checkQikuPermission(context);
            } else if (RomUtils.isOppoRom()) {
                return checkOppoPermission(context);
            }
        }
        return canDrawOverlays(context);
    }


    /**
     * openingDetail is set before hide runs, so hide neither releases nor saves the player and
     * then clears the flag.
     */
    public void jumpToLiveDetail(boolean fullScreen) {
        openingDetail = true;

        if (floatView != null) {
            floatView.removeVideoView();
            floatView.removeWebView();
        }

        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setFrom(100);
        params.setOpenFullScreen(fullScreen);
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (floatView != null && floatView.getMuteIv() != null) {
            params.setMuteStatus(floatView.getMuteIv().isSelected());
        }
        // The pause status is true only when the player reports play state 4.
        if (videoView != null && videoView.getCurrentPlayState() == 4) {
            params.setPauseStatus(true);
        } else {
            params.setPauseStatus(false);
        }

        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);

        hide();
    }


    /**
     * Returns early if already hidden or no float view exists. Otherwise it removes the window
     * immediately and then hands off, saves or releases the player depending on the flags.
     */
    public void hide() {
        if (hidden) {
            return;
        }

        if (floatView == null) {
            return;
        }

        hidden = true;
        showing = false;
        floatView.setIsShowing(false);
        if (windowManager != null) {
            windowManager.removeViewImmediate(floatView);
        }

        if (openingDetail) {
            openingDetail = false;
        } else {
            // The mute state comes from the icon's selected state; savedPaused is true only for
            // play state 4.
            if (pendingLogin || paused) {
                if (floatView.getMuteIv() != null) {
                    savedMute = floatView.getMuteIv().isSelected();
                }
                savedPaused = videoView != null && videoView.getCurrentPlayState() == 4;
            } else {
                // The float view is dropped only together with a non-null player.
                if (videoView != null) {
                    videoView.release();
                    videoView = null;
                    floatView = null;
                }
            }
        }

        VideoPlayObservable.unregister(videoObserver);
    }
}
