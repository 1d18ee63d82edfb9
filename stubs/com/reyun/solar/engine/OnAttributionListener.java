package com.reyun.solar.engine;

import org.json.JSONObject;

/**
 * Stand-in for Reyun SolarEngine's attribution listener.
 */
public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject params);

    void onAttributionFail(int errorCode);
}
