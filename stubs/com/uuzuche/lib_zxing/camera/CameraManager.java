/*
 * Stand-in for lib_zxing's CameraManager (com.uuzuche.lib_zxing): get() is the open scanner's
 * manager (null while none is shown), with its framing rect.
 * No camera is driven: the scanner's camera preview and torch are not rebuilt.
 */
package com.uuzuche.lib_zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class CameraManager {

    private static CameraManager current;

    private final Rect framingRect;

    private CameraManager(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 3;
        framingRect = new Rect(left, top, left + side, top + side);
    }

    /** Called by the scanner when it opens and closes. */
    public static void open(Context context) {
        current = new CameraManager(context);
    }

    public static void close() {
        current = null;
    }

    public static CameraManager get() {
        return current;
    }

    /** Where the code must sit to be read, in screen pixels. */
    public Rect getFramingRect() {
        return framingRect;
    }
}
