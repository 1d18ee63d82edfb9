/*
 * Keeps an instant-messaging connection alive as a background service and forwards its events to
 * the rest of the app through LiveEventBus. initService registers the bus observers, picks up the
 * shared IM client and logs in. Login fetches a token over HTTP, then logs the client in with it.
 * Failures are turned into Handler messages that retry later, and logout or login events schedule
 * a shared runnable that logs in again after 3000 ms. Incoming chat messages are checked off the
 * main thread and reposted on the bus only when they pass verifyChatMsg.
 */
package com.garneto.app.xmsport.service;

import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app.xmsport.imp.IIMUserOnlineStatusRyStatus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.api.SignKeyData;
import com.garneto.app1.common.api.SignKeyHelper;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.im.GrayImHelper;
import com.garneto.app1.common.im.ImHttpApi;
import com.garneto.app1.common.im.RSAUtils;
import com.garneto.app1.common.im.ThirdImClient;
import com.garneto.app1.common.im.iminterface.ILoginCallback;
import com.garneto.app1.common.im.iminterface.IMMessageReceive;
import com.garneto.app1.common.im.iminterface.IMUtils;
import com.garneto.app1.common.im.iminterface.IReceiveChatMessageCallBack;
import com.garneto.app1.common.im.ry.RyImClient;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.service.BaseService;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 保持IM消息的连接
 */
public class IMMessageService extends BaseService {


    /** _________________________________ 常量（Static）  _________________________________ **/
    // tag
    public static final String TAG = "IMMessageService";



    /** _________________________________ 变量（public） _________________________________ **/

    /**
     * 当前服务是否在运行
     */
    private static boolean running = false;
    /**
     * Reads the static flag that initService sets and onDestroy clears, so callers can check the
     * service state without binding to it.
     */
    public static boolean isRunning(){
        return running;
    }

    /** _________________________________ 变量（private） _________________________________ **/
    // 通知通道名称
    public static final String CHANNEL_ID = "com.garneto.app1.IMMessageService";
    public static final String SERVERNAME = "IMMessageService";

    /**
     * Taken from IMUtils in initService; every login, logout and status call checks it for null
     * first, so it stays null if initService never ran.
     */
    private ThirdImClient mThirdImClient;

    // 用户上一个登陆实例
    private UserInfo mUserInfo;

    // IM登录成功
    private static final int LOGIN_SUCEESS = 1;

    /**
     * These codes and LOGIN_SUCEESS are Message.what values for mHandler; arg1 carries the failure
     * code where one exists.
     */
    private static final int LOGIN_FAIL_MQTT = 22;
    private static final int LOGIN_FAIL_RY = 21;
    private static final int RELOGIN_IM_MQTT =42;
    private static final int RELOGIN_IM_RY =41;

    // 加入聊天室失败
    private static final int JOIN_ROOM_FAIL = 3;


    /**
     * Created in the constructor and shared by the retry messages, the relogin runnable and the
     * delayed chat-room rejoin, so clearing it in onDestroy stops all of them.
     */
    private Handler mHandler;

    /**
     * Cancels any queued RELOGIN_IM_RY message before logging in again, so a pending 30 s retry
     * does not start a second login after this one.
     */
    private Runnable runnable;


    /**
     * Static, so it is the same listener object whichever service instance registers it.
     * Verification runs on a worker thread and the bus post happens on the UI thread.
     */
    private static IReceiveChatMessageCallBack mIReceiveChatMessageCallBack = chatMsgBody -> {
        Logan.d(TAG, "chatMsgBody:" + chatMsgBody);
        RxJavaUtils.execute(new RxAsyncTask<ChatMsgBody, Boolean>(chatMsgBody) {
            @Override
            public Boolean doInThread(ChatMsgBody t) {
                // Type 14 messages whose userId matches the logged-in uid skip signature checking;
                // for uid 7 a message with userId "7" is accepted at once.
                if (chatMsgBody.getMsgType() == 14
                        && LoginManager.getUserInfo() != null
                        && chatMsgBody.getUserId().equals("" + LoginManager.getUserInfo().getUid())) {
                    return true;
                } else {
                    boolean result = verifyChatMsg(t);
                    if (chatMsgBody != null) {
                        Logan.d(TAG, "验签结果result=" + result + "//content=" + chatMsgBody.toString());
                    }

                    return result;
                }
            }

            @Override
            public void doInUIThread(Boolean result) {
                // Rejected messages are dropped silently; only verified ones reach
                // KEY_IMReceiveChatMessageObserver subscribers.
                if (result) {
                    LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(chatMsgBody);
                }
            }
        });
    };


