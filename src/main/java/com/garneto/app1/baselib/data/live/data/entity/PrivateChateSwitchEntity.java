package com.garneto.app1.baselib.data.live.data.entity;

public class PrivateChateSwitchEntity {
    public String isOpen;
    public String privateLink;
}
