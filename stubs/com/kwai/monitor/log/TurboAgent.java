package com.kwai.monitor.log;

/**
 * Stand-in for Kwai's ad-attribution agent. An ad service is not rebuilt: reports are accepted and
 * dropped.
 */
public class TurboAgent {

    public static void init(TurboConfig config) {
    }

    public static void onAppActive() {
    }

    public static void onNextDayStay() {
    }
}
