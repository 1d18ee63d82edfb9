/*
 * Listener receiving int codes for chat room online and join status.
 */
package com.garneto.app1.common.im.iminterface;

public interface IChatRoomOnlineStatus {

    void onlineStatus(int status);

    void onJoinStatus(int status);
}
