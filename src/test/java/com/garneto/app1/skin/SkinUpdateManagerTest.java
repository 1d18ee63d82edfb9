/*
 * Checks how SkinUpdateManager turns the saved skin mode into the active night state and
 * AppCompat's default night mode, and how ServiceSettingManager exposes the line-service fields it
 * loads from the server. The mode is always set first, then applyModeSkin or restoreSavedSkin is
 * called, and the assertions read the result. Because the manager comes from getInstance and keeps
 * its mode between tests, the @After step sets day mode and applies it again.
 */
package com.garneto.app1.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * The saved day/night mode decides the look screens are built with, and the main screen's
 * line-service settings come from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinUpdateManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SkinUpdateManager skin = SkinUpdateManager.getInstance();

    @Before
    public void forgetEarlierActivities() {
        Screens.forgetEarlierActivities();
    }

    @After
    public void backToDay() {
        skin.setSkinMode(SkinModeType.DAY);
        // Applying day mode also resets AppCompat's default night mode, which otherwise stays at
        // MODE_NIGHT_YES for later tests.
        skin.applyModeSkin(app);
    }

    @Test
    public void theNightModePaintsScreensDark() {
        skin.setSkinMode(SkinModeType.NIGHT);
        skin.applyModeSkin(app);
        // In these tests isDefaultSkinActive is true whenever night applies and false when it does
        // not.
        assertTrue(skin.isDefaultSkinActive());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebActivity.start(host, "https://h5.example.org/rules", "规则", true, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // A screen built after the mode is applied picks it up, so its content view's background
        // is the night colour.
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ColorDrawable background = (ColorDrawable) screen.findViewById(android.R.id.content).getBackground();
        // 0xFF181920 is the opaque dark background the content view is expected to carry in night
        // mode.
        assertEquals(0xFF181920, background.getColor());
    }

    @Test
    public void theSystemModeFollowsTheSystemsNightSetting() {
        skin.setSkinMode(SkinModeType.SYSTEM);
        // Robolectric's +night qualifier sets the configuration's night flag, which SYSTEM mode
        // reads when the mode is applied.
        RuntimeEnvironment.setQualifiers("+night");
        skin.applyModeSkin(app);
        assertTrue(skin.isDefaultSkinActive());

        // Switching the qualifier to +notnight and applying again must flip the state back within
        // the same run.
        RuntimeEnvironment.setQualifiers("+notnight");
        skin.applyModeSkin(app);
        assertFalse(skin.isDefaultSkinActive());
    }

    @Test
    public void atStartTheSystemModeTakesTheSystemsNight() {
        skin.setSkinMode(SkinModeType.SYSTEM);
        RuntimeEnvironment.setQualifiers("+night");
        // restoreSavedSkin, used at start, must reach the same night state as applyModeSkin for
        // the system's night setting.
        skin.restoreSavedSkin();
        assertTrue(skin.isDefaultSkinActive());
    }

    @Test
    public void theLineServiceSettingsComeFromTheServer() {
        // try-with-resources closes the backend even when an assertion fails.
        try (Backend backend = Backend.start()) {
            backend.answer("-support/get/echat/url",
                    "{\"h5Url\":\"h5.example.org\",\"ssrUrl\":\"https://rank.example.org\",\"isRechargeEntrance\":\"0\"}");
            AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ServiceSettingManager.getInstance().requestLineService(main);

            // The H5 url is the condition that ends the wait, so the rank url and chat flag are
            // read only after the answer has been applied.
            Screens.waitFor("the line-service settings", () -> "h5.example.org".equals(ServiceSettingManager.getInstance().getH5Url()));
            assertEquals("https://rank.example.org", ServiceSettingManager.getInstance().getRankH5Url());
            assertFalse(ServiceSettingManager.getInstance().isChatEnabled());
        }
    }
}
