package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

/**
 * Stand-in for RongCloud IM's receive listener, added with
 * {@link io.rong.imlib.RongIMClient#addOnReceiveMessageListener}.
 */
public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);
}
