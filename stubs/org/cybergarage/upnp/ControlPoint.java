package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for CyberLink UPnP's control point. No network search is rebuilt: the devices that
 * answer are those put on the (in-process) network, which is empty unless a test adds one. A
 * started control point reports each such device as added, and later additions as they happen.
 * Event listeners are kept; no device here sends events.
 */
public class ControlPoint {

    private static final List<Device> networkDevices = new CopyOnWriteArrayList<>();
    private static final List<ControlPoint> running = new CopyOnWriteArrayList<>();

    private final List<DeviceChangeListener> deviceChangeListeners = new CopyOnWriteArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<Service> subscribed = new CopyOnWriteArrayList<>();

    /**
     * Puts a device on the network; every running control point hears of it.
     */
    public static void addNetworkDevice(Device device) {
        networkDevices.add(device);
        for (ControlPoint controlPoint : running) {
            controlPoint.notifyAdded(device);
        }
    }

    static boolean isOnNetwork(Device device) {
        return device != null && networkDevices.contains(device);
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListeners.add(listener);
    }

    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    public boolean start() {
        if (!running.contains(this)) {
            running.add(this);
        }
        search();
        return true;
    }

    public void stop() {
        running.remove(this);
        subscribed.clear();
    }

    /**
     * Asks the network again; every device on it answers.
     */
    public void search() {
        if (!running.contains(this)) {
            return;
        }
        for (Device device : new ArrayList<>(networkDevices)) {
            notifyAdded(device);
        }
    }

    public boolean subscribe(Service service) {
        if (!isOnNetwork(service.getDevice())) {
            return false;
        }
        if (!subscribed.contains(service)) {
            subscribed.add(service);
        }
        return true;
    }

    public boolean unsubscribe(Service service) {
        return subscribed.remove(service);
    }

    private void notifyAdded(Device device) {
        for (DeviceChangeListener listener : deviceChangeListeners) {
            listener.deviceAdded(device);
        }
    }
}
