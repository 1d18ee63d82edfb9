/*
 * Base class for IM and push clients. Subclasses supply getType plus the connection, login,
 * chat-room and messaging operations, and this class keeps their credentials in SpUtil.
 * Device-level entries use keys such as "device_id_" followed by the type. User-level entries add
 * the uid before the type, as in "u_token_" plus uid plus type. init must run before getPushRoomId
 * is used, because it is what builds that object through buildGetPushRoomId.
 */
package com.garneto.app1.common.im;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.IChatRoomOnlineStatus;
import com.garneto.app1.common.im.iminterface.IIMUserOnlineStatus;
import com.garneto.app1.common.im.iminterface.ILoginCallback;
import com.garneto.app1.common.im.iminterface.ISendCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.common.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方im客户端接口
 */
public abstract class ThirdImClient {


    /**
     * Possible getType() values; the one a subclass returns is appended to each SpUtil key used
     * below.
     */
    public static int JPushIM = 1;
    public static int RongYunIM = 2;
    public static int NIM = 3;

    public static int MQTT = 4;


    public static int LOGIN_SUCCESS = 0;
    public static int LOGIN_FAIL = 1;

    protected Context applicationContext;

    protected GetPushRoomId getPushRoomId = null;

    protected static void writeToPushFile(String contentp) {
        AppendFile.appendText("", contentp);

    }


    /**
     * 清理token
     */
    public void clearToken() {

        try {

            // The user token is removed only while a user is logged in, and the device token is
            // always removed; for example, uid 42 and type 2 clear "u_token_422" and
            // "device_token_2", while both id entries stay.
            UserInfo userInfos = LoginManager.getUserInfo();
            if (userInfos != null) {
                SpUtil.remove("u_token_" + userInfos.getUid() + getType());
            }

            SpUtil.remove("device_token_" + getType());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取deviceId
     */
    public String getDeviceId() {

        try {

            // Reads only the device-level key, so an id saved by saveIMLoginInfo while logged in,
            // under a "u_id_" key, is not returned; an exception gives "".
            String deviceId = SpUtil.getString("device_id_" + getType());
            return deviceId;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取Token
     */
    public String getDeviceToken() {

        try {

            // Device-level key only, like getDeviceId; a token stored under a "u_token_" key is
            // not read here, and an exception gives "".
            String deviceToken = SpUtil.getString("device_token_" + getType());
            return deviceToken;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    @CallSuper
    public void init(Context context) {
        this.applicationContext = context;
        this.getPushRoomId = buildGetPushRoomId();
    }

    /**
     * 保存信息
     *
     * @param deviceId    deviceId
     * @param deviceToken deviceToken
     */
    public void saveIMLoginInfo(String deviceId, String deviceToken) {
        try {
            UserInfo userInfos = LoginManager.getUserInfo();
            // Without a logged-in user the pair is stored under device-level keys; with one, it is
            // stored under uid-scoped keys, which clearToken and the getters treat differently.
            if (userInfos == null) {
                SpUtil.putString("device_id_" + getType(), deviceId);
                SpUtil.putString("device_token_" + getType(), deviceToken);
            } else {
                SpUtil.putString("u_id_" + userInfos.getUid() + getType(), deviceId);

                SpUtil.putString("u_token_" + userInfos.getUid() + getType(), deviceToken);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存信息
     *
     * @param deviceId    deviceId
     * @param deviceToken deviceToken
     */
    public void savePushLoginInfo(String deviceId, String deviceToken) {
        try {
            // Unlike saveIMLoginInfo, this always writes the device-level keys, whatever the login
            // state.
            SpUtil.putString("device_id_" + getType(), deviceId);
            SpUtil.putString("device_token_" + getType(), deviceToken);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //推送类型，1标识极光推送
    public abstract int getType();

    //IM名称
    public abstract String getIMName();

    //联结是否成功
    public abstract boolean isConnected();

    // 登录
    public abstract void login(String userId, String userSig, ILoginCallback callback);

    // 注销
    public abstract void logout();

    // 设置登录监听
    public void setLoginCallback(ILoginCallback callback) {

    }

    // 根据roomId监听
    public abstract void observeChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus listener);

    // 取消根据roomId监听
    public abstract void unObserveChatRoomOnlineStatus();

    // 获取推送实现
    public abstract GetPushRoomId buildGetPushRoomId();

    // 根据模式 进入聊天室
    public abstract void joinChatRoom(String roomId, int historyMsgCount, ICallback callback);

    // 根据模式 进入聊天室
    public abstract void joinChatRoom(String roomId, ICallback callback);

    // leave聊天室
    public abstract void leaveChatRoom(String roomId, ICallback callback);

    // 发送文本消息
    public abstract void sendChatRoomTextMessage(String roomId, String sendJM, ISendCallback callback);

    // 是否在线监听
    public abstract void observeUserOnlineStatus(IIMUserOnlineStatus listener);

    // 取消是否在线监听
    public abstract void unObserveUserOnlineStatus();

    /**
     * A single static map shared by every client instance and type.
     */
    public static Map<String, Long> enterTimeMap = new HashMap<>();
}
