/*
 * Blurs a bitmap by running a horizontal and then a vertical box average three times over its
 * packed ARGB pixels. The pixels are written back into a mutable ARGB_8888 copy, and the source
 * bitmap is left unchanged.
 */
package com.garneto.app1.common.glide.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap (three passes, close to a gaussian), done in place on a mutable copy.
 */
public class BlurUtils {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        // The copy is returned even when radius is below 1, so callers always get a new mutable
        // bitmap and never the source itself.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Each pass blurs rows from pix into tmp, then columns from tmp back into pix, so pix
        // holds the final result once the loop ends.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pix, tmp, w, h, radius, true);
            boxBlur(tmp, pix, w, h, radius, false);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it. At i
                // = 0 with r = 2 it averages 3 pixels, not 5, so edge pixels are not darkened by
                // missing neighbours.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would give a
                    // negative value for any alpha above 127.
                    a += (p >>> 24);
                    red += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
