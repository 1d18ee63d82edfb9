package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

/**
 * Stand-in for CyberLink UPnP's device-change listener (see
 * {@link org.cybergarage.upnp.ControlPoint}).
 */
public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
