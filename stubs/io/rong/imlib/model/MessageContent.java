package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IM's message body base type (see {@link io.rong.imlib.RongIMClient}).
 */
public abstract class MessageContent {
}
