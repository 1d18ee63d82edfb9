/*
 * Base Application that, on startup, sets up storage, the event bus, foreground tracking and debug
 * tools, then runs per-process setup chosen by the process name. Subclasses supply the environment
 * flags, the main-process init and a loader factory. They may also override the thread,
 * multi-process, network and front/back hooks. onCreate fixes the order: MMKV first, then the
 * static application references, then shared services, then process dispatch, with image loading
 * and network last. Each foreground change fans out from one listener to AppContext, the window
 * managers, FrontBackManager and the event bus.
 */
package com.garneto.app1.common.baseapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.facebook.stetho.Stetho;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.glide.BFImage;
import com.garneto.app1.common.glide.strategy.GlideImageStrategy;
import com.garneto.app1.common.manager.FrontBackManager;
import com.garneto.app1.common.manager.levitation.FloatWindowManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.utils.HookUtils;

public abstract class BaseApplication extends Application {


    private static String curProcessName;
    private static BaseApplication mApplication;
    protected boolean isMainProcess = false;
    public int matchPosition = -1;

    public abstract boolean isEnvLog();

    public abstract int getCurrentEnvModel();

    public abstract boolean showEuropeanCup();

    public abstract boolean isEnvSwitch();

    public abstract void initMainProcess();

    protected void initThreadProcess() {
    }

    protected void initMultiProcess() {
    }

    protected void initNetWork() {
    }

    private void initBaseMultiProcess() {
    }

    private void initTestTools() {

    }

    // 上下文
    public Context getContext() {
        return this;
    }


