/*
 * OkHttp resolver that asks the shared HTTPDNS service for an IP first and uses the system
 * resolver when the service is not initialized or gives no IP.
 */
package com.garneto.app1.httpdns;

import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import org.jetbrains.annotations.NotNull;

public class OkHttpDns implements Dns {
    private static OkHttpDns instance;

    private OkHttpDns() {
    }

    public static OkHttpDns getInstance() {
        if (instance == null) {
            instance = new OkHttpDns();
        }
        return instance;
    }

    @NotNull
    @Override
    public List<InetAddress> lookup(@NotNull String hostname) throws UnknownHostException {
        if (HttpDnsUtils.getService() != null) {
            // This call does not block, and a null or empty result drops through to Dns.SYSTEM.
            String ip = HttpDnsUtils.getService().getIpByHostAsync(hostname);
            Log.d("OkHttpDns", "hostname:" + hostname + ", ip:" + ip);
            if (!TextUtils.isEmpty(ip)) {
                // getAllByName on a literal IP parses it without a network lookup and returns a
                // one-element list.
                return Arrays.asList(InetAddress.getAllByName(ip));
            }
        }
        // 如果没有 httpdns 返回 ip 这里降级, 使用默认的 dns 服务
        return Dns.SYSTEM.lookup(hostname);
    }
}
