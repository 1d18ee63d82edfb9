package com.garneto.app1.common.im;

/**
 * The push chat room ids of one IM service: score lists per sport, switches and notices. "0"
 * means the service has no such room.
 */
public interface GetPushRoomId {

    String getFootballListRoomId();

    String getBasketballListRoomId();

    String getBaseballListRoomId();

    String getTennisListRoomId();

    String getESportLOLListRoomId();

    String getESportDOTA2ListRoomId();

    String getESportCSGOListRoomId();

    String getESportKOGListRoomId();

    String getImGraySwitchRoomId();

    String getActiveSwitchRoomId();

    String getMemberLevelRoomId();

    String getDomainUpdateRoomId();

    String getGlobalRoomId();

    String getLiveGlobalRoomId();
}
