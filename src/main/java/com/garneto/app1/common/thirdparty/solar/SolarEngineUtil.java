/*
 * Starts the SolarEngine attribution SDK, but only in a release build whose package name and
 * channel each appear in the one-entry allow lists below. preInit2 runs the SDK's preInit with the
 * app key. init builds a config, attaches an attribution listener, sets the channel and then
 * initializes. Both methods apply the same three-part gate, so outside that build every call is a
 * no-op. Attribution results and the init result code are only written to the Logan log.
 */
package com.garneto.app1.common.thirdparty.solar;

import android.app.Application;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class SolarEngineUtil {
    public static final String TAG = "SolarEngineUtil";

    /**
     * Collections.singletonList gives fixed-size, immutable lists, so widening the gate means
     * editing these literals, not adding entries at runtime.
     */
    public static final List<String> allowedPackages = Collections.singletonList("com.example.mobile");
    public static final List<String> allowedChannels = Collections.singletonList("LH08");

    public static void init(Application application) {
        // Release is checked first, so in non-release builds the package and channel lookups never
        // run.
        if (DebugUtils.isRelease() && isAllowedPackage() && isAllowedChannel()) {
            SolarEngineConfig config = new SolarEngineConfig.Builder()
                    .isDebugModel(false) // 是否为 Debug 测试模式
                    .logEnabled() //是否开启日志打印
                    .build();

            config.setOnAttributionListener(new OnAttributionListener() {
                @Override
                public void onAttributionSuccess(JSONObject params) {
                    Logan.d(TAG + ":onAttributionSuccess: " + params.toString());
                }

                @Override
                public void onAttributionFail(int errorCode) {
                    Logan.d(TAG + ":onAttributionFail: " + errorCode);
                }
            });

            String channel = AppUtils.getChannel();
            SolarEngineManager.getInstance().setChannel(channel);
            SolarEngineManager.getInstance()
                    .initialize(
                            application,
                            "YOUR_SOLAR_ENGINE_APP_KEY",
                            config,
                            code -> onInitCallback(code));
        }
    }

    private static boolean isAllowedChannel() {
        return allowedChannels.contains(AppUtils.getChannel());
    }

    private static boolean isAllowedPackage() {
        return allowedPackages.contains(AppUtils.getPackageName());
    }

    private static void onInitCallback(int result) {
        Logan.d(TAG + ":onInitializationCallback: " + result);
    }

    public static void preInit2(Application application) {
        if (DebugUtils.isRelease() && isAllowedPackage() && isAllowedChannel()) {
            SolarEngineManager.getInstance()
                    .preInit(application, "YOUR_SOLAR_ENGINE_APP_KEY");
        }
    }

}
