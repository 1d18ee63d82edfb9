/*
 * Adapts the RongIMClient library to the app's ThirdImClient contract as a lazily created
 * singleton. init must run first: it initialises the SDK with the app id only in the main process
 * or the io.rong.push process, and it registers FileMessage and CustomizeMessage. login connects
 * with a token and reports the outcome to both the per-call ILoginCallback and the long-lived one
 * set through setLoginCallback. Chat-room join, leave and text send then run on the connected SDK.
 * Every result arrives later in an SDK callback and is passed to the app's interfaces: a response
 * timeout becomes code 1, and other errors keep the SDK's numeric code.
 */
package com.garneto.app1.common.im.ry;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.api.SignKeyHelper;
import com.garneto.app1.common.im.GetPushRoomId;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.IChatRoomOnlineStatus;
import com.garneto.app1.common.im.iminterface.IIMUserOnlineStatus;
import com.garneto.app1.common.im.iminterface.ILoginCallback;
import com.garneto.app1.common.im.iminterface.ISendCallback;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;

public class RyImClient extends ThirdImClient {

    private static final String TAG = "RyImClient";
    public static final int RY_ERRCODE_FORBIDDEN_IN_CHATROOM  = 23408;
    /**
     * Long-lived login listener set by setLoginCallback. Each connect result reaches it in
     * addition to the callback passed to that login call.
     */
    private ILoginCallback mIloginCallback;
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private volatile static RyImClient mRyImClient = null;

    private RyImClient() {

    }

    /**
     * The SDK app key is the app id held by SignKeyHelper.
     */
    private String getAppkey() {
        String appkey = SignKeyHelper.getInstance().getAppId();
        Logan.d(TAG, "getAppkey appkey:" + appkey);
        return appkey;
    }

    /**
     * 获取当前进程名
     */
    private String getCurProcessName(Context context) {
        // Scans the running processes for the entry whose pid equals this process's pid and
        // returns its name. When no entry matches it returns null, both comparisons in init then
        // fail, and SDK init is skipped.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Double-checked locking: the unsynchronized read avoids locking once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static RyImClient getInstance() {
        if (mRyImClient == null) {
            synchronized (RyImClient.class) {
                if (mRyImClient == null) {
                    mRyImClient = new RyImClient();
                }
            }
        }
        return mRyImClient;
    }

    @Override
    public int getType() {
        return ThirdImClient.RongYunIM;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // SDK init runs only in the process named after the package, which is the main process, or
        // in the process named io.rong.push. Any other process of the app skips it but still tries
        // the message type registration below.
        if (context.getApplicationInfo().packageName.equals(getCurProcessName(context)) ||
                "io.rong.push".equals(getCurProcessName(context))) {
            RongIMClient.init(context, getAppkey());
        }
        // Registration failures are caught and printed, so init does not throw from here.
        try {
            RongIMClient.registerMessageType(FileMessage.class);
            RongIMClient.registerMessageType(CustomizeMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public GetPushRoomId buildGetPushRoomId() {
        return new RyGetPushRoomId();
    }

    @Override
    public boolean isConnected() {
        // Reads the connection status twice, once for the log and once for the result. Only
        // CONNECTED counts, so any other status returns false.
        Logan.d(TAG, "getCurrentConnectionStatus:" + RongIMClient.getInstance().getCurrentConnectionStatus());
        return RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    @Override
    public void joinChatRoom(String roomId, ICallback callback) {
        // Delegates with -1 as the count argument, which is handed unchanged to the SDK's
        // joinChatRoom.
        joinChatRoom(roomId, -1, callback);
    }

    @Override
    public void joinChatRoom(final String chatRoomId, int dft, final ICallback callback) {
        Logan.d(TAG, "加入聊天室 chatRoomId:" + chatRoomId);
        RongIMClient.getInstance().joinChatRoom(chatRoomId, dft, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logan.d(TAG, "加入聊天室（" + chatRoomId + "）成功");
                // Records the value of ResourceConfigApi.getServerTimeOffset() in the inherited
                // enterTimeMap under this room id before the caller is told of success.
                enterTimeMap.put(chatRoomId, ResourceConfigApi.getServerTimeOffset());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                String errMsg = "";
                if (errorCode != null) {
                    int err = errorCode.getValue();
                    errMsg = errorCode.getMessage();
                }
                // errMsg falls back to BaseCommonConstant.a when errorCode is null or carries an
                // empty message.
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = BaseCommonConstant.a;
                }
                Logan.d(TAG, "加入聊天室（" + chatRoomId + "）失败， errorCode:" + errorCode);
                if (callback != null) {
                    // A response timeout is reported to the caller as code 1. Every other failure
                    // passes the SDK error's numeric value unchanged.
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                        callback.onFail(1);
                    } else {
                        callback.onFail(errorCode.getValue());
                        int value = errorCode.getValue();
                    }
                }
            }
        });
    }

