/*
 * Callback for USB mirroring events: mirror start, device not found, connection changes.
 */
package com.hpplay.sdk.source.usb;

public interface UsbMirrorCallback {
    void onMirrorStart(String param);
    void onDeviceNotFound(String s);
    void onConnected();
    void onDisconnected();
}
