/*
 * Receives incoming IM messages through two SDK listeners and hands them to callbacks held in a
 * process-wide singleton. The listener added by
 * registerReceiveMessageListener(IReceiveChatMessageCallBack) logs every message and turns
 * chat-room text into ChatMsgBody objects for the chat callback. It also records the latest
 * message id. The listener added by registerRyReceiveMessageListener routes text messages by
 * target id to the match, anchor-info, gray-switch, domain-update, member and active callbacks.
 * The other overloads only store a callback, so nothing is delivered until the matching SDK
 * listener is added, and init should set the match push room id before messages arrive.
 */
package com.garneto.app1.common.im.ry;

import android.content.Context;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.im.IMChatMsgHandler;
import com.garneto.app1.common.im.iminterface.IMUtils;
import com.garneto.app1.common.im.iminterface.IReceiveActiveMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveAnchorInfoMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveChatMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveDomainUpdateMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveImGraySwitchMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveMatchMessageCallBack;
import com.garneto.app1.common.im.iminterface.IReceiveMemberMessageCallBack;
import com.garneto.app1.common.im.iminterface.PsUtils;
import com.garneto.app1.score.log.ScoreLogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.text.SimpleDateFormat;

public class RyMessageReceive {
    private static final String TAG = "RyMessageReceive";
    /**
     * Created eagerly when the class loads, so getInstance finds it already set.
     */
    private static volatile RyMessageReceive mRyMessageReceive = new RyMessageReceive();
    private Context mContext;
    /**
     * Message id of the latest message seen by onReceiveMessageListener, of any content type. It
     * stays 0 until one arrives.
     */
    private int mLastMessageId;
    private IReceiveChatMessageCallBack mIReceiveChatMessageCallBack;
    private IReceiveMatchMessageCallBack mIReceiveMatchMessageCallBack;
    private IReceiveAnchorInfoMessageCallBack mIReceiveAnchorInfoMessageCallBack;
    private IReceiveImGraySwitchMessageCallBack mIReceiveImGraySwitchMessageCallBack;
    private IReceiveDomainUpdateMessageCallBack mIReceiveDomainUpdateMessageCallBack;
    /**
     * Room id whose text messages the chat path skips. Before init it is null and is compared as
     * the string "null".
     */
    private String mMatchPushRoomId;
    private IReceiveMemberMessageCallBack mIReceiveMemberMessageCallBack;
    private IReceiveActiveMessageCallBack mActiveMessageCallBack;

    private RyMessageReceive() {

    }

    public static boolean checkMessageRoomIdIsMatch(String roomId) {
        // Builds a fresh RyGetPushRoomId for each check and asks it whether roomId matches.
        return new RyGetPushRoomId().checkRoomIdIsMatch(roomId);
    }

    public static RyMessageReceive getInstance() {
        if (mRyMessageReceive == null) {
            synchronized (RyMessageReceive.class) {
                if (mRyMessageReceive == null) {
                    mRyMessageReceive = new RyMessageReceive();
                }
            }
        }
        return mRyMessageReceive;
    }

    private void setLastMessageId(int lastMessageId) {
        mLastMessageId = lastMessageId;
    }

    public int getLastMessageId() {
        return mLastMessageId;
    }

    public String getMatchPushRoomId() {
        return mMatchPushRoomId;
    }

    public void init(String matchPushRoomId, Context context) {
        mMatchPushRoomId = matchPushRoomId;
        // Keeps the application context rather than the one passed in, so the singleton does not
        // hold on to a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public void registerReceiveMessageListener(IReceiveChatMessageCallBack receiveMessageCallBack) {
        // Adds the chat listener to the SDK and stores the chat callback.
        // removeOnReceiveMessageListener later removes the listener but leaves the callback
        // stored.
        RongIMClient.addOnReceiveMessageListener(onReceiveMessageListener);
        mIReceiveChatMessageCallBack = receiveMessageCallBack;
    }

    public void registerRyReceiveMessageListener() {
        // Adds the routing listener. The callbacks it calls are set separately through the
        // registerReceiveMessageListener overloads, either before or after this call.
        RongIMClient.addOnReceiveMessageListener(onRyReceiveMessageListener);
    }

    public void removeOnReceiveMessageListener() {
        RongIMClient.removeOnReceiveMessageListener(onReceiveMessageListener);
    }

    public void removeOnRyReceiveMessageListener() {
        RongIMClient.removeOnReceiveMessageListener(onRyReceiveMessageListener);
    }

