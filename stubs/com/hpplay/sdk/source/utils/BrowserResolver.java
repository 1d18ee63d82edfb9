package com.hpplay.sdk.source.utils;

import com.hpplay.sdk.source.browse.data.BrowserInfo;

import org.json.JSONObject;

/**
 * Stand-in for the cast SDK's reading of a browse result: the device's "uid", "name" and "ip".
 */
public class BrowserResolver {

    /** A device found by the SDK's own protocol. */
    public static BrowserInfo resolvePrimary(JSONObject data) {
        return resolve(data, 1);
    }

    /** A device found by DLNA. */
    public static BrowserInfo resolveSecondary(JSONObject data) {
        return resolve(data, 2);
    }

    private static BrowserInfo resolve(JSONObject data, int type) {
        return new BrowserInfo(data.optString("uid"), data.optString("name"), data.optString("ip"), type);
    }
}
