/*
 * Rounds selected corners of a bitmap for Glide: transform paints the source through a
 * BitmapShader onto a same-sized pooled ARGB_8888 bitmap, and drawCorners picks, by the RoundType
 * given at construction, a helper that draws the shape. Each helper draws a rounded rectangle only
 * as large as needed for the wanted arcs and fills the rest with plain rectangles, so the other
 * corners stay square.
 */
package com.garneto.app1.common.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.garneto.app1.common.glide.utils.RoundType;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

public final class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    /**
     * Twice the radius: the side of the square or band whose rounded rectangle yields exactly the
     * arc of the radius at its corners, e.g. radius 12 gives 24.
     */
    private final int diameter;
    private final RoundType cornerType;

    public RoundedCornersTransformation(int radius, @NotNull RoundType cornerType){
        this.radius = radius;
        this.cornerType = cornerType;
        this.diameter = this.radius * 2;
    }

    private final void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0.0F, 0.0F, width, height), (float)this.radius, (float)this.radius, paint);
    }

    private final void drawDiagonalFromTopLeft(Canvas canvas, Paint paint, float width, float height) {
        // With radius 10 on a 100x80 bitmap: a rounded 20x20 square gives the top-left arc, the
        // strip x 0..10, y 10..80 fills under it, and x 10..100 covers the rest with square
        // corners.
        RectF topLeft = new RectF(0.0F, 0.0F, (float)this.diameter, (float)this.diameter);
        canvas.drawRoundRect(topLeft, (float)this.radius, (float)this.radius, paint);
        topLeft = new RectF(0.0F, (float)this.radius, (float)this.radius, height);
        canvas.drawRect(topLeft, paint);
        topLeft = new RectF((float)this.radius, 0.0F, width, height);
        canvas.drawRect(topLeft, paint);
    }

    private final void drawDiagonalFromTopRight(Canvas canvas, Paint paint, float width, float height) {
        // Mirror of the top-left case: the rounded square sits at the top-right, everything left
        // of width minus radius is filled, and the strip below the arc completes the right edge.
        RectF topRight = new RectF(width - (float)this.diameter, 0.0F, width, (float)this.diameter);
        canvas.drawRoundRect(topRight, (float)this.radius, (float)this.radius, paint);
        topRight = new RectF(0.0F, 0.0F, width - (float)this.radius, height);
        canvas.drawRect(topRight, paint);
        topRight = new RectF(width - (float)this.radius, (float)this.radius, width, height);
        canvas.drawRect(topRight, paint);
    }

    private final void drawDiagonalFromBottomLeft(Canvas canvas, Paint paint, float width, float height) {
        // The rounded square sits at the bottom-left; the rectangle above it is diameter wide and
        // ends radius above the bottom, and everything right of x = radius is filled square.
        RectF bottomLeft = new RectF(0.0F, height - (float)this.diameter, (float)this.diameter, height);
        canvas.drawRoundRect(bottomLeft, (float)this.radius, (float)this.radius, paint);
        bottomLeft = new RectF(0.0F, 0.0F, (float)this.diameter, height - (float)this.radius);
        canvas.drawRect(bottomLeft, paint);
        bottomLeft = new RectF((float)this.radius, 0.0F, width, height);
        canvas.drawRect(bottomLeft, paint);
    }

    private final void drawDiagonalFromBottomRight(Canvas canvas, Paint paint, float width, float height) {
        // The rounded square sits at the bottom-right; the rest is filled left of width minus
        // radius, plus the strip above the arc.
        RectF drawBottomRight = new RectF(width - (float)this.diameter, height - (float)this.diameter, width, height);
        canvas.drawRoundRect(drawBottomRight, (float)this.radius, (float)this.radius, paint);
        drawBottomRight = new RectF(0.0F, 0.0F, width - (float)this.radius, height);
        canvas.drawRect(drawBottomRight, paint);
        drawBottomRight = new RectF(width - (float)this.radius, 0.0F, width, height - (float)this.radius);
        canvas.drawRect(drawBottomRight, paint);
    }

    private final void drawDiagonalFromTopSide(Canvas canvas, Paint paint, float width, float height) {
        // A full-width band of height diameter rounds both top corners; filling from y = radius
        // down covers the band's rounded bottom and keeps the lower corners square.
        RectF topSide = new RectF(0.0F, 0.0F, width, (float)this.diameter);
        canvas.drawRoundRect(topSide, (float)this.radius, (float)this.radius, paint);
        topSide = new RectF(0.0F, (float)this.radius, width, height);
        canvas.drawRect(topSide, paint);
    }

    private final void drawDiagonalFromRightSide(Canvas canvas, Paint paint, float width, float height) {
        // A full-height band of width diameter rounds both right corners; everything left of width
        // minus radius is filled, hiding the band's rounded left side.
        RectF rightSide = new RectF(width - (float)this.diameter, 0.0F, width, height);
        canvas.drawRoundRect(rightSide, (float)this.radius, (float)this.radius, paint);
        rightSide = new RectF(0.0F, 0.0F, width - (float)this.radius, height);
        canvas.drawRect(rightSide, paint);
    }

    private final void drawDiagonalFromBottomSide(Canvas canvas, Paint paint, float width, float height) {
        // The top case flipped: the band at the bottom rounds both lower corners and the fill ends
        // radius above the bottom.
        RectF bottomSide = new RectF(0.0F, height - (float)this.diameter, width, height);
        canvas.drawRoundRect(bottomSide, (float)this.radius, (float)this.radius, paint);
        bottomSide = new RectF(0.0F, 0.0F, width, height - (float)this.radius);
        canvas.drawRect(bottomSide, paint);
    }

    private final void drawDiagonalFromLeftSide(Canvas canvas, Paint paint, float width, float height) {
        // The band on the left rounds both left corners; filling from x = radius onward squares
        // its right side.
        RectF diagonalFromLeft = new RectF(0.0F, 0.0F, (float)this.diameter, height);
        canvas.drawRoundRect(diagonalFromLeft, (float)this.radius, (float)this.radius, paint);
        diagonalFromLeft = new RectF((float)this.radius, 0.0F, width, height);
        canvas.drawRect(diagonalFromLeft, paint);
    }

    private final void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        // ALL and any constant without its own case draw one rounded rectangle over the whole
        // bitmap.
        switch (cornerType) {
            case ALL:
            default:
                this.drawRoundRect(canvas, paint, width, height);
                break;
            case TOP_LEFT:
                this.drawDiagonalFromTopLeft(canvas, paint, width, height);
                break;
            case TOP_RIGHT:
                this.drawDiagonalFromTopRight(canvas, paint, width, height);
                break;
            case BOTTOM_LEFT:
                this.drawDiagonalFromBottomLeft(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT:
                this.drawDiagonalFromBottomRight(canvas, paint, width, height);
                break;
            case TOP:
                this.drawDiagonalFromTopSide(canvas, paint, width, height);
                break;
            case BOTTOM:
                this.drawDiagonalFromBottomSide(canvas, paint, width, height);
                break;
            case LEFT:
                this.drawDiagonalFromLeftSide(canvas, paint, width, height);
                break;
            case RIGHT:
                this.drawDiagonalFromRightSide(canvas, paint, width, height);
        }

    }

    @Override
    @NotNull
    protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = toTransform;
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so pixels outside the drawn shape, at the rounded corners, can stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.drawCorners(canvas, paint, (float)width, (float)height);
        return result;
    }

    /**
     * Leaves the digest unchanged, so the key does not include radius or corner type.
     */
    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
    }
}
