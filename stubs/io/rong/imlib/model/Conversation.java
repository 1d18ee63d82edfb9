package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IM's conversation (see {@link io.rong.imlib.RongIMClient}).
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM
    }
}
