/*
 * Turns browse results, given as JSON text, into BrowserInfo entries through BrowserResolver. Each
 * entry is stored in BrowserHistory and in the bridge's list, and a copy of that whole list goes
 * to the bridge's app listener. The result kinds seen are kept in a comma-separated string. After
 * the first result, one delayed report is posted on the main-thread handler; it sends that string,
 * the time since construction and the app id as one event. Because reportId is cleared after
 * sending, each instance sends at most one report event.
 */
package com.hpplay.sdk.source.protocol.browser;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hpplay.component.common.browse.IBrowseResultListener;
import com.hpplay.sdk.source.browse.data.BrowserInfo;
import com.hpplay.sdk.source.business.cloud.SourceDataReport;
import com.hpplay.sdk.source.business.cloud.CloudConstants;
import com.hpplay.sdk.source.common.store.Session;
import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.utils.BrowserResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseResultListenerHandler implements IBrowseResultListener {

    /**
     * Codes of the result kinds seen so far: kind 1 adds "2" and kind 2 adds "1", each at most
     * once. For example, a kind 2 result then a kind 1 result give "1,2".
     */
    private String reportTypes = "";
    /**
     * Held weakly; the bridge supplies appListener, browserInfos and addBrowserInfo.
     */
    private WeakReference<BrowserBridge> bridge;
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the first result so that the delayed report is posted only once per instance.
     */
    private boolean reportScheduled = false;
    /**
     * Cleared after the report is sent, so later calls to reportBrowseResult only log.
     */
    private String reportId;
    /**
     * reportBrowseResult subtracts this to get the interval it reports.
     */
    private long startTime;


    public BrowseResultListenerHandler(BrowserBridge bridge, String reportId) {
        this.bridge = new WeakReference<>(bridge);
        this.reportId = reportId;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Returns without notifying anyone when the app listener is missing or obj is null. A parse or
     * resolve failure is logged, and the listener is still called with the current list.
     */
    @Override
    public void onBrowseResult(final int whatArg1, final Object obj) {
        if (bridge.get().appListener == null) {
            SourceLog.warn("BrowseResultListenerHandler", "onBrowseResultCallback invalid app listener");
            return;
        }
        if (obj == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(obj.toString());
            BrowserInfo BrowserInfo = null;

            SourceLog.debug("BrowseResultListenerHandler", "onBrowseResultCallback type:" + whatArg1 + "  result: " + obj.toString());
            switch (whatArg1) {
                case 1:
                    BrowserInfo = BrowserResolver.resolvePrimary(data);
                    BrowserHistory.getInstance().putBrowserInfo(BrowserInfo, 1, 0L);
                    // The contains check keeps each code once, and the empty check avoids a
                    // leading comma.
                    if (!reportTypes.contains("2")) {
                        if (TextUtils.isEmpty(reportTypes)) {
                            reportTypes = "2";
                        } else {
                            reportTypes += ",2";
                        }
                    }
                    break;
                // Kind 2 is resolved as a secondary result and recorded with code "1".
                case 2:
                    BrowserInfo = BrowserResolver.resolveSecondary(data);
                    BrowserHistory.getInstance().putBrowserInfo(BrowserInfo, 1, 0L);
                    if (!reportTypes.contains("1")) {
                        if (TextUtils.isEmpty(reportTypes)) {
                            reportTypes = "1";
                        } else {
                            reportTypes += ",1";
                        }
                    }
                    break;
                default:
                    break;
            }
            // 首个结果后延迟上报一次
            if (!reportScheduled) {
                reportScheduled = true;
                // The runnable reads reportTypes when it runs, 3000 ms after the first result, so
                // codes from results that arrive within those 3 s are included too.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportBrowseResult(reportTypes);
                    }
                }, 3000L);
            }
            bridge.get().addBrowserInfo(BrowserInfo);
        } catch (Exception e) {
            SourceLog.error("BrowseResultListenerHandler", e);
        }

        // The listener gets a new ArrayList copied from the bridge's list, not the bridge's own
        // list object.
        ArrayList list = new ArrayList(bridge.get().browserInfos);
        bridge.get().appListener.onBrowseResult(1, list);
    }

    /**
     * Uses the collected codes when there are any, otherwise the p passed in. The interval is in
     * milliseconds: a report running 3000 ms after a first result that arrived 200 ms after
     * construction gives 3200. The event is sent only while reportId is non-empty.
     */
    public synchronized void reportBrowseResult(String p) {
        if (!TextUtils.isEmpty(reportTypes)) {
            p = reportTypes;
        }
        long interval = System.currentTimeMillis() - startTime;
        SourceLog.info("BrowseResultListenerHandler", CloudConstants.LOG_PREFIX + " report browse result :" + p + "  " + reportId + " interval :" + interval);
        if (!TextUtils.isEmpty(reportId)) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt("p", p);
                extra.putOpt("interval", interval);
                extra.putOpt("appId", Session.getInstance().appId);
                SourceDataReport.getInstance().reportEvent(
                        "2", reportId, extra.toString());

            } catch (JSONException e) {
                SourceLog.error("BrowseResultListenerHandler", e);
            }
            // From here on, reportId is empty, so any further call only logs.
            reportId = null;
        }


    }
}
