package com.hpplay.sdk.source.common.store;

import android.content.Context;

/**
 * Stand-in for the cast SDK's session: the app id it was started with and the app's context.
 */
public class Session {

    private static final Session INSTANCE = new Session();

    public String appId;
    private Context context;

    public static Session getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }
}
