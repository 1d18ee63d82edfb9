/*
 * Callback for a source cast notification carrying one integer value.
 */
package com.hpplay.sdk.source.transceiver;

public interface ISinkNotifySourceCastListener {

    void onSourceCastNotified(int value);
}
