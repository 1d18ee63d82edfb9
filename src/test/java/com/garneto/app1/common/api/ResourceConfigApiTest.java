/*
 * Answers the config and time paths through the Backend rule, starts InitDataManager.preInitData,
 * and then polls with Screens.waitFor on the main looper until ResourceConfigApi holds the
 * answers. The second test answers the config with an error and steps the main looper's clock
 * minute by minute. It counts recorded requests to pin down when the retry is sent.
 */
package com.garneto.app1.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garneto.app.xmsport.service.InitDataManager;
import com.garneto.app1.common.Screens;
import com.garneto.app1.common.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Backend;

/**
 * At start-up the app fetches its domain config and the server time from the saved domain,
 * and keeps them for later reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceConfigApiTest {
    /**
     * The paths are relative; requests() puts Backend.PREFIX in front before comparing them with
     * recorded paths.
     */
    private static final String CONFIG = "-support/domain/config";
    private static final String TIME = "-support/current/time";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Counts recorded requests whose path equals the prefixed path exactly.
     */
    private long requests(String path) {
        return backend.server.requests().stream().filter(r -> r.path.equals(Backend.PREFIX + path)).count();
    }

    @Test
    public void startUpKeepsTheServersDomainsAndTime() {
        // The server time is fixed and far from the test's real clock, so reading it back shows it
        // came from the answer. The checks below accept any value from it up to one day
        // (86,400,000 ms) past it.
        long serverTime = 4_102_444_800_000L;
        backend.answer(CONFIG, "{\"videoDomain\":\"https://video.example.org\",\"apiHost\":\"api.example.org\"}");
        // The time is answered as a JSON string in quotes, not as a bare number.
        backend.answer(TIME, "\"" + serverTime + "\"");
        new InitDataManager().preInitData();

        Screens.waitFor("the domain config", () -> "https://video.example.org".equals(ResourceConfigApi.getConfig().getVideoDomain()));
        assertEquals("api.example.org", ResourceConfigApi.getConfig().getApiHost());
        // The video domain must also be saved in SpUtil under the referer key, not only held in
        // the config.
        assertEquals("https://video.example.org", SpUtil.getString("KEY_VIDEO_LIVE_REFERER_", ""));
        Screens.waitFor("the server time", () -> ResourceConfigApi.getServerTime() >= serverTime);
        assertTrue(ResourceConfigApi.getServerTime() < serverTime + 86_400_000L);
    }

    @Test
    public void aFailedConfigIsAskedForAgainTenMinutesLater() {
        backend.answerError(CONFIG, 500, "busy");
        new InitDataManager().preInitData();
        Screens.waitFor("the config request", () -> requests(CONFIG) == 1);

        // Nine minutes of main-looper time must not bring a second request, and one more minute
        // must. This places the retry delay above nine minutes and at most ten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals(1, requests(CONFIG));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Screens.waitFor("the retry", () -> requests(CONFIG) == 2);
    }
}
