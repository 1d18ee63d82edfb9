/*
 * NIM implementation of ThirdImClient, kept as a singleton. PsUtils.initIm obtains it through
 * getInstance and calls init, then uses it to join and leave rooms and to build the room-id
 * source. Lifecycle and room calls write a trace line both to the logger and through
 * writeToPushFile, and isConnected reports false.
 */
package com.garneto.app1.common.im.nim;

import android.content.Context;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.im.GetPushRoomId;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.IChatRoomOnlineStatus;
import com.garneto.app1.common.im.iminterface.IIMUserOnlineStatus;
import com.garneto.app1.common.im.iminterface.ILoginCallback;
import com.garneto.app1.common.im.iminterface.ISendCallback;

public class NimClient extends ThirdImClient {
    private static volatile NimClient instance;

    private NimClient() {
    }

    public static NimClient getInstance() {
        if (instance == null) {
            synchronized (NimClient.class) {
                if (instance == null) {
                    instance = new NimClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns NIM so that the value matches the client type PsUtils compares against.
     */
    @Override
    public int getType() {
        return NIM;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void init(Context context) {
        // ThirdImClient's own setup runs first, before the trace lines are written.
        super.init(context);
        Logan.d("NimClient", "init");
        writeToPushFile("NimClient-->init");
        Logan.d("NimClient", "NIM Client init");
        writeToPushFile("NimClient-->NIM Client init");
    }

    @Override
    public void login(String account, String token, ILoginCallback callback) {
        // the token is a credential and is kept out of the logs
        Logan.w5("0x网易云信/login", "开始登录account=" + DefaultV.defaultIfNullEmpty(account) + "/token=***");
        Logan.d("NimClient", "login account:" + account + " token:***");
        writeToPushFile("NimClient-->login account:" + account + " token:***");
    }

    @Override
    public void logout() {
        Logan.d("NimClient", "logout");
        writeToPushFile("NimClient-->logout");
    }

    @Override
    public void joinChatRoom(String chatRoomId, ICallback callback) {
        // Delegates with sportType 0; PsUtils.joinRoom instead calls the three-argument form with
        // -1.
        joinChatRoom(chatRoomId, 0, callback);
    }

    @Override
    public void joinChatRoom(String chatRoomId, int sportType, ICallback callback) {
        // Writes the room id to both trace channels and to a separately tagged log entry.
        Logan.d("NimClient", "joinChatRoom chatRoomId:" + chatRoomId);
        writeToPushFile("NimClient-->joinChatRoom chatRoomId:" + chatRoomId);

        Logan.w5("0x网易云信/join", "开始进入房间RoomId=" + DefaultV.defaultIfNullEmpty(chatRoomId));
    }

    @Override
    public void leaveChatRoom(String chatRoomId, ICallback callback) {
        Logan.d("NimClient", "leaveChatRoom chatRoomId:" + chatRoomId);
        writeToPushFile("NimClient-->leaveChatRoom chatRoomId:" + chatRoomId);
    }

    @Override
    public void observeUserOnlineStatus(IIMUserOnlineStatus callback) {

    }

    @Override
    public void unObserveUserOnlineStatus() {

    }

    @Override
    public void observeChatRoomOnlineStatus(String chatRoomId, IChatRoomOnlineStatus callback) {

    }

    @Override
    public void unObserveChatRoomOnlineStatus() {

    }

    @Override
    public void sendChatRoomTextMessage(String chatRoomId, String content, ISendCallback callback) {

    }

    @Override
    public String getIMName() {
        return "网易IM";
    }

    @Override
    public GetPushRoomId buildGetPushRoomId() {
        // Returns a new NimGetPushRoomId on every call; it holds no state, so each instance
        // returns the same ids for a given build environment.
        return new NimGetPushRoomId();
    }
}
