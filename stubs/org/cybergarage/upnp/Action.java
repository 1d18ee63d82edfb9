package org.cybergarage.upnp;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a CyberLink UPnP action: a named call with arguments, posted to the service's
 * device. The stand-in device carries out every action, so posting succeeds while the device is on
 * the network.
 */
public class Action {

    private final Service service;
    private final String name;
    private final Map<String, String> arguments = new LinkedHashMap<>();

    Action(Service service, String name) {
        this.service = service;
        this.name = name;
    }

    public void setArgumentValue(String argName, String value) {
        arguments.put(argName, value);
    }

    public boolean postControlAction() {
        return ControlPoint.isOnNetwork(service.getDevice());
    }
}
