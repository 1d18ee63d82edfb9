/*
 * Singleton facade over the chosen IM client, which initClient picks as RongYun or NIM and must
 * run before joining, leaving or sending, since until then imClient is null and those calls do
 * nothing. Each operation first updates the local set of joined room ids, then checks readiness
 * and gray status from GrayImHelper to decide whether the caller's callback is passed on or
 * replaced by null. As a result, a caller may never hear back when gray mode is off for that room.
 */
package com.garneto.app1.common.im.iminterface;

import android.content.Context;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.im.GrayImHelper;
import com.garneto.app1.common.im.GrayRoomSetting;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.nim.NimClient;
import com.garneto.app1.common.im.ry.RyImClient;
import com.garneto.app1.skin.ServiceSettingManager;

import java.util.HashSet;
import java.util.Set;

public class IMUtils {

    private static IMUtils instance;

    private ThirdImClient imClient;

    private int imType;

    public static int defaultImType;
    /**
     * Login status posted when the IM login succeeded (same value as ThirdImClient's).
     */
    public static final int LOGIN_SUCCESS = ThirdImClient.LOGIN_SUCCESS;

    /**
     * Records rooms as soon as a join is requested, even if the client is not ready and no join is
     * sent, so isInChatRoom reflects intent rather than a confirmed join.
     */
    private Set<String> joinedRooms = new HashSet<>();

    private IMUtils() {

    }

    public static IMUtils getInstance() {

        if (instance == null) {
            synchronized (IMUtils.class) {
                if (instance == null) {
                    instance = new IMUtils();
                }
            }
        }
        return instance;
    }

    public ThirdImClient getImClient() {
        return imClient;
    }

    public int getImType() {
        return imType;
    }

    /**
     * sdk 类型初始化
     */
    public void initClient(int type, Context context) {
        // The type is stored even when it matches neither known client, and in that case imClient
        // keeps its previous value.
        imType = type;
        if (imType == ThirdImClient.RongYunIM) {
            imClient = RyImClient.getInstance();
            imClient.init(context);
        } else if (imType == ThirdImClient.NIM) {
            imClient = NimClient.getInstance();
            imClient.init(context);
        }
    }

    public void addJoinedRoom(String roomId) {
        joinedRooms.add(roomId);
    }

    public void removeJoinedRoom(String roomId) {
        joinedRooms.remove(roomId);
    }

    public boolean isInChatRoom(String roomId) {
        return joinedRooms.contains(roomId);
    }

    public boolean isClientReady() {
        if (imClient == null) return false;
        // Global gray status "1" makes the client ready, "2" makes it not ready, and any other
        // value, including null, counts as ready.
        if (!"1".equals(GrayImHelper.getInstance().getGlobalGrayStatus()) && !"2".equals(GrayImHelper.getInstance().getGlobalGrayStatus())) { return true; }
        return "1".equals(GrayImHelper.getInstance().getGlobalGrayStatus());
    }

    public void joinChatRoom(String roomHash, int joinRoomDefaultMessageCount, ICallback iCallback) {
        addJoinedRoom(roomHash);
        int count = joinRoomDefaultMessageCount;
        // With anchor features disabled the history count is forced to -1, whatever the caller
        // asked for.
        if (!ServiceSettingManager.getInstance().isAnchorEnabled()) {
            count = -1;
        }
        if (isClientReady()) {
            // The callback is forwarded only for a gray room or when the channel switch is on;
            // otherwise null is passed, so iCallback is never invoked.
            if (isGrayRoom(roomHash) || isGraySwitchOn()) {
                Logan.w1("聊天室/enter", "融云/callback");
                imClient.joinChatRoom(roomHash, count, iCallback);
            } else {
                Logan.w1("聊天室/enter", "融云/null");
                imClient.joinChatRoom(roomHash, count, null);
            }
        }
    }

    public void leaveChatRoom(String roomId, ICallback callback) {
        removeJoinedRoom(roomId);
        if (isClientReady()) {
            if (isGrayRoom(roomId) || isGraySwitchOn()) {
                imClient.leaveChatRoom(roomId, callback);
            } else {
                imClient.leaveChatRoom(roomId, null);
            }
        }
    }

    /**
     * Same as leaveChatRoom, including the local room removal and the gray-based choice of
     * callback.
     */
    public void quitChatRoom(String roomId, ICallback callback) {
        leaveChatRoom(roomId, callback);
    }

    public void sendChatRoomMessage(String sessionId, String content, ISendCallback sendCallback) {
        if (isClientReady()) {
            if (isGrayRoom(sessionId) || isGraySwitchOn()) {
                Logan.w1("聊天室/send", "融云/callback//content=" + DefaultV.defaultIfNullEmpty(content));
                imClient.sendChatRoomTextMessage(sessionId, content, sendCallback);
            } else {
                Logan.w1("聊天室/send", "融云/null//content=" + DefaultV.defaultIfNullEmpty(content));
                imClient.sendChatRoomTextMessage(sessionId, content, null);
            }
        }
    }

    /**
     * A room with no setting is gray only when the global status is "1"; a room with a setting is
     * gray only when its own status is "1", e.g. a setting of "0" wins over a global "1".
     */
    private boolean isGrayRoom(String roomId) {
        GrayRoomSetting roomSetting = GrayImHelper.getInstance().getRoomSetting(roomId);
        if (roomSetting == null && "1".equals(GrayImHelper.getInstance().getGlobalGrayStatus())) {
            return true;
        }
        return roomSetting != null && "1".equals(roomSetting.getGrayStatus());
    }

    private boolean isGraySwitchOn() {
        // The switch is on for every value except "2", compared ignoring case, so a null or
        // missing switch counts as on.
        return !"2".equalsIgnoreCase(GrayImHelper.getInstance().getImChannelSwitch());
    }
}
