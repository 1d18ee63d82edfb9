/*
 * Starts the app the way its manifest does and follows each path a user can take from launch. The
 * launcher intent opens the splash screen, which shows the agreement dialog. Agreeing saves a
 * flag, and a countdown then starts the main screen, whose tabs are checked. Declining finishes
 * the splash, and the guide's last page opens the main screen. The Backend rule answers each
 * request the screens make and records it, so a test stubs a path before the screen asks and looks
 * up the recorded request afterwards. print writes each screen's texts to stdout and returns them
 * for the assertions.
 */
package com.garneto.app.xmsport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app.R;
import com.garneto.app.xmsport.ui.main.JytyMainActivity;
import com.garneto.app.xmsport.ui.splash.GuideActivity;
import com.garneto.app.xmsport.ui.splash.SplashActivity;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.utils.AndroidSpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import testsupport.Backend;

/**
 * The app starts from its manifest (Application, then the launcher) and reaches the main screen
 * with its tabs, or through the three-page guide. Also the README's start command: it prints what
 * each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * This path is matched against requests sent to the Backend rule. Tests that reach the main
     * screen answer it with an empty list, and one later looks it up to prove the request was
     * made.
     */
    private static final String MENU_LIST = "-support/v2/support/menu/list";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void applicationFromManifestRunsItsStart() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JytyApplication);
        // The same instance from the app's static accessor shows that the base class stored itself
        // during onCreate.
        assertSame(app, BaseApplication.getApplication());
        // initEnv took the build's test environment; ARouter is up with the route tables.
        assertTrue(DebugUtils.isTest());
        // A non-null result from navigation shows that ARouter was initialised and its route
        // tables were loaded.
        assertNotNull(ARouter.getInstance().build("/SCORE/MatchHomeFragment").navigation());
    }

    @Test
    public void launcherGoesThroughAgreementAndCountdownToMainTabs() {
        // The stub is set up before the splash starts, so the request sent when the main screen
        // opens already has an answer.
        backend.answer(MENU_LIST, "{\"list\":[]}");
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is resolved from the merged manifest, so this checks the real entry
        // point instead of assuming which activity it is.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        print("SplashActivity", splash.get().getWindow().getDecorView());
        // getLatestDialog returns the most recent dialog shown; a null here means the agreement
        // never appeared.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog shows on first start", agreement);
        List<String> words = print("agreement dialog", agreement.getWindow().getDecorView());
        // Passing words.toString() as the message prints every text the dialog shows when the
        // check fails.
        assertTrue(words.toString(), words.stream().anyMatch(w -> w.contains("请仔细阅读并同意"))
                && words.containsAll(List.of("用户协议", "隐私政策", "不同意", "同意")));
        View agree = agreement.findViewById(R.id.tv_first_info_sure);
        // setup() made the window visible, so the views were measured. The button must have some
        // height but less than half of the dialog's decor height.
        assertTrue("the agree button leaves room for the rest", agree.getHeight() > 0
                && agree.getHeight() < agreement.getWindow().getDecorView().getHeight() / 2);
        agree.performClick();
        // The agree click stores this flag; the decline test checks that the same key stays false.
        assertTrue(AndroidSpUtils.getBoolean("KEY_AGREEMENT_STATE", false));

        Intent next = null;
        // Each round moves the looper's clock 500 ms so the countdown steps run. The 20 s
        // wall-clock deadline ends the loop if no activity is ever started. getNextStartedActivity
        // removes the intent it returns, so it is only read inside this loop.
        long deadline = System.currentTimeMillis() + 20_000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the countdown opens the main screen", next);
        assertEquals(JytyMainActivity.class.getName(), next.getComponent().getClassName());
        // request returns the recorded call for the path, or null if none was made.
        assertNotNull("the menu config was asked for", backend.request(MENU_LIST));

        // The main screen is built from the exact intent the countdown started, so any extras it
        // carries reach the screen.
        JytyMainActivity main = Robolectric.buildActivity(JytyMainActivity.class, next).setup().get();
        // Runs the work that setup posted to the main looper, so the tabs exist before their texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = print("JytyMainActivity", main.getWindow().getDecorView());
        // Each of the four string resources must appear among the texts shown on the main screen.
        for (int tab : new int[]{R.string.k_y, R.string.u, R.string.v, R.string.kj}) {
            assertTrue("tab " + main.getString(tab), shown.contains(main.getString(tab)));
        }
    }

    /** A second after the main screen opens, it asks leave to read the device info. */
    @Test
    public void mainScreenAsksForTheDeviceInfoPermission() {
        backend.answer(MENU_LIST, "{\"list\":[]}");
        JytyMainActivity main = Robolectric.buildActivity(JytyMainActivity.class).setup().get();
        // One second of looper time is the delay the javadoc above gives for the permission tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog tip = ShadowDialog.getLatestDialog();
        // The null check comes first, so a missing dialog fails with this message rather than a
        // NullPointerException.
        assertTrue("the device-info tip shows", tip != null && tip.isShowing());
        assertEquals("当前应用需要收集你的设备信息，保障网络安全、运营安全",
                ((TextView) tip.findViewById(R.id.contentTv)).getText().toString());
        tip.findViewById(R.id.submitTv).performClick();
        // The shadow records the last requestPermissions call, which must ask for exactly this one
        // permission.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement's link opens its page, which the app ships.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first_info_user_agreement).performClick();
        // The link click starts an activity whose intent carries the page address under this extra
        // key.
        String page = shadowOf(splash).getNextStartedActivity().getStringExtra("KEY_WEB_URL");
        assertEquals("file:///android_asset/html/user-agreement.html", page);
        // AssetManager paths are relative, so the file URL prefix is cut off. open throws if the
        // page is not packaged, which fails the test.
        splash.getAssets().open(page.substring("file:///android_asset/".length())).close();

        // The link started an activity rather than a new dialog, so the latest dialog is still the
        // agreement.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_first_info_cancel).performClick();
        assertTrue(splash.isFinishing());
        // A flag that was never written also reads as the default false here.
        assertFalse(AndroidSpUtils.getBoolean("KEY_AGREEMENT_STATE", false));
    }

    @Test
    public void guideShowsThreePagesAndItsEnterButtonOpensTheMainScreen() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        ViewPager pager = guide.get().findViewById(R.id.guidePager);
        // The adapter must hold exactly three guide pages.
        assertEquals(3, pager.getAdapter().getCount());
        View enter = guide.get().findViewById(R.id.guideNextStep);
        // Index 2 is the last of the pages 0 to 2. Passing false jumps there without a smooth
        // scroll, and idle then runs the page-change work that shows the button.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        // Started activities are read from the application's shadow, which also sees starts made
        // from the activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JytyMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.get().isFinishing());
    }

    /** Prints the texts a screen shows, in view order, and returns them. */
    static List<String> print(String title, View root) {
        // The same list is printed and returned, so what the start command prints is exactly what
        // the assertions check.
        List<String> texts = Screens.texts(root);
        System.out.println("== " + title + " ==");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        return texts;
    }
}
