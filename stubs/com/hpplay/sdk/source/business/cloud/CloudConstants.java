package com.hpplay.sdk.source.business.cloud;

/**
 * Stand-in for the cast SDK's cloud-report constants.
 */
public class CloudConstants {
    public static final String LOG_PREFIX = "cloud";
}
