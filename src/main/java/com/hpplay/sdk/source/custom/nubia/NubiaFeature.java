/*
 * Only on Nubia devices, pushes the current mirroring state to a content provider through
 * ContentResolver.call, passing a Bundle with one boolean flag. The Bundle the provider returns is
 * only logged.
 */
package com.hpplay.sdk.source.custom.nubia;

import android.net.Uri;
import android.os.Bundle;

import com.hpplay.sdk.source.common.store.Session;
import com.hpplay.sdk.source.log.SourceLog;
import com.hpplay.sdk.source.utils.Feature;

public class NubiaFeature {
    public static void writeMirrorStatus(boolean isPlaying) {
        if (!Feature.isNubia()) {
            return;
        }
        SourceLog.info("NubiaFeature", "writeMirrorStatus status =" + isPlaying);
        try {
            Uri uri = Uri.parse("content://cn.nubia.touping.TouPingProvider/");
            Bundle upArgs = new Bundle();
            final String CALL_METHOD_MIRROR_PLAY_STATUS = "MirrorPlayStatus";
            upArgs.putBoolean(CALL_METHOD_MIRROR_PLAY_STATUS, isPlaying);
            final String CALL_METHOD = "CALL_3";
            // The method argument is empty and "CALL_3" is passed as the arg string; a missing
            // provider or null context throws, and the exception is caught and logged, so callers
            // never see a failure.
            final Bundle res = Session.getInstance().getContext().getContentResolver().call(uri, "", CALL_METHOD, upArgs);
            SourceLog.info("NubiaFeature", "writeMirrorStatus result =" + res);
        } catch (Exception e) {
            SourceLog.error("NubiaFeature", e.toString());
        }
    }
}
