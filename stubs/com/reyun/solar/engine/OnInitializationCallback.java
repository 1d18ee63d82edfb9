package com.reyun.solar.engine;

/**
 * Stand-in for Reyun SolarEngine's start-up callback.
 */
public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
