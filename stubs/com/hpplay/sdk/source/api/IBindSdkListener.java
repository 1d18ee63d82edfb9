package com.hpplay.sdk.source.api;

/**
 * Stand-in for the cast SDK's start-up callback, called by its shrunk name: a(success).
 */
public interface IBindSdkListener {
    void a(boolean success);
}
