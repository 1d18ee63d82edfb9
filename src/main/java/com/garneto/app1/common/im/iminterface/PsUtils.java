/*
 * Single entry point that picks an instant-messaging backend by an integer client type and routes
 * room lookups, room joins and push-callback registration to it. initIm must run first: it stores
 * the type, gets and initializes the matching client singleton, and settles the global room id. It
 * then binds that backend's message receiver to the room and registers the push parsers for
 * room-entry events. The room-id getters ask the current client for a fresh GetPushRoomId and fall
 * back to the string "0" when no client exists. Screens report room entry through the notify
 * methods, which fan out to the registered listeners in the order they were added.
 */
package com.garneto.app1.common.im.iminterface;

import android.content.Context;

import com.garneto.app1.common.im.GetPushRoomId;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.nim.NMessageReceive;
import com.garneto.app1.common.im.nim.NimClient;
import com.garneto.app1.common.im.parser.PushParsers;
import com.garneto.app1.common.im.ry.RyImClient;
import com.garneto.app1.common.im.ry.RyMessageReceive;

import java.util.ArrayList;
import java.util.List;

public class PsUtils {

    /**
     * Global room id; it starts as "0", the same value the getters return to mean no room, and
     * initIm replaces it.
     */
    private String roomId;
    /**
     * Set only by initIm; every backend-specific branch below compares against it, so calls made
     * before initIm see the int default.
     */
    private int clientType;
    /**
     * Null until initIm picks a backend; the room getters and join/leave check it before use.
     */
    private ThirdImClient client;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * threads that read the field without taking the lock.
     */
    private static volatile PsUtils instance;
    /**
     * Last enabled value passed to notifyDetailRoomJoined.
     */
    private boolean detailFlag;
    /**
     * Last sport type passed to notifyListRoomJoined.
     */
    private int listRoomType;
    /**
     * Set true in the constructor and not changed anywhere in this class, so the isEnabled gates
     * in initIm and getLiveGlobalRoomId2 pass.
     */
    private boolean enabled;

    private List<ListRoomJoinListener> listRoomListeners;
    private List<DetailRoomJoinListener> detailRoomListeners;

    private PsUtils() {
        roomId = "0";
        detailFlag = false;
        enabled = true;
        listRoomListeners = new ArrayList<>();
        detailRoomListeners = new ArrayList<>();
    }

    /**
     * The constructor is private and creation happens once inside the class lock, so every caller
     * shares one PsUtils and its listener lists.
     */
    public static PsUtils getInstance() {
        if (instance == null) {
            synchronized (PsUtils.class) {
                if (instance == null) {
                    instance = new PsUtils();
                }
            }
        }
        return instance;
    }

    //注册解析类
    private void registerPushParsers() {
        // The same PushParsers singleton listens to both detail and list room entry; each initIm
        // call adds it again, and because the add methods keep duplicates it is then notified once
        // per registration.
        addDetailRoomJoinListener(PushParsers.getInstance());
        addListRoomJoinListener(PushParsers.getInstance());
    }


