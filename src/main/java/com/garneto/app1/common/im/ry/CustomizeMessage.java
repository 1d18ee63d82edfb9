package com.garneto.app1.common.im.ry;

import io.rong.imlib.model.MessageContent;

/**
 * The app's own RongCloud message type: a text payload and the time it was sent.
 */
public class CustomizeMessage extends MessageContent {

    private String content;
    private long sendTime;

    public CustomizeMessage() {
    }

    public CustomizeMessage(String content, long sendTime) {
        this.content = content;
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }
}
