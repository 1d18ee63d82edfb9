/*
 * Configures the app on behalf of BaseApplication. The overrides answer the base class's questions
 * on logging, environment mode, switching and one feature flag from AppConfig and BuildConfig.
 * initMainProcess installs crash capture and then routing, and initNetWork builds the single HTTP
 * client. getLoaderClassFactory maps each screen key to a class name, so other modules can open
 * those screens by name.
 */
package com.garneto.app.xmsport;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app.BuildConfig;
import com.garneto.app.xmsport.utils.AppConfig;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.baseapp.LoaderClassFactory;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.httpdns.OkHttpDns;

import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import rxhttp.RxHttp;
import rxhttp.interceptor.NetWorkInterceptor;
import rxhttp.wrapper.interceptor.DataEncryptInterceptor;

/**
 * The app's Application: takes its environment switches from AppConfig, names the screens other
 * modules open by class name, and sets up crash capture, routing and the HTTP client at start.
 */
public class JytyApplication extends BaseApplication {
    private static final String TAG = "JytyApplication";

    /**
     * The route tables that ARouter's build plugin would register: ARouter's own (its interceptor
     * service), then one root and one provider table per module.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$lib_base",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_live",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_match",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_news",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_score",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$md_user",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_live",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_match",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_news",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_score",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$md_user",
    };

    @Override
    public boolean isEnvLog() {
        // Read from AppConfig, so the log switch is kept in one place.
        return AppConfig.ENV_LOG;
    }

    @Override
    public int getCurrentEnvModel() {
        // Always reports the develop environment constant, whatever AppConfig's other switches
        // hold.
        return AppConfig.ENV_DEVELOP;
    }

    @Override
    public boolean showEuropeanCup() {
        // Comes from the generated BuildConfig, so its value is fixed at build time.
        return BuildConfig.ShowEuropeanCup;
    }

    @Override
    public boolean isEnvSwitch() {
        return AppConfig.ENV_SWITCH;
    }

    @Override
    public void initMainProcess() {
        // Crash capture is set up ahead of the router, so it is in place while routing starts.
        CustomCrash.getInstance().setCustomCrashInfo(this);
        initRouter();
    }

    private void initRouter() {
        // Registered before init, as the build plugin's code would be, so that init finds ARouter's
        // interceptor service among them.
        try {
            // register is not public in LogisticsCenter, which is why it is looked up by name and
            // made accessible. If the lookup fails, the error is logged and ARouter.init still
            // runs.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                // The static method takes a null target, and each table name is handed to ARouter
                // to load and register.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A failing table ends the loop, so later tables go unregistered, yet init below still
            // runs.
            Log.e(TAG, "initRouter: ", e);
        }
        ARouter.init(this);
        // SplashActivity reads this once and then skips its own ARouter start.
        SpUtil.putBoolean("SP_APP_APPLICATION", true);
    }

    /**
     * The HTTP client every API of the app sends through: traffic record, request signing, domain
     * switching with retries, and HttpDNS lookups.
     */
    @Override
    protected void initNetWork() {
        // OkHttp runs application interceptors in the order they were added. NetWorkInterceptor
        // therefore sees each request before the next two change it, and sees each response after
        // they have handled it. The HttpDNS resolver replaces system lookups for every host.
        RxHttp.init(new OkHttpClient.Builder()
                .addInterceptor(new NetWorkInterceptor())
                .addInterceptor(new DataEncryptInterceptor())
                .addInterceptor(new DomainProviderInterceptor())
                .dns(OkHttpDns.getInstance())
                .build());
    }

    @Override
    public LoaderClassFactory getLoaderClassFactory() {
        // Each method returns a fully qualified class name as plain text. If a screen class is
        // renamed or moved, its entry here must be changed by hand, because nothing checks these
        // strings at build time.
        return new LoaderClassFactory() {
            @Override
            public String loadBaseballMatchActivity() {
                return "com.garneto.app1.score.ui.detail.activity.BaseballMatchActivity";
            }

            @Override
            public String loadBasketballMatchActivity() {
                return "com.garneto.app1.score.ui.detail.activity.BasketballMatchActivity";
            }

            @Override
            public String loadCsDetailActivity() {
                // The esports entries point into the match module, while the ball-sport entries
                // point into the score module.
                return "com.garneto.app1.match.ui.activity.CsDetailESportsActivity";
            }

            @Override
            public String loadDotaDetailActivity() {
                return "com.garneto.app1.match.ui.activity.DotaDetailESportsActivity";
            }

            @Override
            public String loadFootballMatchActivity() {
                // The football key maps to a class whose name does not follow the XxxMatchActivity
                // pattern of the other sports.
                return "com.garneto.app1.score.ui.detail.activity.JytyFbActivity";
            }

            @Override
            public String loadKogDetailActivity() {
                return "com.garneto.app1.match.ui.activity.KogDetailESportsActivity";
            }

            @Override
            public String loadLolDetailActivity() {
                return "com.garneto.app1.match.ui.activity.LolDetailESportsActivity";
            }

            @Override
            public String loadMainActivity() {
                // The only entry that lies inside this app's own package.
                return "com.garneto.app.xmsport.ui.main.JytyMainActivity";
            }

            @Override
            public String loadPCLiveActivity() {
                // The live-room screen comes from the main module's liveroom package.
                return "com.garneto.app1.main.liveroom.activity.JytyStreamActivity";
            }

            @Override
            public String loadTennisballMatchActivity() {
                return "com.garneto.app1.score.ui.detail.activity.TennisballMatchActivity";
            }
        };
    }
}
