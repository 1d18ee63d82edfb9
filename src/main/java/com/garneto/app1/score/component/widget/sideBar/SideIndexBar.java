/*
 * Splits the view's height into equal slices, one per index string, draws each string centred in
 * its slice, and turns a touch's y position into a slice number. The touch path and
 * setScrollPosition both write currentIndex, the one highlighted slice, which onDraw reads;
 * setIndexItems clears it again. The overlay and the listener are optional, and their setters
 * return the bar so they can be chained.
 */
package com.garneto.app1.score.component.widget.sideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of index letters beside a grouped list. Touching a letter shows it in the
 * overlay text view and reports it with its position; the list reports its first visible group
 * back through setScrollPosition, which highlights that letter.
 */
public class SideIndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }

    /**
     * Holds its own copy of the elements given to setIndexItems, so later changes to the caller's
     * list do not reach the bar.
     */
    private final List<String> indexItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlayTextView;
    private OnIndexChangedListener onIndexChangedListener;
    /**
     * -1 means nothing is highlighted, so the first scroll position or touch always counts as a
     * change.
     */
    private int currentIndex = -1;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment makes the x given to drawText the middle of the text, which is why
        // onDraw passes half the width.
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp turned into pixels for this screen, so the letters follow the user's font size
        // setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) {
            indexItems.addAll(items);
        }
        // The old highlight is dropped because the same position may now hold another letter.
        currentIndex = -1;
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    /**
     * Highlights the letter of the given group position.
     */
    public void setScrollPosition(int position) {
        // Positions outside the letters, such as -1, are ignored, and the position already
        // highlighted causes no redraw.
        if (position >= 0 && position < indexItems.size() && position != currentIndex) {
            currentIndex = position;
            invalidate();
        }
    }

    private float itemHeight() {
        // An empty list gives 0 instead of dividing by zero; onTouchEvent returns before dividing
        // by this when there are no items.
        return indexItems.isEmpty() ? 0 : (float) getHeight() / indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < indexItems.size(); i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#FF4A4A") : Color.parseColor("#666666"));
            // Ascent is negative and descent positive, so subtracting their half-sum lowers the
            // baseline until the glyphs' middle sits on the slice centre; with 20px slices, item 2
            // is centred at 50px.
            float baseline = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexItems.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With 20px slices, y 47 gives 2; a finger dragged above or below the bar gives a
                // negative or too large index, which the next line clamps to the first or last
                // letter.
                int index = (int) (event.getY() / itemHeight());
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                // ACTION_DOWN always reports, even on the letter already highlighted, so a second
                // tap shows the overlay and reports again; a move within the same slice reports
                // nothing.
                if (index != currentIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    currentIndex = index;
                    invalidate();
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(indexItems.get(index));
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(indexItems.get(index), index);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling hides the overlay but keeps the highlight on the last
                // letter.
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
