package com.garneto.app1.micro_video.cache;

import android.content.Context;

import com.danikula.cache.HttpProxyCacheServer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the start of the next micro-videos through the video cache proxy, so they start at
 * once when the user swipes to them.
 */
public class PreloadManager {
    private static PreloadManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    private final HttpProxyCacheServer proxyServer;

    private PreloadManager(Context context) {
        proxyServer = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Starts preloading url unless it is already queued. */
    public synchronized void addPreloadTask(String url) {
        if (url == null || url.isEmpty() || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask();
        task.url = url;
        task.priority = tasks.size();
        task.proxyServer = proxyServer;
        tasks.put(url, task);
        task.submit(executor);
    }

    /** Cancels every queued preload. */
    public synchronized void release() {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }
}
