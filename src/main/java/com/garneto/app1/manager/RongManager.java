/*
 * Keeps one IM client connection and one chat room membership alive across failures. requestToken
 * fetches a token over HTTP, then connectWithToken connects with it. Token failures and an
 * incorrect-token status post a delayed message 100, while connect failures and failed joins post
 * a delayed message 101; RetryHandler turns these back into requestToken or connectWithToken. The
 * last room passed to joinChatRoom2 is kept, so each successful connect, or an already-existing
 * connection, rejoins it. Joins run only once the status listener has stored a value equal to
 * STATUS_CONNECTED.
 */
package com.garneto.app1.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.CommonMsgBody;
import com.garneto.app1.common.data.bean.UserAuth;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.vm.CommonHttpApi;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;

public class RongManager implements NetworkManager.OnNetworkChangeListener {
    public static RongManager instance;
    /**
     * Last room requested through joinChatRoom2, kept even when the join is deferred, so a later
     * connect can rejoin it.
     */
    private String roomId;
    /**
     * Reused on every automatic rejoin, so its onSuccess can fire more than once for the same
     * room.
     */
    private ApiCallback<String> callback;
    /**
     * Starts at -50, which differs from STATUS_CONNECTED (0), so joins are skipped until the
     * status listener stores 0.
     */
    private int connectionStatus = -50;

    /**
     * Holds the manager only weakly. It is built with the no-argument Handler constructor when the
     * manager is created, so retries run on the looper of the thread that first calls getInstance.
     */
    private static class RetryHandler extends Handler {
        WeakReference<RongManager> manager;
        public RetryHandler(WeakReference<RongManager> manager){
            this.manager = manager;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            int code = msg.what;
            // 100: request the token again, 101: reconnect with the current token
            if(code==100){
                manager.get().requestToken();
            }else if(code==101){
                // A connect retry with no stored token cannot proceed, so it falls back to
                // fetching a token after another delay.
                String token = manager.get().rongToken;
                if(TextUtils.isEmpty(token)){
                    manager.get().scheduleTokenRetry();
                }else{
                    manager.get().connectWithToken(token);
                }

            }
        }
    }
    private final RetryHandler retryHandler = new RetryHandler(new WeakReference<>(this));
    private final int STATUS_CONNECTED = 0;
    private final int MSG_GET_TOKEN = 100;
    private final int MSG_CONNECT = 101;
    /**
     * Delay before every retry. A connect failure at time t reconnects at t+5000 ms, and each
     * further failure waits another 5000 ms, with no cap on attempts.
     */
    private final int RETRY_DELAY_MS = 5000;
    private final int TIMEOUT_MS = 5000;
    /**
     * Set true after a token fetch succeeds and false after one fails. onNetworkChanged uses it to
     * refetch only while no token has been obtained.
     */
    private boolean tokenReady = false;
    /**
     * Makes onNetworkChanged ignore its first call, so the first reported network state never
     * starts a fetch.
     */
    private boolean firstNetworkChange = true;
    private String rongToken = "";

    /**
     * Join time plus 2000 ms, or 0 before any successful join. RongParser compares sent times
     * against it to tell history from live messages.
     */
    private long enterChatRoomTime = 0;

    public long getEnterChatRoomTime(){
        return enterChatRoomTime;
    }

    /**
     * Parses each incoming text message with RongParser and posts non-null results on
     * KEY_IMReceiveChatMessageObserver. Non-text messages and null parses are not posted, and
     * false is returned in every case.
     */
    private static class OnReceiveMessageImpl extends RongIMClient.OnReceiveMessageWrapperListener {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
            MessageContent content = message.getContent();
            if(!(content instanceof TextMessage)){
                return false;
            }
            Logan.i0("onReceived receiveMsg",((TextMessage)content).getContent());

