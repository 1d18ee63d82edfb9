package com.reyun.solar.engine;

import android.content.Context;

/**
 * Stand-in for Reyun SolarEngine, an ad-attribution service that is not rebuilt. Start-up
 * succeeds (code 0) and no install is ever attributed: the attribution listener hears a failure.
 */
public class SolarEngineManager {

    /** The code the attribution listener hears: no attribution service is reachable. */
    public static final int ATTRIBUTION_UNAVAILABLE = -1;

    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    private String channel;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void preInit(Context context, String appKey) {
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        if (callback != null) {
            callback.onInitializationCompleted(0);
        }
        if (config != null && config.getOnAttributionListener() != null) {
            config.getOnAttributionListener().onAttributionFail(ATTRIBUTION_UNAVAILABLE);
        }
    }
}
