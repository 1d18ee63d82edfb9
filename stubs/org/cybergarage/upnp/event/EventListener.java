package org.cybergarage.upnp.event;

/**
 * Stand-in for CyberLink UPnP's event listener: a subscribed service's state variable changed
 * (see {@link org.cybergarage.upnp.ControlPoint}).
 */
public interface EventListener {
    void eventNotifyReceived(String uuid, long seq, String varName, String value);
}
