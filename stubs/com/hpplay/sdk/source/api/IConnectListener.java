package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Stand-in for the cast SDK's connection listener, called by its shrunk names: X(device, what) when
 * a device is connected, d(device, errorType, errorCode) when a connection fails or ends.
 */
public interface IConnectListener {
    void X(LelinkServiceInfo device, int what);

    void d(LelinkServiceInfo device, int errorType, int errorCode);
}
