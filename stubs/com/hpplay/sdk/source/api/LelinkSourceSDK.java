package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.common.store.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the cast SDK's entry point. No device is
 * reached: the devices that answer are those put on the (in-process) network, which is empty
 * unless a test adds one. Browsing reports them and connecting succeeds for such a device; a
 * device takes a play request and nothing is played.
 */
public class LelinkSourceSDK {

    private static final int BROWSE_SUCCESS = 1;
    private static final int BROWSE_NONE = 2;
    private static final int CONNECT_SUCCESS = 1;
    /** A connection failed: the device did not answer. */
    private static final int CONNECT_ERROR = 212000;
    private static final int CONNECT_ERROR_NO_ANSWER = 212013;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final List<LelinkServiceInfo> networkDevices = new CopyOnWriteArrayList<>();
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private LelinkServiceInfo connected;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Puts a device on the network, so a browse finds it and it can be connected.
     */
    public void addDevice(LelinkServiceInfo device) {
        networkDevices.add(device);
    }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        Session.getInstance().init(context, appId);
        if (listener != null) {
            listener.onBindCallback(true);
        }
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void startBrowse() {
        if (browseListener == null) {
            return;
        }
        List<LelinkServiceInfo> found = new ArrayList<>(networkDevices);
        browseListener.onBrowse(found.isEmpty() ? BROWSE_NONE : BROWSE_SUCCESS, found);
    }

    public void connect(LelinkServiceInfo device) {
        if (device != null && networkDevices.contains(device)) {
            connected = device;
            if (connectListener != null) {
                connectListener.onConnect(device, CONNECT_SUCCESS);
            }
        } else if (connectListener != null) {
            connectListener.onDisconnect(device, CONNECT_ERROR, CONNECT_ERROR_NO_ANSWER);
        }
    }

    public void disConnect(LelinkServiceInfo device) {
        if (device != null && device.equals(connected)) {
            connected = null;
        }
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
    }

    public void stopPlay() {
    }
}
