/*
 * Loads a page into H5WebFragment inside a bare host activity and calls the common JS bridge's
 * follow directly. The bridge sends a POST to the backend and reports the result by loading a
 * javascript: URL that calls the named callback. The helper waits until that URL appears. One test
 * checks a successful answer and the other checks a refusal that carries its own code and message.
 */
package com.garneto.app1.baselib.web.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garneto.app1.common.Screens;
import com.garneto.app1.common.base.H5WebFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * A page in the app's web fragment calls the common JS bridge; follow goes to the server and
 * the result comes back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonJsInterfaceTest {
    /**
     * The same path is stubbed, then looked up afterwards to check the HTTP method the bridge
     * used.
     */
    private static final String FOLLOW = "-news/app/post/attention/1001";

    @Rule
    public final Backend backend = new Backend();

    /** The page's last call back into JavaScript, once the bridge has made one. */
    private static String followAndAwaitCallback(WebView webView) {
        CommonJsInterface bridge = (CommonJsInterface) shadowOf(webView).getJavascriptInterface("publicInterfaceJs");
        bridge.follow("1001", "onFollow");
        // String.valueOf turns a null URL into "null", so the wait keeps polling instead of
        // throwing before the first load.
        Screens.waitFor("the page's callback",
                () -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith("javascript:onFollow("));
        return shadowOf(webView).getLastLoadedUrl();
    }

    private WebView openPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        H5WebFragment fragment = H5WebFragment.newInstance(backend.server.baseUrl() + Backend.PREFIX + "/h5/home");
        // commitNow runs the transaction at once, so the fragment's view and WebView exist when
        // getWebView is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getWebView();
    }

    @Test
    public void followReportsTheServersAnswerToThePage() {
        backend.answer(FOLLOW, "\"1\"");
        String call = followAndAwaitCallback(openPage());

        assertEquals("POST", backend.request(FOLLOW).method);
        // The Java literal stands for the text \"code\":200. The result JSON is passed to the
        // callback as a quoted string with escaped quotes, and a plain "1" from the server is
        // reported as code 200.
        assertTrue(call, call.contains("\\\"code\\\":200"));
        assertTrue(call, call.contains("操作成功"));
    }

    @Test
    public void aRefusedFollowPassesTheServersCodeAndMessage() {
        // The server refuses with code 401 and a message, and the callback must carry both
        // through.
        backend.answerError(FOLLOW, 401, "请先登录");
        String call = followAndAwaitCallback(openPage());

        assertTrue(call, call.contains("\\\"code\\\":401"));
        assertTrue(call, call.contains("请先登录"));
    }
}
