/*
 * Builds DaClientImpl by reflection through its Context constructor, logging and returning null if
 * the class is absent or construction fails.
 */
package com.hpplay.sdk.source.da;

import android.content.Context;

import com.hpplay.sdk.source.log.SourceLog;

public class DaClientLoader {

    public static DaClient load(Context context) {
        DaClient client = null;
        try {
            // Loading by name lets the code run without that class present; callers must handle a
            // null result.
            Class<?> clazz = Class.forName("com.hpplay.sdk.source.da.DaClientImpl");
            client = (DaClient) clazz.getConstructor(Context.class).newInstance(context);
            SourceLog.info("DaClientLoader", "com.hpplay.sdk.source.da.DaClientImpl initializ success");
        } catch (Exception e) {
            SourceLog.logException("DaClientLoader", e);
        }
        return client;
    }
}
