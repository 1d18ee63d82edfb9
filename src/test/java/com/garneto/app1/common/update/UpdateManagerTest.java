/*
 * check() answers the upgrade path with info about the installed version plus a latest entry given
 * by the caller. It runs UpdateManager.checkUpdateWithCallback, waits on the main looper for
 * onSuccess, and returns its Boolean, which is true when there is no update. A higher latest
 * version must give false and start UpdateActivity, whose dialog shows the version and notes. The
 * installed version as latest must give true and start nothing.
 */
package com.garneto.app1.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.activity.UpdateActivity;
import com.garneto.app1.common.callback.LifecycleCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.Backend;

/**
 * The update check asks the server about the installed version and opens the update screen
 * with the new version's notes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private static final String CHECK = "-support/v1/app/check/upgrade";

    /**
     * The application's shadow records whether the check starts UpdateActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final Backend backend = new Backend();

    /** Runs the check as the main screen does and returns what its callback got: no update. */
    private boolean check(String latest) {
        // The info entry always carries the installed version from AppUtils, so only the latest
        // entry differs between the two tests.
        backend.answer(CHECK, "{\"info\":{\"status\":\"available\",\"version\":\"" + AppUtils.getVersionName() + "\"},"
                + "\"latest\":" + latest + "}");
        AtomicReference<Boolean> noUpdate = new AtomicReference<>();
        // onFailed stores nothing, so a failed check leaves noUpdate null. waitFor then fails
        // after its ten-second limit.
        UpdateManager.getInstance().checkUpdateWithCallback(0, new LifecycleCallback<Boolean>(null) {
            @Override
            public void onSuccess(Boolean result) {
                noUpdate.set(result);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        Screens.waitFor("the update check", () -> noUpdate.get() != null);
        // The request must send the installed version as its version parameter.
        assertEquals(AppUtils.getVersionName(), backend.request(CHECK).param("version"));
        // Unboxing is safe from null here, because waitFor returned only once the value was set.
        return noUpdate.get();
    }

    @Test
    public void aNewerVersionOpensTheUpdateScreenWithItsNotes() {
        // "99.0" is used as a version above the installed one, with notes the dialog must show.
        boolean noUpdate = check("{\"status\":\"available\",\"version\":\"99.0\",\"msg\":\"修复若干问题\","
                + "\"path\":\"" + backend.server.baseUrl() + "/files/app.apk\"}");

        assertEquals(false, noUpdate);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the activity's lifecycle, after which the update prompt is the latest
        // dialog ShadowDialog knows.
        Robolectric.buildActivity(UpdateActivity.class, next).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The texts are joined into one string so each assertion can look for a part, and the same
        // string serves as the failure message.
        String shown = Screens.texts(dialog).toString();
        assertTrue(shown, shown.contains("发现新版本 99.0"));
        assertTrue(shown, shown.contains("修复若干问题"));
    }

    @Test
    public void theSameVersionOpensNothing() {
        // latest repeats the installed version, so the callback must report no update.
        boolean noUpdate = check("{\"status\":\"available\",\"version\":\"" + AppUtils.getVersionName() + "\",\"msg\":\"x\","
                + "\"path\":\"" + backend.server.baseUrl() + "/files/app.apk\"}");

        assertTrue(noUpdate);
        // No activity may be started when there is no update.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
