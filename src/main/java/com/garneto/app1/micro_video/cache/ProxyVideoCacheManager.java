/*
 * Creates one shared HttpProxyCacheServer on first use and returns the same server on every later
 * call.
 */
package com.garneto.app1.micro_video.cache;

import android.content.Context;

import com.danikula.cache.HttpProxyCacheServer;

public class ProxyVideoCacheManager {
    private static HttpProxyCacheServer instance;

    private ProxyVideoCacheManager() {
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        return instance == null ? (instance = createProxy(context)) : instance;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        // 512 * 1024 * 1024 is 536870912 bytes, which still fits in an int.
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }
}
