package com.garneto.app1.cast.util;

import org.cybergarage.upnp.Device;

/**
 * UPnP helpers for casting.
 */
public class DLNAUtil {
    private static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer";

    /**
     * Only media renderers (TVs, boxes) can play a cast.
     */
    public static boolean isMediaRenderer(Device device) {
        return device != null && device.getDeviceType() != null && device.getDeviceType().startsWith(MEDIA_RENDERER);
    }
}
