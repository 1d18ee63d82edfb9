/*
 * Draws a fixed column of 27 index letters, A to Z then "#", in equal-height cells and maps
 * touches back to those cells. While a finger is down, each move onto a new cell shows that letter
 * in the optional letter view and calls the listener once. Lifting or cancelling hides the letter
 * view and resets the tracked cell, so the same letter can be reported again on the next touch.
 */
package com.garneto.app1.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Vertical A–Z bar. Touching or sliding over a letter reports it and shows it in the letter view
 * while the finger is down.
 */
public class IndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView letterView;
    private OnLetterChangeListener letterChangeListener;
    /**
     * Index of the cell last reported, or -1 between touches; it stops a slide within one cell
     * from reporting again and again.
     */
    private int current = -1;

    public IndexBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetterView(TextView letterView) {
        this.letterView = letterView;
    }

    public void setLetterChangeListener(OnLetterChangeListener listener) {
        this.letterChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline is the cell's centre minus half of ascent plus descent, which centres
            // the glyph vertically; for example, a height of 540 gives cells of 20 px, so "B" is
            // centred at y 30.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cell index from the touch position: with height 540 and 27 letters, y 95 gives 95/540*27
        // = 4.75, truncated to 4, which is "E". Touches above or below the view give indexes
        // outside 0..26, and the branch below ignores them.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                if (letterView != null) {
                    letterView.setVisibility(GONE);
                }
                return true;
            default:
                // Down and move events both land here; out-of-range indexes and the cell already
                // reported are skipped.
                if (index >= 0 && index < LETTERS.length && index != current) {
                    current = index;
                    if (letterView != null) {
                        letterView.setText(LETTERS[index]);
                        letterView.setVisibility(VISIBLE);
                    }
                    if (letterChangeListener != null) {
                        letterChangeListener.onLetterChange(LETTERS[index]);
                    }
                }
                // Always true, so the view keeps receiving the rest of the gesture.
                return true;
        }
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String s);
    }
}
