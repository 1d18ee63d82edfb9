package com.garneto.app1.cast.engine;

import android.text.TextUtils;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Connection callbacks. They keep connectedDevice current and post the state on the
 * "key_cast_connect_state" bus key: true on connect, false on failure.
 */
class LeboDlnaManager$3 implements IConnectListener {
    LeboDlnaManager manager;

    @Override
    public void X(LelinkServiceInfo deviceInfo, int what) {
        // Stored before the listener runs, so getConnectedDevice already returns the new device
        // inside onConnected.
        manager.connectedDevice = deviceInfo;
        if (manager.connectListener != null) {
            manager.connectListener.onConnected(deviceInfo);
        }
        // Playback is only requested when connect set a URL. pendingUrl is not cleared here, so a
        // later connection plays it again.
        if (!TextUtils.isEmpty(manager.pendingUrl)) {
            LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
            lelinkPlayerInfo.K(manager.pendingUrl);
            lelinkPlayerInfo.J(102);
            lelinkPlayerInfo.G(manager.connectedDevice);
            LelinkSourceSDK.n().A(lelinkPlayerInfo);
        }
        // Posted after the listener and the playback request.
        LiveEventBus.get("key_cast_connect_state", Boolean.class).post(true);
    }

    @Override
    public void d(LelinkServiceInfo deviceInfo, int errorType, int errorCode) {
        if (errorType == 212012) {
            deviceInfo.l();
        } else if (errorType == 212000) {
            switch (errorCode) {
                case 212013:
                    deviceInfo.l();
                    break;
                case 212014:
                    deviceInfo.l();
                    break;
                case 212015:
                    deviceInfo.l();
                    break;
                default:
                    deviceInfo.l();
                    break;
            }
        } else if (errorType == 212010) {
            if (errorCode == 212018) {
                deviceInfo.l();
            } else {
                deviceInfo.l();
            }
        }
        // The listener runs before connectedDevice is cleared, so inside onConnectFailed the
        // getter still returns the old device.
        if (manager.connectListener != null) {
            manager.connectListener.onConnectFailed(deviceInfo);
        }
        manager.connectedDevice = null;
        LiveEventBus.get("key_cast_connect_state", Boolean.class).post(false);
    }
}
