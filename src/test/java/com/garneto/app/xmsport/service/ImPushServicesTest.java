/*
 * Starts the push and IM services the way the app does once the agreement is accepted, against a
 * backend that hands out the sign-in token. The first test signs the device in, joins one chat
 * room and sends messages to it and to a second room. Only the joined room's messages may reach
 * the live chat bus. The second test sends two pushes to the push room, and only the one whose
 * channel list includes this build's channel may raise the live-mode tip. await polls by pumping
 * the main looper and sleeping, because sign-in and message handling finish asynchronously.
 */
package com.garneto.app.xmsport.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.baseapp.BaseApplication;
import com.garneto.app1.common.im.iminterface.IMUtils;
import com.garneto.app1.common.im.ry.RyImClient;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import testsupport.Backend;

/**
 * At start the IM service signs the device in with the token the backend gives, chat
 * rooms then carry the room's messages to the live chat, and the push service, signed in with it,
 * joins its push rooms and acts on the pushes for this channel.
 */
@RunWith(RobolectricTestRunner.class)
public class ImPushServicesTest {
    /**
     * The token path is stubbed before each test, and the first test reads it back to check the
     * sign-in parameters.
     */
    private static final String RONG_TOKEN = "-usercenter/getRongCloud/token";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void startBackend() {
        // The answer is a JSON string literal, quotes included, so the body parses as a bare
        // string token.
        backend.answer(RONG_TOKEN, "\"device-token-9\"");
        // As SplashActivity does once the agreement is accepted.
        AndroidSpUtils.putBoolean("init_thirdsdk_key", true);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Logging out first means isConnected cannot already be true from an earlier test's
        // sign-in before this test's own sign-in runs.
        RongIMClient.getInstance().logout();
        InitDataManager.initPush(app);
        InitDataManager.initIM(app);
    }

    @After
    public void stopBackend() {
        // Logs the shared client out after each test, so the next test's sign-in starts from a
        // disconnected client.
        RongIMClient.getInstance().logout();
    }

    @Test
    public void imServiceSignsInAndChatRoomMessagesReachTheLiveChat() {
        // A copy-on-write list lets the await loop read the size while deliveries append to it.
        List<ChatMsgBody> chat = new CopyOnWriteArrayList<>();
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observeForever(chat::add);
        Robolectric.buildService(IMMessageService.class).create();
        await(() -> RyImClient.getInstance().isConnected());
        BackendServer.Recorded login = backend.request(RONG_TOKEN);
        // The token request must carry the device id as userId and isLogin set to "0".
        assertEquals(AppUtils.getDeviceId32(), login.param("userId"));
        assertEquals("0", login.param("isLogin"));

        // Only room-5 is joined, so it is the only room whose messages count.
        IMUtils.getInstance().joinChatRoom("room-5", 10, null);
        IMUtils.getInstance().sendChatRoomMessage("room-5", "{\"type\":0,\"content\":\"好球！\",\"nickname\":\"球迷A\"}", null);
        IMUtils.getInstance().sendChatRoomMessage("room-5", "{\"type\":0,\"content\":\"再来一个\",\"nickname\":\"球迷B\"}", null);
        // room-6 was never joined; the exact count of two below proves its message did not reach
        // the chat.
        IMUtils.getInstance().sendChatRoomMessage("room-6", "{\"type\":0,\"content\":\"别的房间\",\"nickname\":\"球迷C\"}", null);
        await(() -> chat.size() >= 2);
        assertEquals(2, chat.size());
        // Each message is checked on a worker before it is posted, so the two may arrive in either order.
        assertTrue(chat.stream().anyMatch(m -> "球迷A".equals(m.getNickName()) && "好球！".equals(m.getContent())));
        assertTrue(chat.stream().anyMatch(m -> "球迷B".equals(m.getNickName()) && "再来一个".equals(m.getContent())));
    }

    @Test
    public void pushServiceActsOnLiveModePushesForThisChannel() {
        List<Boolean> tips = new CopyOnWriteArrayList<>();
        LiveEventBus.get("KEY_UPDATE_LIVEMODEL_TIP", Boolean.class).observeForever(tips::add);
        // Both services are created, the push service first, and then the IM sign-in is awaited
        // before any push is sent.
        Robolectric.buildService(PsMsService.class).create();
        Robolectric.buildService(IMMessageService.class).create();
        await(() -> RyImClient.getInstance().isConnected());
        // Drains what the sign-in posted to the main looper before the pushes go out.
        shadowOf(Looper.getMainLooper()).idle();

        // The channel "other" does not match this build, so this push must raise no tip.
        push("push_active_user", "{\"messageType\":\"1\",\"clientType\":\"1\",\"version\":\"" + AppUtils.getVersionName()
                + "\",\"channel\":\"other\"}");
        // Here the channel field is "x1,<this channel>". The match is made on one entry of the
        // comma-separated list, so this push raises exactly one tip, and the list must equal
        // [true].
        push("push_active_user", "{\"messageType\":\"1\",\"clientType\":\"1\",\"version\":\"" + AppUtils.getVersionName()
                + "\",\"channel\":\"x1," + AppUtils.getChannel() + "\"}");
        await(() -> !tips.isEmpty());
        assertEquals(List.of(true), tips);
    }

    /** The server's push to a room, as the IM stand-in delivers it to the rooms' listeners. */
    private static void push(String room, String json) {
        // A null target id and null callbacks are passed, so nothing waits for a send result.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, room, TextMessage.obtain(json),
                null, null, null);
    }

    /**
     * The loop waits up to 10 s of wall-clock time. Each round idles the main looper so posted
     * callbacks run, then sleeps 10 ms. An interrupt becomes an AssertionError. The final assert
     * evaluates the condition again, so a condition met on the last round still passes.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met within 10 s", condition.getAsBoolean());
    }
}