    @Override
    public void leaveChatRoom(final String chatRoomId, final ICallback callback) {
        Logan.d(TAG, "退出聊天室 chatRoomId:" + chatRoomId);
        RongIMClient.getInstance().quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logan.d(TAG, "退出聊天室（+" + chatRoomId + "）成功");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logan.d(TAG, "退出聊天室（+" + chatRoomId + "）失败");
                if (callback != null) {
                    // Same mapping as joinChatRoom: a timeout becomes 1, and any other error
                    // passes its SDK value.
                    if (errorCode.getValue() == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()) {
                        callback.onFail(1);
                    } else {
                        callback.onFail(errorCode.getValue());
                    }
                }
            }
        });
    }

    @Override
    public void login(String userId, final String token, final ILoginCallback iloginCallback) {
        // A null or empty token returns before connecting, and no callback is called, so the
        // caller gets neither success nor failure.
        if (token == null || token.isEmpty()) {
            Logan.d(TAG, "login Token == null");
            return;
        }
        Logan.d(TAG, "连接融云");
        // connect is static on the SDK and reports through the callback below, so results can
        // arrive after login has returned.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Logan.d(TAG, "本地数据库打开的状态:" + databaseOpenStatus + "\n");
            }

            @Override
            public void onError(final RongIMClient.ConnectionErrorCode connectionErrorCode) {
                try {
                    Logan.i("聊天室/connect", "失败/code=" + (connectionErrorCode == null ? "null" : connectionErrorCode.getValue()));
                    // Failures reach mIloginCallback only inside this block. A login call whose
                    // iloginCallback is null therefore reports no error to the long-lived
                    // callback.
                    if (iloginCallback != null) {
                        // An already-existing connection counts as no error, and neither callback
                        // is told anything.
                        if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST) {

                            return;
                        }
                        // For an incorrect token the per-call callback gets the fixed code 4,
                        // while the long-lived callback gets the SDK's own value for the same
                        // error.
                        if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                            iloginCallback.onFail(4);
                            if (mIloginCallback != null)
                                mIloginCallback.onFail(connectionErrorCode.getValue());

                        } else {
                            iloginCallback.onFail(connectionErrorCode.getValue());
                            if (mIloginCallback != null)
                                mIloginCallback.onFail(connectionErrorCode.getValue());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown by either callback are caught and printed, so they do not
                    // propagate back into the SDK's caller.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String userId) {
                Logan.i("聊天室/connect", "成功");
                // On success both callbacks receive the user id reported by the SDK together with
                // the token used to connect.
                if (iloginCallback != null)
                    iloginCallback.onSuccess(userId, token);
                if (mIloginCallback != null)
                    mIloginCallback.onSuccess(userId, token);
            }
        });

    }

    @Override
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    @Override
    public void observeChatRoomOnlineStatus(final String roomId, final IChatRoomOnlineStatus chatRoomOnlineStatus) {
        // The listener is installed through the SDK's static setter, so a later call replaces this
        // one. Events from every chat room reach chatRoomOnlineStatus; the room id is only logged.
        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onJoining(String chatRoomId) {
                Logan.d(TAG, "onEvent chatroom onJoining id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    // Join progress goes through onJoinStatus: 0 while joining, 1 once joined, and
                    // 2 after quitting.
                    chatRoomOnlineStatus.onJoinStatus(0);
                }
            }

            @Override
            public void onJoined(String chatRoomId) {
                Logan.d(TAG, "onEvent chatroom onJoined id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onJoinStatus(1);
                }
            }

            @Override
            public void onQuited(String chatRoomId) {
                Logan.d(TAG, "onEvent chatroom onQuited id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    chatRoomOnlineStatus.onJoinStatus(2);
                }
            }

            @Override
            public void onError(String chatRoomId, RongIMClient.ErrorCode errorCode) {
                Logan.d(TAG, "onEvent chatroom onError id:" + chatRoomId);
                if (chatRoomOnlineStatus != null) {
                    // Errors go to onlineStatus rather than onJoinStatus and carry the SDK error
                    // code's value.
                    chatRoomOnlineStatus.onlineStatus(errorCode.getValue());
                }
            }
        });
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {

    }

    @Override
    public void sendChatRoomTextMessage(final String roomId, String messageContent, final ISendCallback isendCallback) {
        Logan.d(TAG, "发送消息 roomId:" + roomId + "  messageContent:" + messageContent);
        // Wraps the plain text in a TextMessage and sends it to the CHATROOM conversation
        // identified by roomId, with null push content and null push data.
        TextMessage messages = TextMessage.obtain(messageContent);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId, messages,
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The text is logged only when the returned content is a TextMessage. The
                        // callback then receives the local message id, the sender id, the UId and
                        // the sent time.
                        if (message.getContent() instanceof TextMessage) {
                            Logan.d(TAG, "成功发送文本消息: " + ((TextMessage) message.getContent()).getContent());
                        }
                        if (isendCallback != null) {
                            isendCallback.onSuccess(message.getMessageId(), message.getSenderUserId(),
                                    message.getUId(), message.getSentTime());
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Logan.d(TAG, "发送消息失败，roomId:" + roomId + " 错误码: " + errorCode.getValue());
                        if (isendCallback != null) {
                            isendCallback.onFail(errorCode.getValue());
                        }
                    }
                });
    }

    @Override
    public void observeUserOnlineStatus(final IIMUserOnlineStatus iiimUserOnlineStatus) {
        // Turns on the SDK's reconnect-kick setting before the connection status listener is
        // installed.
        RongIMClient.getInstance().setReconnectKickEnable(true);
        // This listener is also set through a static setter and replaces any earlier one. Each
        // status change is forwarded as its numeric value.
        RongIMClient.setConnectionStatusListener(status -> {
            if (iiimUserOnlineStatus != null) {
                iiimUserOnlineStatus.onimlineStatus(status.getValue());
            }
            Logan.d(TAG, "observeUserOnlineStatus onChanged code" + status.getValue());
        });
    }

    @Override
    public void unObserveUserOnlineStatus() {

    }

    @Override
    public void setLoginCallback(ILoginCallback ILoginCallback) {
        // Replaces any earlier long-lived callback. Passing null stops further notifications,
        // because every use checks for null first.
        mIloginCallback = ILoginCallback;
    }

    @Override
    public String getIMName() {
        return "融云IM";
    }
}
