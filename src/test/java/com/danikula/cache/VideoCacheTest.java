/*
 * Tests the video cache proxy against local HTTP servers under Robolectric. The first test reads
 * the source directly to learn its bytes. It then has PreloadManager preload the source and polls
 * the proxy until the source is cached; the proxy URL must then be a local file with the same
 * bytes. The second test preloads from a server answering 404 and checks that nothing is cached
 * and that the proxy still hands out its own URL.
 */
package com.danikula.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.garneto.app1.micro_video.cache.PreloadManager;
import com.garneto.app1.micro_video.cache.ProxyVideoCacheManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The micro-video preload fetches a video once through the cache proxy; afterwards the
 * player is given the cached file, and a source that fails leaves no cache file.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh server for each test, so the request count covers only that test.
        backend = BackendServer.start(null);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void preloadCachesTheVideoAndThePlayerGetsTheFile() throws Exception {
        backend.answer("/video/goal.mp4", "\"frames of the goal\"");
        Application app = RuntimeEnvironment.getApplication();
        String source = backend.baseUrl() + "/video/goal.mp4";
        String expected;
        try (InputStream in = new URL(source).openStream()) {
            // The direct read gives the bytes the cached file must equal, and is one of the two
            // requests counted at the end.
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(app);
        String viaProxy = proxy.getProxyUrl(source);
        // Until the source is cached, the proxy rewrites it to a loopback URL that it serves
        // itself.
        assertTrue(viaProxy, viaProxy.startsWith("http://127.0.0.1:") && !viaProxy.equals(source));

        PreloadManager.getInstance(app).addPreloadTask(source);
        long end = System.currentTimeMillis() + 10_000;
        while (!proxy.isCached(source) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("the preload filled the cache", proxy.isCached(source));
        Uri cached = Uri.parse(proxy.getProxyUrl(source));
        // Once the source is cached, getProxyUrl returns a file URI with the .mp4 path, so the
        // player reads the file without a request.
        assertEquals("file", cached.getScheme());
        assertTrue(cached.getPath().endsWith(".mp4"));
        assertEquals(expected, new String(Files.readAllBytes(new File(cached.getPath()).toPath()), StandardCharsets.UTF_8));
        assertEquals("one request for the direct read, one for the preload", 2, backend.requests().size());
    }

    @Test
    public void aFailingSourceLeavesNoCacheFile() throws Exception {
        // The backend answers every path with 200, so the failing source is a server that answers 404.
        AtomicInteger asked = new AtomicInteger();
        // Port 0 lets the system pick a free port; the handler counts requests and answers 404
        // with no body (length -1).
        HttpServer missing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        missing.createContext("/", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        missing.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            String source = "http://127.0.0.1:" + missing.getAddress().getPort() + "/video/missing.mp4";
            HttpProxyCacheServer proxy = ProxyVideoCacheManager.getProxy(app);
            PreloadManager.getInstance(app).addPreloadTask(source);
            long end = System.currentTimeMillis() + 10_000;
            // Waits until the preload has asked, then 200 ms more for it to handle the 404 before
            // the cache is checked.
            while (asked.get() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            Thread.sleep(200);
            assertFalse(proxy.isCached(source));
            assertTrue(proxy.getProxyUrl(source).startsWith("http://127.0.0.1:"));
        } finally {
            // Stopped in finally, so the port and server thread are freed even when an assertion
            // fails.
            missing.stop(0);
        }
    }
}
