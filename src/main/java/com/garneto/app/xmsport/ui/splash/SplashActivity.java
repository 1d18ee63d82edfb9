/*
 * Runs the launch screen. onBeforeCreate finishes a duplicate launcher instance; initData then
 * either shows the agreement dialog or, once agreement is stored, goes straight to init. init
 * starts services and the presenter's countdown, then, depending on the channel and on image or
 * channel config, shows a skippable launch image or video or heads for the main screen at once.
 * Timer ticks, a tap on the timer layout and init itself all lead to gotoActivity, which runs once
 * per instance and waits for MenuConfigHelper's load state before realToActivity opens
 * JytyMainActivity. The incoming bundle and any H5 jump picked by tapping the launch media travel
 * with it.
 */
package com.garneto.app.xmsport.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app.R;
import com.garneto.app.xmsport.httpapi.SplashHttpApi;
import com.garneto.app.xmsport.service.HandlerTimerService;
import com.garneto.app.xmsport.service.IMMessageService;
import com.garneto.app.xmsport.service.InitDataManager;
import com.garneto.app.xmsport.service.PsMsService;
import com.garneto.app.xmsport.ui.FirstInfoDialog;
import com.garneto.app.xmsport.ui.main.JytyMainActivity;
import com.garneto.app.xmsport.ui.vm.SplashVM;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.dialog.PermissionDialog;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.service.BaseService;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.api.MenuConfigHelper;
import com.garneto.app1.information.ui.home.bean.LaunchImg;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.utils.GreenAnchorFillerUtil;
import com.garneto.app1.utils.PermissionUtils;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private static final int PERMISSION_REQUEST_CODE = 1205;
    private DKVideoView dkVideoView;
    private ViewGroup layoutVideo, layoutTimer;
    private ImageView ivConfigBg;
    private TextView tvTime;
    /**
     * Set only when the user taps launch media that carries a jump URL; realToActivity adds the H5
     * extras only when this is true and h5Url is non-empty.
     */
    private boolean isStartH5 = false;
    /**
     * Filled by setJumpClick as soon as a jump-type-2 config arrives, before any tap, so on its
     * own it does not trigger the H5 extras.
     */
    private String h5Url = "";
    private final InitDataManager mInitDataManager = new InitDataManager();
    /**
     * Makes gotoActivity act once, because both timer ticks and the timer tap call it.
     */
    private boolean isPreGotoMain = false;
    private SplashVM presenter;
    private FrameLayout ff_error_layout;
    private LinearLayout ll_error_layout;

    /**
     * Registers one loadState observer per instance. Null and -1 are treated as still loading and
     * ignored, 1 proceeds, and 2 proceeds only when the presenter has channel config. Any other
     * value shows the error layout. The observer stays registered, so a retry from the error
     * layout that later emits 1 still navigates.
     */
    private void gotoActivity() {
        if (isPreGotoMain) {
            return;
        }
        isPreGotoMain = true;
        hideDialogLoading();

        //渠道数据获取成功,进入主页面
        MenuConfigHelper.getInstance().loadState.observe(this, loadState -> {
            if (loadState == null || loadState == -1) {
                return;
            }
            // Hides the loading dialog shown by the error-layout retry tap once a settled state
            // arrives.
            hideDialogLoading();
            if (loadState == 1) {
                realToActivity();
            } else if (loadState == 2 && presenter.hasChannelConfig()) {
                realToActivity();
            } else {
                ff_error_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void realToActivity() {
        hasGuideCheck();
        Intent intent = new Intent(getBaseContext(), JytyMainActivity.class);
        // finish() below removes the splash, so back from the main screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getIntent() != null) {
            // Forwards the launch bundle unchanged so data given to the splash reaches the main
            // screen.
            Bundle bundle = getIntent().getBundleExtra(BaseCommonConstant.EXTRA_BUNDLE);
            if (bundle != null) {
                intent.putExtra(BaseCommonConstant.EXTRA_BUNDLE, bundle);
            }
        }
        if (!TextUtils.isEmpty(h5Url) && isStartH5) {
            intent.putExtra("KEY_START_H5", isStartH5);
            intent.putExtra("KEY_H5_URL", h5Url);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Returns true when the current channel is in the hide list (isHideStartImage is false);
     * otherwise it returns the stored SP_APP_GUIDE flag.
     */
    private boolean hasGuideCheck() {
        if (!isHideStartImage()) {
            return true;
        }
        return SpUtil.getBoolean("SP_APP_GUIDE");
    }

    /**
     * 检测是否有任务已启动，避免多个任务开启多个Activity
     *
     * @return true 已经启动过了，直接finish
     */
    private boolean checkTaskStarted() {
        // Only a non-root instance started with the MAIN action and launcher category counts as a
        // duplicate; any exception falls back to false so the launch continues.
        boolean isTaskStarted = false;
        try {
            Intent intent = getIntent();
            if (intent != null && !isTaskRoot()) {
                if (intent.hasCategory(BaseCommonConstant.CATEGORY_LAUNCHER) && TextUtils.equals(BaseCommonConstant.ACTION_MAIN, intent.getAction())) {
                    isTaskStarted = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isTaskStarted = false;
        }
        return isTaskStarted;
    }

    /**
     * Returns true only when the duplicate check has already finished this instance.
     */
    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        //检测是否有任务已启动，避免多个任务开启多个Activity
        boolean isTaskStarted = checkTaskStarted();
        if (isTaskStarted) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void initVM() {
        super.initVM();
        presenter = getViewModel(SplashVM.class);
    }

    @Override
    protected void initView() {
        layoutVideo = findViewById(R.id.layout_video);
        layoutTimer = findViewById(R.id.layout_timer);
        ivConfigBg = findViewById(R.id.iv_config_bg);
        tvTime = findViewById(R.id.tv_time);
        ff_error_layout =  findViewById(R.id.ff_error_layout);
        ll_error_layout = findViewById(R.id.ll_error_layout);

        // The window draws under the status bar (see doAfterSetcontentView), so the timer is
        // pushed down by the status-bar height; the cast assumes the timer sits in a FrameLayout.
        int statusBarHeight = getStatusHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutTimer.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        layoutTimer.setLayoutParams(layoutParams);

        // Applies the mode skin 500 ms later on the main thread, through the tvTime handler.
        tvTime.postDelayed(() -> {
            initSkin();
        }, 500);
    }

    private void initSkin() {
        SkinUpdateManager.getInstance().applyModeSkin(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.e;
    }

    @Override
    protected void doAfterSetcontentView() {
        // Hides the status bar and lets content extend beneath it; the timer margin set in
        // initView compensates.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Below O the screen is locked to portrait; O and O_MR1 get neither branch; P and above
        // may draw into short-edge display cutouts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initData() {
        // Without stored agreement, initFirst shows the dialog and nothing else starts until the
        // user answers. With agreement, third-party setup is skipped if it is already done, and
        // unlike the dialog's sure() path this branch does not call initMenuConfig.
        boolean isAgree = AndroidSpUtils.getBoolean("KEY_AGREEMENT_STATE", false);
        if (isAgree) {
            if (!AndroidSpUtils.isInitDone()) {
                initThirdSDK();
            }
            mInitDataManager.preInitData();
            init();
        } else {
            initFirst();
        }
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        SkinUpdateManager.getInstance().restoreSavedSkin();
    }

    @Override
    protected void bindEvent() {
        // A logout event clears the stored user info and user data.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, s -> {
            LoginManager.setUserInfo(null);
            LoginManager.clearUserData();
        });
        // Tapping the timer skips the countdown; after the first navigation request a tap only
        // shows a toast, because gotoActivity returns early.
        layoutTimer.setOnClickListener(v -> {
            if (isPreGotoMain) {
                ToastUtils.show(getResources().getString(R.string.c));
            }
            gotoActivity();
        });
        // Each tick shows the remaining value; once the presenter reports the timer finished,
        // gotoActivity runs, and later ticks are absorbed by its guard.
        presenter.timerData.observe(this, longResultData -> {
            long time = longResultData.getData();
            tvTime.setText("" + time);
            if (presenter.isFinishTimer()) {
                gotoActivity();
            }
        });
        // File type 1 shows a bitmap and 2 plays a local video file; other types, a null bitmap or
        // an empty path leave the screen as it is, with no jump handler bound.
        presenter.imageData.observe(this, launchImageResultData -> {
            LaunchImg launchImg = launchImageResultData.getData();
            if (launchImg == null) {
                return;
            }
            if (launchImg.getFileType() == 1) {
                Bitmap bmp = launchImg.getBitmap();
                if (bmp != null) {
                    ivConfigBg.setImageBitmap(bmp);
                    setJumpClick(layoutVideo, launchImg);
                }
            } else if (launchImg.getFileType() == 2) {
                String localPath = launchImg.getLocalPath();
                if (!TextUtils.isEmpty(localPath)) {
                    startPlayer(localPath);
                    setJumpClick(layoutVideo, launchImg);
                }
            }
        });
        ll_error_layout.setOnClickListener(v -> {
            showDialogLoading(getResources().getString(R.string.c));
            MenuConfigHelper.getInstance().initMenuConfig();
        });
    }

    /**
     * The tap on the media does not navigate; it only marks the H5 jump, which realToActivity
     * applies when the timer ends or the timer is tapped. Example: jumpType 2 with URL "u", user
     * taps the video, countdown ends, and the main screen receives KEY_START_H5 true and
     * KEY_H5_URL "u". Any other jump type binds no listener.
     */
    private void setJumpClick(View view, LaunchImg o) {
        if (view != null && o != null) {
            int jumpType = o.getJumpType();
            String jumpUrl = o.getJumpUrl();
            if (jumpType == 2 && !TextUtils.isEmpty(jumpUrl)) {
                h5Url = jumpUrl;
                view.setOnClickListener(v -> {
                    isStartH5 = true;
                });
            }
        }
    }

    private boolean checkPermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * EasyPermissions calls this method again once the permission is granted; the check then
     * passes and nothing more is requested.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    public void applyPermissions() {
        if (!checkPermissions()) {
            EasyPermissions.requestPermissions(this, "这个应用程序需要申请以下权限", PERMISSION_REQUEST_CODE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Cancel finishes the activity without init. Sure stores the agreement, so later launches skip
     * the dialog, and runs the same setup as the agreed path plus the menu config load. If showing
     * fails, the error is only logged and neither path runs.
     */
    private void initFirst() {
        try {
            FirstInfoDialog dialog = new FirstInfoDialog(this, "");
            dialog.setSureOrCancelListener(new FirstInfoDialog.SureOrCancelListener() {
                @Override
                public void cancel() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void sure() {
                    dialog.dismiss();
                    AndroidSpUtils.putBoolean("KEY_AGREEMENT_STATE", true);
                    initThirdSDK();
                    MenuConfigHelper.getInstance().initMenuConfig();
                    mInitDataManager.preInitData();
                    init();
                }
            });
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "initFirst: ", e);
        }

    }

    private void init() {
        GreenAnchorFillerUtil.INSTANCE.queryGreenLive();
        // On a Wi-Fi proxy the splash shows a message and finishes without starting anything else.
        if (presenter.isWifiProxy(getApplication())) {
            ToastUtils.show(getString(R.string.h));
            finish();
        } else {
            DebugUtils.debugForced = presenter.isSuspectDevice(getApplication());
            // Failures while starting routing, services or data setup are only logged; the
            // countdown below still starts.
            try {
                initARouter();
                BaseService.startService(this, PsMsService.class);
                BaseService.startService(this, IMMessageService.class);
                mInitDataManager.initData();
                HandlerTimerService.getInstance(this).start();
            } catch (Exception e) {
                Log.e(TAG, "init: ", e);
            }

            presenter.startTimer();
            // When the channel is in the hide list, navigation is requested at once. Otherwise
            // configured launch media shows the timer and loads the media, missing channel config
            // shows the timer and waits for the countdown, and the remaining case navigates at
            // once.
            if (isHideStartImage()) {
                if (presenter.hasImageConfig()) {
                    layoutTimer.setVisibility(View.VISIBLE);
                    presenter.loadImage();
                } else if (!presenter.hasChannelConfig()) {
                    layoutTimer.setVisibility(View.VISIBLE);
                } else {
                    gotoActivity();
                }
            } else {
                gotoActivity();
            }
        }
    }

    /**
     * SP_APP_APPLICATION true is consumed: it is reset and the check is skipped this time.
     * Otherwise ARouter.getInstance throws if ARouter has not been initialised, and the catch then
     * initialises it with the application.
     */
    private void initARouter() {
        if (SpUtil.getBoolean("SP_APP_APPLICATION")) {
            SpUtil.putBoolean("SP_APP_APPLICATION", false);
        } else {
            try {
                ARouter.getInstance();
                SpUtil.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception e) {
                ARouter.init(BaseApplication.getApplication());
                SpUtil.putBoolean("SP_APP_AROUTER_INIT", true);
                Log.e(TAG, "initARouter: ", e);
            }
        }
    }

    private void initThirdSDK() {
        // The init key is set before the initializers run; this runs from the agreement dialog and
        // from initData when the stored init-done flag is false.
        InitDataManager.setInitThirdsdkKey(true);
        // 域名动态分配初始化
        InitDataManager.initDomainProvider(getApplication());
        InitDataManager.initHttpDns(getApplication());
        InitDataManager.initPush((BaseApplication) getApplication());
        InitDataManager.initIM((BaseApplication) getApplication());
        //广点通
        InitDataManager.initGDT(getApplication());
        //友盟初始化
        InitDataManager.initUmeng(getApplication());
        InitDataManager.initDataReturn(getApplication());
        InitDataManager.initTingYun(getApplication());
        //分享初始化
        InitDataManager.initShareSDK(getApplication());

        InitDataManager.initSvga(getApplication());
    }

    /**
     * Returns false only when the channel exactly equals one comma-separated entry, with no
     * trimming, so "a, b" does not match "b". Example: list "a,b" with channel "b" gives false.
     * Any exception, such as a null list, is printed and gives true.
     */
    private boolean isHideStartImage() {
        try {
            String hideStartImageChannel = AppUtils.getHideStartImageChannel();
            String[] split = hideStartImageChannel.split(",");
            List<String> strings = Arrays.asList(split);
            String channel = AppUtils.getChannel();
            boolean contains = strings.contains(channel);
            if (contains) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void startPlayer(String url) {
        try {
            // Built on the application context and shown full size in layoutVideo, replacing
            // anything already there.
            dkVideoView = new DKVideoView<>(getApplication());
            dkVideoView.setPlayerFactory(IjkPlayerFactory.create());
            dkVideoView.setUrl(url);
            dkVideoView.start();
            // Sound is turned off right after playback starts.
            dkVideoView.setMute(true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutVideo.removeAllViews();
            layoutVideo.addView(dkVideoView, layoutParams);
            layoutVideo.setBackgroundColor(Color.BLACK);
        } catch (Exception e) {
            Log.e(TAG, "startPlayer: ", e);
        }
    }

    /**
     * Both buttons clear the need-permission-dialog flag. Cancel records the permission as off and
     * runs init directly; sure requests the permission, and onRequestPermissionsResult then runs
     * init.
     */
    private void showPermissionDialog() {
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setSureOrCancelListener(new PermissionDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
                PermissionUtils.setPermission1(false);
                SplashHttpApi.setNeedPermissionDialog(false);
                init();
            }

            @Override
            public void sure() {
                dialog.dismiss();
                SplashHttpApi.setNeedPermissionDialog(false);
                applyPermissions();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs for this request code whether the permission was granted or denied.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps ticks from calling gotoActivity after destroy; the video
        // player is released as well.
        if (presenter != null) {
            presenter.stopTimer();
            presenter = null;
        }
        if (dkVideoView != null) {
            dkVideoView.release();
        }
    }
}
