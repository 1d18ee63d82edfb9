package com.alibaba.sdk.android.httpdns;

import android.content.Context;

/**
 * Stand-in for Alibaba Cloud HTTPDNS: hands out one {@link HttpDnsService} per account.
 */
public class HttpDns {

    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService();
        }
        return service;
    }
}