    /** _________________________________ Override（父类） _________________________________ **/


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void initService() {
        // The flag is set before login starts, so isRunning reports true even while the token
        // request is still pending.
        running = true;
        addLiveEventBusObserve();

        // The client must be assigned before loginIM, because observeUserOnlineStatus and
        // getIMToken return early or skip work when it is null.
        mThirdImClient = IMUtils.getInstance().getImClient();
        mUserInfo = LoginManager.getUserInfo();
        loginIM(mUserInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (mHandler != null) {
            // Passing null removes every queued message and runnable, including the 30 s retries,
            // the 3 s relogin and the 1 s rejoin, so none fire after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        deleteLiveEventBusObserve();
        if (mThirdImClient != null) {
            mThirdImClient.unObserveUserOnlineStatus();
            mThirdImClient.unObserveChatRoomOnlineStatus();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getServerName() {
        return SERVERNAME;
    }

    /** _________________________________ Method _________________________________ **/

    public IMMessageService() {
        // The Handler is bound to the looper of the thread that constructs the service, so these
        // cases run on that thread.
        mHandler = new Handler(msg -> {
            switch (msg.what) {
                case LOGIN_SUCEESS:
                    LiveEventBus.get("KEY_IMLoginCompleteObserver").post(ThirdImClient.LOGIN_SUCCESS);
                    break;
                case LOGIN_FAIL_RY:
                    handleRyLoginFail(msg.arg1);
                    break;
                case LOGIN_FAIL_MQTT:
                    handleMqttLoginFail(msg.arg1);
                    break;
                case RELOGIN_IM_RY: // 重新登录融云
                    reLolinRyIM();
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing by
            // default. RELOGIN_IM_MQTT has no case here, so such messages have no effect.
            return false;
        });
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mHandler.removeMessages(RELOGIN_IM_RY);
                    reLolinRyIM();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    protected ImHttpApi imHttpApi = new ImHttpApi();

    /**
     * Login results arrive here. A failure becomes a LOGIN_FAIL_RY message so the retry decision
     * runs on the Handler's thread.
     */
    private ILoginCallback mILoginCallback = new ILoginCallback() {
        @Override
        public void onFail(int code) {
            Logan.d(TAG, "IM login fail code:" + code);
            sendHnadlerMessage(LOGIN_FAIL_RY, code);
        }

        @Override
        public void onSuccess(String userId, String token) {
            Logan.d(TAG, "IM login success");
            // The chat listener is registered only after a successful login; logout and relogin
            // paths unregister it again.
            IMMessageReceive.getInstance().registerChatListener(mIReceiveChatMessageCallBack);
            mThirdImClient.saveIMLoginInfo(userId, token);
            // Success is broadcast, the pending relogin runnable is cancelled and a rejoin is
            // attempted only when the gray status is "1". In other states the login is saved but
            // nothing is posted.
            if ("1".equals(GrayImHelper.getInstance().getGrayStatus())) {
                sendHnadlerMessage(LOGIN_SUCEESS, 0);
                if (null != mHandler && null != runnable) {
                    try {
                        mHandler.removeCallbacks(runnable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A rejoin request that arrived while disconnected was left flagged by
                // iMReceiveGrayMessageObserver; it is served here and the flag is then cleared.
                if (GrayImHelper.getInstance().isRejoinNeeded()) {
                    rejoinChatRoom(GrayImHelper.getInstance().isRejoinNeeded());
                    GrayImHelper.getInstance().setRejoinNeeded(false);
                }
            }
        }
    };

    /**
     * IM 登陆
     */
    private void loginIM(UserInfo userInfo) {
        try {
            observeUserOnlineStatus();
            String uniqueId = AppUtils.getDeviceId32();

            // A logged-in user with uid 1001 requests a token for "1001" with type 1. A missing or
            // non-positive uid falls back to the 32-character device id with type 0.
            if (null != userInfo && null != userInfo.getUid() && userInfo.getUid() > 0) {
                // 融云登陆
                getIMToken(String.valueOf(userInfo.getUid()), 1);
            } else {
                getIMToken(uniqueId, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听单个用户在线/离线状态
     */
    private void observeUserOnlineStatus() {
        if (mThirdImClient == null) {
            Logan.w(TAG, "mThirdImClient == null");
            return;
        }
        //  IM监听好友状态
        mThirdImClient.observeUserOnlineStatus(new IIMUserOnlineStatusRyStatus(mThirdImClient, IMMessageService.this));
    }


    /**
     * IM 登陆
     */
    private void getIMToken(String dataid, int type) {
        Logan.d(TAG, "getRongYunToken uid:" + dataid+" isLogin:"+type);
        if (null != mThirdImClient) {
            // Logs out first so the new token replaces any earlier session. A token failure only
            // logs and does not schedule a retry.
            mThirdImClient.logout();
        }
        imHttpApi.fetchRongToken(dataid, type, new OnUICallback<String>() {
            @Override
            public void onUISuccess(String rytoken) {
                if (mThirdImClient != null) {
                Logan.d(TAG, "getRongYunToken onSuccess Login 融云 游客登陆");
                mThirdImClient.login(null, rytoken, mILoginCallback);
                }
            }

            @Override
            public void onUIFailed(int errCode, String message) {

                Logan.d(TAG, "getRongYunToken onFailed errCode:" + errCode);
                if (mThirdImClient != null) {
                    Logan.d(TAG, "getRongYunToken isConnected:" + mThirdImClient.isConnected());
                }
            }
        });
    }

    /**
     * 处理融云IM连接状态
     * @param status
     */
    public void handleRongYunStatus (int status){
        // Status -1, 0, 1, 2, 3 and 6 are posted to KEY_IMStatusChangeObserver. Status 4 and 5 are
        // only logged, and any other value is ignored.
        Logan.d(TAG, "handleRongYunStatus 融云网络变化：status："+status);
        switch (status) {
            case -1:
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                Logan.d(TAG, "Network is unavailable.");
                break;
            case 0:
                Logan.d(TAG, "连接成功");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 1:
                Logan.d(TAG, "连接中");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 2:
                Logan.d(TAG, "当前用户主动断开链接");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 3:
                Logan.d(TAG, "Login on the other device, and be kicked offline.");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            case 4:
                Logan.d(TAG, "Token incorrect.");
                break;
            case 5:
                Logan.d(TAG, "Server invalid.");
                break;
            case 6:
                Logan.d(TAG, "User blocked by admin");
                LiveEventBus.get("KEY_IMStatusChangeObserver", Integer.class).post(status);
                break;
            default:
                break;
        }
    }

    /**
     * 校验消息的有效期和签名
     */
    static boolean verifyChatMsg(ChatMsgBody chatMsgBody) {
        // Null messages, history messages, type 2 and cases with no sign-key data or the info flag
        // off are all accepted without a signature check.
        boolean result = true;
        if (chatMsgBody == null) {
            return result;
        }

        if (chatMsgBody.isHistoryMsg()) {
            return result;
        }
        if (chatMsgBody.getMsgType() == 2) {
            return true;
        }

        SignKeyData signKeyData = SignKeyHelper.getInstance().getSignKeyData();
        if (null == signKeyData || !signKeyData.isInfoOpenFlag()) {
            return result;
        }
        String publicKey = signKeyData.getInfoPublicKey();
        //判断消息是否失效
        long time = StringParser.parseLong(chatMsgBody.getPushTime());
        long timeThreshold = signKeyData.getTimeThreshold();
        // Freshness check: with pushTime 1000000 and threshold 5000, the message stays valid while
        // getServerTimeOffset() returns at most 1015000, since a fixed 10 * 1000 is added on top.
        // An unparsable pushTime goes through StringParser.parseLong.
        if (time + timeThreshold + 10 * 1000 >= ResourceConfigApi.getServerTimeOffset()) {
            result = true;
        } else {
            result = false;
            Logan.d(TAG, " 消息是否已失效");
            return result;
        }
        Map<String, String> params = new HashMap<>();

        // Types 0, 1 and 10 sign content, userId and nickname. Every other type signs content and
        // type. Empty fields are left out, so the signed string only covers present values.
        if (chatMsgBody.getMsgType() == 0
                || chatMsgBody.getMsgType() == 1
                || chatMsgBody.getMsgType() == 10
                ) {
            if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                params.put("content", chatMsgBody.getContent());
            }
            if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                params.put("userId", chatMsgBody.getUserId());
            }
            if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                params.put("nickname", chatMsgBody.getNickName());
            }

        } else {
            if (!TextUtils.isEmpty(chatMsgBody.getContent())) {
                params.put("content", chatMsgBody.getContent());
            }
            if (!TextUtils.isEmpty(chatMsgBody.getUserId())) {
                params.put("type", String.valueOf(chatMsgBody.getMsgType()));
            }
        }

        // pushTime is always part of the signed content. buildSignContent turns the map into the
        // string whose RSA signature is checked against the message's sign with the configured
        // public key.
        params.put("pushTime", chatMsgBody.getPushTime());
        String signContent = RSAUtils.buildSignContent(params);
        boolean sign = RSAUtils.verifySign(signContent, chatMsgBody.getSign(), publicKey);
        // 类型1的消息只在内容为"进入直播间"时有效
        if (sign && chatMsgBody.getMsgType() == 1 && !"进入直播间".equals(chatMsgBody.getContent())) {
            sign = false;
        }

        return sign;
    }


    /**
     * On logout the user is cleared and the client logged out, then the runnable logs in again
     * after 3000 ms, which falls back to the device-id token when LoginManager has no user.
     */
    private Observer<LogoutEvent> userExitBeanBusObserver = logoutEvent -> {
        Logan.d(TAG, "LogoutEvent 退出");
        mUserInfo = null;
        if (mThirdImClient != null) {
            mThirdImClient.logout();
        }
        IMMessageReceive.getInstance().unregisterChatListener();
        if (mHandler != null && runnable != null) {
            mHandler.postDelayed(runnable, 3*1000);
        }
    };

    /**
     * 用户登录成功后更新用户信息并重新登录IM
     */
    private Observer<UserInfo> userLoginSuccessBusObserver = userInfo -> {
        Logan.d(TAG, "userLoginSuccessBusObserver 登陆");
        // A login event for the same uid as the stored user is ignored. Either side being null
        // counts as a new user.
        if (mUserInfo != null && userInfo != null) {
            if (mUserInfo.getUid().equals(userInfo.getUid())) {
                Logan.d(TAG, "userLoginSuccessBusObserver 重复用户信息");
                return;
            }
        }
        mUserInfo = userInfo;
        if (mThirdImClient != null) {
            mThirdImClient.logout();
        }
        if (mHandler != null && runnable != null) {
            // The relogin goes through reLolinRyIM, which reloads the user from LoginManager
            // rather than using the value stored here.
            mHandler.postDelayed(runnable, 3*1000);
        }
    };

    // 融云被踢
    private Observer<UserInfo> reloginBusObserver = userInfo -> {
        // Reacts only when the client's type is ThirdImClient.RongYunIM; it logs out and logs in
        // again immediately, without the 3 s delay.
        if (null != mThirdImClient && ThirdImClient.RongYunIM == mThirdImClient.getType()) { // 融云被踢
            try {
                mThirdImClient.logout();
                reLolinRyIM();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private Observer<Boolean> iMReceiveGrayMessageObserver=new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isRejoin) {
            // With gray status "1" and no connection, it logs in again instead and leaves the
            // rejoin flag set, so mILoginCallback.onSuccess performs the rejoin later.
            if ("1".equals(GrayImHelper.getInstance().getGrayStatus())){
                if(RyImClient.getInstance().isConnected()){
                    rejoinChatRoom(isRejoin);
                    GrayImHelper.getInstance().setRejoinNeeded(false);
                }else{
                    reLolinRyIM();
                }
            }else{
                rejoinChatRoom(isRejoin);
                GrayImHelper.getInstance().setRejoinNeeded(false);
            }
        }
    };

    private void addLiveEventBusObserve() {
        // observeForever keeps these observers alive regardless of lifecycle, so
        // deleteLiveEventBusObserve must remove the same four instances on destroy.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(userExitBeanBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observeForever(userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).observeForever(reloginBusObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).observeForever(iMReceiveGrayMessageObserver);
    }

    private void deleteLiveEventBusObserve() {
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(userExitBeanBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).removeObserver(userLoginSuccessBusObserver);
        LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).removeObserver(reloginBusObserver);
        LiveEventBus.get("KEY_IMReceiveGrayMessageObserver", Boolean.class).removeObserver(iMReceiveGrayMessageObserver);
        IMMessageReceive.getInstance().unregisterChatListener();
    }

    /**
     * 处理融云IM登陆失败的回调
     */
    private void handleRyLoginFail(int code) {
        Logan.d(TAG, "handleRyLoginFail code:" + code);

        // Codes 2 and 4 are logged as a bad token and trigger an immediate fresh token request.
        // Other codes retry after 30000 ms, but only while RyImClient is disconnected.
        if (2 == code || 4 == code) {
            Logan.d(TAG, "handleRyLoginFail 服务端返回的token错误, code" + code);
            reLolinRyIM();
        } else {
            if (!RyImClient.getInstance().isConnected()) {
                sendMessageDelayed(RELOGIN_IM_RY, 0, 30 * 1000);
            }
        }
    }

    private void handleMqttLoginFail(int code) {
        Logan.d(TAG, "handleMqttLoginFail code:" + code);

        // Only non-token codes queue RELOGIN_IM_MQTT after 30000 ms.
        if (2 == code || 4 == code) {
            Logan.d(TAG, "handleMqttLoginFail 服务端返回的token错误, code" + code);
        } else {
            sendMessageDelayed(RELOGIN_IM_MQTT, 0, 30 * 1000);
        }
    }

    /**
     * 重新登陆融云IM
     */
    private void reLolinRyIM() {
        // Unregisters the chat listener first; the next successful login registers it again, so
        // messages are not delivered during the new login.
        IMMessageReceive.getInstance().unregisterChatListener();
        mUserInfo = LoginManager.getUserInfo();
        loginIM(mUserInfo);
    }

    private void rejoinChatRoom(boolean isRejoinNeeded) {
        // The gray status is checked again when the 1000 ms delay expires, so
        // KEY_IMRejoinChatRoomObserver is posted only if it is still "1" at that moment.
        if (isRejoinNeeded) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ("1".equals(GrayImHelper.getInstance().getGrayStatus())){
                        LiveEventBus.get("KEY_IMRejoinChatRoomObserver").post(true);
                    }
                }
            }, 1000);
        }

    }

    //发送message
    private void sendHnadlerMessage(int what, int data) {
        // Does nothing when the Handler is missing; arg1 carries the login failure code that the
        // Handler cases read.
        if (null != mHandler) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = data;
            mHandler.sendMessage(msg);
        }
    }

    private void sendMessageDelayed(int what, int data, long time) { //延时发送 what 消息
        if (null != mHandler) {
            Message msg = new Message();
            msg.what = what;
            msg.arg1 = data;
            mHandler.sendMessageDelayed(msg, time);
        }
    }

}
