/*
 * Joins, leaves and sends messages in one IM chat room for a live-room chat fragment. The
 * constructor subscribes to three LiveEventBus keys. A login-success status or a rejoin signal
 * triggers enterChatRoom, and incoming chat messages are filtered by session id and type before
 * they reach the ReceiveCallback. Join results are moved onto the UI thread through the fragment's
 * activity before enterCallback runs. sendMessage turns a ChatMsgBody into ChatContent JSON,
 * reports it as sending, and fills in the IM-assigned ids when the send succeeds.
 */
package com.garneto.app1.main.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.data.live.callback.SendMsgCallback;
import com.garneto.app1.baselib.entity.MsgType;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.ResourceConfigApi;
import com.garneto.app1.common.im.ChatContent;
import com.garneto.app1.common.im.iminterface.ICallback;
import com.garneto.app1.common.im.iminterface.IMUtils;
import com.garneto.app1.common.im.iminterface.ISendCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.main.liveroom.fragment.LiveChatFragment;

import java.util.Date;

public class LiveChatManager {

    /**
     * Receives only messages that passed the session and type filters; it is set through
     * setReceiveCallback.
     */
    public interface ReceiveCallback{
        void onReceive(ChatMsgBody chatMsgBody);
    }

    private LiveChatFragment  fragment;

    private ReceiveCallback receiveCallback;

    private String            chatId;

    private LifecycleOwner lifecycleOwner;

    private long enterTime;

    private int enterCount;

    private ICallback enterCallback;

    /**
     * Observers are registered right away with the given owner, so events that arrive before the
     * callbacks are set are dropped by the null checks.
     */
    public LiveChatManager(LiveChatFragment fragment, LifecycleOwner lifecycleOwner, String chatId) {
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
        // chatId passes through DefaultV.notNull; when it ends up empty, the receive filter
        // accepts messages from every session.
        this.chatId = DefaultV.notNull(chatId);
        observeEvents();
    }

