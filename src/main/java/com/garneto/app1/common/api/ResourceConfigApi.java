/*
 * Fetches three support endpoints and keeps their results in static caches and preferences: the
 * domain config, the server time and the signing key. Each request method subscribes a success
 * handler and an error adapter. Config and sign-key failures log the error and post a delayed
 * repeat of the same request on a main-thread handler. Server time is kept as a pair: the server
 * epoch time and the elapsedRealtime at which it arrived. Reading it later adds the time elapsed
 * since then. The public static invoke* wrappers expose the private error handlers and rethrow
 * their checked exceptions unwrapped.
 */
package com.garneto.app1.common.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.google.gson.Gson;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import rxhttp.RxHttp;

public class ResourceConfigApi extends BaseHttpApi {

    private static final String CONFIG_URL = StringChartEncrypt.url_qiu + "-support/domain/config";
    private static final String SERVER_TIME_URL = StringChartEncrypt.url_qiu + "-support/current/time";
    private static final String SIGN_KEY_URL = StringChartEncrypt.url_qiu + "-support/get/sign/public/key";
    /**
     * Static, so every instance shares one config. Access goes through the synchronized
     * cacheConfig and getConfig.
     */
    private static ResourceConfig cachedConfig = null;

    /**
     * These two fields form a pair: serverTimeMillis is the server epoch time at receipt, and
     * localElapsedMillis is elapsedRealtime at that moment. A value of 0 means the pair has not
     * been loaded in this process.
     */
    private static long serverTimeMillis = 0;
    private static long localElapsedMillis = 0;

