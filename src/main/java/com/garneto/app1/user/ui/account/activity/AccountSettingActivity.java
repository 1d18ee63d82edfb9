/*
 * Builds the account settings screen: it finds the views, restores saved switch states, wires rows
 * to their actions, and keeps the floating-window permission warning current. Cache size is
 * measured on an IO thread into cacheLength and imageCacheFileDir, which the clear-cache dialog
 * and clearCache later read. Logging out sends a server request without awaiting it, clears local
 * user data, broadcasts events and closes the screen. Rx subscriptions go into one
 * CompositeDisposable and the permission polling Runnable runs on a Handler, and onDestroy clears
 * both.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import capture.utils.SchedulersUtils;

import com.ralnoria.tydomain.provider.TYDomainProviderSDK;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.FileUtils;
import com.garneto.app1.baselib.utils.NotificationSwitchUtil;
import com.garneto.app1.baselib.utils.StorageUtil;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.baseapp.AccountConstants;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.glide.utils.ImageUtils;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.update.UpdateManager;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;
import com.garneto.app1.hook.HookUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.skin.SkinInfo;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.login.UserLoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 文件说明：个人设置
 */
public class AccountSettingActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private View fasClearData;
    private TextView tvCacheSize;
    private View stvAboutUsFL;
    private View progressBar_CheckUpdate;
    private CheckBox stvDartStyle;
    private CheckBox stvIsAutoPlayInWifi;
    private CheckBox cbTouchSound;
    private CheckBox cbTouchShock;
    /**
     * Makes the logout request in appLoginOut, and the Disposable it returns is kept in
     * compositeDisposable.
     */
    private UserHttpApi userHttpApi=new UserHttpApi();
    /**
     * Holds the cache-size subscription and the logout request; onDestroy clears it so they are
     * disposed with the screen.
     */
    private CompositeDisposable compositeDisposable=new CompositeDisposable();
    private CheckBox cb_setting_skin;
    private TextView tv_skin;
    private FrameLayout fl_skin;

    private TextView openFloatTv;
    private CheckBox floatPlayCb;
    private LinearLayout floatWarnLl;
    private View setChooseSkin;

    /**
     * Counts runnable executions and is never reset, so its limit applies across every resume of
     * this screen.
     */
    private int num=0;
    private Handler handler=new Handler();
    /**
     * Rechecks the float permission and reposts itself every 500 ms while num is below 4. Traced
     * from num 0, the runs at 0, 1, 2 and 3 each repost and the run at 4 does not, giving five
     * checks: the first 800 ms after onResume, then four more. After that num is 5 or more, so a
     * later onResume gets a single check. Reposting stops once onDestroy nulls handler.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            changeFloatWarnLl();
            if (handler!=null) {
                if (num<4) {
                    handler.postDelayed(this,500);
                }
            }
            num++;
        }
    };

    /**
     * Shows the warning row only while the floating-window permission is missing; called from
     * initData, onResume and each runnable pass.
     */
    private void changeFloatWarnLl() {
        if(FloatWindowManager.getInstance().checkFloatPermission(getBaseContext())){
            floatWarnLl.setVisibility(View.GONE);
        }else{
            floatWarnLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_5v;
    }

    @Override
    protected void bindEvent() {
        // The activity itself is the listener for these rows, and processClick handles the
        // fasClearData and stvAboutUsFL ids.
        fasClearData.setOnClickListener(this);
        stvAboutUsFL.setOnClickListener(this);
        // This listener is replaced by the lambda set further down, since a View keeps a single
        // click listener.
        setChooseSkin.setOnClickListener(this);
        findViewById(R.id.stvToNotice).setOnClickListener(this::processClick);
        findViewById(R.id.stv_check_updata).setOnClickListener(this::processClick);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 is handled, closing the screen; other title bar actions do
                // nothing.
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });



        findViewById(R.id.set_spend_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //没有登录
                if (!LoginManager.isLogin()) {
                    // Users who are not logged in go to the login screen instead of the
                    // spend-password page.
                    AccountSettingActivity.this.startActivity(new Intent(getContext(), UserLoginActivity.class));
                    return;
                }
                SpendPwActivity.goActivity(AccountSettingActivity.this);
            }
        });


        // Neither this switch nor stvDartStyle stores its new state; a change only shows the k_zm
        // toast.
        stvIsAutoPlayInWifi.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ToastUtils.showShort(AppUtils.getString2(R.string.k_zm));
        });

        stvDartStyle.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            ToastUtils.showShort(AppUtils.getString2(R.string.k_zm));
        });
        AccountSettingActivity activity = this;

        // Requests the float permission if missing, or just hides the warning if it is granted. On
        // return, onResume refreshes the warning and starts the runnable checks.
        openFloatTv.setOnClickListener(view -> {
            if (!FloatWindowManager.getInstance().checkFloatPermission(getBaseContext())){
                //请求窗口权限
                FloatWindowManager.getInstance().requestFloatPermission(this);
            }else{
                floatWarnLl.setVisibility(View.GONE);
            }
        });
        //更换悬浮窗播放开关
        floatPlayCb.setOnClickListener(view -> {
            // A click listener runs after the toggle, so isChecked() already holds the new value,
            // which is saved before acting on it.
            SpUtil.putBoolean("SP_FLOAT_WINDOW_SWITCH", floatPlayCb.isChecked());
            //悬浮窗显示开关
            if (!floatPlayCb.isChecked()){
                // Turning the switch off hides and releases the float window only if one is
                // showing; turning it on does not open one.
                if(FloatWindowManager.getInstance().isShowing()) {
                    FloatWindowManager.getInstance().hide();
                    FloatWindowManager.getInstance().release();
                }
            }
        });
        //更换皮肤switch
        cb_setting_skin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The open flag is saved first, then the skin is prepared or disabled to match it.
            SkinUpdateManager.getInstance().setSkinOpen(isChecked);
            if (isChecked) {
                 SkinUpdateManager.getInstance().prepareSkin(true);
            } else {
                SkinUpdateManager.getInstance().disableSkin();
            }
        });
        //退出登录
        int tv_user_exit_login = R.id.tv_user_exit_login;
        findViewById(tv_user_exit_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showExitLoginDialog();

            }
        });
        //更改皮肤设置页点击
        setChooseSkin.setOnClickListener(view -> {
            SkinManagerActivity.Companion.start(this);
        });
        HookUtil.hookClickListener(findViewById(tv_user_exit_login));
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        fasClearData = findViewById(R.id.fasClearData);
        tvCacheSize = (TextView) findViewById(R.id.tvCacheSize);
        stvAboutUsFL = findViewById(R.id.stvAboutUsFL);
        progressBar_CheckUpdate = findViewById(R.id.progressBar_CheckUpdate);
        stvDartStyle = (CheckBox) findViewById(R.id.stvDartStyle);
        stvIsAutoPlayInWifi = (CheckBox) findViewById(R.id.stvIsAutoPlayInWifi);
        // The dark switch state comes from AccountConstants; auto-play is checked on every open,
        // since its state is never stored.
        stvDartStyle.setChecked(AccountConstants.AccountSetConstant.personDarkEnabled);
        //wifi-视频自动播放，默认为开启
        stvIsAutoPlayInWifi.setChecked(true);

        fl_skin = findView(R.id.fl_skin);
        tv_skin = findView(R.id.tv_skin);
        cb_setting_skin = findView(R.id.cb_setting_skin);
        floatPlayCb = findView(R.id.cb_setting_float_play);
        openFloatTv = findView(R.id.tv_setting_open_float_permission);
        floatWarnLl = findView(R.id.ll_setting_float_warn);
        setChooseSkin = findView(R.id.set_choose_skin);

        // Float playback defaults to on when nothing is saved under SP_FLOAT_WINDOW_SWITCH.
        floatPlayCb.setChecked(SpUtil.getBoolean("SP_FLOAT_WINDOW_SWITCH",true));
        cbTouchSound = findViewById(R.id.cbTouchSound);
        cbTouchShock = findViewById(R.id.cbTouchShock);
        findViewById(R.id.tv_user_exit_login).setVisibility(LoginManager.isLogin() ? View.VISIBLE : View.GONE);
        // Sound and shock are mutually exclusive: checking one unchecks the other, which fires
        // that one's listener in turn. Only the sound listener writes its preference here; the
        // shock state goes to VibratorManager.
        cbTouchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                AndroidSpUtils.putBoolean("KEY_TOUCH_SOUND", check);
                if (check) {
                    cbTouchShock.setChecked(false);
                }

            }
        });
        cbTouchShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                VibratorManager.INSTANCE.setTouchShockEnabled( check);
                if (check) {
                    cbTouchSound.setChecked(false);
                }
            }
        });
        // Listeners are attached before restoring, so a restore that changes a state replays them.
        // With both keys saved true, shock is checked first and enabled, then sound is checked,
        // stores true and unchecks shock, which disables it, so sound wins.
        cbTouchShock.setChecked(AndroidSpUtils.getBoolean("KEY_TOUCH_SHOCK", false));
        cbTouchSound.setChecked(AndroidSpUtils.getBoolean("KEY_TOUCH_SOUND", false));

        HookUtil.hookCheckedChangeListener(cbTouchSound);
        HookUtil.hookCheckedChangeListener(cbTouchShock);
        HookUtil.hookCheckedChangeListener(floatPlayCb);
        HookUtil.hookCheckedChangeListener(cb_setting_skin);
        // Starts the async size scan; until it returns cacheLength stays 0, so the clear row only
        // shows the k_m8 toast.
        getCacheSize();
        initSkinSetting();

        // Both rows open a WebActivity with a page URL from H5UrlConstant and a fixed title.
        findView(R.id.stv_personal_info).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebActivity.start(getContext(),
                        H5UrlConstant.getPersonalInfoListUrl(), "个人信息收集清单",true,0);
            }
        });
        findView(R.id.stv_third_info).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebActivity.start(getContext(),
                        H5UrlConstant.getThirdInfoShareUrl(), "第三方信息共享清单",true,0);
            }
        });


    }

    /**
     * Applies the saved skin to the skin row. With no saved skin or an empty skinType it returns
     * and leaves the row as laid out; otherwise fl_skin is hidden, the name is shown and the
     * switch is set from isOpen. String concatenation shows a null showName as "null". Setting the
     * switch fires its change listener if the state differs and the listener is already attached.
     */
    private void initSkinSetting() {
        //加载已保存的皮肤
        SkinInfo skinInfo=SkinUpdateManager.getInstance().loadSavedSkinInfo();
        if(skinInfo==null||TextUtils.isEmpty(skinInfo.skinType)){
            return;
        }
        fl_skin.setVisibility(View.GONE);
        tv_skin.setText(""+skinInfo.showName);

        cb_setting_skin.setChecked(skinInfo.isOpen);

    }

    @Override
    protected void initData() {
        // Sets the warning once here, before any resume polling.
        changeFloatWarnLl();

        // The spend-password row and its divider line are shown or hidden together by the menu
        // flag for ConfigId.N1().
        if(BaseConfig.isMenuEnabled(ConfigId.N1())){
            findView(R.id.line_set_spend_password).setVisibility(View.VISIBLE);
            findView(R.id.set_spend_password).setVisibility(View.VISIBLE);
        }else{
            findView(R.id.line_set_spend_password).setVisibility(View.GONE);
            findView(R.id.set_spend_password).setVisibility(View.GONE);
        }
    }

    @Override
    protected void processClick(View v) {
        if (R.id.stvToNotice == v.getId()) {
            NotificationSwitchUtil.openNotificationSetting(this);
        } else if (R.id.fasClearData == v.getId()) {
            showClearDataDialog();
        } else if (R.id.stvAboutUsFL == v.getId()) {
            AboutUsActivity.startActivity(this);
        }
        //检查升级
        else if (R.id.stv_check_updata == v.getId()) {
            // The button is disabled and the progress is shown so repeat taps cannot start
            // overlapping checks; every callback path re-enables it and hides the progress.
            v.setEnabled(false);
            progressBar_CheckUpdate.setVisibility(View.VISIBLE);
            UpdateManager.getInstance().checkUpdateWithCallback(0, new LifecycleCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean isDeal) {
                    // A null or false result only resets the UI; only true shows the k_ze toast.
                    if (isDeal == null || !isDeal) {
                        progressBar_CheckUpdate.setVisibility(View.GONE);
                        v.setEnabled(true);
                        return;
                    }
                    progressBar_CheckUpdate.setVisibility(View.GONE);
                    ToastUtils.show(getApplicationContext(), AppUtils.getString2(R.string.k_ze), Toast.LENGTH_SHORT);
                    v.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String message) {
                    // A failed check shows the k_zn toast and restores the button.
                    progressBar_CheckUpdate.setVisibility(View.GONE);
                    ToastUtils.show(getApplicationContext(), AppUtils.getString2(R.string.k_zn), Toast.LENGTH_SHORT);
                    v.setEnabled(true);
                }
            });

        }
    }

    /**
     * Fires the server logout with callbacks that ignore the result, then runs the local logout
     * right away without waiting for the reply.
     */
    void appLoginOut(){

        //请求服务端退出登录，不等待结果
        compositeDisposable.add(userHttpApi.appLoginOut(new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo resp) {
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));

        appLoginOutSuccess();
    }

    private void appLoginOutSuccess() {
        // A uid of 0 is treated as no user, so the followed cache and user info are cleared only
        // for a real uid, keyed by its decimal string; uid 42 clears "42".
        if (LoginManager.getUid2() != 0) {
            FollowedRepository.clearByUid("" + LoginManager.getUid2());
            LoginManager.setUserInfo(null);
        }
        // clearUserData runs in every case, then two LiveEventBus events are posted before the
        // screen closes, with KEY_H5_ACTIVITIES_RESULT carrying true.
        LoginManager.clearUserData();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();

    }

    /**
     * Confirming dismisses the dialog and then logs out; cancelling only dismisses it. The confirm
     * text is set after show().
     */
    private void showExitLoginDialog() {

        CommonDialog commonDialog = new CommonDialog(this, "", AppUtils.getString2(R.string.k_nq));
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                    appLoginOut();
                }
            }
        });
        commonDialog.show();
        commonDialog.setSureText(AppUtils.getString2( R.string.k_mb));
    }

    /**
     * Set by loadCacheSize on the IO thread; clearCache deletes it only once a scan has filled it
     * in.
     */
    private File imageCacheFileDir = null;
    /**
     * Bytes last measured, or 0 after clearing; showClearDataDialog uses it to skip the dialog
     * when nothing is cached.
     */
    private long cacheLength;
    private void getCacheSize() {

        // The scan runs on the IO scheduler and its result arrives on the main thread, where it is
        // stored and formatted for tvCacheSize.
        compositeDisposable.add(loadCacheSize()
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        cacheLength = aLong;
                        tvCacheSize.setText(FileUtils.INSTANCE.formatFileSize(cacheLength));
                    }
                }));
    }

    /**
     * Emits one total, the image cache folder plus the storage cache path, so 3 MB and 1 MB give 4
     * MB. It never calls onComplete.
     */
    private Observable<Long> loadCacheSize() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) {

                imageCacheFileDir = ImageUtils.getImageCacheDir(AccountSettingActivity.this);
                long size = FileUtils.INSTANCE.getFolderSize(imageCacheFileDir);
                long size2 = FileUtils.INSTANCE.getDirSize(StorageUtil.getInstance().getCachePath());
                emitter.onNext(size + size2);
            }
        });
    }

    /**
     * A cacheLength of 0 or less, before a scan or after clearing, shows k_m8 and returns.
     * Otherwise the dialog message appends the text currently shown in tvCacheSize.
     */
    private void showClearDataDialog() {
        if (cacheLength <= 0) {
            ToastUtils.showShort(getString(R.string.k_m8));
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this, getString(R.string.k_md), getString(R.string.k_ma) + tvCacheSize.getText());
        commonDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
            }

            @Override
            public void sure() {
                if (commonDialog != null) {
                    commonDialog.dismiss();
                }
                clearCache();
            }
        });
        commonDialog.show();
        commonDialog.setSureText(AppUtils.getString2( R.string.k_wx));
    }

    /**
     * Deletes on a background thread through RxAsyncTask, then updates the UI on the main thread.
     * The storage cache path is emptied with clearDir, while the image dir and the external cache
     * dir go through deleteDir. The external cache deletion has its own try, so its failure still
     * lets TYDomainProviderSDK.clearCache run; the outer catch covers the other steps.
     */
    private void clearCache() {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, Void>("") {
            @Override
            public Void doInThread(String s) {
                try {
                    if (imageCacheFileDir != null) {
                        FileUtils.INSTANCE.deleteDir(imageCacheFileDir);
                    }
                    FileUtils.INSTANCE.clearDir(StorageUtil.getInstance().getCachePath());
                    try {
                        FileUtils.INSTANCE.deleteDir(getExternalCacheDir());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TYDomainProviderSDK.clearCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void doInUIThread(Void aVoid) {
                // Skipped once the screen is finishing or destroyed. The display is reset to the
                // literal "0.00K" and cacheLength to 0 without rescanning, so the next clear tap
                // shows the empty toast.
                if (!isFinishing() && !isDestroyed()) {
                    tvCacheSize.setText("0.00K");
                    cacheLength = 0;
                    ToastUtils.showShort(getString(R.string.k_m8));
                }
            }
        });
    }


    @Override
    public CommonTitleBar getCommonTitleBar() {
        // Null until initView has run.
        return commonTitleBar;
    }

    @Override
    protected void onDestroy() {
        // Pending subscriptions are disposed first; removing callbacks and nulling handler stops
        // runnable from reposting and makes onResume skip polling.
        compositeDisposable.clear();

        if (handler!=null){
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes at once, which covers returning from the permission screen.
        changeFloatWarnLl();

        if (handler!=null) {

            if (!FloatWindowManager.getInstance().checkFloatPermission(getBaseContext())){
                // Removing first keeps only one chain pending when resumes come quickly; the first
                // check runs 800 ms later.
                handler.removeCallbacks(runnable);//移除之前的回调
                handler.postDelayed(runnable,800);
            }
        }
    }
}
