package com.garneto.app1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.liveroom.activity.JytyStreamActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Backend;

/**
 * J3: an anchor's live room loads the room's detail and shows who is on air, with the room's
 * tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private static final String DETAIL = "/live-product/anonymous/v4/live/detail";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void roomShowsItsAnchorAndTabs() {
        backend.answer(DETAIL, "{\"roomId\":\"9001\",\"chatId\":\"c9001\",\"stb\":\"66\",\"liveTitle\":\"英超夜场\",\"hotCount\":\"3200\","
                + "\"anchorDetail\":{\"userId\":\"501\",\"nickname\":\"老王说球\",\"fans\":\"88\",\"fansType\":\"0\",\"roomId\":\"9001\"}}");
        LiveLauncher.startLive(RuntimeEnvironment.getApplication(), new LiveParams("50"));
        JytyStreamActivity room = LiveScreens.startedActivity(JytyStreamActivity.class);

        TextView nick = room.findViewById(R.id.tv_nick);
        LiveScreens.waitFor("the anchor", () -> "老王说球".equals(nick.getText().toString()));
        assertEquals("主播ID:66", ((TextView) room.findViewById(R.id.tv_anchor_id)).getText().toString());
        List<String> tabs = LiveScreens.texts(room.findViewById(R.id.slidingTabLayout));
        assertTrue("tabs: " + tabs, tabs.contains("聊天"));
        assertEquals("50", backend.request(DETAIL).param("liveId"));
    }
}
