package com.hpplay.sdk.source.api;

/**
 * Stand-in for the cast SDK's start-up callback: onBindCallback(success).
 */
public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
