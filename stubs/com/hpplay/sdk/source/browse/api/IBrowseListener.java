package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Stand-in for the cast SDK's browse listener: onBrowse(resultType, devices),
 * where type 1 brings the devices found and any other type none.
 */
public interface IBrowseListener {
    void onBrowse(int resultType, List<LelinkServiceInfo> devices);
}
