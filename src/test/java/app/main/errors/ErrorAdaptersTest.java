/*
 * Points two APIs at a local stub backend that answers with error envelopes, and checks that each
 * failure reaches the caller's onFailed as code and message text. Both callbacks write into one
 * shared AtomicReference, which is cleared between the two calls and awaited through
 * Screens.await.
 */
package app.main.errors;

import static org.junit.Assert.assertEquals;

import com.garneto.app.xmsport.httpapi.MainHttpApi;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.micro_video.api.ObriBexApi;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * The error adapters the APIs subscribe with hand an error envelope to the caller's onFailed
 * with its code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorAdaptersTest {
    private static final String MATCH_TABS = "-score/match/tab/list";
    private static final String PERSONAL_VIDEOS = "-news/app/query/video/personal";

    @Rule
    public final Backend backend = new Backend();

    /**
     * compareAndSet in the callbacks keeps only the first outcome, so a later success or a second
     * failure cannot overwrite it before the assertion.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Test
    public void errorsReachOnFailedWithCodeAndMessage() {
        backend.answerError(MATCH_TABS, 9527, "登录已过期");
        new MainHttpApi().getMatchTabList(callback());
        assertEquals("9527 登录已过期", Screens.await(result));

        // Cleared so the second call's outcome can be stored; otherwise compareAndSet would keep
        // the first message.
        result.set(null);
        backend.answerError(PERSONAL_VIDEOS, 500, "服务繁忙");
        new ObriBexApi().fetchPersonalVideos(Collections.singletonMap("userId", "9"), callback());
        assertEquals("500 服务繁忙", Screens.await(result));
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
}
