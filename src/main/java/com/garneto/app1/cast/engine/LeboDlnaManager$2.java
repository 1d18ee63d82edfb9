package com.garneto.app1.cast.engine;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

class LeboDlnaManager$2 implements IBrowseListener {
    LeboDlnaManager manager;

    @Override
    public void a(int browseResultType, List<LelinkServiceInfo> deviceInfoList) {
        // Only result type 1 carries a list. Any other type clears the cache and reports null,
        // which the dialog shows as not found.
        if (browseResultType == 1) {
            manager.deviceList.clear();
            manager.deviceList.addAll(deviceInfoList);
            if (manager.connectListener != null) {
                // The listener gets the same list instance that was just copied into the cache.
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
