/*
 * Callbacks for a host setting being updated or changed, each with an integer result.
 */
package com.hpplay.sdk.source.transceiver;

public interface ISinkHostSettingChangeListener {
    void onHostSettingUpdated(int result);

    void onHostSettingChanged(int result);
}
