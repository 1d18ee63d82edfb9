/*
 * Drives the micro-video player against canned feed pages and checks what it shows and what it
 * asks the server for. The player is reached either through its ARouter route or through an intent
 * carrying a params extra. The tests wait for texts because the feed arrives only after an HTTP
 * round trip. One pure check of StringUtils.formatCount needs no screen or backend.
 */
package com.garneto.app1.micro_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.information.Screens;
import com.garneto.app1.information.utils.StringUtils;
import com.garneto.app1.micro_video.activity.ObriBexActivity;
import com.garneto.app1.micro_video.util.ObriBexParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import testsupport.Backend;

/**
 * The micro-video player opened from its route shows the first video of the feed with its
 * author and counts.
 */
@RunWith(RobolectricTestRunner.class)
public class ObriBexPlayerTest {
    /**
     * The feed path that every player test answers and inspects.
     */
    private static final String FEED = "-news/app/v2/micro/videor/page";

    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds one feed item as JSON. The author id is the video id with 8 in front, so "71" gives
     * userId "871". Comment and share counts are fixed at 4 and 2.
     */
    private static String video(String id, String title, String nickname, String likes) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"userId\":\"8" + id + "\",\"likeCount\":\"" + likes
                + "\",\"commentCount\":\"4\",\"sharesCount\":\"2\",\"playUrl\":\"http://127.0.0.1:1/v" + id + ".mp4\","
                + "\"user\":{\"nickname\":\"" + nickname + "\"}}";
    }

    @Test
    public void playerShowsTheFirstVideoOfTheFeed() {
        // Two videos in one page; the player is expected to show the first item's title, author
        // and like count.
        backend.answer(FEED, "{\"list\":[" + video("71", "Bicycle kick", "Gina", "12") + ","
                + video("72", "Free kick drill", "Hank", "3") + "],\"totalPage\":1,\"totalCount\":2}");
        // Under Robolectric the start is only recorded, so the test builds the activity itself
        // from the recorded intent.
        ARouter.getInstance().build("/INFORMATION/UserVedioDetail").navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.nextStarted();
        // A null intent here means the route started no activity.
        assertNotNull("the route starts the player", intent);
        assertEquals(ObriBexActivity.class.getName(), intent.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(ObriBexActivity.class, intent).setup().get();
        // A like count of 12 is below ten thousand, so it shows as given.
        Screens.waitForTexts(player.getWindow().getDecorView(), "Bicycle kick", "Gina", "12");
        // The feed is fetched by POST, which is why the page size is looked for in the request
        // body below.
        assertEquals("POST", backend.request(FEED).method);
    }

    /** The player opened with the feed's paging state asks for pages of the size it was given. */
    @Test
    public void playerAsksForThePageSizeItWasGiven() {
        // This answer claims three pages and 31 items although it returns only one item.
        backend.answer(FEED, "{\"list\":[" + video("71", "Bicycle kick", "Gina", "12") + "],\"totalPage\":3,\"totalCount\":31}");
        // Of the values passed to buildParams, the test expects "15" to come back as the page
        // size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ObriBexActivity.class)
                .putExtra("params", (Serializable) ObriBexParams.buildParams("1", "", "", "2", "15", "true", "false", "0"));
        Activity player = Robolectric.buildActivity(ObriBexActivity.class, intent).setup().get();
        // Waiting for the title means the feed request has been made and answered, so the recorded
        // request read below exists.
        Screens.waitForTexts(player.getWindow().getDecorView(), "Bicycle kick");
        String body = backend.request(FEED).body;
        // The page size goes out as a JSON string, "15" in quotes.
        assertTrue(body, body.contains("\"pageSize\":\"15\""));
    }

    /** A count of ten thousand or more shows in 万 with one decimal, rounded half up: 10500 shows as 1.1万. */
    @Test
    public void largeCountsShowInWanRoundedHalfUp() {
        // 10500 / 10000 = 1.05, which rounds half up to 1.1.
        assertEquals("1.1万", StringUtils.formatCount("10500"));
    }
}
