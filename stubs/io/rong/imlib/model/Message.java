package io.rong.imlib.model;

/**
 * Stand-in for a RongCloud IM message: its body and the ids and time the client gives it when it
 * is sent (see {@link io.rong.imlib.RongIMClient}).
 */
public class Message {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final MessageContent content;
    private final int messageId;
    private final String uId;
    private final String senderUserId;
    private final long sentTime;

    public Message(Conversation.ConversationType conversationType, String targetId, MessageContent content,
                   int messageId, String uId, String senderUserId, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
        this.messageId = messageId;
        this.uId = uId;
        this.senderUserId = senderUserId;
        this.sentTime = sentTime;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    /** The local id, counted up by this client. */
    public int getMessageId() {
        return messageId;
    }

    /** The id that is the same for the message everywhere. */
    public String getUId() {
        return uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }
}
