/*
 * Raw int codes for message state, compared as plain numbers.
 */
package com.garneto.app1.baselib.entity;

/**
 * 消息状态：1.已经发送。2.处理失败。0.处理中
 */
public class MsgStatus {
    public static final int sending = 0;
    public static final int success = 1;
    public static final int fail = 2;

}
