/*
 * Starts the floating score button's service with Robolectric's service controller and checks that
 * its static isStarted flag is set. checkFloatPermission is then checked against the
 * system-alert-window app-op: it is denied while the op is errored and granted once the op is
 * allowed.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.garneto.app1.score.component.service.FloatingButtonService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The floating score button's service starts, and may draw over other apps only once the
 * overlay permission is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonServiceTest {

    @Test
    public void serviceStartsAndChecksTheOverlayPermission() {
        Context app = RuntimeEnvironment.getApplication();
        // Calling create and then startCommand with flags 0 and start id 1 runs the service as a
        // started service.
        FloatingButtonService service = Robolectric.buildService(FloatingButtonService.class,
                new Intent(app, FloatingButtonService.class)).create().startCommand(0, 1).get();
        // The flag is static, so it is read on the class rather than on the instance.
        assertTrue(FloatingButtonService.isStarted);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // The op is set for this app's uid and package, the pair checkFloatPermission is expected
        // to ask about.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(FloatingButtonService.checkFloatPermission(service));
        // Switching the same op to allowed turns the answer to true, so the result follows the
        // current op mode.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(FloatingButtonService.checkFloatPermission(service));
    }
}
