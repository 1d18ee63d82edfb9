/*
 * Shows a live video player and its web view in a small system overlay window that floats above
 * other screens, and manages what happens to that player when the user opens the full detail
 * screen, logs in, or sends the app to the background. showFloatWindow moves the player and web
 * view into a new VideoFloatView, adds it through WindowManager, and registers a video observer
 * and two login event-bus observers. hide removes the window and then does one of three things: it
 * leaves the player alone for the detail screen, saves its mute and pause state for a later
 * resume, or releases it. The flags hidden, showing, openingDetail, loginPending, paused and
 * resuming are shared by these methods and decide which branch runs, so the order in which callers
 * set them matters. Permission checks use ROM-specific helpers below API 23 and
 * Settings.canDrawOverlays otherwise.
 */
package com.garneto.app1.common.manager.levitation;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.VideoPlayManager;
import com.garneto.app1.common.manager.levitation.rom.HuaweiUtils;
import com.garneto.app1.common.manager.levitation.rom.MeizuUtils;
import com.garneto.app1.common.manager.levitation.rom.MiuiUtils;
import com.garneto.app1.common.manager.levitation.rom.OppoUtils;
import com.garneto.app1.common.manager.levitation.rom.QikuUtils;
import com.garneto.app1.common.manager.levitation.rom.RomUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.webview.LiveWebview;
import com.garneto.app1.launcher.entity.LiveParams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class FloatWindowManager {

    /**
     * Lazily created singleton; volatile so that the double-checked locking in getInstance gives
     * other threads a fully constructed instance.
     */
    private static volatile FloatWindowManager instance;

    /**
     * Rebuilt by createFloatView on every show; hide sets it to null only when it also releases
     * the player.
     */
    private VideoFloatView floatView;
    private WindowManager windowManager;
    /**
     * Created once by createFloatView and reused on later shows, so the window reopens with the
     * same params object until release clears it.
     */
    private WindowManager.LayoutParams layoutParams;
    private VideoObserver<View> videoObserver;

    private DanmukuVideoView videoView;
    private LiveWebview webView;
    private String anchorId;
    private Context context;
    /**
     * hidden is true whenever no window is meant to be up and guards hide against running twice;
     * showing becomes true only after addView has succeeded.
     */
    private boolean hidden = true;
    private boolean showing = false;
    /**
     * Set by jumpToLiveDetail so the next hide neither releases nor saves the player; that hide
     * clears it again.
     */
    private boolean openingDetail = false;
    /**
     * True while the login screen is open: showFloatWindow refuses to run, and hide saves state
     * instead of releasing the player.
     */
    private boolean loginPending = false;
    /**
     * Set when the app goes to the background; it makes hide save state, and onForegroundChanged
     * acts on return only when this is set.
     */
    private boolean paused = false;
    /**
     * True only around the internal showFloatWindow calls that restore a window, so the saved mute
     * and pause state wins over the arguments passed in.
     */
    private boolean resuming = false;
    /**
     * Written by hide when the window closes because of backgrounding or login, and read back by
     * showFloatWindow while resuming is true.
     */
    private boolean savedMute = true;
    private boolean savedPaused = false;
    /**
     * Bound to the looper of the thread that builds the singleton; release sets it to null and
     * onLoginFinish creates a new one if needed.
     */
    private Handler handler = new Handler();

    /**
     * Kept in fields so the same observer instances can be removed from the event bus later.
     */
    private Observer<Boolean> finishObserver;
    private Observer<Boolean> launchObserver;

    /**
     * When non-null, showFloatWindow does nothing while the top activity's component string
     * contains this text.
     */
    private String excludedActivity;

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    private interface OnConfirmResult {
    }

    /**
     * Shows the login tip only while no user is logged in; does nothing before a float view
     * exists.
     */
    public void updateLoginStatus() {
        if (floatView == null) {
            return;
        }
        floatView.setLoginTipVisible(!LoginManager.isLogin());
    }

    /**
     * Returns without doing anything when a window is already up (hidden is false), the video is
     * null, a login is pending, or the top activity is excluded. The context is stored before
     * these checks, so a rejected call still replaces it.
     */
    public void showFloatWindow(Context context, DanmukuVideoView video,LiveWebview web, String anchorId, boolean isMute, boolean isPause) {
        this.context = context;

        if (!hidden || video == null) {
            return;
        }

        if (loginPending) {
            return;
        }

        // Uses the application context rather than the passed one. The result is a ComponentName
        // string, so the contains check matches any part of the package or class name.
        String topActivity = getTopActivity( AppContext.getContext());
        if (topActivity != null && excludedActivity != null && topActivity.contains(excludedActivity)) {
            return;
        }

        this.videoView = video;
        this.webView = web;
        this.anchorId = anchorId;
        // Set before any view work. If adding to the window fails, hidden is set back to true
        // while showing stays false.
        this.hidden = false;

        // Must come before the mute handling below, which reads the mute icon from the new float
        // view.
        createFloatView(context, video);

        // Clears the player's controller and hides its danmu while it plays in the small window.
        video.setVideoController(null);

        video.hideDanmu();

        // Example: the app is backgrounded while muted and paused, so hide stores savedMute true
        // and savedPaused true; on return this branch ignores the false, false arguments and keeps
        // the player muted and paused.
        if (resuming) {
            video.setMute(savedMute);
            if (floatView.getMuteIv() != null) {
                floatView.getMuteIv().setSelected(savedMute);
            }
            if (savedPaused) {
                video.pause();
            } else {
                video.resume();
            }
        } else {
            video.setMute(isMute);
            if (floatView.getMuteIv() != null) {
                floatView.getMuteIv().setSelected(isMute);
            }
            if (isPause) {
                video.pause();
            } else {
                video.resume();
            }
        }

        // A View can have only one parent, and adding a view that still has one throws, so both
        // are detached from their current screen first.
        removeFromParent(video);
        removeFromParent(web);

        try {

            floatView.addVideoView(video);
            floatView.addWebView(web);
            // If the window cannot be added, the catch block restores hidden and returns before
            // any observer is registered, leaving showing false.
            windowManager.addView(floatView, layoutParams);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
            hidden = true;
            return;
        }

        // When any other video view starts playing, the floating window hides; the check compares
        // against the player captured for this show.
        videoObserver = new VideoObserver<View>() {
            @Override
            public void onStart(View v) {
                super.onStart(v);
                if (v == video) return;
                FloatWindowManager.this.hide();
            }
        };

        // Removes the previous login observers before the fields are replaced, so repeated shows
        // do not leave duplicate forever-observers attached.
        if (finishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(finishObserver);
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).removeObserver(launchObserver);
        }
        finishObserver = this::onLoginFinish;
        launchObserver = this::onLoginLaunch;
        registerObservers();
    }

    /**
     * Moves playback to the full detail screen: it detaches the views from the float view, posts
     * the anchor with the current mute and pause state, then closes the window without releasing
     * the player.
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

        // The mute status is set only when the icon exists; otherwise the params keep their own
        // default.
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

        // Must run after the post, while openingDetail is still set, so hide neither releases the
        // player nor saves state. The detail screen then owns the player.
        hide();
        // Drops the references so a later hide or release here cannot release a player that the
        // detail screen now uses.
        videoView = null;
        webView = null;
    }

    /**
     * Ignores false events. loginPending is set before hide so that hide saves mute and pause
     * state instead of releasing the player.
     */
    private void onLoginLaunch(Boolean start) {
        if (!start) {
            return;
        }
        loginPending = true;
        hide();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Waits 100 ms before restoring the window. The handler is recreated here because release may
     * have set it to null.
     */
    private void onLoginFinish(Boolean finish) {
        if (!finish) {
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(() -> resumeAfterLogin(), 100);
    }

    /**
     * loginPending must be cleared first, because showFloatWindow returns early while it is set.
     * resuming stays true only for the length of this call.
     */
    private void resumeAfterLogin() {
        loginPending = false;
        resuming = true;

        showFloatWindow(AppContext.getContext(), videoView,webView, anchorId, false, false);

        if (VideoPlayManager.getInstance().isLoginTipNeeded()) {
            updateLoginStatus();
        }

        resuming = false;
    }

    /**
     * Does nothing for a null view or a parent that is not a ViewGroup.
     */
    public void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    void setLayoutParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    /**
     * Going to the background sets paused before hide, so hide saves the player's state; the
     * player is then paused. Coming back acts only if the app was paused here, and it uses the
     * same resuming sequence as resumeAfterLogin.
     */
    public void onForegroundChanged(boolean inForeground) {
        if (inForeground) {
            if (paused) {
                paused = false;
                // 切回前台时，如果用户开启了悬浮窗权限则显示悬浮窗，否则释放播放器资源
                if (isFloatWindowEnabled(AppContext.getContext())) {
                    resuming = true;
                    showFloatWindow(AppContext.getContext(), videoView,webView, anchorId, false, false);
                    if (VideoPlayManager.getInstance().isLoginTipNeeded()) {
                        updateLoginStatus();
                    }
                    resuming = false;
                } else {
                    release();
                }
            }
        } else {
            paused = true;
            hide();
            if (videoView != null) {
                videoView.pause();
            }
        }
    }
    /**
     * observeForever observers are not tied to any lifecycle, so they stay attached until removed;
     * release removes the login ones, and hide unregisters the video observer.
     */
    private void registerObservers() {
        VideoPlayObservable.register(videoObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).observeForever(finishObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).observeForever(launchObserver);
    }

    /**
     * Meizu always uses its own check. Elsewhere, on API 23 and above, Settings.canDrawOverlays is
     * called through reflection; the result stays true below API 23 or if the reflective call
     * throws.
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

    /**
     * Reads the overlay-permission action constant by reflection and opens that settings screen
     * for this package. FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context, and
     * reflection failures are passed on to the caller.
     */
    public static void startOverlayPermissionSettings(Context context) throws NoSuchFieldException, IllegalAccessException {

        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * Below API 23, a ROM that is not Meizu gets no request here.
     */
    private void requestPermissionInternal(Context context) {
        if (RomUtils.isMeizuRom()) {
            requestMeizuPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                startOverlayPermissionSettings(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //是否有悬浮窗开关
    public boolean isFloatWindowEnabled(Context context) {
        // The stored switch defaults to true when it was never saved; because of short-circuit
        // evaluation, the permission is checked only when the switch is on.
        return SpUtil.getBoolean("SP_FLOAT_WINDOW_SWITCH", true) && checkFloatPermission(context);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Returns false whenever the window is not showing, even if the player is still playing.
     */
    public boolean isPlaying() {
        if (!showing) {
            return false;
        }
        if (videoView != null && videoView.isPlaying()) {
            return true;
        }
        return false;
    }

    public boolean isLoginPending() {
        return loginPending;
    }

    /**
     * The selected state of the mute icon is the mute state; returns false when no window is
     * showing.
     */
    public boolean isMuted() {
        if (showing && videoView != null && floatView != null && floatView.getMuteIv() != null) {
            return floatView.getMuteIv().isSelected();
        }
        return false;
    }


    //小米
    private boolean checkMiuiPermission(Context context) {
        return MiuiUtils.checkFloatWindowPermission(context);
    }

    private void requestMiuiPermission(Context context) {
        MiuiUtils.applyPermission(context);
    }

    //魅族
    private boolean checkMeizuPermission(Context context) {
        return MeizuUtils.checkFloatWindowPermission(context);
    }

    private void requestMeizuPermission(Context context) {
        MeizuUtils.applyPermission(context);
    }

    //华为
    private boolean checkHuaweiPermission(Context context) {
        return HuaweiUtils.checkFloatWindowPermission(context);
    }

    private void requestHuaweiPermission(Context context) {
        HuaweiUtils.applyPermission(context);
    }

    //360
    private boolean checkQikuPermission(Context context) {
        return QikuUtils.checkFloatWindowPermission(context);
    }

    private void requestQikuPermission(Context context) {
        QikuUtils.applyPermission(context);
    }

    private boolean checkOppoPermission(Context context) {
        return OppoUtils.checkFloatWindowPermission(context);
    }

    private void requestOppoPermission(Context context) {
        OppoUtils.applyPermission(context);
    }

    /**
     * Below API 23 the first matching ROM decides, checked in the order MIUI, Meizu, Huawei, Qiku,
     * Oppo; other ROMs and API 23 and above fall through to canDrawOverlays.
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
     * Below API 23, a ROM that matches none of the five branches gets no request.
     */
    public void requestFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT < 23) {
            if (RomUtils.isMiuiRom()) {
                requestMiuiPermission(context);
            } else if (RomUtils.isMeizuRom()) {
                requestMeizuPermission(context);
            } else if (RomUtils.isHuaweiRom()) {
                requestHuaweiPermission(context);
            } else if (RomUtils.isQikuRom()) {
                requestQikuPermission(context);
            } else if (RomUtils.isOppoRom()) {
                requestOppoPermission(context);
            }
        } else {
            requestPermissionInternal(context);
        }
    }


    /**
     * Returns null when the service is missing, the task list is empty, or the query throws.
     */
    private String getTopActivity(Context context) {
        String result = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        try {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName cn = tasks.get(0).topActivity;
                if (cn != null) {
                    result = cn.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The WindowManager is taken from the application context and cached. The screen size is read
     * on every call but is used only when the layout params are first built.
     */
    private void createFloatView(Context context, DanmukuVideoView video) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL //设置成相对独立
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //这个 flag 可以不轻易阻塞后面页面对 touch 事件的监听处理
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // TYPE_APPLICATION_OVERLAY is the overlay type required from Android O; earlier
            // versions use TYPE_SYSTEM_ERROR.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            //设置在屏幕右下角
            layoutParams.x = screenWidth - dpToPx(context, 100);
            layoutParams.y = screenHeight - dpToPx(context, 200);
        }

        // A new view is built on every show; its listener captures this call's video and context.
        floatView = new VideoFloatView(context);
        floatView.setParams(layoutParams);
        floatView.setIsShowing(true);
        floatView.setOnControlClickListener(new VideoFloatView.OnControlClickListener() {
            @Override
            public void onMuteClick() {
                // Toggles the icon first and then makes the player follow it, so the icon and the
                // player stay in step.
                ImageView muteIv = floatView.getMuteIv();
                if (muteIv != null) {
                    muteIv.setSelected(!muteIv.isSelected());
                    video.setMute(muteIv.isSelected());
                }
            }

            @Override
            public void onLoginClick() {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
            }

            @Override
            public void onCloseClick() {
                hide();
            }

            @Override
            public void onFullScreenClick() {
                jumpToLiveDetail(true);
            }

            @Override
            public void onClick() {
                jumpToLiveDetail(false);
            }
        });
    }

    /**
     * Safe to call repeatedly: it returns while hidden. After removing the window, it hands off
     * the player if a detail jump is under way, saves state if the app is paused or a login is
     * pending, and otherwise releases the player.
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
            if (paused || loginPending) {
                if (floatView.getMuteIv() != null) {
                    savedMute = floatView.getMuteIv().isSelected();
                }
                // savedPaused is true only when the player reports play state 4.
                savedPaused = videoView != null && videoView.getCurrentPlayState() == 4;
            } else {
                // floatView is cleared only together with a non-null player.
                if (videoView != null) {
                    videoView.release();
                    videoView = null;
                    floatView = null;
                }
            }
        }

        // Runs on every path that removes the window, matching the registration made in each
        // successful show.
        VideoPlayObservable.unregister(videoObserver);
    }

    /**
     * Removing the handler's callbacks stops a pending resumeAfterLogin from running after the
     * reset.
     */
    public void release() {
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        webView=null;
        // Clearing it makes the next createFloatView rebuild the params at the default corner
        // position.
        layoutParams = null;
        hidden = true;
        showing = false;
        openingDetail = false;
        loginPending = false;
        paused = false;

        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(finishObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).removeObserver(launchObserver);
    }

    /**
     * Adds 0.5 before truncating so the result rounds. Example: 100 dp at density 2.625 gives
     * 262.5 + 0.5 = 263 px.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
