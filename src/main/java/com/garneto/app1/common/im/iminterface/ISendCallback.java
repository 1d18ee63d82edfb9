/*
 * Reports a send's time, content, target and message id, or an error code.
 */
package com.garneto.app1.common.im.iminterface;

public interface ISendCallback {

    /**
     * 发送成功
     */
    void onSuccess(long sendTime, String content, String toId, long msgId);

    /**
     * 发送失败
     */
    void onFail(int errorCode);
}
