/*
 * Rounds all four corners of a bitmap for Glide with one radius, keeping the source size: the
 * source is painted through a BitmapShader into a rounded rectangle on a pooled ARGB_8888 bitmap.
 * The radius, with the class name, defines equality, the hash and the disk cache key.
 */
package com.garneto.app1.common.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

/**
 * 圆角
 */
public class RadiusTransformation extends BitmapTransformation {

    private int radius;
    private String cacheId = RadiusTransformation.class.getName();

    public RadiusTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RadiusTransformation) {
            RadiusTransformation other = (RadiusTransformation) o;
            return radius == other.radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(cacheId.hashCode(), Util.hashCode(radius));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the area outside the rounded corners can stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rectF = new RectF(0, 0, width, height);
        // The rounded rectangle spans the whole bitmap, so only the corner areas outside the arcs
        // of the given radius are left unpainted.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius 16 appends "16" to the class name.
        messageDigest.update((cacheId + radius).getBytes(Key.CHARSET));
    }
}