    /**
     * One main-looper handler per instance. Retries posted here run on the main thread and call
     * back into this instance.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static void handleConfigResult(ResourceConfig resourceConfig) throws Exception {
        Logan.d("ResourceConfigApi", "resourceConfig:" + resourceConfig);
        cacheConfig(resourceConfig);
    }

    /**
     * Each failure posts exactly one new requestConfig after 600000 ms. Repeated failures
     * therefore keep retrying at that interval with no limit. The Disposable returned by the
     * retried call is not kept.
     */
    private void scheduleConfigRetry(ErrorInfo errorInfo) throws Exception {
        Logan.d("ResourceConfigApi", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
        // 10分钟后重新请求
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestConfig();
            }
        }, 600000L);
    }

    private static void handleServerTime(String time) throws Exception {
        cacheServerTime(time);
    }

    /**
     * A null response is ignored. Otherwise both the data and its appId are persisted through
     * SignKeyHelper.
     */
    private static void handleSignKey(SignKeyData signKeyData) throws Exception {
        Logan.d("getSignKey", "getSignKey:" + signKeyData);
        if (null != signKeyData) {
            SignKeyHelper.getInstance().setSignKeyData(signKeyData);
            SignKeyHelper.getInstance().setAppId(signKeyData.getAppId());
        }
    }

    /**
     * Same pattern as scheduleConfigRetry, but calls requestSignKey after 120000 ms.
     */
    private void scheduleSignKeyRetry(ErrorInfo errorInfo) throws Exception {
        Logan.d("getSignKey", "ErrorCode:" + errorInfo.getErrorCode() + ", ErrorMsg:" + errorInfo.getErrorMsg());
        // 2分钟后重新请求
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSignKey();
            }
        }, 120000L);
    }

    private static void ignoreError(ErrorInfo errorInfo) throws Exception {
        // ignore
    }

    /**
     * Writes the video domain to the key that HttpApiConstant.getVideoReferer reads, then the full
     * JSON that getConfig reads back, then the memory cache. A null config changes nothing. If a
     * write throws, the memory cache is not updated.
     */
    private static synchronized void cacheConfig(ResourceConfig resourceConfig) {
        try {
            if (null != resourceConfig) {
                SpUtil.putString("KEY_VIDEO_LIVE_REFERER_", resourceConfig.getVideoDomain());

                SpUtil.putString("DOMAIN_CONFIG", new Gson().toJson(resourceConfig));
                ResourceConfigApi.cachedConfig = resourceConfig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses epoch millis from the string. A server time earlier than the device clock is raised
     * to the device clock; for example, server "1000" with a local clock of 5000 stores 5000.
     * Non-numeric text throws NumberFormatException before any field is assigned, so the previous
     * pair stays as it was.
     */
    private static void cacheServerTime(String time) {
        try {
            serverTimeMillis = Long.parseLong(time);
            if (serverTimeMillis < System.currentTimeMillis()) {
                serverTimeMillis = System.currentTimeMillis();
            }
            // elapsedRealtime counts from boot and is unaffected by changes to the wall clock, so
            // later reads do not jump when the user changes the device time.
            localElapsedMillis = SystemClock.elapsedRealtime();

            SpUtil.putLong("SERVER_TIME", serverTimeMillis);
            SpUtil.putLong("LOCAL_CURRENT_TIME", localElapsedMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each relative path to its API name from BaseCommonConstant.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(CONFIG_URL, BaseCommonConstant.API_NAME_CONFIG);
        map.put(SERVER_TIME_URL, BaseCommonConstant.API_NAME_SERVER_TIME);
        map.put(SIGN_KEY_URL, BaseCommonConstant.API_NAME_SIGN_KEY);
        return map;
    }

    /**
     * Despite the names, both methods return the estimated current server time in epoch millis,
     * not an offset.
     */
    public static long getServerTime() {
        return getServerTimeOffset();
    }

    public static long getServerTimeOffset() {
        // Example: a server time of 1,000,000 received at elapsed 50,000, read at elapsed 53,000,
        // gives 1,003,000.
        if (serverTimeMillis > 0) {
            return (serverTimeMillis + SystemClock.elapsedRealtime() - localElapsedMillis);
        } else {
            // With nothing stored, the defaults are the current wall clock and elapsed time, so
            // the result equals System.currentTimeMillis() at that moment.
            serverTimeMillis = SpUtil.getLong("SERVER_TIME", System.currentTimeMillis());
            localElapsedMillis = SpUtil.getLong("LOCAL_CURRENT_TIME", SystemClock.elapsedRealtime());
            // elapsedRealtime restarts at boot. A stored value larger than the current one means a
            // reboot happened since it was saved, so the pair is replaced with the local clock.
            if (localElapsedMillis > SystemClock.elapsedRealtime()) {
                serverTimeMillis = System.currentTimeMillis();
                localElapsedMillis = SystemClock.elapsedRealtime();
            }
            return (serverTimeMillis + SystemClock.elapsedRealtime() - localElapsedMillis);
        }
    }

    /**
     * Checks memory first, then the stored JSON, then builds a default. The result is always
     * cached, so later calls return the same object even when it is the default.
     */
    public static synchronized ResourceConfig getConfig() {
        if (null != ResourceConfigApi.cachedConfig) {
            return ResourceConfigApi.cachedConfig;
        } else {
            ResourceConfig config = null;
            String configJson = SpUtil.getString("DOMAIN_CONFIG", "");
            if (!TextUtils.isEmpty(configJson)) {
                try {
                    config = new Gson().fromJson(configJson, ResourceConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The fallback sets empty strings for the appkey and request address, takes the share
            // domain from BaseHttpApi and reads two string resources. The flags keep their field
            // defaults. This needs AppContext's context to be available.
            if (null == config) {
                config = new ResourceConfig();
                config.setNo2VideoAppkey("");
                config.setNo2VideoRequestAddress("");
                config.setNewsShareDomain(BaseHttpApi.getShareAnchorRoomUrl());
                config.setLiveContractQq(AppContext.getContext().getString(R.string.n_3));
                config.setOnlineCustomerServiceQq(AppContext.getContext().getString(R.string.n_6));
            }

            // A built default is cached only in memory; it is not written to preferences.
            ResourceConfigApi.cachedConfig = config;
            return config;
        }
    }


    /**
     * The URL is BaseHttpApi's getBaseUrl() followed by the relative path. The response is parsed
     * as SignKeyData.
     */
    public Disposable requestSignKey() {
        return getApi(RxHttp.get(getBaseUrl() + SIGN_KEY_URL))
                .asResponse(SignKeyData.class)
                .subscribe(ResourceConfigApi::handleSignKey,
                        new ResourceConfigErrorAdapter(this)
                );
    }


    public Disposable requestConfig() {
        return getApi(RxHttp.get(getBaseUrl() + CONFIG_URL))
                .asResponse(ResourceConfig.class)
                .subscribe(ResourceConfigApi::handleConfigResult,
                        new ResourceConfigRetryErrorAdapter(this)
                );
    }

    /**
     * The response body is read as a String and handed to cacheServerTime for parsing.
     */
    public Disposable requestServerTime() {
        return getApi(RxHttp.get(getBaseUrl() + SERVER_TIME_URL))
                .asResponse(String.class)
                .subscribe(ResourceConfigApi::handleServerTime,
                        new ResourceConfigDefaultErrorAdapter()
                );
    }

    /**
     * These wrappers give the private handlers a public static entry point. sneakyThrow lets their
     * checked exceptions propagate without being declared or wrapped.
     */
    public static void invokeSignKeyRetry(ResourceConfigApi api, ErrorInfo errorInfo) {
        try {
            api.scheduleSignKeyRetry(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void invokeIgnoreError(ErrorInfo errorInfo) {
        try {
            ignoreError(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void invokeConfigRetry(ResourceConfigApi api, ErrorInfo errorInfo) {
        try {
            api.scheduleConfigRetry(errorInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type is never produced; it only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
