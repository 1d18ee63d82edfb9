/*
 * Opens WebActivity the way the app does. A bare host activity calls WebActivity.start, and the
 * intent it starts is read back and built into the real activity. webView waits until the fragment
 * has made its WebView. The tests then check the loaded URL, the settings, the title set from the
 * page, the JS bridge, share-result reporting, the dark-theme query and the empty-URL error page.
 * The skin manager is a shared singleton, so each test restores the mode skin afterwards.
 */
package com.garneto.app1.baselib.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.web.interact.CommonJsInterface;
import com.garneto.app1.common.Screens;
import com.garneto.app1.skin.SkinUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * WebActivity.start opens the web container, which loads the page under its title bar, with
 * its clients, settings and the JS bridges the intent names.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Robolectric makes the application for each test, and the field is set when the test instance
     * is made.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Backend backend = new Backend();
    private String page;

    @Before
    public void startBackend() {
        // Clears activities remembered from earlier tests, so the text waits below only look at
        // this test's screen.
        Screens.forgetEarlierActivities();
        // The page address points at the rule's local server, so the URL the WebView loads can be
        // compared exactly.
        page = backend.server.baseUrl() + Backend.PREFIX + "/h5/rules";
    }

    @After
    public void stopBackend() {
        // Puts back the mode skin after the dark-theme test calls applyDefaultSkin, so later tests
        // do not see that skin.
        SkinUpdateManager.getInstance().applyModeSkin(app);
    }

    private WebActivity start(String url, String title) {
        return open(started(url, title));
    }

    private static Intent started(String url, String title) {
        // The host exists only to give start an activity context; its started intent is taken from
        // its shadow and never launched on its own.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebActivity.start(host, url, title, true, 0);
        return shadowOf(host).getNextStartedActivity();
    }

    private static WebActivity open(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebView webView(WebActivity activity) {
        // The fragment and its WebView may not exist right after setup, so this waits for both
        // before casting.
        Screens.waitFor("the web page", () -> activity.fragment != null && ((WebNavFragment) activity.fragment).getWebView() != null);
        return ((WebNavFragment) activity.fragment).getWebView();
    }

    @Test
    public void loadsThePageUnderItsTitle() {
        WebActivity activity = start(page, "活动规则");
        WebView webView = webView(activity);

        Screens.waitForText(activity, "活动规则");
        // getLastLoadedUrl records the last loadUrl call, so the page must have been loaded
        // unchanged.
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void thePagesTitleFillsTheToolbarAndItsBridgeCallsThrough() {
        // The title is left empty so the page has to fill it. The extra is added to the intent
        // that start built, and with it the activity registers the publicInterfaceJs bridge read
        // below.
        WebActivity activity = open(started(page, "").putExtra("KEY_WEB_JS_TYPE", 201));
        WebView webView = webView(activity);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());

        // Calling the chrome client directly stands for the page reporting its title.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "积分规则");
        Screens.waitForText(activity, "积分规则");
        ((CommonJsInterface) shadowOf(webView).getJavascriptInterface("publicInterfaceJs")).finishPage();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedShareIsReportedToThePage() {
        WebActivity activity = start(page, "活动规则");
        WebView webView = webView(activity);

        // Request code 100 with RESULT_OK and no data makes the activity call the page's share
        // callback through a javascript: URL.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals("javascript:shareSuccessFun()", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theNightLookAsksThePageForItsDarkTheme() {
        SkinUpdateManager.getInstance().applyDefaultSkin();
        WebActivity activity = start(page + "?id=3", "活动规则");

        // The page already has a query string, so the theme is appended with "&": "?id=3" becomes
        // "?id=3&theme=dark".
        assertEquals(page + "?id=3&theme=dark", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void anEmptyUrlShowsTheErrorPageAndLoadsNothing() {
        WebActivity activity = start("", "活动规则");
        WebView webView = webView(activity);

        Screens.waitForText(activity, activity.getString(R.string.k_6));
        // With an empty URL, loadUrl is never called, so the shadow's last URL stays null.
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }
}
