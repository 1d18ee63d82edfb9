/*
 * Holds the state and requests for moderating users and messages in a live room's chat. It loads
 * the current user's and a target user's chat roles through LiveHttpApi, and it sends moderation
 * requests: admin grants, kicks, mutes, blocks, bans and message deletion. Results go out through
 * observable holders: muteUserDate for the current user's role, targetUserData for a looked-up
 * user, actionData for the text of each moderation outcome and deleteData for deleted message ids.
 * The role checks and the duration choices read the chatUserInfo field, which stays null until
 * getCurrentChatUserInfo gets a non-null result. Anchor checks need setAnchorUserId to be called
 * first.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.ChatUserInfo;
import com.garneto.app1.baselib.entity.StringWheel;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.main.manager.LiveChatAdminManager;

import java.util.ArrayList;
import java.util.List;

public class LiveChatMuteVM extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();
    /**
     * Written only by getCurrentChatUserInfo. It is read by hasRole, isRoomAdmin, isSuperAdmin
     * and, through isSuperAdmin, by getWhells.
     */
    private ChatUserInfo chatUserInfo;
    private String anchorUserId;

    public LiveChatMuteVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the duration choices in this order: 5, 30, 60, 120, 2880 (60*24*2), 4320 (60*24*3)
     * and 10080 (60*24*7). An eighth Integer.MAX_VALUE choice is appended only when isSuperAdmin()
     * is true, so a call made before getCurrentChatUserInfo succeeds returns seven entries.
     */
    public StringWheel[] getWhells() {
        List<StringWheel> whells = new ArrayList<>();
        StringWheel whell_1 = new StringWheel(5);
        StringWheel whell_2 = new StringWheel(30);
        StringWheel whell_3 = new StringWheel(60);
        StringWheel whell_4 = new StringWheel(60 * 2);
        StringWheel whell_5 = new StringWheel(60 * 24 * 2);
        StringWheel whell_6 = new StringWheel(60 * 24 * 3);
        StringWheel whell_7 = new StringWheel(60 * 24 * 7);

        StringWheel whell_8 = new StringWheel(Integer.MAX_VALUE);

        whells.add(whell_1);
        whells.add(whell_2);
        whells.add(whell_3);
        whells.add(whell_4);
        whells.add(whell_5);
        whells.add(whell_6);
        whells.add(whell_7);

        if (isSuperAdmin())
            whells.add(whell_8);

        return whells.toArray(new StringWheel[whells.size()]);
    }

    /**
     * Receives the current user's role object each time getCurrentChatUserInfo gets a non-null
     * result. It is updated with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<ChatUserInfo> muteUserDate = new MutableLiveData<>();

    /**
     * Filled by getTargetUserInfo with the server's object, on which the requested id and the
     * caller's level values have been set.
     */
    public LiveDataWrap<ChatUserInfo> targetUserData = new LiveDataWrap<>();

    /**
     * One channel shared by every moderation action. Success carries a fixed or nickname-based
     * text. Failure carries the code and the server message, or a fixed fallback text when that
     * message is empty.
     */
    public LiveDataWrap<String> actionData = new LiveDataWrap<>();

    public boolean isAnchor() {
        return isAnchor(getUserId());
    }

    /**
     * Returns false while no anchor id has been set or it is empty, so both overloads return false
     * until setAnchorUserId is called. The no-argument form compares against getUserId(), which is
     * "" when logged out, so it is then false too.
     */
    public boolean isAnchor(String userId) {
        return !TextUtils.isEmpty(anchorUserId) && anchorUserId.equals(userId);
    }

    public boolean isLogin() {
        return LoginManager.getUserInfo() != null;
    }

    public void setAnchorUserId(String userId) {
        this.anchorUserId = userId;
    }

    /**
     * Reports only that some role object has loaded, not which role it is. isRoomAdmin and
     * isSuperAdmin also return false while the field is null.
     */
    public boolean hasRole() {
        return chatUserInfo != null;
    }

    public boolean isRoomAdmin() {
        return chatUserInfo != null && chatUserInfo.isRoomAdmin();
    }

    public boolean isSuperAdmin() {
        return chatUserInfo != null && chatUserInfo.isSuperAdmin();
    }

    /**
     * Turns the uid into a string by concatenation, or returns "" when there is no user or no uid.
     * Every request uses this as the acting user, so a logged-out user sends "". The exception is
     * sendBlockUser, which stops before sending.
     */
    public String getUserId() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid() + "";
        }
        return "";
    }

    public void getCurrentChatUserInfo(String roomId) {
        // A null result and a failed request both leave the previously stored role and
        // muteUserDate unchanged. The callback parameter shadows the field, which is why the
        // assignment uses LiveChatMuteVM.this.
        api.getChatUserInfo(getUserId(), roomId, new ScopeCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo chatUserInfo) {
                if (chatUserInfo != null) {
                    LiveChatMuteVM.this.chatUserInfo = chatUserInfo;
                    muteUserDate.setValue(chatUserInfo);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 获取目标用户信息
     *
     * @param userId 用户ID
     * @param roomId 房间ID
     */
    public void getTargetUserInfo(String userId, String roomId, String starLevel, String wealthUrl) {
        // The published object has the requested userId and the caller's starLevel and wealthUrl
        // set on it, in place of whatever the response held for those fields.
        api.getChatUserInfo(userId, roomId, new ScopeCallback<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo chatUserInfo) {
                if (chatUserInfo != null) {
                    chatUserInfo.setUserId(userId);
                    chatUserInfo.setNobleLevel(starLevel);
                    chatUserInfo.setWealthLevelUrl(wealthUrl);
                    targetUserData.setData(chatUserInfo);
                } else {
                    // A null result is routed to onFailed, whose body is empty, so neither a null
                    // result nor a failed request updates targetUserData.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 设置房管
     *
     * @param roomId       房间ID
     * @param targetUserId 目标用户ID
     */
    public void setRoomAdmin(String roomId, String anchorId, String targetUserId) {
        // Every room action goes through sendRoomAction with the anchor, the acting user from
        // getUserId and the target. The actions differ only in the action code string and the last
        // argument, which is "0" everywhere except the mute duration in sendMuteUser.
        api.sendRoomAction(roomId,
                anchorId,
                "1",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String msg) {
                        actionData.setData("设置房管成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // An empty server message is replaced by this method's own fallback text,
                        // so observers always receive some text.
                        actionData.setError(code, TextUtils.isEmpty(msg) ? "设置房管失败" : msg);
                    }
                });
    }

    /**
     * 取消房管
     *
     * @param roomId       房间ID
     * @param targetUserId 目标用户ID
     */
    public void unSetRoomAdmin(String roomId, String anchorId, String targetUserId) {
        api.sendRoomAction(roomId,
                anchorId,
                "2",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String msg) {
                        actionData.setData("取消房管成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        actionData.setError(code, TextUtils.isEmpty(msg) ? "取消房管失败" : msg);
                    }
                });
    }

    /**
     * 将目标用户踢出房间
     */
    public void sendKickOutRoom(String roomId, String anchorId, String nickName, String targetUserId) {
        api.sendRoomAction(roomId,
                anchorId,
                "3",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String msg) {
                        // The success text is built from the nickname the caller passed, not from
                        // anything in the server response.
                        actionData.setData(DefaultV.defaultIfNullEmpty(nickName) + "已被踢出房间");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        actionData.setError(code, TextUtils.isEmpty(msg) ? "踢出失败" : msg);
                    }
                });
    }

    /**
     * 目标用户禁言
     *
     * @param minute 禁言时长
     */
    public void sendMuteUser(String roomId, String anchorId, String targetUserId, String minute) {
        // minute is forwarded exactly as given, with no parsing or range check here, in the slot
        // that the other actions fill with "0".
        api.sendRoomAction(roomId,
                anchorId,
                "4",
                getUserId(),
                targetUserId,
                minute,
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String msg) {
                        actionData.setData("禁言成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        actionData.setError(code, TextUtils.isEmpty(msg) ? "禁言失败" : msg);
                    }
                });
    }

    /**
     * 目标用户解禁
     */
    public void sendUnmuteUser(String roomId, String anchorId, String targetUserId) {
        api.sendRoomAction(roomId,
                anchorId,
                "5",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String msg) {
                        actionData.setData("解除禁言成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        actionData.setError(code, TextUtils.isEmpty(msg) ? "解禁失败" : msg);
                    }
                });
    }

    /**
     * 屏蔽指定用户
     */
    public void sendBlockUser(String blockUserId) {
        String myUserId = getUserId();
        // With no logged-in user this returns without a request and without any actionData update.
        // Unlike the room actions, blockUser takes only the two user ids.
        if (TextUtils.isEmpty(myUserId)) return;

        api.blockUser(myUserId, blockUserId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                actionData.setData("封禁成功");
            }

            @Override
            public void onFailed(int i, String s) {
                actionData.setError(i, TextUtils.isEmpty(s) ? "封禁失败" : s);
            }
        });
    }

    /**
     * 设备封禁
     */
    public void sendBanDevice(String roomId, String anchorId, String targetUserId, LiveChatAdminManager.VisitNetSucess visitNetSucess) {
        api.sendRoomAction(roomId,
                anchorId,
                "6",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        actionData.setData("封禁设备成功");
                        visitNetSucess.onResult(true);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // visitNetSucess receives true on both success and failure. On failure it
                        // is called before the error is posted to actionData, while on success the
                        // text is posted first.
                        visitNetSucess.onResult(true);
                        actionData.setError(i, TextUtils.isEmpty(s) ? "封禁设备失败" : s);
                    }
                });
    }

    /**
     * IP封禁
     */
    public void sendBanIP(String roomId, String anchorId, String targetUserId, LiveChatAdminManager.VisitNetSucess visitNetSucess) {
        // Same flow as sendBanDevice under action code "7", including true passed to
        // visitNetSucess on failure.
        api.sendRoomAction(roomId,
                anchorId,
                "7",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        actionData.setData("封禁IP成功");
                        visitNetSucess.onResult(true);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        visitNetSucess.onResult(true);
                        actionData.setError(i, TextUtils.isEmpty(s) ? "封禁IP失败" : s);
                    }
                });
    }

    /**
     * 解除设备封禁
     */
    public void sendUnBanDevice(String roomId, String anchorId, String targetUserId, LiveChatAdminManager.VisitNetSucess visitNetSucess) {
        // Same flow as sendBanDevice under action code "8".
        api.sendRoomAction(roomId,
                anchorId,
                "8",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        actionData.setData("解封设备成功");
                        visitNetSucess.onResult(true);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        visitNetSucess.onResult(true);
                        actionData.setError(i, TextUtils.isEmpty(s) ? "解封设备失败" : s);
                    }
                });
    }

    /**
     * 解除IP封禁
     */
    public void sendUnBanIP(String roomId, String anchorId, String targetUserId, LiveChatAdminManager.VisitNetSucess visitNetSucess) {
        // Same flow as sendBanDevice under action code "9".
        api.sendRoomAction(roomId,
                anchorId,
                "9",
                getUserId(),
                targetUserId,
                "0",
                new ScopeCallback<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        actionData.setData("解封IP成功");
                        visitNetSucess.onResult(true);
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        visitNetSucess.onResult(true);
                        actionData.setError(i, TextUtils.isEmpty(s) ? "解封IP失败" : s);
                    }
                });
    }

    /**
     * On success it publishes the list of message ids that was sent. It publishes an error with
     * code -1 when there was nothing to send.
     */
    public LiveDataWrap<List<String>> deleteData = new LiveDataWrap<>();

    /**
     * A null or empty msgUid yields an empty list, which deleteMsg reports as an error without
     * making a request.
     */
    public void deleteItem(String roomId, String anchorId, String msgUid, String chatContext) {
        List<String> msgUids = new ArrayList<>();
        if (!TextUtils.isEmpty(msgUid)) {
            msgUids.add(msgUid);
        }
        deleteMsg(roomId, anchorId, msgUids, chatContext);
    }

    /**
     * Null or empty input, null bodies, and bodies missing a message id or a sender id add
     * nothing. If no id remains, deleteMsg fails locally with code -1.
     */
    public void deleteBatch(String roomId, String anchorId, List<ChatMsgBody> chatMsgBodies, String chatContext) {
        List<String> msgUids = new ArrayList<>();
        if (chatMsgBodies != null && !chatMsgBodies.isEmpty()) {
            for (ChatMsgBody chatMsgBody : chatMsgBodies) {
                if (chatMsgBody != null) {
                    String uId = chatMsgBody.getUserId();
                    String msgUid = chatMsgBody.getMsgUid();
                    // only messages whose sender matches the first argument are collected
                    if (!TextUtils.isEmpty(msgUid) && !TextUtils.isEmpty(uId) && uId.equals(roomId)) {
                        msgUids.add(msgUid);
                    }
                }
            }
        }
        deleteMsg(roomId, anchorId, msgUids, chatContext);
    }

    private void deleteMsg(String roomId, String anchorId, List<String> msgUids, String chatContext) {
        // One callback serves both the local empty-list failure and the network result. onSuccess
        // publishes the same msgUids list the request was built from.
        ScopeCallback<String> scopeCallback = new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                deleteData.setData(msgUids);
            }

            @Override
            public void onFailed(int i, String s) {
                deleteData.setError(i, TextUtils.isEmpty(s) ? "删除失败" : s);
            }
        };

        if (msgUids == null || msgUids.isEmpty()) {
            // Code -1 with an empty message makes deleteData carry the fixed fallback text, and no
            // request is made.
            scopeCallback.onFailed(-1, "");
        } else {
            // comma-separated list of message ids
            String sendMsgUids = "";
            for (int i = 0; i < msgUids.size(); i++) {
                String newMsgUid = DefaultV.defaultIfNullEmpty(msgUids.get(i));
                // For example, ["a","b","c"] builds "a", then "a,b", then "a,b,c". The first
                // element starts the string, so it gets no leading comma.
                sendMsgUids = i == 0 ? newMsgUid : sendMsgUids + "," + newMsgUid;
            }

            // The count sent is msgUids.size(), which equals the number of comma-separated entries
            // built above.
            api.deleteChatMsg(getUserId(), roomId, anchorId, sendMsgUids, msgUids.size(), chatContext, scopeCallback);
        }
    }
}
