/*
 * Runs the main screen: a bottom tab selector over a pager that holds one fragment per enabled
 * feature tab, and it starts much of the app-wide work when the screen opens. settingSkin builds
 * the tab list and the fragment list together through getTabs, so tab i always shows fragment i.
 * That same tab list drives lookup by name for the default selection, skin refresh and
 * event-driven tab switches. The activity talks to other modules mostly through LiveEventBus: it
 * posts timer, tab-refresh and activity-result events, and it observes login, logout, navigation,
 * toast and dialog events tied to its lifecycle. It also installs the global RxHttp response-code
 * listener that logs the user out, parses $$ and ## markers from the clipboard at start and on
 * each return to foreground, and releases shared managers and the scheduler in onDestroy.
 */
package com.garneto.app.xmsport.ui.main;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.alveren.updata.ThirdDataReturnManager;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.github.zalsabex.support.utils.SkinPreference;
import com.github.zalsabex.support.widget.SkinCompatSupportable;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.umeng.analytics.MobclickAgent;
import com.garneto.app.R;
import com.garneto.app.xmsport.entity.MainTab;
import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app.xmsport.service.InitDataManager;
import com.garneto.app.xmsport.ui.adapter.MainTabAdapter;
import com.garneto.app.xmsport.ui.vm.MainVM;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.event.MatchBGEvent1;
import com.garneto.app1.baselib.data.event.OnActivityResultEvent;
import com.garneto.app1.baselib.data.event.PhotoCameraUserAuthenticationBean;
import com.garneto.app1.baselib.data.event.PhotoCameraUserIconBean;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.entity.TaskIntegralEvent;
import com.garneto.app1.baselib.utils.ActivityHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.PhotoUtils;
import com.garneto.app1.baselib.utils.utils.ThreadManager;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.SensorManagerHelper;
import com.garneto.app1.common.activity.DouWordPromptActivity;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.CommonFragmentAdapter;
import com.garneto.app1.common.base.MissionManager;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baseapp.AppManager;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.FrontBackManager;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.VideoPlayManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.manager.levitation.PIPManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.sharesdk.system.SystemShareManager;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.threadpool.UISupportThreadPool;
import com.garneto.app1.common.update.PkgInfo;
import com.garneto.app1.common.update.SQDialogManager;
import com.garneto.app1.common.update.UpdateManager;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.ClipboardUtil;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.CommonViewPager;
import com.garneto.app1.common.widget.MatchFilterToast;
import com.garneto.app1.common.widget.TabAdapter;
import com.garneto.app1.common.widget.TabSelector;
import com.garneto.app1.common.widget.dialog.UpdateDialog;
import com.garneto.app1.config.Material.MaterialConfig;
import com.garneto.app1.config.anchor.AnchorConfig;
import com.garneto.app1.config.api.ChannelApkManager;
import com.garneto.app1.config.index.IndexConfig;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.config.mine.MineConfig;
import com.garneto.app1.information.HomeInformationFragment;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.MatchLiveParams;
import com.garneto.app1.main.home.fragment.AnchorHomeFragment;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.manager.MatchListManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.ui.home.ui.MatchHomeFragment;
import com.garneto.app1.score.ui.match.manager.BasketballTimeManager;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.util.WaterMarkMatchManager;
import com.garneto.app1.skin.ServiceSettingManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.ui.account.AccountNewFragment;
import com.garneto.app1.user.ui.login.LoginHelper;
import com.garneto.app1.utils.ActiveStatusManager;
import com.garneto.app1.utils.GreenAnchorFillerUtil;
import com.garneto.app1.utils.PollingTimeHelper;

import java.util.ArrayList;
import java.util.List;

import rxhttp.DefaultConfig;
import rxhttp.RxHttp;

