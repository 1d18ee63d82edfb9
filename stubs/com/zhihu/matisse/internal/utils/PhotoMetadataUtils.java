/*
 * Stand-in for the product's Matisse PhotoMetadataUtils (com.zhihu.matisse): the media store id of an
 * image file, adding the file when it is not there.
 */
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /** The image's media store id, or -1 when the media store cannot take it. */
    public static long getImageContentId(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = resolver.query(images, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (RuntimeException e) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        try {
            Uri inserted = resolver.insert(images, values);
            return inserted != null ? ContentUris.parseId(inserted) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
