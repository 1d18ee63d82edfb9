package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.main.ui.activity.LiveVideoNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/**
 * J5: a recorded show (/LIVE/LiveVideoActivity) plays its video and shows its anchor's profile.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {
    private static final String DETAIL = "/live-product/anonymous/v4/live/detail";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void playsTheRecordingAndShowsTheAnchor() {
        backend.answer(DETAIL, "{\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"profile\":\"专注英超十年\"},"
                + "\"systemDesc\":\"每晚八点见\"}");
        LiveVideoParams params = new LiveVideoParams();
        params.setAnchorId("50");
        params.setUserId("501");
        params.setTitle("曼城 vs 阿森纳 回放");
        params.setPlayUrl("//video.example/replay.mp4");
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params", params)
                .navigation(RuntimeEnvironment.getApplication());
        LiveVideoNewActivity video = LiveScreens.startedActivity(LiveVideoNewActivity.class);

        DKVideoView player = video.findViewById(R.id.dkVideoView);
        // The test environment's address takes http.
        assertEquals("http://video.example/replay.mp4", player.getmUrl());
        TextView nick = video.findViewById(R.id.tv_nick_name);
        LiveScreens.waitFor("the anchor", () -> "老王说球".equals(nick.getText().toString()));
        assertTrue(LiveScreens.texts(video.getWindow().getDecorView()).containsAll(java.util.List.of("专注英超十年", "每晚八点见")));
        assertEquals("50", backend.request(DETAIL).param("liveId"));
    }
}
