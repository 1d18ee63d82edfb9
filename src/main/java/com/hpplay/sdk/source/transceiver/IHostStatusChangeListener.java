/*
 * Callback for a host status change, passed as a boolean.
 */
package com.hpplay.sdk.source.transceiver;

public interface IHostStatusChangeListener {
    void onHostStatusChanged(boolean status);
}