    private OnReceiveMessageWrapperListener onRyReceiveMessageListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            if (message != null && message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                // Each check below is independent, so a message whose target id equals several
                // configured room ids reaches every matching callback, not just the first.
                if (mIReceiveMatchMessageCallBack != null && RyMessageReceive.checkMessageRoomIdIsMatch(message.getTargetId())) {
                    mIReceiveMatchMessageCallBack.onMatchMessage(message.getUId(), textMessage.getContent());
                }
                // Configured room ids go through String.valueOf so they can be compared with the
                // target id string. Callbacks that are still null are skipped.
                if (String.valueOf(PsUtils.getInstance().getLiveGlobalRoomId2()).equals(message.getTargetId()) &&
                        mIReceiveAnchorInfoMessageCallBack != null) {
                    mIReceiveAnchorInfoMessageCallBack.onAnchorInfo(message.getTargetId(), textMessage.getContent());
                }
                if (String.valueOf(PsUtils.getInstance().getImGraySwitchRoomId2()).equals(message.getTargetId()) &&
                        mIReceiveImGraySwitchMessageCallBack != null) {
                    mIReceiveImGraySwitchMessageCallBack.onImGraySwitch(message.getTargetId(), textMessage.getContent());
                }
                if (String.valueOf(PsUtils.getInstance().getDomainUpdateRoomId2()).equals(message.getTargetId()) &&
                        mIReceiveDomainUpdateMessageCallBack != null) {
                    mIReceiveDomainUpdateMessageCallBack.onDomainUpdate(message.getTargetId(), textMessage.getContent());
                }
                if (String.valueOf(PsUtils.getInstance().getMemberLevelRoomId2()).equals(message.getTargetId()) &&
                        mIReceiveMemberMessageCallBack != null) {
                    mIReceiveMemberMessageCallBack.onMemberMessage(message.getTargetId(), textMessage.getContent());
                }
                if (String.valueOf(PsUtils.getInstance().getActiveSwitchRoomId2()).equals(message.getTargetId()) &&
                        mActiveMessageCallBack != null) {
                    mActiveMessageCallBack.onActiveMessage(message.getTargetId(), textMessage.getContent());
                }
            }
        }
    };

    private OnReceiveMessageWrapperListener onReceiveMessageListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            Logan.d(TAG, "聊天室/Receive", "融云收到消息/");
            // Text for the match push room is dropped from the chat path. Other text reaches it
            // only when IMUtils reports that the target room is one the user is in.
            if (message.getContent() instanceof TextMessage) {
                if (String.valueOf(mMatchPushRoomId).equals(message.getTargetId())) {
                    // match push room messages are not chat messages
                } else if (IMUtils.getInstance().isInChatRoom(message.getTargetId())) {
                    // Each chat text is written to ScoreLogUtils with its UId before parsing, even
                    // when no chat callback is set.
                    ScoreLogUtils.writeChatLog(message.getUId(), ((TextMessage) message.getContent()).getContent());
                    if (mIReceiveChatMessageCallBack != null) {
                        ChatMsgBody chatMsgBody1 = IMChatMsgHandler.parseMessage(message);
                        // When IMChatMsgHandler cannot build a ChatMsgBody it returns null, and
                        // the message is dropped.
                        if (chatMsgBody1 != null) {
                            // toString is guarded, so a failure while building the log text does
                            // not stop delivery to the callback.
                            try {
                                Logan.d(TAG, "聊天室/Receive", "融云收到消息/content=" + chatMsgBody1.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mIReceiveChatMessageCallBack.onChatMessage(chatMsgBody1);
                        }
                    }
                }
            }
            // This logging does not depend on the routing above. It runs for every known content
            // type, including match-room text.
            if (message.getContent() instanceof TextMessage) {
                Logan.d(TAG, TimeUtils.formatMillis(message.getSentTime(), new SimpleDateFormat(BaseCommonConstant.DATE_TIME_PATTERN)) +
                        "-收到文本消息: " + ((TextMessage) message.getContent()).getContent());
            } else if (message.getContent() instanceof ImageMessage) {
                Logan.d(TAG, "收到图片消息, Uri --> " + ((ImageMessage) message.getContent()).getThumUri() + "\n");
            } else if (message.getContent() instanceof VoiceMessage) {
                Logan.d(TAG, "收到语音消息,Uri --> " + ((VoiceMessage) message.getContent()).getUri());
                Logan.d(TAG, "语音消息时长: " + ((VoiceMessage) message.getContent()).getDuration() + "\n");
            } else if (message.getContent() instanceof FileMessage) {
                Logan.d(TAG, "服务端 Uri --> " + ((FileMessage) message.getContent()).getFileUrl() + "\n");
            } else if (message.getContent() instanceof CustomizeMessage) {
                Logan.d(TAG, "成功发送自定义消息，它的时间戳: " + ((CustomizeMessage) message.getContent()).getSendTime());
                Logan.d(TAG, "自定义消息的内容: " + ((CustomizeMessage) message.getContent()).getContent() + "\n");
            }
            // Recorded for every received message, whatever its type or room, after routing and
            // logging.
            setLastMessageId(message.getMessageId());
        }
    };

    /**
     * This overload and the ones after it only replace the stored callback. Java picks the
     * overload from the static type of the argument, so each callback interface fills its own
     * field.
     */
    public void registerReceiveMessageListener(IReceiveMatchMessageCallBack receiveMessageCallBack) {
        mIReceiveMatchMessageCallBack = receiveMessageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveAnchorInfoMessageCallBack receiveAnchorInfoMessageCallBack) {
        mIReceiveAnchorInfoMessageCallBack = receiveAnchorInfoMessageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveImGraySwitchMessageCallBack receiveImGraySwitchMessageCallBack) {
        mIReceiveImGraySwitchMessageCallBack = receiveImGraySwitchMessageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveDomainUpdateMessageCallBack receiveDomainUpdateMessageCallBack) {
        mIReceiveDomainUpdateMessageCallBack = receiveDomainUpdateMessageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveMemberMessageCallBack receiveMemberMessageCallBack) {
        mIReceiveMemberMessageCallBack = receiveMemberMessageCallBack;
    }

    public void registerReceiveMessageListener(IReceiveActiveMessageCallBack activeMessageCallBack) {
        mActiveMessageCallBack = activeMessageCallBack;
    }
}
