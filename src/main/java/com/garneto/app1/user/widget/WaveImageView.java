/*
 * Draws an endlessly scrolling wave strip. The constructor builds a wider bitmap: the drawable's
 * last screen-width slice, followed by the whole drawable. It then scrolls to the right end, where
 * that same slice shows. A Handler loop, started on attach and stopped on detach, moves the scroll
 * 2 px toward 0 every scrollInterval ms. At 0 it jumps back to the right end, which shows
 * identical pixels, so the strip loops without a visible seam.
 */
package com.garneto.app1.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garneto.app1.user.R;

public class WaveImageView extends ImageView {
    /**
     * Width is the drawable width plus screenWidth.
     */
    Bitmap  waveBitmap;
    /**
     * The drawable must be at least this wide, or the slice taken in the constructor would start
     * at a negative x.
     */
    int     screenWidth  = getResources().getDisplayMetrics().widthPixels;
    /**
     * Delay in milliseconds between 2 px steps, about 500 px per second.
     */
    int     scrollInterval = 4;
    private final Handler waveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                scrollBy(-2, 0);
                // Example: a 1500 px drawable on a 1080 px screen gives a 2580 px bitmap;
                // scrolling starts at 1500, reaches 0 after 750 steps (about 3 s), then jumps back
                // to 1500.
                if (getScrollX() <= 0) {
                    scrollTo(waveBitmap.getWidth() - screenWidth, 0);
                    sendEmptyMessageDelayed(0, scrollInterval);
                } else {
                    sendEmptyMessageDelayed(0, scrollInterval);
                }
            }
        }
    };

    public WaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.e_nf);
        // The slice starts at drawable width minus screenWidth and is screenWidth wide, so it
        // repeats the drawable's right edge.
        Bitmap segBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() - screenWidth, 0,
                screenWidth, bitmap.getHeight());
        waveBitmap = Bitmap.createBitmap(bitmap.getWidth() + segBitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waveBitmap);
        canvas.drawBitmap(segBitmap, 0, 0, null);
        canvas.drawBitmap(bitmap, segBitmap.getWidth(), 0, null);
        setImageBitmap(waveBitmap);
        // At x = drawable width the view shows the drawable's last screen-width pixels, the same
        // pixels the slice shows at x = 0.
        scrollTo(waveBitmap.getWidth() - screenWidth, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each handled message schedules the next, so one message starts the loop.
        waveHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping all pending messages ends the loop; attaching again starts it anew.
        waveHandler.removeCallbacksAndMessages(null);
    }
}
