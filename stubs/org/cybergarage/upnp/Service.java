package org.cybergarage.upnp;

/**
 * Stand-in for a CyberLink UPnP service of a {@link Device}.
 */
public class Service {

    private final String serviceType;
    private Device device;

    public Service(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceType() {
        return serviceType;
    }

    void setDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    /**
     * A new action of this name on this service.
     */
    public Action getAction(String actionName) {
        return new Action(this, actionName);
    }
}
