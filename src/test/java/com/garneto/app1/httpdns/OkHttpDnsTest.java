/*
 * Turns HttpDNS on through InitDataManager with the start-up flag set, then makes two checks.
 * First, the shared OkHttpDns resolver still resolves a name the service cannot answer. Second, a
 * request built through BaseHttpApi reaches a local backend and yields its body. The backend is
 * opened with try-with-resources, so it closes even when an assertion fails.
 */
package com.garneto.app1.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garneto.app.xmsport.service.InitDataManager;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.api.BaseHttpApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rxhttp.RxHttp;
import testsupport.Backend;

/**
 * After the start-up turns HttpDNS on, host names the HttpDNS service cannot answer fall
 * back to the system resolver, so the app's requests still reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpDnsTest {

    @Test
    public void unansweredHostsFallBackToTheSystemResolver() throws Exception {
        InitDataManager.setInitThirdsdkKey(true);
        InitDataManager.initHttpDns(RuntimeEnvironment.getApplication());
        assertNotNull(HttpDnsUtils.getService());

        // localhost stands for a name the HttpDNS service cannot answer, so a loopback result
        // shows the system-resolver fallback.
        List<InetAddress> addresses = OkHttpDns.getInstance().lookup("localhost");
        assertTrue(addresses.get(0).isLoopbackAddress());

        try (Backend backend = Backend.start()) {
            backend.answer("-support/current/time", "\"1700000000000\"");
            AtomicReference<String> time = new AtomicReference<>();
            // The subscription delivers its result asynchronously, so the value lands in an
            // AtomicReference that the wait below polls.
            new BaseHttpApi().getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + "-support/current/time")).asResponse(String.class)
                    .subscribe(time::set);
            Screens.waitFor("the answer", () -> time.get() != null);
            // The body is the JSON string shown in the answer above, delivered without its quotes.
            assertEquals("1700000000000", time.get());
        }
    }
}
