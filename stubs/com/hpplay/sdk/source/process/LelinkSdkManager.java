package com.hpplay.sdk.source.process;

import com.hpplay.sdk.source.api.MirrorDataCallbackListener;

/**
 * Stand-in for the cast SDK's link to its cast service process. No cast service runs, so there is
 * no source service, and no screen is mirrored.
 */
public class LelinkSdkManager {

    private static final LelinkSdkManager INSTANCE = new LelinkSdkManager();

    /** The cast service, null while none is bound. */
    public SourceService sourceService;

    public static LelinkSdkManager getInstance() {
        return INSTANCE;
    }

    public void startMirror(MirrorDataCallbackListener listener) {
    }

    public void stopMirror() {
    }
}
