package com.garneto.app1.baselib.utils;

import java.io.File;

/**
 * Where the app keeps its files.
 */
public class StorageUtil {

    private static final StorageUtil INSTANCE = new StorageUtil();

    public static StorageUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The app's cache folder: the external one when there is one, else the internal one.
     */
    public File getCachePath() {
        File external = AppUtils.getContext().getExternalCacheDir();
        return external != null ? external : AppUtils.getContext().getCacheDir();
    }
}
