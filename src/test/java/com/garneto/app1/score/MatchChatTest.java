/*
 * Checks under Robolectric that the live chat room fragment, hosted for room 301, draws only the
 * messages posted on the IM receive-message bus for that room. It also checks that those messages
 * sit above an input bar pinned to the foot of the content area. The message helper builds one
 * chat body per room. The test posts one message for another room and then one for its own, waits
 * for its own to show, and then compares the on-screen positions of the first row, the bar and the
 * content view.
 */
package com.garneto.app1.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * The chat of a match shows the messages the IM delivers for its room, and only those, above
 * its input bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchChatTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Sets every field the row could read. The sender account and user id both become "u-" plus
     * the nick, so "Ann" gives "u-Ann". The message type is 0 and the send time is now.
     */
    private static ChatMsgBody message(String room, String nick, String text) {
        ChatMsgBody body = new ChatMsgBody();
        body.setSessionId(room);
        body.setFromAccount("u-" + nick);
        body.setUserId("u-" + nick);
        body.setNickName(nick);
        body.setContent(text);
        body.setMsgType(0);
        body.setSendTime(System.currentTimeMillis());
        return body;
    }

    @Test
    public void showsTheMessagesOfItsRoomOnly() {
        // The ARouter postcard names the chat room fragment and carries LIVE_ID "301", the room
        // whose messages must show; Screens.host receives it and returns the hosting activity.
        FragmentActivity activity = Screens.host(ARouter.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                .withString("LIVE_ID", "301"));
        View root = Screens.root(activity);
        // Posted before the room's own message on the same bus, so once "Go Lions" shows, this one
        // has already been delivered and its absence below is not a matter of timing.
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).post(message("302", "Bob", "wrong room"));
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).post(message("301", "Ann", "Go Lions"));
        Screens.waitFor("the message of the room", root, () -> Screens.shows(root, "Go Lions"));
        assertFalse(Screens.shows(root, "wrong room"));
        // The messages are drawn above the input bar, which sits at the foot of the screen.
        RecyclerView list = activity.findViewById(R.id.msgRecyclerView);
        View input = activity.findViewById(R.id.inputChatLayout);
        View content = activity.findViewById(android.R.id.content);
        int[] row = new int[2];
        // Child 0 is the first drawn message row; this relies on the list holding at least one
        // row.
        list.getChildAt(0).getLocationOnScreen(row);
        int[] bar = new int[2];
        input.getLocationOnScreen(bar);
        // The row's bottom (top y plus height) must not pass the bar's top; a row at y 100 with
        // height 50 ends at 150, so the bar's top must be 150 or more.
        assertTrue(row[1] + list.getChildAt(0).getHeight() <= bar[1]);
        int[] foot = new int[2];
        content.getLocationOnScreen(foot);
        // The bar's bottom must equal the content view's bottom; for content at y 0 with height
        // 800, the bar's top plus its height must come to 800.
        assertEquals(foot[1] + content.getHeight(), bar[1] + input.getHeight());
    }
}
