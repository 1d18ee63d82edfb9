/*
 * Converts a received message into a ChatMsgBody. The text of a TextMessage is parsed as
 * ChatContent JSON with Gson, its fields are copied across, and the message's uid, target id and
 * sent time are added. Any message that is not text, or whose text cannot be parsed, gives null
 * instead of an exception.
 */
package com.garneto.app1.common.im;

import com.garneto.app1.baselib.data.live.ChatMsgBody;
import com.google.gson.Gson;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Turns a received chat room message into a ChatMsgBody: its text is a ChatContent JSON.
 */
public class IMChatMsgHandler {

    /**
     * null when the message is not text or its text is not a ChatContent.
     */
    public static ChatMsgBody parseMessage(Message message) {
        if (message == null || !(message.getContent() instanceof TextMessage)) {
            return null;
        }
        ChatContent c;
        try {
            // Malformed JSON makes Gson throw, and that is caught below. Gson returns null for
            // null or empty input, which the next check handles.
            c = new Gson().fromJson(((TextMessage) message.getContent()).getContent(), ChatContent.class);
        } catch (Exception e) {
            return null;
        }
        if (c == null) {
            return null;
        }
        ChatMsgBody body = new ChatMsgBody();
        body.setMsgUid(message.getUId());
        body.setSessionId(message.getTargetId());
        body.setSendTime(message.getSentTime());
        // type is an int, so it reads 0 when the JSON has no type.
        body.setMsgType(c.type);
        body.setContent(c.content);
        body.setNickName(c.nickname);
        body.setContentColor(c.contentColor);
        body.setNobleLevel(c.nobleLevel);
        body.setLeftUrl(c.leftUrl);
        body.setCenterUrl(c.centerUrl);
        body.setRightUrl(c.rightUrl);
        body.setColorBarrageBotColor(c.colorBarrageBotColor);
        body.setColorBarrageLogoUrl(c.colorBarrageLogoUrl);
        body.setHeadUrl(c.headUrl);
        body.setWealthImgUrl(c.wealthImgUrl);
        body.setMountUrl(c.mountUrl);
        body.setMountName(c.mountName);
        body.setIdentity(c.identity);
        // Falls back to the sender id when the JSON has no userId, so the body still names a user
        // whenever the message has a sender.
        body.setUserId(c.userId != null ? c.userId : message.getSenderUserId());
        body.setSign(c.sign);
        body.setPushTime(c.pushTime);
        body.setIsLink(c.isLink);
        body.setLinkUserId(c.linkUserId);
        body.setLinkNickName(c.linkNickName);
        return body;
    }
}
