/*
 * Serves as the shared base for screens. onCreate runs an optional pre-create hook, registers the
 * activity with ActivityHelper and a connectivity receiver, then hands off to onAfterCreate.
 * onAfterCreate resets the font scale, starts screen on/off monitoring and prepares view models.
 * It then sets the layout either synchronously or through AsyncLayoutInflatePlus. Once a content
 * view exists, initViewData runs initView, bindEvent, observeEvent and initData in that fixed
 * order on both paths, and onDestroy undoes the registrations. Null-tolerant view, text, toast,
 * loading-dialog and placeholder helpers sit alongside a skin switch on configuration changes.
 */
package com.garneto.app1.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralnoria.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.ActivityHelper;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.SoftInputUtils;
import com.garneto.app1.baselib.utils.Utils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.dialog.LoadingDialog;
import com.garneto.app1.common.receiver.NetWorkStateReceiver;
import com.garneto.app1.common.receiver.ScreenStatusController;
import com.garneto.app1.common.receiver.ScreenStatusListener;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.ScoreManager;
import com.garneto.app1.skin.SkinUpdateManager;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, NetWorkStateReceiver.NetworkLisener, ScreenStatusListener {
    protected Context mContext;
    public static boolean isReStart = false;
    /**
     * Reset to false in onAfterCreate and set to true in onConfigurationChanged, so a subclass can
     * tell whether this instance has received a configuration change since it was built.
     */
    protected boolean isConfigChange = false;


    /**
     * Used as the content view only on the synchronous path and only when getLayoutId returns 0;
     * the default null is passed straight to setContentView, so a subclass relying on it must
     * override it.
     */
    public View viewBindRootView() {
        return null;
    }

    /**
     * A value of 0 selects viewBindRootView on the synchronous path, while the asynchronous path
     * inflates this id whatever its value.
     */
    public abstract int getLayoutId();

    static Configuration originalConfig;
    static int uiMode = -1;

    /**
     * 初始化界面传递参数
     */
    protected void getIntentData() {
    }

    /**
     * 初始化界面View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 绑定事件
     */
    protected abstract void bindEvent();

    /**
     * 初始化Viewmodel
     */
    protected void initVM(){ }

    /**
     * 绑定LiveData
     */
    protected void observeEvent(){
    }

    /**
     * Called just before asynchronous inflation starts, while no content view is set yet.
     */
    protected void doBeforeAsyncLoad() {

    }

    /**
     * Returning true means doAfterSetcontentView and initViewData run only when the inflate
     * callback fires, which may be after onCreate has returned.
     */
    protected boolean openAsyncLoadLayout() {
        return false;
    }

    /**
     * 异步绑定View完成
     *
     * @param view
     * @param resid
     * @param parent
     */
    private void asyncInflateFinished(@NonNull View view,
                                      int resid,
                                      @Nullable ViewGroup parent) {
        //组装view
        setContentView(view);

        // Same post-layout sequence as the synchronous branch of onAfterCreate, so subclasses see
        // identical ordering on both paths.
        doAfterSetcontentView();
        //绑定事件，填充数据
        initViewData();

    }


    @Override
    public boolean isChangingConfigurations() {
        boolean s = SkinUpdateManager.getInstance().isSystemNightMode(getContext());
        boolean m = SkinUpdateManager.getInstance().isDefaultSkinActive();
        return super.isChangingConfigurations();
    }

    /**
     * 初始化工具类
     */
    protected void doBeforeSetcontentView() {
        // The theme hook runs before any layout is set so it can still affect the inflated views.
        initTheme();

        // Monitoring is unregistered in onDestroy. A failure here is only printed, so it cannot
        // abort activity creation.
        try {
            mScreenStatusController = new ScreenStatusController(this);
            mScreenStatusController.setListener(this);//设置监听
            mScreenStatusController.register();//注册
        } catch (Exception ee) {
            ee.printStackTrace();
        }

    }

    /**
     * When true, dispatchTouchEvent hides the soft keyboard on touches that SoftInputUtils reports
     * should hide it. Override with false to keep the keyboard open.
     */
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    /**
     * 主题
     */
    protected void initTheme() {

    }

    private boolean initScore = true;

    /**
     * Gate for initScoreManager; it returns true unless a subclass overrides it.
     */
    protected boolean initScore() {
        return initScore;
    }


    /**
     * 统计管理
     */
    protected void initScoreManager() {
        // Called from every onResume, so the score helper hears about this activity each time it
        // returns to the foreground; nothing happens when no helper is installed.
        if (ScoreManager.getScoreHelper() != null && initScore()) {
            ScoreManager.getScoreHelper().switchActivity(this);
        }
    }

    protected void doAfterSetcontentView() {
    }


    /**
     * Created in onCreate, registered for connectivity broadcasts there and unregistered in
     * onDestroy.
     */
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Built on the first showDialogLoading call and reused by later calls.
     */
    private LoadingDialog loadingDialog;


    /**
     * Runs after super.onCreate and getIntentData, so intent extras are already read when views
     * are built.
     */
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        isConfigChange = false;

        // Done before any inflation so view sizes agree with getResources, which also pins
        // fontScale to 1.
        DisplayUtil.resetFontScale(this);

        doBeforeSetcontentView();

        // View models are prepared before the layout, so initView and observeEvent can use them on
        // either inflation path.
        initVM();

        if (openAsyncLoadLayout()) {
            doBeforeAsyncLoad();
            new AsyncLayoutInflatePlus(this).inflate(getLayoutId(), null,
                    new AsyncLayoutInflatePlus.OnInflateFinishedListener() {
                        @Override
                        public void onInflateFinished(@NonNull View view, int resid, @Nullable ViewGroup parent) {
                            asyncInflateFinished(view, resid, parent);
                        }
                    }
            );
        } else {
            if (getLayoutId() != 0) {
                setContentView(getLayoutId());
            } else {
                setContentView(viewBindRootView());
            }

            doAfterSetcontentView();
            //绑定事件，填充数据
            initViewData();
        }
    }

    /**
     * Views are looked up first, then listeners and LiveData observers are attached, and data
     * loading comes last so its results land on wired views.
     */
    public void initViewData() {
        initView();
        bindEvent();
        observeEvent();
        initData();
    }

    /**
     * While this returns false, onBeforeCreate does not install the timing Factory2.
     */
    private boolean openMonitor() {
        return false;
    }

    /**
     * 设置factory2，这个函数需要在onCreate函数之前调用。
     */
    private void setFactory2() {
        // Must run before super.onCreate because a LayoutInflater accepts a factory only once.
        // Each view is still created by the delegate; the wrapper only logs the view name and its
        // creation time in milliseconds.
        LayoutInflaterCompat.setFactory2(getLayouInflater(), new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                long start = System.currentTimeMillis();
                View view = getDelegate().createView(parent, name, context, attrs);// 创建view
                // logview名字，以及inflate耗时
                long cost = System.currentTimeMillis() - start;
                Logan.d(BaseActivity.class.getSimpleName(), name + ", cost=" + cost + "ms");
                return view;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                // The four-argument variant above does the work; this one returns null.
                return null;
            }

        });
    }

    protected LayoutInflater getLayouInflater() {
        return LayoutInflater.from(this);
    }

    protected <E extends View> void setClickListener(@NonNull E view) {
        view.setOnClickListener(this);
    }

    /**
     * Each call builds a provider scoped to this activity, but its store hands back the same
     * instance per class while the activity lives. The AndroidViewModelFactory lets
     * AndroidViewModel subclasses receive the Application.
     */
    protected <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(modelClass);
    }

    /**
     * Unchecked cast: a wrong type argument fails with ClassCastException at the caller's
     * assignment, and an id not in the layout yields null.
     */
    protected <E extends View> E getView(@IdRes int on) {
        return (E) super.findViewById(on);
    }

    protected <E extends View> E getView(@NonNull View view, @IdRes int id) {
        return (E) view.findViewById(id);
    }

    protected <E extends View> E findView(@IdRes int on) {
        return (E) findViewById(on);
    }

    /**
     * Throws NullPointerException when the id is not in the current layout, since getView then
     * returns null.
     */
    protected void bindClick(int id) {
        getView(id).setOnClickListener(this);
    }

    protected void bindClick(View view) {
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click registered through setClickListener or bindClick lands here and is forwarded
        // to the processClick hook.
        processClick(view);
    }

    protected void processClick(View view) {
    }

    private ScreenStatusController mScreenStatusController = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            boolean isCreate = false;
            try {
                // Runs before super.onCreate so it can install an inflater factory; an exception
                // here is printed and counts as false.
                isCreate = onBeforeCreate(savedInstanceState);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onCreate(savedInstanceState);
            // A true result ends creation right after super.onCreate, with no ActivityHelper
            // entry, no receiver, no getIntentData and no layout.
            if (isCreate) {
                return;
            }

            try {
                //activity管理类，注册网络类型广播
                ActivityHelper.addActivity(this);//super.onCreate调用后调用
                // The listener is added before registration so the first connectivity broadcast
                // already reaches this activity.
                if (netWorkStateReceiver == null) {
                    netWorkStateReceiver = new NetWorkStateReceiver();
                }
                netWorkStateReceiver.addListener(this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(netWorkStateReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            getIntentData();
            onAfterCreate(savedInstanceState);
        } catch (Exception e) {
            // Any creation failure is logged; outside release builds it is rethrown, while release
            // builds swallow it and leave the activity partly set up.
            Logan.e(e.toString());
            if (!DebugUtils.isRelease()) {
                throw e;
            }
        }
    }

    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        if (openMonitor()) {
            setFactory2();
        }
        return false;
    }


    @Override
    public Resources getResources() {
        // Each call forces fontScale back to 1 on the configuration and pushes it through
        // updateConfiguration, so text ignores the system font size. For example, a user setting
        // of 1.3 is overwritten to 1 the next time resources are fetched.
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null && config.fontScale != 1) {
                config.fontScale = 1;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * 是否可以全屏显示
     *
     * @return
     */
    public boolean isFullScreen() {
        // Anything other than portrait counts as full screen, including an undefined orientation.
        return !isPortScreen();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setFullScreen(boolean isFull) {
        // The orientation is locked rather than following the sensor until this is called again.
        if (isFull) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE横屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        }
    }


    /**
     * 获取刘海屏，或全面屏等异形屏，获取宽高等属性
     */
    public int getNotchHeight() {
        return ImmersionBar.getNotchHeight(this);
    }

    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    public boolean hasNotchHeight() {
        return ImmersionBar.hasNotchScreen(this);
    }

    public void showDialogLoading() {
        showDialogLoading("", 0);
    }

    public void showDialogLoading(String text) {
        showDialogLoading(text, 0);
    }

    /**
     * The dialog is built once with its dim layer turned off, then shown again with the new text
     * and icon. An empty text and icon id 0 are passed through unchanged.
     */
    protected void showDialogLoading(String text, @DrawableRes int res) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.showBackground(false);
        }
        loadingDialog.setContentText(text).setIconResId(res).showDialog(getSupportFragmentManager());
    }

    public void hideDialogLoading() {
        if (loadingDialog != null) {
            // Allowing state loss means this can run after onSaveInstanceState without an
            // IllegalStateException.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showPageLoading() {
        // getPlaceholderView returns null by default, so this and the other page-state helpers do
        // nothing until a subclass supplies a view.
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().showLoading();
    }

    public void showPageError(String text) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().showError(text);
    }

    public void showPageEmpty() {
        // Falls back to the built-in Chinese "no data" text.
        showPageEmpty("暂无数据");
    }

    public void showPageEmpty(String text) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().showEmpty(text);
    }

    public void hidePageLoading() {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().stopAndHide();
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public void setPageErrorRetryListener(View.OnClickListener onClickListener) {
        if (getPlaceholderView() == null) {
            return;
        }
        getPlaceholderView().setPageErrorRetryListener(onClickListener);
    }

    public void showToastMsgShort(String message) {
        ToastUtils.showShort(message);
    }

    public void showToastMsgLong(String message) {
        ToastUtils.showLong(message);
    }

    public void showErrorTip(String msg) {
        showToastMsgShort(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 页面统计
        initScoreManager();

        Logan.d("当前页面--->  " + this.getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        Utils.release(this);
        super.onDestroy();
        // Each cleanup step is guarded: when onBeforeCreate returned true, the receiver and
        // controller are still null. A failed unregister is printed rather than crashing
        // onDestroy.
        try {
            if (mScreenStatusController != null) {
                mScreenStatusController.unregister();
            }
            if (netWorkStateReceiver != null) {
                netWorkStateReceiver.removeListener(this);
                unregisterReceiver(netWorkStateReceiver);
            }
            ActivityHelper.removeActivity(this);

            hidePageLoading();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    public void onNetworkChanger(boolean isAvailable) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard decision happens once per gesture, before
        // the event reaches any view.
        if (isTouchHideSoftInput() && event.getAction() == MotionEvent.ACTION_DOWN) {
            if (SoftInputUtils.shouldHideInput(event)) {
                SoftInputUtils.hideSoftInput(this);// 隐藏键盘
            }
        }
        //隐藏界面编辑操作的键盘，
        boolean r = false;
        // An exception raised while views handle the event is printed, and the event is reported
        // as not consumed.
        try {
            r = super.dispatchTouchEvent(event);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return r;
    }


    public void setTextMarquee(TextView tv) {
        if (tv == null) {
            return;
        }
        // A repeat limit of -1 makes the marquee scroll indefinitely.
        tv.setMarqueeRepeatLimit(-1);
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    /**
     * 设置文字跑马灯
     */
    public void openMarquee(TextView view, String message) {
        if (view == null || TextUtils.isEmpty(message)) {
            return;
        }
        float width = view.getPaint().measureText(message);
        // The marquee is enabled only when the measured text is at least as wide as 90dp. At
        // density 3, 90dp is about 270px, so text measuring 200px returns early while 300px text
        // scrolls.
        float width2 = DensityUtil.dip2px(view.getContext(), 90);
        if (width2 > width) {
            return;
        }
        setTextMarquee(view);
    }

    protected void openActivity(Class<?> clazz) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        this.startActivity(intent);
    }

    protected void openActivityByIntent(Intent intent) {
        startActivity(intent);
    }

    public void setVisibility(View view, int value) {
        if (view != null)
            view.setVisibility(value);
    }

    public void setVisibility(View view, boolean visible) {
        // False maps to GONE, so the view also gives up its layout space.
        if (view != null)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setText(TextView textView, @StringRes int res) {
        if (textView != null) {
            textView.setText(res);
        }
    }

    /**
     * 横竖屏
     *
     * @return true  竖屏
     */
    boolean isPortScreen() {
        return isPort();
    }

    boolean isPort() {
        // Read from getResources, which also pins the font scale as a side effect.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected float oldAlpha = 0f;

    /**
     * Set the alpha of the {@link Window} containing the token that is presenting this
     * view. A value of 1.0 means fully opaque and 0.0 means fully transparent.
     *
     * @param alpha the new opacity of the {@code Window}.
     */
    protected void setWindowAlpha(float alpha) {
        // The attributes are fetched, changed and written back, because editing the returned
        // params alone does not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigChange = true;
        // The mode skin is reapplied only when the system night mode and the default-skin state
        // disagree, so an ordinary rotation costs no skin switch.
        boolean s = SkinUpdateManager.getInstance().isSystemNightMode(getContext());
        boolean m = SkinUpdateManager.getInstance().isDefaultSkinActive();
        if (s != m) {
            SkinUpdateManager.getInstance().applyModeSkin(getContext());
        }
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin-aware delegate, so AppCompat view creation, including the timing
        // Factory2 wrapper, goes through it.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    protected Context getContext() {
        return this;
    }

    //监听锁屏
    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void userPresent() {
    }
}
