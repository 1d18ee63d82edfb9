package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

/**
 * Stand-in for Alibaba Cloud HTTPDNS's service. The resolving servers are not reachable, so no
 * host has an HTTPDNS answer: {@link #getIpByHostAsync} returns null and the caller falls back to
 * the system resolver.
 */
public class HttpDnsService {

    public void setLogEnabled(boolean enabled) {
    }

    public void setCachedIPEnabled(boolean enabled) {
    }

    public void setTimeoutInterval(int timeoutMillis) {
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    public String getIpByHostAsync(String host) {
        return null;
    }
}
