/*
 * Blurs a bitmap for Glide: transform shrinks the source by the sampling factor onto a pooled
 * ARGB_8888 bitmap, then hands that copy and the radius to BlurUtils.blur and returns its result.
 * Radius and sampling are set once, capped at 25, and drive equals, hashCode and the disk cache
 * key.
 */
package com.garneto.app1.common.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;
import com.garneto.app1.common.glide.utils.BlurUtils;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private final String className = getClass().getName();
    private static int maxRadius = 25;
    private int radius;//radius
    private int sampling;//压缩比
    private Context context;

    /**
     * @param radius   radius
     * @param sampling 压缩比
     */
    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context;
        // Larger values are clamped, so radius 40 and sampling 30 become 25 and 25; smaller values
        // pass through unchanged.
        this.radius = radius > maxRadius ? maxRadius : radius;
        this.sampling = sampling > maxRadius ? maxRadius : sampling;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BlurTransformation) {
            BlurTransformation o = (BlurTransformation) obj;
            // Context is not compared, only radius and sampling.
            return radius == o.radius && sampling == o.sampling;
        } else {
            return false;
        }
    }

    //唯一标识
    @Override
    public int hashCode() {
        return Util.hashCode(className.hashCode(),
                Util.hashCode(radius,
                        Util.hashCode(sampling)));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();//原图宽
        int height = toTransform.getHeight();//原图高
        // The target is the source size divided by sampling with integer division, never below 1,
        // so 1000x600 at sampling 4 gives 250x150.
        Bitmap scaledBitmap = pool.get(Math.max(1, width / sampling), Math.max(1, height / sampling), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);//指定到预览图
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fit
        // the smaller bitmap: at sampling 4 a 1000-pixel width covers 250 pixels.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);//绘制基本原图
        Bitmap b = BlurUtils.blur(context, scaledBitmap, radius);
        return b;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Radius times ten and sampling are appended as text, so radius 5 with sampling 4 adds
        // "504" after the class name.
        messageDigest.update((className + (radius * 10) + sampling).getBytes(Key.CHARSET));
    }
}
