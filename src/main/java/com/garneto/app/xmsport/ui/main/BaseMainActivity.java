/*
 * Provides shared behaviour for the app's main screens: a logout listener, a device-information
 * consent flow, start-up and attribution reporting, a double-back exit, and keeping a singleton
 * timer service running. The logout observer registered in bindEvent clears the login state and
 * sends the user to login once, guarded by a LoginManager flag. checkDialog,
 * onRequestPermissionsResult and the @AfterPermissionGranted annotation form a loop under request
 * code 1204: when READ_PHONE_STATE is granted, checkDialog runs again and returns early.
 * startTimer is called from onResume, onNewIntent and network recovery, and the exit on a second
 * back press stops the timer service before the process ends.
 */
package com.garneto.app.xmsport.ui.main;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app.R;
import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app.xmsport.httpapi.SplashHttpApi;
import com.garneto.app.xmsport.service.HandlerTimerService;
import com.garneto.app.xmsport.utils.HuaweiAppmarketUtil;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.dialog.CommonTipDialog;
import com.garneto.app1.common.dialog.PermissionDialog;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.utils.PermissionUtils;

import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Abstract base. The initView, initData and processClick overrides do nothing, so subclasses
 * supply the screen itself.
 */
public abstract class BaseMainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the first press
     * always counts as a first press, because the current epoch time is far above 2000 ms.
     */
    private long exitTime = 0;

    /**
     * Counts passes through checkDialog that reach the overlay check while the permission switch
     * is on. It is reset to zero once it exceeds 3.
     */
    protected int count = 0;//计数请求次数


    /**
     * Advanced in onResume only when more than one second has passed since the value stored here.
     */
    private long lastTime;   //用于监听是否执行过快

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processClick(View v) {

    }


    protected Handler mainHandler = new LifecycleHandler(this);

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

    }

    @Override
    protected void initVM() {
        super.initVM();
    }

    /**
     * 绑定事件
     */
    @CallSuper
    @Override
    protected void bindEvent() {
        // The observer is bound to this activity's lifecycle. Subclasses must call super (enforced
        // by @CallSuper), or this screen stops reacting to forced logouts.
        LiveEventBus
                .get("KEY_LOGOUT_CODE_9530__", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String errorMsg) {
                        // The user data is cleared on every logout event. Only the toast, the
                        // navigation and the follow-up post are skipped once the flag is already
                        // set, so repeated events open the login screen just once.
                        LoginManager.setUserInfo(null);
                        LoginManager.clearUserData();
                        if (!LoginManager.isFlagSet()) {
                            LoginManager.setFlag(true);
                            showToastMsgShort(errorMsg);
                            NavigationUtils.toLogin(BaseMainActivity.this);
                            LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).post("");
                        }
                    }
                });


    }

    /**
     * EasyPermissions calls this method again when request 1204 is fully granted. On that call
     * hasDevicePermissions is true, so the method returns at once and the dialog is not shown
     * again.
     */
    @AfterPermissionGranted(1204)
    protected void checkDialog() {
        if (hasDevicePermissions()) {
            return;
        }

        // Returns when PermissionUtils flag 2 is false. The refusal branch below sets that flag to
        // false, so once the user taps refuse, later calls stop here.
        if (!PermissionUtils.isPermission2Granted()) {
            return;
        }
        // A new consent dialog with an empty title is shown on every call that gets this far.
        // Agreeing starts the READ_PHONE_STATE request under code 1204.
        CommonTipDialog dialog = new CommonTipDialog(this, "当前应用需要收集你的设备信息，保障网络安全、运营安全");
        dialog.setTitleText("").setCancelText("拒绝").setSubmitText("同意")
                .setOnCloseListener(new CommonTipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            EasyPermissions.requestPermissions(BaseMainActivity.this,
                                    "这个应用程序需要申请以下权限",
                                    1204, Manifest.permission.READ_PHONE_STATE);
                        } else {
                            PermissionUtils.setPermission2(false);
                        }
                    }
                });

        dialog.show();

        // The overlay-permission part runs only when the cached permission switch is on, and it
        // runs after the dialog has been shown.
        boolean open = SplashHttpApi.getPermissionSwitchCache();
        if (!open) {
            return;
        }
        // Trace: count goes 0→1, 1→2, 2→3 and 3→4 on four calls. On the fifth call count is 4,
        // which is greater than 3, so the overlay check runs and count returns to 0.
        if (count > 3) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0才用动态权限
                String permissionLevel = Build.VERSION.SDK;
                //判断权限允许使用
                if (!SuspensionWindow.hasPermission(this)) {
                    //判断当前使用的API版本
                    if (Integer.parseInt(permissionLevel) >= Build.VERSION_CODES.M) {
                        //判断是否有悬浮窗权限
                        boolean canDraw = Settings.canDrawOverlays(this);
                        if (!canDraw) {
                            //打开系统设置页
                            startActivityForResult(
                                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION),
                                    2005);
                        }
                    }
                }
            }

            // count is reset whether or not the settings screen was opened.
            count = 0;
        } else {
            count++;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 1204 is forwarded, so EasyPermissions can find and run the method annotated
        // with that code.
        if (requestCode == 1204) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * True only when all four permissions are granted.
     */
    private boolean hasPermissions() {
        return EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private boolean hasDevicePermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * The PermissionUtils flag 1 records the choice: cancel stores true, and confirm stores false
     * and then asks for READ_PHONE_STATE under code 1204.
     */
    private void showPermissionDialog() {
        final PermissionDialog dialog = new PermissionDialog(this);
        dialog.setSureOrCancelListener(new PermissionDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                dialog.dismiss();
                PermissionUtils.setPermission1(true);
            }

            @Override
            public void sure() {
                dialog.dismiss();
                PermissionUtils.setPermission1(false);
                EasyPermissions.requestPermissions(
                        BaseMainActivity.this, "这个应用程序需要申请以下权限",
                        1204, Manifest.permission.READ_PHONE_STATE);

            }
        });
        dialog.show();

    }

    /**
     * 上报应用启动
     */

    private void upAppStart() {
        // The start-up report is posted only while READ_PHONE_STATE is granted. Otherwise nothing
        // is sent.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            MainHttpApi mainHttpApi = new MainHttpApi();
            mainHttpApi.postOpenApp();
        }

    }

    /**
     * 上报归因参数
     */
    protected void upAgentCode() {
        // Reads a tracking string for this package. If the string is not empty, it is parsed as a
        // JSON map. Any failure in lookup, parsing or sending is printed and swallowed.
        try {
            Context context = AppContext.getContext();
            String params = HuaweiAppmarketUtil.getTrackId(AppUtils.getPackageName2(),
                    (Application) context);

            if (!TextUtils.isEmpty(params)) {
                Map<String, String> map = JsonUtil.parseMap(params);
                String channel = map.get("channel");
                String callback = map.get("callback");
                String trackId = map.get("taskid");
                MainHttpApi mainHttpApi = new MainHttpApi();
                // Only the "channel" value is sent. A missing key yields null from the map.
                mainHttpApi.upAgentCode(channel);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        SoftInputUtils.hideSoftInput();
        // Example: with lastTime at 10 000 ms, a resume at 10 500 ms leaves it unchanged, and a
        // resume at 11 200 ms moves it to 11 200.
        long nowTime = System.currentTimeMillis();
        //判断间隔执行时间
        if (nowTime - lastTime > 1000) {
            lastTime = nowTime;
        }
        startTimer();
    }


    private static final int INDEX_REFERRER = 0;
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_START_DOWNLOAD_TIME = 2;
    private static final int INDEX_TRACKID = 4;
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Double-back exit. A press more than 2000 ms after the recorded time shows the hint
            // and restarts the window. A press within that window leaves the app.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                showToastMsgShort(getString(R.string.f));

                exitTime = System.currentTimeMillis();

            } else {
                // The timer service is stopped before finish and System.exit, so it does not
                // outlive the process shutdown.
                HandlerTimerService.getInstance(this).onFinish();
                finish();
                try {
                    System.exit(0);

                } catch (Exception e) {

                }

            }

            // Both back-press branches consume the event, so the superclass never handles a back
            // key-down.
            return true;

        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onNetworkChanger(boolean isAvailable) {
        if (isAvailable) {
            try {
                startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void startTimer() {
        try {
            // The timer starts only when the singleton is not already live, so repeated resumes or
            // network changes do not start it twice. Errors are printed and ignored.
            if (!HandlerTimerService.getInstance(this).isLive()) {
                HandlerTimerService.getInstance(this).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
