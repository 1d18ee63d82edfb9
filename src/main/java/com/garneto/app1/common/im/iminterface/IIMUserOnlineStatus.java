/*
 * Listener receiving the IM login state as an int status code.
 */
package com.garneto.app1.common.im.iminterface;

public interface IIMUserOnlineStatus {
    /**
     * IM登录的使用状态
     */
    void onimlineStatus(int status);
}
