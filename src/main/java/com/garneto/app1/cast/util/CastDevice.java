/*
 * Pairs a UPnP Device with an integer status; the no-argument constructor leaves the device null
 * and the status 0.
 */
package com.garneto.app1.cast.util;

import org.cybergarage.upnp.Device;

public  class CastDevice {
    private Device device;
    private int status;

    public CastDevice() {
    }

    public int getStatus() {
        return status;
    }

    public Device getDevice() {
        return device;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CastDevice(Device device) {
        this.device = device;
    }
}
