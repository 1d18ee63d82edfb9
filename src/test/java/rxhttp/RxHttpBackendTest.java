package rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.DomainCacheManager;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.mission.LineServiceData;
import com.garneto.app1.mission.LineServiceData2;
import com.ralnoria.tydomain.provider.bean.DomainBean;

import java.net.URI;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The app's BaseHttpApi requests, sent through RxHttp to the backend stand-in that the saved
 * domain points at.
 */
@RunWith(RobolectricTestRunner.class)
public class RxHttpBackendTest {

    private static final String MATCH_LIVE = "/live-product/anonymous/app/match/live";

    private BackendServer server;
    private final BaseHttpApi api = new BaseHttpApi();
    private final BaseViewModel scope = new BaseViewModel(RuntimeEnvironment.getApplication());
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(null);
        URI uri = URI.create(server.baseUrl());
        DomainBean domain = JsonUtil.parseObject("{\"url\":\"" + uri + "\",\"host\":\"" + uri.getAuthority() + "\"}", DomainBean.class);
        DomainCacheManager.getInstance().saveDomain(domain);
    }

    @After
    public void stopBackend() {
        server.close();
    }

    @Test
    public void getAndFormPostSendTheAppHeadersAndReturnTheData() throws Exception {
        server.answer(MATCH_LIVE, "{\"echatUrl\":\"https://chat.test/7\"}");
        api.getRequest(BaseHttpApi.getBaseUrl() + MATCH_LIVE, Collections.singletonMap("matchId", "7"),
                LineServiceData.class, new ScopeCallback<LineServiceData>(scope) {
                    @Override
                    public void onSuccess(LineServiceData data) {
                        result.set(data);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        result.set(code + " " + msg);
                    }
                });
        assertEquals("https://chat.test/7", ((LineServiceData) await()).getEchatUrl());
        BackendServer.Recorded get = server.request(MATCH_LIVE);
        assertEquals("GET", get.method);
        assertEquals("7", get.param("matchId"));
        assertEquals("android", get.headers.get("client-type"));
        assertEquals("dq17", get.headers.get("client-tag"));
        assertEquals("Basic YXBwOmFwcA==", get.headers.get("Authorization"));

        result.set(null);
        server.answer(BaseHttpApi.USER_E_CHAT_URL2, "{\"qqService\":\"10086\"}");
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
        assertEquals("10086", ((LineServiceData2) await()).getQqService());
        BackendServer.Recorded post = server.request(BaseHttpApi.USER_E_CHAT_URL2);
        assertEquals("POST", post.method);
        assertTrue(post.headers.get("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("android", post.headers.get("client-type"));
    }

    @Test
    public void errorEnvelopeAndMissingDataReachOnFailed() throws Exception {
        server.answerError(MATCH_LIVE, 9527, "登录已过期");
        requestMatchLive();
        assertEquals("9527 登录已过期", await());

        result.set(null);
        server.answer(MATCH_LIVE, "null");
        requestMatchLive();
        assertEquals("200 success", await());
    }

    private void requestMatchLive() {
        api.getRequest(BaseHttpApi.getBaseUrl() + MATCH_LIVE, null, LineServiceData.class,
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

    /**
     * Runs the main looper, where the callbacks are delivered, until one has set the result.
     */
    private Object await() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Object value = result.get();
        assertTrue("no callback within 10 s", value != null);
        return value;
    }
}
