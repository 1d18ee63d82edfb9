package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (MobclickAgent), whose served AARs need Android-only native code.
 * An analytics service is not rebuilt: events are accepted and dropped.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignIn(String puid) {
    }

    public static void onProfileSignOff() {
    }
}
