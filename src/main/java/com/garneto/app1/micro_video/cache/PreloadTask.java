/*
 * Warms the cache for one video by reading the start of its proxy URL and throwing the bytes away,
 * which makes the proxy server store them. Callers set url and proxyServer, then call submit. The
 * running flag blocks a second submit until run ends, and run clears both flags so the task can be
 * reused.
 */
package com.garneto.app1.micro_video.cache;

import com.danikula.cache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public class PreloadTask implements Runnable {
    public int priority;
    public String url;
    public HttpProxyCacheServer proxyServer;
    private volatile boolean cancelled;
    private volatile boolean running;

    private void preloadData() {
        HttpURLConnection connection = null;
        try {
            String proxyUrl = proxyServer.getProxyUrl(url);
            connection = (HttpURLConnection) new URL(proxyUrl).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream inputStream = new BufferedInputStream(connection.getInputStream());

            byte[] data = new byte[8 * 1024];
            // total starts at -1 and stays there only if nothing is added. With full 8 KB reads it
            // reaches 524287 after 64 reads and passes the 524288 limit on the 65th read.
            int total = -1;
            int count;

            // 只预加载前 512KB
            while ((count = inputStream.read(data)) != -1) {
                total += count;

                if (cancelled || total >= 512 * 1024) {
                    break;
                }
            }

            // 没有读到任何数据，删除缓存文件
            if (total == -1) {
                File file = proxyServer.getCacheFile(url);

                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            // 预加载失败时忽略
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void cancel() {
        if (running) {
            cancelled = true;
        }
    }

    public void submit(ExecutorService service) {
        if (running) {
            return;
        }

        running = true;
        service.submit(this);
    }

    @Override
    public void run() {
        if (!cancelled) {
            preloadData();
        }

        running = false;
        cancelled = false;
    }
}
