package com.garneto.app1.user.data;

/**
 * Live room details of an anchor; systemDesc is the room's notice.
 */
public class LiveDetailEntityV2 {
    private String systemDesc;

    public String getSystemDesc() {
        return systemDesc;
    }
}
