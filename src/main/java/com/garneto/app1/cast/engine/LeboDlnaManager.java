/*
 * A process-wide singleton that holds the cast SDK's state and callbacks: the last browsed device
 * list, one listener, the URL waiting to play and the connected device. connect stores the URL,
 * drops the current connection and playback, then asks the SDK to connect. When a connection
 * succeeds, DeviceConnectListener records the device, tells the listener, starts playing the
 * pending URL and posts true on the key_cast_connect_state LiveEventBus channel. On disconnect it
 * reports a failure, clears the device and posts false. DeviceBrowseListener replaces the cached
 * list and forwards each browse result.
 */
package com.garneto.app1.cast.engine;

import android.text.TextUtils;

import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class LeboDlnaManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile LeboDlnaManager instance;
    List<LelinkServiceInfo> deviceList = new ArrayList<>();
    /**
     * A single slot: addOnConnectListener overwrites it and ignores null.
     */
    OnConnectListener connectListener;
    String pendingUrl;
    LelinkServiceInfo connectedDevice;

    private LeboDlnaManager() {
    }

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
        if (listener != null) {
            this.connectListener = listener;
        }
    }

    public LelinkServiceInfo getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Returns the live list itself, so callers see later browse updates; the dialog copies it into
     * its own list.
     */
    public List<LelinkServiceInfo> getDeviceList() {
        return deviceList;
    }

    public void connect(LelinkServiceInfo deviceInfo, String url, String tagId) {
        // The URL is stored before the disconnect, so it is still pending when the SDK reports the
        // new connection.
        pendingUrl = url;
        disconnect();
        LelinkSourceSDK.getInstance().connect(deviceInfo);
    }

    public void disconnect() {
        if (connectedDevice != null) {
            LelinkSourceSDK.getInstance().disConnect(connectedDevice);
        }
        // stopPlay runs even when no device is connected.
        LelinkSourceSDK.getInstance().stopPlay();
    }

    public interface OnConnectListener {
        void onDevicesFound(int code, List<LelinkServiceInfo> deviceInfoList);

        void onConnectFailed(LelinkServiceInfo deviceInfo);

        void onConnected(LelinkServiceInfo deviceInfo);
    }

    static class BindResultListener implements IBindSdkListener {
        @Override
        public void onBindCallback(boolean b) {
            //服务连接结果回调
        }
    }

    static class DeviceBrowseListener implements IBrowseListener {
        LeboDlnaManager manager;

        @Override
        public void onBrowse(int browseResultType, List<LelinkServiceInfo> deviceInfoList) {
            // Only result type 1 fills the cache. Any other type clears it and passes null, which
            // the dialog shows as not found.
            if (browseResultType == 1) {
                manager.deviceList.clear();
                manager.deviceList.addAll(deviceInfoList);
                if (manager.connectListener != null) {
                    manager.connectListener.onDevicesFound(browseResultType, deviceInfoList);
                }
            } else {
                manager.deviceList.clear();
                if (manager.connectListener != null) {
                    manager.connectListener.onDevicesFound(browseResultType, null);
                }
            }
        }
    }

    static class DeviceConnectListener implements IConnectListener {
        LeboDlnaManager manager;

        @Override
        public void onConnect(LelinkServiceInfo deviceInfo, int what) {
            // The device is stored before the listener is notified, so getConnectedDevice already
            // returns it inside the callback.
            manager.connectedDevice = deviceInfo;
            if (manager.connectListener != null) {
                manager.connectListener.onConnected(deviceInfo);
            }
            // An empty or null URL skips playback. pendingUrl is not cleared here, so a later
            // connection plays the same URL again.
            if (!TextUtils.isEmpty(manager.pendingUrl)) {
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                lelinkPlayerInfo.setUrl(manager.pendingUrl);
                lelinkPlayerInfo.setType(102);
                lelinkPlayerInfo.setLelinkServiceInfo(manager.connectedDevice);
                LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
            }
            LiveEventBus.get("key_cast_connect_state", Boolean.class).post(true);
        }

        @Override
        public void onDisconnect(LelinkServiceInfo deviceInfo, int errorType, int errorCode) {
            if (errorType == 212012) {
                deviceInfo.getName();
            } else if (errorType == 212000) {
                switch (errorCode) {
                    case 212013:
                        deviceInfo.getName();
                        break;
                    case 212014:
                        deviceInfo.getName();
                        break;
                    case 212015:
                        deviceInfo.getName();
                        break;
                    default:
                        deviceInfo.getName();
                        break;
                }
            } else if (errorType == 212010) {
                if (errorCode == 212018) {
                    deviceInfo.getName();
                } else {
                    deviceInfo.getName();
                }
            }
            // Every disconnect, whatever its error type, is reported as onConnectFailed, which the
            // dialog uses to end the connecting state.
            if (manager.connectListener != null) {
                manager.connectListener.onConnectFailed(deviceInfo);
            }
            manager.connectedDevice = null;
            LiveEventBus.get("key_cast_connect_state", Boolean.class).post(false);
        }
    }
}
