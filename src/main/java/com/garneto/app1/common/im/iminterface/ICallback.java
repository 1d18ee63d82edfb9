/*
 * Result of an IM operation: success, or failure with an error code.
 */
package com.garneto.app1.common.im.iminterface;

public interface ICallback {

    /**
     * 操作成功
     */
    void onSuccess();

    /**
     * 操作失败
     */
    void onFail(int errorCode);

}
