package com.garneto.app1.common.im.ry;

public class RyGetPushRoomId {
}
