package com.hpplay.sdk.source.browse.data;

/**
 * Stand-in for the cast SDK's record of a device found by a browse: its id, name and address, and
 * which protocol found it (1 the SDK's own, 2 DLNA).
 */
public class BrowserInfo {

    public final String uid;
    public final String name;
    public final String ip;
    public final int type;

    public BrowserInfo(String uid, String name, String ip, int type) {
        this.uid = uid;
        this.name = name;
        this.ip = ip;
        this.type = type;
    }
}
