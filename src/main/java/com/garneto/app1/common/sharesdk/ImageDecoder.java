package com.garneto.app1.common.sharesdk;

import android.content.Context;

import java.io.File;

/**
 * Files for images that are handed to a share.
 */
public class ImageDecoder {

    /**
     * A file of the given name in the app's cache folder (the external one when mounted), so a
     * share target can read it.
     */
    public static File createCacheFile(Context context, String fileName) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }
}
