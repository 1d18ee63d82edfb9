/*
 * Turns the IM client's send callback for one text message into an ApiCallback result. On success
 * it fills the prepared CommonMsgBody from the sent Message and delivers it. On failure it logs
 * and reports the error code's value and message.
 */
package com.garneto.app1.manager;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.CommonMsgBody;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

class MessageSendCallback implements IRongCallback.ISendMessageCallback {
    final RongManager rongManager;
    final CommonMsgBody commonMsgBody;
    final TextMessage messageContent;
    final ApiCallback apiCallback;
    MessageSendCallback(RongManager rongManager, CommonMsgBody commonMsgBody, TextMessage message, ApiCallback callback){
        this.rongManager = rongManager;
        this.commonMsgBody = commonMsgBody;
        this.messageContent = message;
        this.apiCallback = callback;
    }


    /**
     * Attachment needs no action, since only the final success or error reaches the ApiCallback.
     */
    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        // The caller's body is updated in place, so the object built before sending is the one
        // delivered, now carrying the message id, unique id, sent time and the target id as room
        // id.
        commonMsgBody.setId(message.getMessageId());
        commonMsgBody.setMsgUid(message.getUId());
        commonMsgBody.setSendTime(message.getSentTime());
        commonMsgBody.setRoomId(message.getTargetId());

        Logan.i0("消息发送成功",messageContent);
        apiCallback.onSuccess(commonMsgBody);
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Logan.i0("消息发送失败",messageContent);
        Logan.i0("消息发送失败",errorCode);
        apiCallback.onFailed(errorCode.getValue(),errorCode.getMessage());
    }
}
