/*
 * Drives the recorded-show screen and the anchor's past-lives fragment through ARouter paths, with
 * a backend rule answering each HTTP path the screens call. Each test sets its answer first,
 * navigates with a serialized params object, picks up the started activity or hosts the fragment,
 * and polls until the asynchronous answer reaches the views. The assertions check both what is
 * shown and which query parameter went out, such as the anchor id being sent as liveId.
 */
package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.common.Screens;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.main.ui.activity.LiveVideoNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import testsupport.Backend;

/**
 * A recorded show (/LIVE/LiveVideoActivity) plays its video and shows its anchor's profile;
 * the anchor's past-lives tab lists the recordings.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {
    /**
     * Path of the show-detail request; the tests answer it and later read back the liveId
     * parameter the screen sent on it.
     */
    private static final String DETAIL = "/live-product/anonymous/v4/live/detail";

    /**
     * As a JUnit rule, each test gets its own backend, whose answers are set before the screen is
     * opened.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void playsTheRecordingAndShowsTheAnchor() {
        // The answer reaches the screen asynchronously, so it is registered before navigation;
        // nickname, profile and systemDesc are the three texts the test looks for later.
        backend.answer(DETAIL, "{\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"profile\":\"专注英超十年\"},"
                + "\"systemDesc\":\"每晚八点见\"}");
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId("50");
        params.setUserId("501");
        params.setTitle("曼城 vs 阿森纳 回放");
        // A scheme-less address, so the player URL expected below carries the http: prefix the
        // screen adds.
        params.setPlayUrl("//video.example/replay.mp4");
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params)
                .navigation(RuntimeEnvironment.getApplication());
        // Navigation only queues the start; this picks up the started LiveVideoNewActivity so its
        // views can be queried.
        LiveVideoNewActivity video = LiveScreens.startedActivity(LiveVideoNewActivity.class);

        DKVideoView player = video.findViewById(R.id.dkVideoView);
        // The test environment's address takes http.
        assertEquals("http://video.example/replay.mp4", player.getmUrl());
        TextView nick = video.findViewById(R.id.tv_nick_name);
        // The nickname comes from the detail answer, so the test polls instead of reading it right
        // after the start.
        LiveScreens.waitFor("the anchor", () -> "老王说球".equals(nick.getText().toString()));
        assertTrue(LiveScreens.texts(video.getWindow().getDecorView()).containsAll(java.util.List.of("专注英超十年", "每晚八点见")));
        // The anchor id 50, not the user id 501, is what goes out as liveId.
        assertEquals("50", backend.request(DETAIL).param("liveId"));
    }

    /** An rtmp stream is played at its own address. */
    @Test
    public void playsAnRtmpStreamAtItsAddress() {
        backend.answer(DETAIL, "{\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\"}}");
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId("50");
        // This address already has a scheme, so unlike the // one it reaches the player unchanged.
        params.setPlayUrl("rtmp://video.example/live/50");
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params)
                .navigation(RuntimeEnvironment.getApplication());
        LiveVideoNewActivity video = LiveScreens.startedActivity(LiveVideoNewActivity.class);
        assertEquals("rtmp://video.example/live/50", ((DKVideoView) video.findViewById(R.id.dkVideoView)).getmUrl());
        // The anchor's answer is shown before the test ends, so that it lands on no later test's screen.
        TextView nick = video.findViewById(R.id.tv_nick_name);
        LiveScreens.waitFor("the anchor", () -> "老王说球".equals(nick.getText().toString()));
    }

    /** Closing the recording's turning ad banners hides them for good. */
    @Test
    public void closedAdBannersStayClosed() {
        // Two banners, so the turning strip has more than one entry to cycle through.
        backend.answer("/live-product/anonymous/v1/banner/list", "[{\"title\":\"Cup final\",\"transit\":\"0\"},"
                + "{\"title\":\"Derby day\",\"transit\":\"0\"}]");
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId("50");
        params.setPlayUrl("//video.example/replay.mp4");
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params)
                .navigation(RuntimeEnvironment.getApplication());
        LiveVideoNewActivity video = LiveScreens.startedActivity(LiveVideoNewActivity.class);
        View close = video.findViewById(R.id.iv_advertising_del);
        // The close button only becomes visible once the banner list has arrived.
        LiveScreens.waitFor("the ads", () -> close.getVisibility() == View.VISIBLE);

        close.performClick();
        // Running the main looper seven seconds on lets any timed banner turn fire, so the GONE
        // check shows the banners stay hidden after time passes, not just right after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, video.findViewById(R.id.rlActivities).getVisibility());
    }

    /** An anchor's past-lives tab, in the day look, shows its white page and says when there is no recording. */
    @Test
    public void pastLivesTabSaysWhenThereIsNoRecording() {
        // An empty list with zero pages and counts is the case that makes the fragment show its
        // no-recording text.
        backend.answer("-news/app/anchor/records", "{\"list\":[],\"totalPage\":0,\"totalCount\":0}");
        Fragment records = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorRecordFragment")
                .withSerializable("params", new AnchorZoneParams().setAnchorId("50")).navigation();
        // Hosting the fragment in a FragmentActivity gives it a view, so requireView below can
        // succeed.
        Screens.host(FragmentActivity.class, records);
        View page = records.requireView();
        LiveScreens.waitFor("the empty page", () -> LiveScreens.texts(page).contains("暂无直播记录"));
        // 0xffffffff is opaque white, the day-look colour the content layout must carry.
        assertEquals(0xffffffff, ((ColorDrawable) page.findViewById(R.id.layout_content).getBackground()).getColor());
        // The anchor id set on AnchorZoneParams goes out as anchorId on the records request.
        assertEquals("50", backend.request("-news/app/anchor/records").param("anchorId"));
    }
}
