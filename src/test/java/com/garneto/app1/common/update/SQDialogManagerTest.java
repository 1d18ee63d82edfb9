/*
 * check() sets one backend answer with the given isOpen flag and resets the saved
 * SP_COMMON_SQ_CHECK flag. It then calls SQDialogManager.checkSqDialog twice on a fresh host: the
 * first call must send no request and the second must. Next it idles the main looper in 50 ms
 * steps for up to two real seconds and returns the first started activity, or null. The open case
 * expects the SQDownloadActivity prompt and follows its download button; the closed case expects
 * nothing.
 */
package com.garneto.app1.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.activity.SQDownloadActivity;
import com.garneto.app1.common.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import testsupport.Backend;

/**
 * From its second check on, the main screen asks the server about the companion app and
 * shows its download prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class SQDialogManagerTest {
    private static final String CHECK = "-support/v1/sq/app/check/upgrade";
    /**
     * The .invalid top-level domain is reserved and never resolves. The URL is only compared here,
     * never fetched.
     */
    private static final String APK = "https://downloads.invalid/companion.apk";

    /**
     * The application's shadow records the activities started by the prompt flow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final Backend backend = new Backend();

    /**
     * openFlag becomes the answer's isOpen value; the other fields stay the same in both tests.
     */
    private Intent check(int openFlag) {
        backend.answer(CHECK, "{\"isOpen\":" + openFlag + ",\"isUpgrade\":1,\"imgPath\":\"\",\"downloadUrl\":\"" + APK + "\"}");
        // The flag is reset to false before the calls, so in every test the two-call order below
        // starts from the same saved state.
        SpUtil.putBoolean("SP_COMMON_SQ_CHECK", false);
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SQDialogManager.checkSqDialog(main);
        // The first call must leave no request recorded, or this assertion fails with its message.
        assertNull("the first check only arms the next one", backend.request(CHECK));
        SQDialogManager.checkSqDialog(main);
        Screens.waitFor("the companion-app check", () -> backend.request(CHECK) != null);
        // The answer is handled on the main looper; give it a moment to open the prompt.
        Intent started = null;
        // The loop is bounded by two seconds of real time, so a closed promotion ends with null
        // rather than waiting forever. Each turn advances the looper 50 ms and takes the next
        // started intent.
        for (long until = System.currentTimeMillis() + 2000; started == null && System.currentTimeMillis() < until; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void anOpenPromotionShowsTheForcedDownloadPrompt() {
        Intent intent = check(1);

        assertNotNull(intent);
        assertEquals(SQDownloadActivity.class.getName(), intent.getComponent().getClassName());
        SQDownloadActivity prompt = Robolectric.buildActivity(SQDownloadActivity.class, intent).setup().get();
        // Forced: no close button; the default background stands in for the missing image.
        assertEquals(View.INVISIBLE, prompt.findViewById(R.id.iv_common_dialog_sq_close).getVisibility());
        // With an empty imgPath in the answer, the background view must still be visible.
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.iv_common_dialog_sq_bg).getVisibility());
        // A tap on download must start an ACTION_VIEW intent whose data is exactly APK.
        prompt.findViewById(R.id.iv_common_dialog_sq_download).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(APK, view.getDataString());
    }

    @Test
    public void aClosedPromotionShowsNothing() {
        // With isOpen 0 the request is still sent, since check() waits for it, but no activity may
        // start within the two seconds.
        assertNull(check(0));
    }
}