public class JytyMainActivity extends BaseMainActivity implements FrontBackManager.OnFrontBackListener, SkinCompatSupportable {
    private static final String TAG = "MainActivity";
    private CommonViewPager containerVp;
    private TabSelector<MainTab> selector;
    /**
     * Filled once by getTabs, only while it is still empty. It runs parallel to fragmentList, so a
     * position found by getIndexByName also indexes the matching fragment and pager page.
     */
    private List<MainTab> tabs = new ArrayList<>();
    /**
     * Appended to only inside getTabs, in the same order as the tabs, and handed to the pager
     * adapter in initView.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Position of the tab the user last clicked. applySkin re-selects it after the selector gets a
     * fresh adapter.
     */
    private int index = 0;
    /**
     * Makes the first click on tab 0 post payload 1 on KEY_BAR_SCOLL_TOTAST. Every later click on
     * tab 0 posts 0.
     */
    private Boolean first = true;
    private MainVM mainVM;
    //摇一摇
    private SensorManagerHelper sensorManagerHelper;
    //换皮肤新增变量
    private View iv_bg;
    private MediaPlayer mPlayer = null;
    private Vibrator mVibrator;//声明一个振动器对象
    private UpdateDialog mUpdateDialog;
    /**
     * Starts true and is cleared on the first tab click.
     */
    private boolean isFirstInit = true;
    private View vMainBottomTabShadow;
    /**
     * Set to true by playEffects on every tab click or selection callback.
     */
    private boolean mIsStartEffects = false;
    //电竞计时器计数
    private int eSportTimeNum = 0;

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        changeStatusBarColor();
    }

    /**
     * 修改状态栏颜色
     */
    private void changeStatusBarColor() {
        // checkBarOpt applies its own ImmersionBar setup for the SerieA skin and returns true,
        // which skips the default setup here. For every other skin it returns false and this
        // branch styles the bars.
        if(!checkBarOpt()) {
            ImmersionBar.with(this).statusBarDarkFont(SkinCompatResources.getInstance().isDefaultSkin()).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar)).init();
        }
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        // Registers this activity class with the channel manager before the base class runs its
        // own pre-create step.
        ChannelApkManager.getInstance().init(this, JytyMainActivity.class);
        return super.onBeforeCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k;
    }

    @Override
    protected void initVM() {
        super.initVM();
        mainVM = getViewModel(MainVM.class);
    }

    @Override
    protected void initData() {
        super.initData();

        // Mission data is fetched 3000 ms after initData rather than at once. The login-success
        // observer fetches it again later.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                MissionManager.getInstance().fetchMissionData();
            }
        }, 3000);
        ServiceSettingManager.getInstance().requestLineService(this);
        SQDialogManager.checkSqDialog(this);

        startESportTimerService();//启动平台电竞服务
        // Asks the view model for the match tab list. The result is handled elsewhere in MainVM,
        // not in this activity.
        mainVM.getMatchTabList();
        // Solar-term setup and third-party activity and register reports run on the UI support
        // pool, so their I/O stays off the main thread.
        UISupportThreadPool.getInstance().execute(()->{
            //  初始化节气的数据
            InitDataManager.initSolar(getApplication());
            ThirdDataReturnManager.reportActivity(getApplication(), this);
            ThirdDataReturnManager.reportRegister(getContext(), DomainCacheManager.getInstance().getApiUrl(), BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        });

    }

    /*
    * 每5秒计数一次，按20秒、30秒发送公共计时事件
    */
    private void startESportTimerService(){
        // The counter grows by 5 per run. A post goes out when it is a multiple of 20 (20, 40, 60,
        // ...) or 30 (30, 60, 90, ...), so 60 fires both. At 305 the counter goes back to 0, and
        // the next run counts from 5.
        ThreadManager.getInstance().scheduleTask(new Runnable() {
            @Override
            public void run() {
                eSportTimeNum += 5;
                // The counter still advances while the app is in the background. Posts that fall
                // due then are dropped, not delayed, and counting carries on from where it was.
                if (!AppContext.isFront()) {
                    return;
                }

                if (eSportTimeNum % 20 == 0){
                    LiveEventBus.get("COMMON_TIMER_POST_20", Boolean.class).post(true);
                }

                if (eSportTimeNum % 30 == 0){
                    LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).post(true);
                }

                // Only values above 300 reset the counter, so 300 itself still fires both the 20
                // and the 30 events before the reset on the next run.
                if (eSportTimeNum > 300){
                    eSportTimeNum = 0;
                }
            }
        }, 5);
    }



    /**
     * Builds the tabs in a fixed order (anchor, match, news, user), each gated by its config flag.
     * Each added tab also appends its fragment to fragmentList, which keeps the two lists aligned.
     * If every flag is false, both lists stay empty.
     */
    private List<MainTab> getTabs() {
        List<MainTab> tabList = new ArrayList<>();

        boolean isMatchShow = MatchConfig.isMatchFlag1();
        boolean isIndexShow = IndexConfig.isIndexFlag1();
        boolean isAnchorShow = AnchorConfig.isAnchorFeatureA();
        MaterialConfig.isMaterialEnabled();
        boolean isMineShow = MineConfig.isMineEnabled();

        if (isAnchorShow) {
            tabList.add(MainTab.anchor);
            // ARouter navigation returns an instance for the route path, and the cast here assumes
            // the route is registered to that fragment type.
            AnchorHomeFragment anchorHomeFragment = (AnchorHomeFragment) ARouter.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
            fragmentList.add(anchorHomeFragment);
        }

        if (isMatchShow) {
            tabList.add(MainTab.match);
            MatchHomeFragment matchHomeFragment = (MatchHomeFragment) ARouter.getInstance().build("/SCORE/MatchHomeFragment").navigation();
            fragmentList.add(matchHomeFragment);
        }

        if (isIndexShow) {
            tabList.add(MainTab.news);
            HomeInformationFragment homeFragment = (HomeInformationFragment) ARouter.getInstance().build("/INFORMATION/HomeInformationFragment").navigation();
            fragmentList.add(homeFragment);
        }

        if (isMineShow) {
            tabList.add(MainTab.user);
            AccountNewFragment accountFragment = (AccountNewFragment) ARouter.getInstance().build("/USER$USER/AccountFragment").navigation();
            fragmentList.add(accountFragment);
        }

        return tabList;
    }

    /**
     * 切换皮肤需要更新的数据
     */
    private void settingSkin(boolean hasApplySkin) {
        // settingSkin can run from applySkin before or after initView, so it does nothing until
        // both views have been looked up.
        if (selector == null || iv_bg == null) {
            return;
        }
        RelativeLayout.LayoutParams ivBgParams = (RelativeLayout.LayoutParams) iv_bg.getLayoutParams();
        RelativeLayout.LayoutParams tabParams = (RelativeLayout.LayoutParams) selector.getLayoutParams();
        SkinPreference.getInstance().getSkinName();
        // The background and the tab bar are both set to the same dp_54 dimension, so the two stay
        // the same height after every skin change.
        ivBgParams.height = (int) AppUtils.getDimension2(R.dimen.dp_54);
        tabParams.height = (int) AppUtils.getDimension2(R.dimen.dp_54);
        selector.setLayoutParams(tabParams);
        iv_bg.setLayoutParams(ivBgParams);

        TabAdapter<MainTab> adapter = new MainTabAdapter();
        // The check stops a second call from appending a second set of fragments to fragmentList,
        // since getTabs always appends.
        if (tabs.isEmpty()) {
            tabs = getTabs();
        }
        adapter.setData(tabs);
        selector.setAdapter(adapter);

        // A new adapter replaces the old selection, so on a skin change the last clicked index is
        // restored. In the first call from initView the default is chosen later, in bindEvent.
        if (hasApplySkin) {
            selector.setSelectItem(index);
        }
    }

    @Override
    public void applySkin() {
        // Rebuilds the tab bar, restyles the status bar, notifies listeners of the skin change,
        // and then passes the skin change to the anchor fragment.
        settingSkin(true);
        changeStatusBarColor();
        LiveEventBus.get("KEY_SKIN_CHANGE").post("");

        try {
            // The anchor position in tabs is also its index in fragmentList, because getTabs fills
            // the two lists in parallel. Any failure in the lookup or cast is caught and printed
            // so the skin change still finishes.
            int position = getIndexByName(MainTab.anchor.getName());
            if(position>=0){
                AnchorHomeFragment fragment = (AnchorHomeFragment) fragmentList.get(position);
                fragment.applySkin();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // initView must run before bindEvent, because the listeners there use selector,
        // containerVp and vMainBottomTabShadow.
        containerVp = (CommonViewPager) findView(R.id.vp_main_container);
        selector = (TabSelector) findView(R.id.tab_selector);
        iv_bg = findViewById(R.id.iv_bg);

        //声音列表初始化 to audiolist
        mPlayer = MediaPlayer.create(this, R.raw.home_page);
        // "vibrator" is the string value of Context.VIBRATOR_SERVICE.
        mVibrator = (Vibrator) getSystemService("vibrator");

        vMainBottomTabShadow = findView(R.id.v_main_bottom_tab_shadow);
        // Fills tabs and fragmentList, so it must come before initViewPager, which reads
        // fragmentList.
        settingSkin(false);
        // The offscreen limit equals the fragment count, so every tab's fragment stays alive once
        // created instead of being torn down when the user switches tabs.
        initViewPager(fragmentList);
        AppManager.getInstance().setCurrentActivity(this);

        MatchListManager.getInstance().init();

        // The dialog check waits 1000 ms after the views are set up.
        AppUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkDialog();
            }
        },1000);

        FrontBackManager.getInstance().registerListener(this);

        getTextFromClipboard();

        // The shake helper is created only while the ACTIVATION_ACCESS_LOG flag is false.
        // bindEvent attaches a listener only when this helper exists.
        if (!SpUtil.getBoolean("ACTIVATION_ACCESS_LOG", false)) {
            sensorManagerHelper = new SensorManagerHelper(this);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // onItem handles a click and moves the pager. onSelectedItem sends a refresh event chosen
        // by the tab's name.
        selector.setOnItemClickListener(new TabSelector.OnItemClickListener<MainTab>() {

            @Override
            public void onItem(MainTab tab, int index) {
                vMainBottomTabShadow.setBackground(SkinCompatResources.getDrawable(JytyMainActivity.this, R.drawable.k_5l));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dpToPxInt(4);
                playEffects();

                isFirstInit = false;
                // Stores the clicked position for applySkin to re-select later. The listener's own
                // index parameter shadows the field, so the outer class name is needed here.
                JytyMainActivity.this.index = index;

                changeStatusBarColor();
                //存储Tab选择
                SpUtil.putInt("KEY_MAIN_TBA_SELECTED", index);
                // Index 0 is whatever tab getTabs put first, so this is the anchor tab only when
                // the anchor flag is on.
                if (index == 0) {
                    Log.d("打印列表totast提示","主页底部菜单切换");
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(first ? 1 : 0);
                    first = false;
                }

                if (tab != null) {//current page
                    containerVp.setCurrentItem(index);
                    // Tabs are compared by name, not by position, because positions shift
                    // depending on which config flags are on.
                    if (MainTab.user.getName().equals(tab.getName())) {
                        UmengUtil.onPageEventSimple(getContext(), getString(R.string.s));
                    } else if (MainTab.material.getName().equals(tab.getName())){
                        UmengUtil.onPageEventSimple(getContext(), getString(R.string.m));
                    } else if (MainTab.match.getName().equals(tab.getName())){
                        BaseApplication.getApplication().matchPosition = index;
                    }

                    Log.d("justin4", "MainTab.match.getName():" + MainTab.match.getName().equals(tab.getName()));
                    // The click-score flag is true only when the clicked tab is the match tab, and
                    // false for every other tab.
                    MatchHomeDataManager.getInstance().setClickScore(MainTab.match.getName().equals(tab.getName()));
                    Log.d("justin4", "MatchHomeDataManager.getInstance().isClickScore():" + MatchHomeDataManager.getInstance().isClickScore());
                }
            }

            @Override
            public void onSelectedItem(MainTab tab, int index) {
                // Each name branch posts its own refresh key. The user tab posts nothing.
                playEffects();
                if (tab != null) {
                    if (MainTab.match.getName().equals(tab.getName())) {
                        LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
                    }else if (MainTab.anchor.getName().equals(tab.getName())){
                        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).post(true);
                        UmengUtil.onPageEventSimple(getContext(), getString(R.string.s));
                    }else if (MainTab.news.getName().equals(tab.getName())){
                        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).post(true);
                    } else if (!MainTab.user.getName().equals(tab.getName())
                            && MainTab.material.getName().equals(tab.getName())){
                        LiveEventBus.get("KEY_MAIN_MATERIAL_TAB_SELECTED____", Boolean.class).post(true);
                    }
                }
            }
        });

        // Picks the first tab shown, the anchor tab if present, otherwise the last tab. This
        // relies on tabs having been filled by settingSkin in initView.
        selector.setSelectItem(getDefaultIndex());

        //1.5s后检查更新
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().checkUpdate(1);
            }
        }, 1500);

        //设置接口错误的code回调
        RxHttp.setResponseCodeListener(new DefaultConfig.ResponseCodeListener() {
            // Stops overlapping logouts when several failing requests report these codes at once.
            // Every check and change of the flag happens on the UI thread.
            private boolean isRequesting = false;
            @Override
            public void onResult(int errCode, String msg) {
                switch (errCode){
                    case 9529:
                    case 9528:
                    case 9527:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(isRequesting) {
                                    return;
                                }
                                isRequesting = true;
                                LoginHelper loginHelper = (LoginHelper) ARouter.getInstance().build("/USER/LoginHelper").navigation();
                                // A logged-in user is first logged out on the server. A user who
                                // is not logged in goes straight to the local logout path with the
                                // original code.
                                if(LoginManager.getUserInfo()!=null) {
                                    if (loginHelper != null) {
                                        loginHelper.logoutFromServer(new LifecycleCallback<String>(JytyMainActivity.this) {

                                            @Override
                                            public void onFailed(int code, String message) {
                                                isRequesting = false;
                                                closeUserAccount(code, msg, loginHelper);
                                            }

                                            @Override
                                            public void onSuccess(String s) {
                                                // A successful server logout goes through onFailed
                                                // with code 9527, so closeUserAccount takes the 9527
                                                // branch. Its toast still shows the msg of the
                                                // request that failed, not this string.
                                                onFailed(9527, getString(R.string.o));
                                            }
                                        });
                                    }
                                }else {
                                    // The flag is cleared before the local logout, so a later
                                    // matching code can start a new logout.
                                    isRequesting = false;
                                    closeUserAccount(errCode, msg, loginHelper);
                                }
                            }
                        });
                        break;
                }
            }
        });

        //摇一摇相关
        if (sensorManagerHelper != null) {
            // A shake reports 1 through the view model. KEY_STOP_SENSOR reports 0 and stops the
            // sensor.
            sensorManagerHelper.setOnShakeListener(() -> mainVM.report(1));
        }

        //顶部提示
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).observe(this, s -> {
            // Empty messages are ignored. The toast is created on the first real message and
            // reused after that.
            if(!TextUtils.isEmpty(s)) {
                if(matchFilterToast==null) {
                    matchFilterToast = new MatchFilterToast();
                }
                matchFilterToast.show(this, s);
            }
        });
        //直播模式更新提示
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean event) {
                // Only a true payload shows the dialog. The dialog is built once and kept in
                // mUpdateDialog, while its listener is set again on each event.
                if (event) {
                    if (mUpdateDialog == null) {
                        PkgInfo pkgInfo = new PkgInfo();
                        pkgInfo.setVersion(AppUtils.getVersionName());
                        pkgInfo.setChannel(AppUtils.getChannel());
                        pkgInfo.setMsg(getString(R.string.e_5));
                        pkgInfo.setTitle(getString(R.string.e_h));
                        mUpdateDialog = new UpdateDialog(JytyMainActivity.this, pkgInfo, true);
                    }
                    mUpdateDialog.setSureOrCancelListener(new UpdateDialog.SureOrCancelListener() {
                        @Override
                        public void sure() {
                            // Confirming finishes this activity and then ends the whole process
                            // with System.exit(0).
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    // Prevents stacking the same dialog when the event fires again while it is
                    // still visible.
                    if (!mUpdateDialog.isShowing()) {
                        mUpdateDialog.show();
                        mUpdateDialog.setSureText(mContext.getString(R.string.e_x));
                    }
                }
            }
        });
    }

    /**
     * Shows msg, or a default string when msg is empty, then acts 500 ms later based on the code.
     * 9527 logs out and switches to a tab. 9528 and 9529 log out and restart the app. Any other
     * code only shows the toast.
     */
    private void closeUserAccount(int errCode, String msg, LoginHelper loginHelper){
        showToastMsgLong(TextUtils.isEmpty(msg) ? getString(R.string.q) : msg);
        //退出
        this.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (errCode == 9527) {
                    loginHelper.logout();
                    NavigationUtils.postTaskIntegralEvent(NavigationUtils.MainTab.tabLabel2);
                    LiveEventBus.get("switch_tab_event", String.class).post("推荐");//切换到推荐
                }else if (errCode == 9528) {
                    loginHelper.logout();
                    AppManager.getInstance().restartApp(JytyMainActivity.this,false);
                } else if (errCode == 9529) {
                    loginHelper.logout();
                    AppManager.getInstance().restartApp(JytyMainActivity.this,false);
                }
            }
        }, 500);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Brings the pager back in line with the selector's selection after state is restored. Any
        // exception from an out-of-range position is caught and printed.
        if (selector != null && containerVp != null) {
            try {
                containerVp.setCurrentItem(selector.getCurrentSelected());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Falls back to the last tab when there is no anchor tab. For example, tabs [match, news,
     * user] give 2. An empty list gives -1, which is clamped to 0.
     */
    private int getDefaultIndex() {
        int index = getIndexByName(MainTab.anchor.getName());
        if(index<0) {
            index = tabs != null ? tabs.size() - 1 : 0;
            if (index < 0) {
                index = 0;
            }
        }
        return index;
    }
    /**
     * Returns the first position whose tab name equals name. It returns -1 for an empty list, an
     * empty name or no match.
     */
    private int getIndexByName(String name){
        if(tabs!=null && !tabs.isEmpty() && !TextUtils.isEmpty(name)){
            for (int i=0;i<tabs.size();i++){
                MainTab tab = tabs.get(i);
                if(tab!=null && name.equals(tab.getName())){
                    return i;
                }
            }
        }
        return  -1;
    }

    private void initViewPager(List<Fragment> fragments) {
        // The adapter gets the same list object that getTabs filled, so page i is fragment i.
        containerVp.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments));
        containerVp.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if(intent!=null) {
            boolean isStart = intent.getBooleanExtra("KEY_START_H5", false);
            String startUrl = intent.getStringExtra("KEY_H5_URL");
            // A web page opens only when the flag extra is true and the URL extra is not empty. A
            // failure to start it is caught, so the main screen still comes up.
            if(isStart && !TextUtils.isEmpty(startUrl)) {
                try {
                    WebActivity.start(this, startUrl, "", true, 0);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        this.startTimer();

        this.addLiveEventBusObserve();

        // The analytics launch event and profile sign-in are sent from the background pool.
        UISupportThreadPool.getInstance().execute(()->{
            MobclickAgent.onEvent(getContext(),"launcher");
            UmengUtil.profileSignIn();
        });

        upAgentCode();

        //初始化分享sdk
        SystemShareManager.getInstance().init();
        MissionManager.getInstance().bindActivity(this);

        new LiveHttpApi().fetchLiveConfig();
        //获取流量消耗配置
        new MainHttpApi().getFlowConfig();
        ChannelInfoManager.INSTANCE.refresh();
        WaterMarkMatchManager.INSTANCE.entryInit();
        //初始化活跃状态管理器
        ActiveStatusManager.instance.loadLookTime();
        //开始时间上报工具
        PollingTimeHelper.instance.start(1);
        // 初始化篮球时间
        BasketballTimeManager.INSTANCE.initData();
    }

    /**
     * Every observer here is tied to this activity's lifecycle, so the bus stops delivering to it
     * once the activity is destroyed.
     */
    private void addLiveEventBusObserve() {
        LiveEventBus.get("KEY_MatchBGEvent1", MatchBGEvent1.class).observe(this, (Observer<MatchBGEvent1>) message -> {
            Logan.d(TAG, "openOrCloseBusObserver message:" + message);
            isFullScreen();
        });

        //登录成功事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, (Observer<UserInfo>) message -> {
            // On login, the green-live query, profile sign-in, pay-switch request and mission
            // fetch all run again for the new user.
            GreenAnchorFillerUtil.instance.queryGreenLive();
            UmengUtil.profileSignIn();
            Logan.d(TAG, "userLoginSuccessObserver message:" + message);
            ChannelInfoManager.INSTANCE.requestPaySwitch();
            MissionManager.getInstance().fetchMissionData();
        });

        //登出事件
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, (Observer<LogoutEvent>) message -> {
            GreenAnchorFillerUtil.instance.queryGreenLive();
            UmengUtil.profileSignOff();
            Logan.d(TAG, "userExitBeanObserver message:" + message);
        });

        //接收注册登录完成的消息，我们这边进行自动跳转
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).observe(this, (Observer<TaskIntegralEvent>) taskEvent -> {
            try {
                // After 300 ms, switches to the tab whose name equals the event's type when that
                // tab exists and is not already selected, then brings this activity back to the
                // front.
                mainHandler.postDelayed(() -> {
                    if (taskEvent != null) {
                        int tabSelectIndex = getIndexByName(taskEvent.type);
                        if(tabSelectIndex>=0 && tabSelectIndex!=selector.getCurrentSelected()) {
                            selector.setSelectItem(tabSelectIndex);
                        }
                    }
                    ActivityHelper.backToActivity(JytyMainActivity.class);
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        LiveEventBus.get("KEY_MISSION_EVENT", String.class).observe(this, (liveId) -> {
            try {
                mainHandler.postDelayed(() -> {
                    // Switches to the anchor tab if it exists, brings this activity back to the
                    // front, and opens the live detail for the id in the payload.
                    int tabSelectIndex = getIndexByName(MainTab.anchor.getName());
                    if(tabSelectIndex>=0 && tabSelectIndex!=selector.getCurrentSelected()) {
                        selector.setSelectItem(tabSelectIndex);
                    }
                    ActivityHelper.backToActivity(JytyMainActivity.class);
                    LiveLauncher.startLiveDetail(JytyMainActivity.this, new LiveParams(liveId));
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).observe(this, new Observer<LiveParams>() {
            @Override
            public void onChanged(LiveParams message) {
                // A null payload is ignored, so no detail screen is launched.
                if (message == null) {
                    return;
                }
                LiveLauncher.startLiveDetail(JytyMainActivity.this, message);
            }
        });

        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observe(this, new Observer<MatchLiveParams>() {
            @Override
            public void onChanged(MatchLiveParams message) {
                if (message == null) {
                    return;
                }
                LiveLauncher.startMatchLiveDetail(JytyMainActivity.this, message);
            }
        });

        LiveEventBus.get("KEY_STOP_SENSOR", String.class).observe(this,s->{
            mainVM.report(0);
            if (sensorManagerHelper != null) {
                sensorManagerHelper.stop();
            }
        });

        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).observe(this, (Boolean isNativeTab) -> {
            // A true payload gives the drawable shadow 4 dp high. False gives a flat skin color
            // only 0.5 dp high, the same look onItem restores with the drawable on each click.
            if (isNativeTab) {
                vMainBottomTabShadow.setBackground(SkinCompatResources.getDrawable(this, R.drawable.k_5l));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dpToPxInt(4);
            } else {
                vMainBottomTabShadow.setBackgroundColor(SkinCompatResources.getColor(this, R.color.skin_E9EDF4_212329));
                vMainBottomTabShadow.getLayoutParams().height = CommondUtil.dpToPx(0.5);
            }
        });
        LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", Boolean.class).observe(this, (Boolean isNeedSearchActive) -> {
            // Only a true payload sends the green-live report and then turns its filter off.
            if (isNeedSearchActive) {
                GreenAnchorFillerUtil.instance.reportGreenLive();
                GreenAnchorFillerUtil.instance.setNeedFilter(false);
            }
        });
    }

    @Override
    public void onFront() {
        // The clipboard is read again 500 ms after the app returns to the foreground, so text
        // copied elsewhere is picked up.
        mainHandler.postDelayed(()->getTextFromClipboard(), 500);

        String channelNum = SpUtil.getString("SP_CHANNEL_NUM_FOR_INSTALL");
        // Posts the install channel again on each return to the foreground for as long as the
        // success flag is false.
        if (!TextUtils.isEmpty(channelNum) && !SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS")) {//有值，并且没提交成功，
            new MainHttpApi().postChannelNum(channelNum);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is broadcast before the RESULT_OK check, so listeners also see cancelled
        // and failed results.
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).post(new OnActivityResultEvent(requestCode, resultCode, data));

        // Only successful results reach the request-code handling below.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case 2000:
                // Codes 2000 and 2002 post the icon bean with types 2 and 3 and no Uri. 2001 posts
                // type 1 with the returned Uri and its resolved path.
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(2, null, ""));
                break;
            case 2001:
                // Without result data there is no Uri to resolve, so nothing is posted for this
                // code. The same holds for 2101 below.
                if (data != null) {
                    Uri uri = data.getData();
                    String thumbnailPath = PhotoUtils.INSTANCE.getPath(this, uri);

                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(1, uri, thumbnailPath));
                }
                break;
            case 2002:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class).post(new PhotoCameraUserIconBean(3, null, ""));
                break;
            case 2100:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(2, null, ""));
                break;
            case 2101:
                if (data != null) {
                    Uri uri = data.getData();
                    String thumbnailPath = PhotoUtils.INSTANCE.getPath(this, uri);

                    LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(1, uri, thumbnailPath));
                }
                break;
            case 2102:
                LiveEventBus.get("KEY_PHOTO_CAMERA_USER_AUTHENTICATION_BEAN", PhotoCameraUserAuthenticationBean.class).post(new PhotoCameraUserAuthenticationBean(3, null, ""));
                break;
            case 2005:
                // The overlay permission is checked 500 ms later, and the toast that shows depends
                // on whether it is granted.
                mainHandler.postDelayed(() -> {
                    if (SuspensionWindow.hasPermission(this)) {
                        ToastUtils.show(getString(R.string.z));
                    } else {
                        ToastUtils.show(getString(R.string.j));
                    }
                }, 500);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback drops the delayed runnables posted earlier, such as the
        // update check, the logout handling and the tab switches.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (sensorManagerHelper != null) {
            sensorManagerHelper.stop();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        if (mVibrator != null) mVibrator.cancel();
        PIPManager.getInstance().release();
        FloatWindowManager.getInstance().release();
        VideoPlayManager.getInstance().release();
        FrontBackManager.getInstance().unregisterListener(this);
        FrontBackManager.getInstance().release();
        // Shutting the thread manager down also stops the repeating e-sport timer task started in
        // initData.
        ThreadManager.getInstance().shutdown();
        PollingTimeHelper.instance.stop();
        // The final third-party event report is sent before super.onDestroy.
        ThirdDataReturnManager.reportEvent(getContext(), DomainCacheManager.getInstance().getApiUrl(),BaseHttpApi.getHeadMap(), BaseHttpApi.getAppChannelValue());
        super.onDestroy();
    }

    /**
     * 进入APP读取当前剪贴板的文本,以及进行相对应的处理
     * 根据参数获取相对应的渠道号然后进行提交
     */
    private void getTextFromClipboard() {

        // Takes the text between the first and last $$ and the text between the first and last ##.
        // Both must be non-empty. For example, "ab$$hello$$x##u1-c9##" gives text "hello" and
        // channel "u1-c9", which splits into user name "u1" and channel "c9".
        String content = ClipboardUtil.getClipboardText(getBaseContext());
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (!content.contains("$$") && !content.contains("##")) {//剪贴板中不存在这两个标记,因此不进行操作
            return;
        }
        // The clipboard is cleared as soon as either marker appears, even when parsing later gives
        // nothing usable.
        ClipboardUtil.clearClipboard(getBaseContext());
        String text = "";
        // When a marker is missing, indexOf gives -1, so the start is 1 and the end is -1. With a
        // single marker the end is two less than the start. Either way the check below leaves the
        // part empty.
        int i = content.indexOf("$$") + 2;
        int j = content.lastIndexOf("$$");
        if (i >= 0 && j > i) {
            text = content.substring(i, j);
        }
        String channelNum = "";
        int k = content.indexOf("##") + 2;
        int ll = content.lastIndexOf("##");
        if (k >= 0 && ll > k) {
            channelNum = content.substring(k, ll);
        }
        if (!TextUtils.isEmpty(channelNum) && !TextUtils.isEmpty(text)) {
            if (channelNum.contains("-")) {
                String[] str = channelNum.split("-");
                // The part before the first "-" is the user name for the prompt screen, and the
                // part after it is the channel.
                if (str.length > 0) {
                    String userName = str[0];
                    if (!TextUtils.isEmpty(userName)) {
                        DouWordPromptActivity.start(this, userName, text);
                    }
                }
                if (str.length > 1) {
                    String str_channel = str[1];
                    // The install channel is stored and posted only on the first launch that finds
                    // a channel. onFront keeps retrying the post until it is marked successful.
                    if (!SpUtil.getBoolean("SP_IS_LAUNCHED_BEFORE")) {
                        SpUtil.putBoolean("SP_IS_LAUNCHED_BEFORE", true);//是否启动过app
                        SpUtil.putString("SP_CHANNEL_NUM_FOR_INSTALL", str_channel);//安装后的渠道号
                        new MainHttpApi().postChannelNum(str_channel);//上传渠道号到后台
                    }
                    //如果新复制口令中的渠道号与之前的渠道号相同,则不进行处理
                    if (str_channel.equals(SpUtil.getString("SP_CHANNEL_NUM"))) {
                        return;
                    }
                    //将新复制口令中的渠道号存起来,更新原有的渠道号
                    SpUtil.putString("SP_CHANNEL_NUM", str_channel);
                }

            } else {
                // Without a "-", the whole channel part is passed to the prompt screen as its
                // name.
                if (!TextUtils.isEmpty(channelNum)) {
                    DouWordPromptActivity.start(this, channelNum, text);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The suspension window is shown on resume only when overlay permission is granted and it
        // is not already visible.
        if (SuspensionWindow.hasPermission(this) && !SuspensionWindow.getInstance().isShown()) {
            SuspensionWindow.getInstance().show(this.getContext());
            SuspensionWindow.getInstance().showIfPermitted(this);
        }
        // The selector's views are hooked again on every resume.
        VibratorManager.INSTANCE.hookViews(selector);
    }

    //***********************************************************************************************音频处理*******/


    private void playEffects() {
        // Writes false to both touch sound and touch vibration preferences and sets
        // mIsStartEffects. It plays no sound and starts no vibration itself.
        AndroidSpUtils.putBoolean("KEY_TOUCH_SOUND", false);
        AndroidSpUtils.putBoolean("KEY_TOUCH_SHOCK", false);
        mIsStartEffects = true;
    }

    private boolean isModeSilent() {
        AudioManager am = (AudioManager) getSystemService("audio");
        // Returns true for both silent and vibrate ringer modes.
        return am.getRingerMode() ==  AudioManager.RINGER_MODE_SILENT
                || am.getRingerMode() ==  AudioManager.RINGER_MODE_VIBRATE;
    }

    private boolean checkBarOpt() {
        // For the SerieA skin, the status bar uses dark text only when the selected tab's name
        // equals the R.string.kj string. Otherwise it uses light text, and in both cases the
        // method returns true.
        if (SkinUpdateManager.getInstance().isSerieASkin()) {//根据当前选中的Tab切换状态栏字体颜色
            if (selector != null && selector.getCurrentItem() != null && AppUtils.getString2(R.string.kj).equals(selector.getCurrentItem().getName())) {
                ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar)).init();
            } else {
                ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).statusBarColor(R.color.transparent).navigationBarColorInt(SkinCompatResources.getColor(this, R.color.color_skin_navigationbar)).init();
            }
           return true;
        }
        return false;
    }


    /**
     * Stays null until the first non-empty MAIN_TOAST_TIP message, then one instance is reused for
     * all later messages.
     */
    MatchFilterToast matchFilterToast;
}
