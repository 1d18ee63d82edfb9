/*
 * Sends BaseHttpApi's GET and form-POST requests through RxHttp to the local server that the
 * Backend rule starts, then checks both the data the callback receives and the request the server
 * recorded. Each callback stores either the parsed data or the string "code msg" in the shared
 * result, which the test then reads with Screens.await. The result is cleared before each further
 * request so that the stored value belongs to that request. Before each test the rule starts a new
 * server and saves its URL as the app's domain.
 */
package rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garneto.app1.common.Screens;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.mission.LineServiceData;
import com.garneto.app1.mission.LineServiceData2;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer.Recorded;

import testsupport.Backend;

/**
 * The app's BaseHttpApi requests, sent through RxHttp to the backend stand-in that the saved
 * domain points at.
 */
@RunWith(RobolectricTestRunner.class)
public class RxHttpBackendTest {

    /**
     * This path is relative to getBaseUrl(). Backend adds its PREFIX both when it registers an
     * answer and when it looks up a request, so the same string serves for both.
     */
    private static final String MATCH_LIVE = "/live-product/anonymous/app/match/live";

    @Rule
    public final Backend backend = new Backend();

    private final BaseHttpApi api = new BaseHttpApi();
    private final BaseViewModel scope = new BaseViewModel(RuntimeEnvironment.getApplication());
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Test
    public void getAndFormPostSendTheAppHeadersAndReturnTheData() {
        // The server wraps this data in the {code 200, msg "success", data} envelope.
        backend.answer(MATCH_LIVE, "{\"echatUrl\":\"https://chat.test/7\"}");
        requestMatchLive(Collections.singletonMap("matchId", "7"));
        assertEquals("https://chat.test/7", ((LineServiceData) Screens.await(result)).getEchatUrl());
        Recorded get = backend.request(MATCH_LIVE);
        assertEquals("GET", get.method);
        assertEquals("7", get.param("matchId"));
        assertEquals("android", get.headers.get("client-type"));
        assertEquals("dq17", get.headers.get("client-tag"));
        assertEquals("Basic YXBwOmFwcA==", get.headers.get("Authorization"));

        // Clearing the result means the next value read comes from the getEchatUrl2 callback, not
        // from the earlier GET.
        result.set(null);
        backend.answer(BaseHttpApi.USER_E_CHAT_URL2, "{\"qqService\":\"10086\"}");
        api.getEchatUrl2(new ApiCallback<LineServiceData2>() {
            @Override
            public void onSuccess(LineServiceData2 data) {
                result.set(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                result.set(code + " " + msg);
            }
        });
        assertEquals("10086", ((LineServiceData2) Screens.await(result)).getQqService());
        Recorded post = backend.request(BaseHttpApi.USER_E_CHAT_URL2);
        assertEquals("POST", post.method);
        // startsWith still matches if a charset parameter follows the media type.
        assertTrue(post.headers.get("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("android", post.headers.get("client-type"));
    }

    @Test
    public void errorEnvelopeAndMissingDataReachOnFailed() {
        // The error envelope arrives with HTTP status 200, so the failure comes from the
        // envelope's own code and msg, and onFailed receives 9527 with that message.
        backend.answerError(MATCH_LIVE, 9527, "登录已过期");
        requestMatchLive(null);
        assertEquals("9527 登录已过期", Screens.await(result));

        result.set(null);
        // The code is 200 but data is null, so the request still ends in onFailed, which gets the
        // envelope's 200 and "success".
        backend.answer(MATCH_LIVE, "null");
        requestMatchLive(null);
        assertEquals("200 success", Screens.await(result));
    }

    /**
     * Builds the full URL from the saved base URL plus the path. params may be null, as the error
     * test passes.
     */
    private void requestMatchLive(Map<String, String> params) {
        api.getRequest(BaseHttpApi.getBaseUrl() + MATCH_LIVE, params, LineServiceData.class,
                new ScopeCallback<LineServiceData>(scope) {
                    @Override
                    public void onSuccess(LineServiceData data) {
                        result.set(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        result.set(code + " " + msg);
                    }
                });
    }
}
