/*
 * Draws a shape in a base color with a shimmer band moving across it. The first draw on a
 * non-empty canvas sizes two offscreen bitmaps to the canvas and starts an endlessly repeating
 * animator whose value shifts the gradient and triggers a redraw. release cancels the animator and
 * frees the bitmaps, on detach or when the view stops using this drawable.
 */
package com.ethanhua.skeleton2;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

public class SkeletonGradientDrawable extends ShapeDrawable {

    private int[] gradientColors;
    private int baseColor;

    private TimeInterpolator interpolator;
    private int duration;

    /**
     * Set by bindToView, which must run before the first draw on a non-empty canvas because draw
     * reads it.
     */
    private WeakReference<View> viewRef;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Bitmap shapeBitmap;
    private Canvas shapeCanvas;
    private float startX;
    private float endX;
    private int offset;
    private int width;
    private int height;
    private ValueAnimator animator;

    private void startAnimation() {
        release();
        if (width == 0 || height == 0) {
            Log.e("Skeleton", "width and height must be > 0");
            return;
        }
        // The mask keeps only alpha, so drawing it later with the gradient paint shows the
        // gradient only where the shape was drawn.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        maskCanvas = new Canvas(maskBitmap);
        shapeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        shapeCanvas = new Canvas(shapeBitmap);

        // The animated offset runs from -width to width, so the gradient's span from offset to
        // offset plus width starts entirely left of the canvas and ends entirely right of it.
        startX = -width;
        int endX = width;
        animator = ValueAnimator.ofInt((int) startX, endX);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                offset = (int) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.start();
    }

    protected void bindToView(View view) {
        viewRef = new WeakReference<>(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
            }

            // Detaching frees the animator and bitmaps; since animator becomes null, a later draw
            // rebuilds them and restarts the animation.
            @Override public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release();
            }
        });
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (maskBitmap != null) {
            if (!maskBitmap.isRecycled()) {
                maskBitmap.recycle();
            }
            maskBitmap = null;
        }
        if (shapeBitmap != null) {
            if (!shapeBitmap.isRecycled()) {
                shapeBitmap.recycle();
            }
            shapeBitmap = null;
        }
    }

    @Override public void draw(Canvas canvas) {
        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0 || getShape() == null) {
            super.draw(canvas);
            return;
        }
        // Stop drawing once the bound view no longer uses this drawable as its background
        if (viewRef.get() == null || viewRef.get().getBackground() != this) {
            release();
            return;
        }
        // A null animator means this is the first draw or the drawable was released, so the size
        // is taken from this canvas and the animation is started again.
        if (animator == null) {
            width = canvas.getWidth();
            height = canvas.getHeight();
            startAnimation();
        }

        // The shader must be cleared first because the paint still holds the gradient from the
        // previous frame.
        getPaint().setShader(null);
        getPaint().setColor(baseColor);
        getShape().draw(shapeCanvas, getPaint());
        canvas.drawBitmap(shapeBitmap, 0, 0, getPaint());

        startX = offset;
        endX = startX + width;
        // With width 200 and offset -100, the gradient spans x -100 to 100 with stops at -100, -20
        // and 60; from 60 onward CLAMP keeps the last color.
        getPaint().setShader(new LinearGradient(startX, 0, endX, 0, gradientColors,
            new float[] { 0F, 0.4F, 0.8F },
            Shader.TileMode.CLAMP));
        // Cleared each frame, since drawing the shape again would otherwise blend onto the
        // previous frame's mask.
        maskBitmap.eraseColor(0);
        getShape().draw(maskCanvas, getPaint());
        canvas.drawBitmap(maskBitmap, 0, 0, getPaint());
    }
}
