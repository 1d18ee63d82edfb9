package com.garneto.app1.cast.engine;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton holding the last browse result, the connected device, the URL to play and
 * a single connect listener.
 */
public class LeboDlnaManager {
    private static volatile LeboDlnaManager instance;
    List<LelinkServiceInfo> deviceList = new ArrayList<>();
    OnConnectListener connectListener;
    String pendingUrl;
    LelinkServiceInfo connectedDevice;

    private LeboDlnaManager() {
    }

    /**
     * Created lazily. The lock keeps concurrent first calls from making two instances.
     */
    public static LeboDlnaManager getInstance() {
        if (instance == null) {
            synchronized (LeboDlnaManager.class) {
                if (instance == null) {
                    instance = new LeboDlnaManager();
                }
            }
        }
        return instance;
    }

    public void addOnConnectListener(OnConnectListener listener) {
        // Null is ignored, so the listener cannot be cleared here. A non-null one replaces the
        // previous listener.
        if (listener != null) {
            this.connectListener = listener;
        }
    }

    public LelinkServiceInfo getConnectedDevice() {
        return connectedDevice;
    }

    public List<LelinkServiceInfo> getDeviceList() {
        return deviceList;
    }

    public void connect(LelinkServiceInfo deviceInfo, String url, String tagId) {
        // Kept until the connected callback, which starts playback with it.
        pendingUrl = url;
        // Drops the current connection before connecting to the new device.
        disconnect();
        LelinkSourceSDK.n().i(deviceInfo);
    }

    public void disconnect() {
        if (connectedDevice != null) {
            LelinkSourceSDK.n().j(connectedDevice);
        }
        LelinkSourceSDK.n().B();
    }

    public interface OnConnectListener {
        void onDevicesFound(int code, List<LelinkServiceInfo> deviceInfoList);

        void onConnectFailed(LelinkServiceInfo deviceInfo);

        void onConnected(LelinkServiceInfo deviceInfo);
    }
}
