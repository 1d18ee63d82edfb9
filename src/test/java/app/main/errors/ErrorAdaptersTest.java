package app.main.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.micro_video.api.ObriBexApi;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * J89: the error adapters the APIs subscribe with hand an error envelope to the caller's onFailed
 * with its code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorAdaptersTest {
    private static final String MATCH_TABS = "-score/match/tab/list";
    private static final String PERSONAL_VIDEOS = "-news/app/query/video/personal";

    private Backend backend;
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void startBackend() {
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void errorsReachOnFailedWithCodeAndMessage() throws Exception {
        backend.answerError(MATCH_TABS, 9527, "登录已过期");
        new MainHttpApi().getMatchTabList(callback());
        assertEquals("9527 登录已过期", await());

        result.set(null);
        backend.answerError(PERSONAL_VIDEOS, 500, "服务繁忙");
        new ObriBexApi().fetchPersonalVideos(Collections.singletonMap("userId", "9"), callback());
        assertEquals("500 服务繁忙", await());
        assertEquals("9", backend.request(PERSONAL_VIDEOS).param("userId"));
    }

    private <T> ApiCallback<T> callback() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.compareAndSet(null, data);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.compareAndSet(null, code + " " + msg);
            }
        };
    }

    private Object await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback within 10 s", result.get());
        return result.get();
    }
}
