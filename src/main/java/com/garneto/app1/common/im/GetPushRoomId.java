package com.garneto.app1.common.im;

public interface GetPushRoomId {
}
