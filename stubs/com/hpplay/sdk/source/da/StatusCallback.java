package com.hpplay.sdk.source.da;

/**
 * Stand-in for the cast SDK's answer to a status query (see {@link DaClient}).
 */
public interface StatusCallback {
    void onResult(boolean success, String status);
}
