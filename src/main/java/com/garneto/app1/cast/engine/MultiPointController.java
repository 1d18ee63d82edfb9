/*
 * Sends UPnP control actions to a media renderer through the CyberGarage UPnP stack. action looks
 * up a service by type and an action by name. Each public method fills in the action's arguments,
 * posts it and reports success as a boolean. play needs two actions in order, SetAVTransportURI
 * and then Play, and stops at the first one that is missing or fails.
 */
package com.garneto.app1.cast.engine;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;

/**
 * Drives a media renderer through its AVTransport and RenderingControl services.
 */
public class MultiPointController implements DeviceController {
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /**
     * Returns null when the device, its service or the action is missing, and each caller turns
     * that into false.
     */
    private static Action action(Device device, String serviceType, String name) {
        if (device == null) {
            return null;
        }
        Service service = device.getService(serviceType);
        return service == null ? null : service.getAction(name);
    }

    /**
     * Hands the url to the device and starts it; false when the device refuses either step.
     */
    public boolean play(Device device, String url) {
        Action setUri = action(device, AV_TRANSPORT, "SetAVTransportURI");
        if (setUri == null) {
            return false;
        }
        // Instance 0 is the transport instance a renderer offers when no connection has been
        // prepared. The metadata is sent empty.
        setUri.setArgumentValue("InstanceID", "0");
        setUri.setArgumentValue("CurrentURI", url);
        setUri.setArgumentValue("CurrentURIMetaData", "");
        // postControlAction sends the SOAP request and waits for the reply, so each call blocks
        // the calling thread for a network round trip.
        if (!setUri.postControlAction()) {
            return false;
        }
        Action play = action(device, AV_TRANSPORT, "Play");
        if (play == null) {
            return false;
        }
        play.setArgumentValue("InstanceID", "0");
        // Speed 1 means normal playback.
        play.setArgumentValue("Speed", "1");
        return play.postControlAction();
    }

    public boolean stop(Device device) {
        Action stop = action(device, AV_TRANSPORT, "Stop");
        if (stop == null) {
            return false;
        }
        stop.setArgumentValue("InstanceID", "0");
        return stop.postControlAction();
    }

    public boolean setVolume(Device device, int volume) {
        Action setVolume = action(device, RENDERING_CONTROL, "SetVolume");
        if (setVolume == null) {
            return false;
        }
        setVolume.setArgumentValue("InstanceID", "0");
        // Master sets the overall volume rather than a single channel. The value is sent as given,
        // with no range check here.
        setVolume.setArgumentValue("Channel", "Master");
        setVolume.setArgumentValue("DesiredVolume", String.valueOf(volume));
        return setVolume.postControlAction();
    }
}