            CommonMsgBody commonMsgBody = RongParser.parse(message);
            if(commonMsgBody==null){
                return false;
            }
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(commonMsgBody);
            return false;
        }
    }


    private void connectWithToken(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode code) {
                Logan.i0("connect onError",code);
                // An existing connection is reported as an error here. It is not retried, so a
                // second reconnect loop is never started; the stored room is rejoined instead.
                if(code== RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST){
                    if(!TextUtils.isEmpty(roomId)){
                        RongManager.getInstance().rejoinChatRoom(roomId,callback);
                    }
                    return;
                }
                scheduleConnectRetry();
            }
            @Override
            public void onSuccess(String userid) {
                Logan.i0("connect onSuccess",userid);
                // Cancels a queued connect retry, so a success is not followed by a redundant
                // reconnect.
                retryHandler.removeMessages(MSG_CONNECT);
                // Rejoining here restores the room after every reconnect, including those
                // triggered by a failed join.
                if(!TextUtils.isEmpty(roomId)){
                    RongManager.getInstance().rejoinChatRoom(roomId,callback);
                }
            }
        });
    }

    /**
     * Records every status for the join check, and answers TOKEN_INCORRECT by fetching a fresh
     * token after the delay.
     */
    private static class OnConnectStatusImpl implements RongIMClient.ConnectionStatusListener{
        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            Logan.i0("RongConnectStatusImpl",connectionStatus);
            RongManager.getInstance().setConnectionStatus(connectionStatus.getValue());
            switch (connectionStatus) {
                case TOKEN_INCORRECT://Token 错误。
                    Logan.i0("TOKEN_INCORRECT");
                    RongManager.getInstance().scheduleTokenRetry();
                    break;
                default:
                    break;
            }
        }
    }

    private RongManager(){
        RongIMClient.setConnectionStatusListener(new OnConnectStatusImpl());
        RongIMClient.addOnReceiveMessageListener(new OnReceiveMessageImpl());
    }

    public static RongManager getInstance() {
        if(instance==null){
            synchronized (RongManager.class){
                if(instance==null) {
                    instance = new RongManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any queued fetch, so several failures within the delay collapse into one fetch 5000
     * ms after the latest call. scheduleConnectRetry does the same for message 101.
     */
    private void scheduleTokenRetry() {
        retryHandler.removeMessages(MSG_GET_TOKEN);
        retryHandler.sendEmptyMessageDelayed(MSG_GET_TOKEN,RETRY_DELAY_MS);
    }
    private void scheduleConnectRetry() {
        retryHandler.removeMessages(MSG_CONNECT);
        retryHandler.sendEmptyMessageDelayed(MSG_CONNECT,RETRY_DELAY_MS);
    }

    private void setConnectionStatus(int connectionStatus){
        this.connectionStatus = connectionStatus;
    }

    /**
     * Success stores the token and connects at once. Failure marks the token not ready and retries
     * after the delay.
     */
    private void requestToken() {
        CommonHttpApi.fetchUserAuth(LoginManager.getUidString(), new ApiCallback<UserAuth>() {
            @Override
            public void onSuccess(UserAuth model) {
                Logan.i0("getToken success token",model);

                tokenReady = true;
                retryHandler.removeMessages(MSG_GET_TOKEN);
                rongToken = model.getRongToken();
                connectWithToken(rongToken);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logan.i0("getToken onFailed code",errorCode);
                Logan.i0("getToken onFailed errorMsg",errorMsg);
                tokenReady = false;
                scheduleTokenRetry();
            }
        });
    }

    @Override
    public void onNetworkChanged(boolean availableWifiOrSim) {
        // Only a later change to an available network, while no token has been fetched, starts a
        // fetch.
        if(availableWifiOrSim==true && tokenReady==false && firstNetworkChange==false){
            requestToken();
        }
        firstNetworkChange = false;
    }

    /**
     * Quits before joining and joins on either outcome of the quit. An empty room id does nothing
     * and never calls the callback.
     */
    public void rejoinChatRoom(String roomId, ApiCallback<String> callback) {
        if(TextUtils.isEmpty(roomId)){
            return;
        }
        quitChatRoom2(roomId, new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                joinChatRoom2(roomId, callback);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                joinChatRoom2(roomId, callback);
            }
        });
    }


    private void joinChatRoom2(String roomId, ApiCallback<String> callback) {
        // Stored before the status check, so a join attempted while disconnected is performed by
        // the next successful connect.
        this.roomId = roomId;
        this.callback = callback;

        if(connectionStatus!=STATUS_CONNECTED){
            return;
        }


        RongIMClient.getInstance().joinChatRoom(roomId, 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Example: a join confirmed at 1,000,000 ms sets 1,002,000, so a chat message sent
                // at 1,001,500 counts as history and one sent at 1,002,500 does not.
                enterChatRoomTime = System.currentTimeMillis()+2000;
                Logan.i0("joinChatRoom success enterChatRoomTime",enterChatRoomTime);
                if(callback!=null){
                    callback.onSuccess(roomId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                Logan.i0("joinChatRoom onFail code",code);
                // A failed join triggers a reconnect; the connect success path then rejoins the
                // stored room.
                scheduleConnectRetry();
            }
        });
    }

    /**
     * Reports both outcomes through onSuccess, with "success" or "failed", so onFailed is never
     * called from here.
     */
    public void quitChatRoom2(String roomId, ApiCallback<String> callback){
        if(TextUtils.isEmpty(roomId)){
            return;
        }
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logan.i0("leaveChatRoom success");
                if(callback!=null){
                    callback.onSuccess("success");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                Logan.i0("leaveChatRoom onFail code",code);
                if(callback!=null){
                    callback.onSuccess("failed");
                }
            }
        });
    }
}
