package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a CyberLink UPnP device: its unique name (UDN), friendly name, device type and
 * services. No real device is reached; devices exist only when a test puts one on the network
 * (see {@link ControlPoint#addNetworkDevice}).
 */
public class Device {

    private final String udn;
    private final String friendlyName;
    private final String deviceType;
    private final List<Service> services = new ArrayList<>();

    public Device(String udn, String friendlyName, String deviceType) {
        this.udn = udn;
        this.friendlyName = friendlyName;
        this.deviceType = deviceType;
    }

    public String getUDN() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void addService(Service service) {
        service.setDevice(this);
        services.add(service);
    }

    /**
     * The service of this type, or null.
     */
    public Service getService(String serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }
}
