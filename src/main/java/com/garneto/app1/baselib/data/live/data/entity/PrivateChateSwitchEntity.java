/*
 * Two public fields, an isOpen flag and a privateLink string, that are read and written directly.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class PrivateChateSwitchEntity {
    public boolean isOpen;
    public String privateLink;
}
