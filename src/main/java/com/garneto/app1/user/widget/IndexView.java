/*
 * Uses the same touch-to-cell scheme as a fixed index bar, but the letters come from setIndexList
 * and can be replaced at any time. Cell height is the view height divided by the current list
 * size. An empty list draws nothing and declines touches. No letter view is shown; the listener is
 * called only when the finger reaches a cell not yet reported in this gesture.
 */
package com.garneto.app1.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of the given index letters; touching or sliding over one reports it.
 */
public class IndexView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> letters = new ArrayList<>();
    private OnSelectedListener onSelectedListener;
    private int current = -1;

    public IndexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Copies the elements into the view's own list, so later changes to the caller's list have no
     * effect here; null clears the letters. invalidate redraws with the new cell size.
     */
    public void setIndexList(List<String> indexList) {
        letters.clear();
        if (indexList != null) {
            letters.addAll(indexList);
        }
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cell = getHeight() / (float) letters.size();
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // Returning false for an empty list leaves the gesture to other views.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Reset on lift, so the next touch on the same letter reports it again.
            current = -1;
            return true;
        }
        // For example, 10 letters on a 400 px view: y 130 gives 130/400*10 = 3.25, so index 3.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (index >= 0 && index < letters.size() && index != current) {
            current = index;
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(letters.get(index));
            }
        }
        return true;
    }

    public interface OnSelectedListener {
        void onSelected(String letter);
    }
}
