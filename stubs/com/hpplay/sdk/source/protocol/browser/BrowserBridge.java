package com.hpplay.sdk.source.protocol.browser;

import com.hpplay.component.common.browse.IBrowseResultListener;
import com.hpplay.sdk.source.browse.data.BrowserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the cast SDK's link between a browse and the app: the devices found so far, one per
 * id, and the app's listener.
 */
public class BrowserBridge {

    public IBrowseResultListener appListener;
    public final List<BrowserInfo> browserInfos = new ArrayList<>();

    /**
     * A device found again replaces its earlier record.
     */
    public synchronized void addBrowserInfo(BrowserInfo info) {
        if (info == null) {
            return;
        }
        for (int i = 0; i < browserInfos.size(); i++) {
            if (browserInfos.get(i).uid.equals(info.uid)) {
                browserInfos.set(i, info);
                return;
            }
        }
        browserInfos.add(info);
    }
}
