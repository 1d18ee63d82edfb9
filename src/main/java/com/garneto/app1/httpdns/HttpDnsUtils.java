/*
 * Creates and holds the HTTPDNS service that OkHttpDns reads. initHttpDns must run before lookups
 * can use it; until then getService returns null and OkHttpDns falls back to system DNS.
 * Initialization turns off logging and cached IPs, sets a 15000 ms timeout, and pre-resolves one
 * host list chosen by build flavor.
 */
package com.garneto.app1.httpdns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.api.HttpApiConstant;

import java.util.ArrayList;
import java.util.Arrays;

public class HttpDnsUtils {
    // 您在 HTTPDNS 平台上看到的 account id
    private static String accountId = "YOUR_HTTPDNS_ACCOUNT_ID";
    private static HttpDnsService service;

    private static ArrayList<String> getBetaHosts() {
        ArrayList<String> hostList = new ArrayList<>(Arrays.asList(HttpApiConstant.BETA_DOMAIN));
        return hostList;
    }

    public static HttpDnsService getService() {
        return service;
    }

    /**
     * Returns the RELEASE_DOMAIN hosts, which the release branch below pre-resolves.
     */
    private static ArrayList<String> getTestHosts() {
        ArrayList<String> hostList = new ArrayList<>(Arrays.asList(HttpApiConstant.RELEASE_DOMAIN));
        return hostList;
    }

    private static ArrayList<String> getDevHosts() {
        ArrayList<String> hostList = new ArrayList<>(Arrays.asList(HttpApiConstant.TEST_DOMAIN));
        return hostList;
    }

    public static void initHttpDns(Context context) {
        service = HttpDns.getService(context, accountId);
        service.setLogEnabled(false);
        service.setCachedIPEnabled(false);
        service.setTimeoutInterval(15000);

        // set preResolveHosts
        if (DebugUtils.isTest()) {
            // Flags are checked in the order test, beta, release; if none of them is set, no hosts
            // are pre-resolved.
            service.setPreResolveHosts(getDevHosts());
        } else if (DebugUtils.isBeta()) {
            service.setPreResolveHosts(getBetaHosts());
        } else if (DebugUtils.isRelease()) {
            service.setPreResolveHosts(getTestHosts());
        }
    }
}
