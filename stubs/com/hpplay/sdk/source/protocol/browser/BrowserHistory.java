package com.hpplay.sdk.source.protocol.browser;

import com.hpplay.sdk.source.browse.data.BrowserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the cast SDK's memory of the devices found, by id, with how they were found and
 * when.
 */
public class BrowserHistory {

    private static final BrowserHistory INSTANCE = new BrowserHistory();

    private final Map<String, BrowserInfo> infos = new LinkedHashMap<>();

    public static BrowserHistory getInstance() {
        return INSTANCE;
    }

    public synchronized void putBrowserInfo(BrowserInfo info, int source, long time) {
        if (info != null) {
            infos.put(info.uid, info);
        }
    }
}
