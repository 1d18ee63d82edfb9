package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud IM's send callbacks (see {@link RongIMClient}).
 */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message has its ids and is about to go out. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
