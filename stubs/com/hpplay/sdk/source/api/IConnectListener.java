package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Stand-in for the cast SDK's connection listener: onConnect(device, what) when
 * a device is connected, onDisconnect(device, errorType, errorCode) when a connection fails or ends.
 */
public interface IConnectListener {
    void onConnect(LelinkServiceInfo device, int what);

    void onDisconnect(LelinkServiceInfo device, int errorType, int errorCode);
}