    /**
     * Detaches the receiver of whichever backend matches the stored client type; with any other
     * type, or before initIm, it does nothing.
     */
    public void unregisterMessageReceivers() {
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().removeReceivers();
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().removeOnRyReceiveMessageListener();
        }
    }

    /**
     * Each of these four getters builds a new GetPushRoomId from the current client and returns
     * one fixed room id from it, or "0" when initIm has not set a client.
     */
    public String getImGraySwitchRoomId2() {
        if (client != null) {
            return client.buildGetPushRoomId().getImGraySwitchRoomId();
        }
        return "0";
    }

    public String getActiveSwitchRoomId2() {
        if (client != null) {
            return client.buildGetPushRoomId().getActiveSwitchRoomId();
        }
        return "0";
    }

    public String getDomainUpdateRoomId2() {
        if (client != null) {
            return client.buildGetPushRoomId().getDomainUpdateRoomId();
        }
        return "0";
    }

    public String getMemberLevelRoomId2() {
        if (client != null) {
            return client.buildGetPushRoomId().getMemberLevelRoomId();
        }
        return "0";
    }

    /**
     * Maps a sport code to its list push room: 1 football, 2 basketball, 3 baseball, 5 tennis, 101
     * CSGO, 102 LOL, 103 KOG, 104 DOTA2. Any other code, such as 4, falls through every branch and
     * yields "0", as does a missing client or a null GetPushRoomId.
     */
    public String getListRoomId(int type) {
        if (client != null) {
            GetPushRoomId buildGetPushRoomId = client.buildGetPushRoomId();
            if (buildGetPushRoomId != null) {
                if (type == 1) {
                    return buildGetPushRoomId.getFootballListRoomId();
                } else if (type == 2) {
                    return buildGetPushRoomId.getBasketballListRoomId();
                } else if (type == 3) {
                    return buildGetPushRoomId.getBaseballListRoomId();
                } else if (type == 5) {
                    return buildGetPushRoomId.getTennisListRoomId();

                } else if (type == 104) {
                    return buildGetPushRoomId.getESportDOTA2ListRoomId();
                } else if (type == 102) {
                    return buildGetPushRoomId.getESportLOLListRoomId();
                } else if (type == 101) {
                    return buildGetPushRoomId.getESportCSGOListRoomId();
                } else if (type == 103) {
                    return buildGetPushRoomId.getESportKOGListRoomId();
                }
            }
        }
        return "0";
    }

    /**
     * Unlike the other getters this one also requires isEnabled, returning "0" when it is false.
     */
    public String getLiveGlobalRoomId2() {
        if (client != null && isEnabled()) {
            return client.buildGetPushRoomId().getLiveGlobalRoomId();
        }
        return "0";
    }

    /**
     * The unsuffixed getters delegate to the matching getters ending in 2, so both names return
     * the same id.
     */
    public String getSwitchRoomId() {
        return getImGraySwitchRoomId2();
    }

    public String getActiveUserRoomId() {
        return getActiveSwitchRoomId2();
    }

    public String getDomainUpdateRoomId() {
        return getDomainUpdateRoomId2();
    }

    public String getMemberRoomId() {
        return getMemberLevelRoomId2();
    }

    /**
     * Returns the room settled by initIm, or "0" if initIm has not run.
     */
    public String getRoomId() {
        return roomId;
    }

    public ThirdImClient getClient() {
        return client;
    }

    public int getClientType() {
        return clientType;
    }

    /**
     * Order matters: the backend must be created and initialized before buildGetPushRoomId is
     * asked for ids, and roomId must be final before the receiver is bound to it and the room is
     * joined. Calling this again replaces the client and type and registers the parsers once more.
     */
    public void initIm(int clientType, String globalRoomId, Context context) {
        this.clientType = clientType;
        this.roomId = globalRoomId;
        if (clientType == ThirdImClient.RongYunIM) {
            client = RyImClient.getInstance();
            client.init(context);
        } else if (clientType == ThirdImClient.NIM) {
            client = NimClient.getInstance();
            client.init(context);
        }

        // A global id from the backend other than "0" overrides globalRoomId. For NIM,
        // NimGetPushRoomId never returns "0", so initIm(NIM, "123", context) ends with roomId set
        // to the global id for the current build environment, not "123".
        if (isEnabled()) {
            GetPushRoomId buildGetPushRoomId = client.buildGetPushRoomId();

            if (buildGetPushRoomId != null) {
                if (!buildGetPushRoomId.getGlobalRoomId().equals("0")) {
                    this.roomId = buildGetPushRoomId.getGlobalRoomId();
                }
            }
        }
        // RongYun hands the room to its receiver; NIM records the room on NMessageReceive and then
        // joins it. The join outcome is not acted on because both callback bodies are empty.
        if (clientType == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().init(roomId, context);
        } else if (clientType == ThirdImClient.NIM) {
            if (client != null) {
                NMessageReceive.getInstance().setChatRoomId(roomId);
                client.joinChatRoom(roomId + "", new ICallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(int code) {

                    }
                });
            }
        }

        // Parsers are registered last, after the backend has been pointed at the global room.
        if (isEnabled()) {
            registerPushParsers();
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Joins with sportType -1, whereas NimClient's two-argument join, used by initIm, passes 0.
     */
    public void joinRoom(String roomId, ICallback callback) {
        if (client != null) {
            client.joinChatRoom(roomId, -1, callback);
        }
    }

    public void leaveRoom(String roomId, ICallback callback) {
        if (client != null) {
            client.leaveChatRoom(roomId, callback);
        }
    }

    /**
     * 添加详情房间推送监听器
     */
    public void addDetailRoomJoinListener(DetailRoomJoinListener listener) {
        // Null listeners are dropped; others are appended even if already present, so a listener
        // added twice is called twice per notification.
        if (listener != null) {
            detailRoomListeners.add(listener);
        }
    }

    /**
     * 添加列表房间推送监听器
     */
    public void addListRoomJoinListener(ListRoomJoinListener listener) {
        if (listener != null) {
            listRoomListeners.add(listener);
        }
    }

    /**
     * Acts only when the stored type is RongYunIM.
     */
    public void registerRyReceiver() {
        if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerRyReceiveMessageListener();
        }
    }

    // 活动推送
    public void registerActiveMessageCallBack(IReceiveActiveMessageCallBack callBack) {
        // For NIM the callback overwrites the single slot NMessageReceive keeps for this kind, so
        // only the latest registration is kept; for RongYun it goes to the receiver's listener
        // registration. The other register methods below follow the same pattern.
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().setActiveCallBack(callBack);
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
        }
    }

    // APP主播推荐的主播信息推送
    public void registerAnchorInfoMessageCallBack(IReceiveAnchorInfoMessageCallBack callBack) {
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().setAnchorInfoCallBack(callBack);
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
        }
    }

    // 域名更新
    public void registerDomainUpdateMessageCallBack(IReceiveDomainUpdateMessageCallBack callBack) {
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().setDomainUpdateCallBack(callBack);
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
        }
    }

    // Im灰度推送
    public void registerImGraySwitchMessageCallBack(IReceiveImGraySwitchMessageCallBack callBack) {
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().setImGraySwitchCallBack(callBack);
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
        }
    }

    public void registerMatchMessageCallBack(IReceiveMatchMessageCallBack callBack) {
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().setMatchCallBack(callBack);
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
        }
    }

    public void registerMemberMessageCallBack(IReceiveMemberMessageCallBack callBack) {
        if (getInstance().getClientType() == ThirdImClient.NIM) {
            NMessageReceive.getInstance().setMemberCallBack(callBack);
        } else if (getInstance().getClientType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
        }
    }

    /**
     * 通知详情房间进入
     */
    public void notifyDetailRoomJoined(int sportType, int matchId, int teamId, boolean enabled) {
        // Records the flag, then calls every non-null listener in the order added, passing the
        // arguments through unchanged.
        detailFlag = enabled;
        if (detailRoomListeners != null) {
            for (DetailRoomJoinListener listener : detailRoomListeners) {
                if (listener != null) {
                    listener.onDetailRoomJoined(sportType, matchId, teamId, enabled);
                }
            }
        }
    }

    /**
     * 通知列表房间进入
     */
    public void notifyListRoomJoined(int sportType) {
        // Records the sport type, then passes it to each non-null list listener in registration
        // order.
        listRoomType = sportType;
        if (detailRoomListeners != null) {
            for (ListRoomJoinListener listener : listRoomListeners) {
                if (listener != null) {
                    listener.onListRoomJoined(sportType);
                }
            }
        }
    }

    /**
     * 列表页房间进入监听
     */
    public interface ListRoomJoinListener {
        void onListRoomJoined(int sportType);
    }

    /**
     * 详情页房间进入监听
     */
    public interface DetailRoomJoinListener {
        void onDetailRoomJoined(int sportType, int matchId, int teamId, boolean enabled);
    }

}
