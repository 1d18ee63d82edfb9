package com.hpplay.sdk.source.business.cloud;

/**
 * Stand-in for the cast SDK's usage reports to its maker's servers, which are not rebuilt:
 * reports are dropped.
 */
public class SourceDataReport {

    private static final SourceDataReport INSTANCE = new SourceDataReport();

    public static SourceDataReport getInstance() {
        return INSTANCE;
    }

    public void reportEvent(String type, String id, String extra) {
    }
}
