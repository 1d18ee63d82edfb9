/*
 * Wraps GIF bytes decoded with android.graphics.Movie as a Drawable that animates itself. While it
 * runs, each draw picks the frame for the elapsed time and then invalidates itself, which asks the
 * host to draw again. start and stop switch this loop on and off, and the byte count is kept for
 * Glide's size accounting.
 */
package com.garneto.app1.common.glide.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An animated GIF for Glide's "Animation" bucket, played with the platform's Movie decoder.
 */
public class GifDrawable2 extends Drawable implements Animatable {

    private final Movie movie;
    private final int byteCount;
    private long startTime;
    private boolean running;

    public GifDrawable2(byte[] bytes) {
        // decodeByteArray can return null for bytes it cannot decode; the size getters and draw
        // check for that.
        this.movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        this.byteCount = bytes.length;
    }

    public int getByteCount() {
        return byteCount;
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the host there is no intrinsic size.
        return movie == null ? -1 : movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie == null ? -1 : movie.height();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (movie == null || movie.width() == 0 || movie.height() == 0) {
            return;
        }
        int duration = movie.duration();
        long now = SystemClock.uptimeMillis();
        // Frame time loops over the duration: for a 1000 ms GIF, 2500 ms after start shows the
        // frame at 500. A stopped drawable, or a zero duration, shows frame 0.
        movie.setTime(running && duration > 0 ? (int) ((now - startTime) % duration) : 0);
        canvas.save();
        // Scales the movie to fill the bounds; for example, 100×50 drawn into 200×100 is a factor
        // of 2 on each axis.
        canvas.scale(getBounds().width() / (float) movie.width(), getBounds().height() / (float) movie.height());
        movie.draw(canvas, getBounds().left, getBounds().top);
        canvas.restore();
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        // Only a stopped drawable resets startTime, so a second start does not restart the
        // animation.
        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