    private void observeEvents() {
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(lifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Only the LOGIN_SUCCESS status starts a join; other statuses are ignored.
                if (status == IMUtils.LOGIN_SUCCESS) {
                    enterChatRoom();
                }
            }
        });
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(lifecycleOwner, new Observer<ChatMsgBody>() {
            @Override
            public void onChanged(ChatMsgBody o) {
                if (o == null) {
                    return;
                }
                // Session ids are compared ignoring case. With a non-empty chatId, messages for
                // other rooms are dropped.
                if (!TextUtils.isEmpty(chatId) && !chatId.equalsIgnoreCase(o.getSessionId())) {
                    return;
                }

                // Messages whose type is missing from MsgType.toArray() are dropped; a null list
                // lets every type through.
                if (MsgType.toArray() != null && !MsgType.toArray().contains(o.getMsgType())) {
                    return;
                }
                if (receiveCallback != null) {
                    receiveCallback.onReceive(o);
                }
            }
        });
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                // Any value posted on the rejoin key, including false, runs a fresh join.
                enterChatRoom();
            }
        });
    }

    /**
     * 构建消息json
     */
    private String buildContentJson(ChatMsgBody data) {
        // Copies the display fields of the message into ChatContent and returns them as Gson JSON.
        ChatContent chatContent = new ChatContent();
        chatContent.content = data.getContent();
        chatContent.type = data.getMsgType();

        // For type 1 the message's own nickname is used, falling back to the logged-in user's name
        // and then to empty. For other types the logged-in user's name is taken first.
        if (data.getMsgType() == 1) {
            if (TextUtils.isEmpty(data.getNickName())) {
                UserInfo mLoginInfo = LoginManager.getUserInfo();
                if (mLoginInfo != null) {
                    chatContent.nickname = DefaultV.notNull(mLoginInfo.getNickName());
                } else {
                    chatContent.nickname = "";
                }
            } else {
                chatContent.nickname = data.getNickName();
            }
        } else {
            UserInfo mLoginInfo = LoginManager.getUserInfo();
            chatContent.nickname =  mLoginInfo != null ? DefaultV.notNull(mLoginInfo.getNickName()) : "";
        }
        chatContent.contentColor = data.getContentColor();
        chatContent.nobleLevel = data.getNobleLevel();
        chatContent.wealthLevel = data.getWealthLevel();

        chatContent.leftUrl = data.getLeftUrl();
        chatContent.centerUrl = data.getCenterUrl();
        chatContent.rightUrl = data.getRightUrl();
        chatContent.colorBarrageBotColor = data.getColorBarrageBotColor();
        chatContent.colorBarrageLogoUrl = data.getColorBarrageLogoUrl();
        chatContent.headUrl = data.getHeadUrl();
        chatContent.wealthImgUrl = data.getWealthImgUrl();
        chatContent.mountUrl = data.getMountUrl();
        chatContent.mountName = data.getMountName();
        chatContent.identity = data.getIdentity();
        chatContent.userId = data.getUserId();
        // This overrides the choice above for every type, so a non-empty message nickname always
        // wins. For example, a type-2 message with nickname "A" first gets the login name, then
        // "A".
        if (!TextUtils.isEmpty(data.getNickName())) {
            chatContent.nickname = data.getNickName();
        }
        chatContent.sign = data.getSign();
        chatContent.pushTime = data.getPushTime();

        chatContent.isLink = data.getIsLink();

        chatContent.linkUserId=data.getLinkUserId();
        chatContent.linkNickName=data.getLinkNickName();

        return DefaultV.notNull(new Gson().toJson(chatContent));
    }

    /**
     * 进入聊天室
     */
    public void enterChatRoom() {
        // The count is reset before each join, so a success leaves it at 1 and makes both
        // hasEntered and hasEnteredOnce true. A failed rejoin leaves it at 0.
        enterCount = 0;
        Logan.w1("聊天室/enter", "开始进入聊天室/chatId=" + DefaultV.notNull(chatId) + "defCount=50");
        // Passes the room id and 50, the same count written to the log above. Results are moved to
        // the UI thread through the fragment's activity before any callback runs.
        IMUtils.getInstance().joinChatRoom(DefaultV.notNull(chatId), 50, new ICallback() {
            @Override
            public void onFail(int code) {
                Activity activity = fragment.getActivity();
                // Without an activity the result is dropped and enterCallback is not told.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logan.w1("聊天室/enter", "进入聊天室失败code=" + code);
                        // Codes -4 and 30001 post a re-login request with a null payload before
                        // the caller is notified.
                        if (code == -4 || code == 30001) {
                            // these codes require a new IM login
                            LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).post(null);
                        }
                        // Callers are not notified once the activity is destroyed or finishing.
                        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                            return;
                        }
                        if (enterCallback != null) {
                            enterCallback.onFail(code);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logan.w1("聊天室/enter", "进入聊天室成功");

                        enterTime = new Date().getTime();
                        enterTime = ResourceConfigApi.getServerTimeOffset();
                        enterCount++;
                        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                            return;
                        }
                        if (enterCallback != null) {
                            enterCallback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * 是否已经进入过聊天室
     */
    public boolean hasEntered() {
        // True once the latest join succeeded; it returns to false as soon as a new join starts.
        return enterCount > 0;
    }

    public boolean hasEnteredOnce() {
        return enterCount == 1;
    }

    /**
     * 离开聊天室
     */
    public void leaveChatRoom() {
        Logan.w1("聊天室/leave", "开始离开聊天室chatId=" + DefaultV.notNull(chatId));

        // The result is only logged. enterCount is not changed here, so hasEntered stays true
        // after leaving.
        IMUtils.getInstance().quitChatRoom(DefaultV.notNull(chatId), new ICallback() {
            @Override
            public void onFail(int code) {
                Logan.w1("聊天室/leave", "开始离开聊天室失败code=" + code);
            }

            @Override
            public void onSuccess() {
                Logan.w1("聊天室/leave", "离开聊天室成功");
            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMessage(ChatMsgBody msg, SendMsgCallback callback) {
        // A null message returns without touching the callback. The callback itself must be
        // non-null, because it is called directly below.
        if (msg == null) {
            return;
        }
        String data = buildContentJson(msg);
        // onSending fires before the network call, so the UI can show the message as pending.
        callback.onSending(msg);
        Logan.w1("聊天室/send", "开始发送消息chatId=" + DefaultV.notNull(chatId));
        IMUtils.getInstance().sendChatRoomMessage(DefaultV.notNull(chatId), data, new ISendCallback() {
            @Override
            public void onSuccess(long id, String fromAccount, String msgUid, long sendTime) {
                Logan.w1("聊天室/send", "发送消息成功");
                // The same msg object is updated in place before onSuccess. It gets the IM id, the
                // sender account (stored as both userId and fromAccount), the unique id and the
                // send time.
                msg.setId(id);
                msg.setUserId(fromAccount);
                msg.setFromAccount(fromAccount);
                msg.setMsgUid(msgUid);
                msg.setSendTime(sendTime);
                callback.onSuccess(msg);
            }

            @Override
            public void onFail(int code) {
                Logan.w1("聊天室/send", "发送消息失败code=" + code);
                // On failure the callback gets the IM error code with a fixed message text.
                callback.onFailed(msg, code, "发送消息失败");
            }
        });


    }

    public void setEnterCallback(ICallback enterCallback) {
        this.enterCallback = enterCallback;
    }

    public void setReceiveCallback(ReceiveCallback receiveCallback) {
        this.receiveCallback = receiveCallback;
    }
}
