package com.garneto.app1.baselib.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uris for the app's files, through its FileProvider (authority: package name +
 * ".fileProvider"). INSTANCE and Companion name the same object.
 */
public class FileProvider7 {

    public static final FileProvider7 INSTANCE = new FileProvider7();
    public static final FileProvider7 Companion = INSTANCE;

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