    private void configWebViewCacheDirWithAndroidP() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // android p以上给不同进程的webview设置不同的缓存目录
                String processName = getCurProcessName(this);
                // Only processes whose name differs from the package name get a suffix; the main
                // process keeps the default WebView directory. The suffix must be set before the
                // process creates any WebView.
                if (!AppUtils.getPackageName2().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void dispatchProcess() {
        String currentProcessName = getCurProcessName(this);
        // The main process is the one named exactly after the package; an empty or unknown name
        // counts as not main. The main process runs environment setup, the subclass main init and
        // the thread init, in that order. The two multi-process hooks below run in every process,
        // main included.
        if (!TextUtils.isEmpty(currentProcessName) &&
                TextUtils.equals(currentProcessName, getContext().getPackageName())) {
            isMainProcess = true;
            initBaseMainProcess();
            initMainProcess();
            initThreadProcess();
        }
        initBaseMultiProcess();
        initMultiProcess();
    }


    public static BaseApplication getApplication() {
        return mApplication;
    }

    private void hookHuaWeiVerifier() {
        try {
            // Any exception while installing the hook is printed and swallowed so that startup
            // continues.
            LoadedApkHuaWei.hookHuaWeiVerifier(this, new LoadedApkHuaWei.TooManyBroadcastCallback() {
                @Override
                public void tooManyBroadcast(int notFreedCount, int limitCount) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initBaseMainProcess() {
        initEnv();
    }

    private void initEnv() {
        // Copies the subclass flags into DebugUtils; this runs only in the main process, from
        // dispatchProcess.
        DebugUtils.setDebugEnabled(isEnvLog());
        DebugUtils.setEnvOverride(isEnvSwitch());
        DebugUtils.setEnvModel(getCurrentEnvModel());
    }


    /**
     * 前后台
     */
    AppFrontBackHelper helper = new AppFrontBackHelper();

    private void initFrontBackHelper() {
        if (helper != null) {
            // Each change first runs the subclass hook, then updates AppContext, the float window
            // and FrontBackManager, and posts an AppFrontBack on key_app_front_or_back. Last, it
            // shows or hides the suspension window.
            helper.register(this, new AppFrontBackHelper.OnAppStatusListener() {
                @Override
                public void onFront() {
                    BaseApplication.this.onFront();
                    AppContext.setFront(true);
                    FloatWindowManager.getInstance().onForegroundChanged(true);
                    FrontBackManager.getInstance().dispatchFront();
                    LiveEventBus.get("key_app_front_or_back").post(new AppFrontBack(true));
                    SuspensionWindow.getInstance().showIfPermitted(BaseApplication.this);
                }

                @Override
                public void onBack() {
                    BaseApplication.this.onBack();
                    AppContext.setFront(false);
                    FloatWindowManager.getInstance().onForegroundChanged(false);
                    FrontBackManager.getInstance().dispatchBack();
                    LiveEventBus.get("key_app_front_or_back").post(new AppFrontBack(false));
                    SuspensionWindow.getInstance().hide();
                }
            });
        }
    }


    private void initImageLoader() {
        // Runs after dispatchProcess, so in the main process DebugUtils already holds the flags
        // from initEnv when isDebugEnv is read.
        BFImage.INSTANCE.setStrategy(new GlideImageStrategy()).setEnabled(DebugUtils.isDebugEnv());
    }

    /**
     * 初始化LiveEventBus
     */
    private void initLiveEventBus() {
        // Logging follows the non-release flag. Observers receive events whatever their lifecycle
        // state, and bus entries are cleared automatically.
        LiveEventBus.config()
                .setContext(this)
                .enableLogger(!DebugUtils.isRelease())
                .lifecycleObserverAlwaysActive(true)
                .autoClear(true)
        ;
    }

    /**
     * init Stetho
     */
    private void initStetho() {
        if (!DebugUtils.isRelease()) {
            Stetho.initializeWithDefaults(this);
        }

    }


    /**
     * 获取当前进程名
     */
    protected String getCurProcessName(Context context) {
        // After the first match the name is cached in a static, so later calls skip the system
        // query. A null result is not cached, so the next call queries again. Returns null when
        // the process list is null or when no entry has this pid.
        int pid = android.os.Process.myPid();
        if (!TextUtils.isEmpty(curProcessName)) return curProcessName;
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            try {
                if (appProcess != null && appProcess.pid == pid) {
                    curProcessName = appProcess.processName;
                    return curProcessName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public long getServerTime() {
        long offset = ResourceConfigApi.getServerTimeOffset();
        // Treats the value as an absolute time in milliseconds, and the device clock wins when the
        // value is at or before one second ago. Example: with now 5000, a value of 4500 returns
        // 4500 and a value of 3000 returns 5000.
        if (offset <= (System.currentTimeMillis() - 1000)) {
            return System.currentTimeMillis();
        } else {
            return offset;
        }
    }

    @Override
    public void onCreate() {
        // MMKV is initialised before anything else. AppContext receives this object a few lines
        // later, so AppContext.getContext is null until then.
        onCreateBefore();
        mApplication = this;
        super.onCreate();
        AndroidSpUtils.init(this);
        HookUtils.init(getContext());
        AppContext.setApplication(mApplication);
        configWebViewCacheDirWithAndroidP();
        hookHuaWeiVerifier();
        initLiveEventBus();
        // Foreground tracking is registered in every process, not only the main one.
        initFrontBackHelper();
        initStetho();
        dispatchProcess();
        initImageLoader();
        initNetWork();
    }

    /**
     * Declared final so a subclass cannot override this step and skip MMKV initialisation.
     */
    public final void onCreateBefore() {
        MMKV.initialize(this);
    }

    @Override
    public void onTerminate() {
        HookUtils.release();
        MMKV.onExit();
        super.onTerminate();
        // The foreground callbacks are unregistered only after hooks and MMKV are released and
        // super.onTerminate has run.
        if (helper != null) {
            helper.unregister(this);
        }
    }


    public abstract LoaderClassFactory getLoaderClassFactory();


    /**
     * Called first on each switch to the foreground, before any shared state changes; onBack is
     * called at the same point on each switch to the background.
     */
    protected void onFront() {
    }

    /**
     * 切到后台
     */
    protected void onBack() {
    }


}
