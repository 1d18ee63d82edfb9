/*
 * Crops a bitmap to a circle for Glide: cropCircle takes the source's centered square, paints it
 * through a BitmapShader as a filled circle on a pooled bitmap, and strokes a ring over the edge
 * when a border was configured. The no-argument constructor leaves borderPaint null, which skips
 * the ring and makes the disk key end in "none".
 */
package com.garneto.app1.common.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CircleTransformation extends BitmapTransformation {
    private final String className = getClass().getName();
    private int borderWidth = 0;
    private Paint borderPaint;

    public CircleTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    public CircleTransformation() {
    }

    @Override
    public boolean equals(Object obj) {//唯一标识
        if (obj instanceof CircleTransformation) {
            CircleTransformation o = (CircleTransformation) obj;
            // Equality is by identity, so two separately built instances never compare equal even
            // with the same border; hashCode uses only the class name.
            return this == o;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(className.hashCode());
    }

    //变换
    @Nullable
    @Override
    protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    private final Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        // The offsets center the square: a 300x200 source gives size 200, x 50 and y 0.
        int y = (source.getHeight() - size) / 2;
        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // If the pool yields null, a fresh bitmap of the same size is allocated instead.
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        if (result != null) {
            //创建一个画布，画布关联绘制中的图像
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            //边缘处理，后两个参数分别是X轴Y轴的参数
            paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);//圆形图像
            if (borderPaint != null) {
                // With size 200 and border 4 the stroke circle has radius 98, so the 4-pixel
                // stroke spans 96 to 100 and stays inside the bitmap; borderWidth / 2 is integer
                // division, so a border of 5 also subtracts 2.
                canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);//边框宽作为调整半径的依据，达到中线位置
            }
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        // A border of width 4 in white (color int -1) yields ";4;-1" after the class name.
        String border = borderPaint != null ? borderWidth + ";" + borderPaint.getColor() : "none";
        messageDigest.update((className + ";" + border).getBytes(Key.CHARSET));
    }
}
