/*
 * Draws a vertical list of text rows around a selected index and turns drags and flings into
 * changes of that index. The scroll state is the pair selectedPosition and scrollOffset, where
 * scrollOffset is the pixel shift of the rows from rest. moveBy adds to the offset and moves the
 * index by one row each time the offset passes half a row height; drag moves call it directly, and
 * computeScroll feeds it the Scroller's steps after a fling. settle snaps the offset to zero and
 * is the only place the listener is called.
 */
package com.garneto.app1.common.widget.picker.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of items; the item in the middle is the selected one. Items show
 * IWheelEntity.getWheelText, or toString. Size arguments with a boolean are in sp/dp when it is
 * true, pixels otherwise.
 */
public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    /**
     * The wheel's own copy of the caller's list; setData refills it.
     */
    private final List<T> data = new ArrayList<>();
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener<T> listener;
    private float textSize;
    private float lineSpacing;
    private int normalColor = Color.parseColor("#999999");
    private int selectedColor = Color.parseColor("#333333");
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean showDivider;
    private boolean autoFitTextSize;
    private float dividerHeight = 1;
    /**
     * How many pixels the rows sit away from rest, kept within half a row height by moveBy; a
     * positive value moves the rows down, toward earlier items.
     */
    private int scrollOffset;
    private int selectedPosition;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        textSize = sp(15);
        lineSpacing = dp(10);
        dividerPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the old index within the new list; an empty list gives max(0, min(index, −1)) = 0.
        // The listener is not called.
        selectedPosition = Math.max(0, Math.min(selectedPosition, data.size() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        // Returns the internal list itself; changing it directly skips the relayout that setData
        // does.
        return data;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public T getSelectedItemData() {
        return selectedPosition >= 0 && selectedPosition < data.size() ? data.get(selectedPosition) : null;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        // Stops any running fling, so computeScroll does not move the index away again and call
        // the listener.
        scroller.forceFinished(true);
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        // Or-ing with 1 sets the lowest bit, which makes the count odd: 4 → 5, 6 → 7, 0 → 1;
        // max(1) covers negatives such as −2, which becomes −1.
        this.visibleItems = Math.max(1, visibleItems | 1);
        requestLayout();
    }

    public void setTextSize(float size, boolean isSp) {
        textSize = isSp ? sp(size) : size;
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? dp(spacing) : spacing;
        requestLayout();
        invalidate();
    }

    public void setAutoFitTextSize(boolean autoFit) {
        autoFitTextSize = autoFit;
        invalidate();
    }

    public void setNormalItemTextColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        setNormalItemTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setSelectedItemTextColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        setSelectedItemTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColorRes(int colorRes) {
        setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerHeight(float height) {
        dividerHeight = height;
        invalidate();
    }

    public void setDividerHeight(float height, boolean isDp) {
        setDividerHeight(isDp ? dp(height) : height);
    }

    private int itemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text height plus spacing; e.g. ascent −14, descent 4 and spacing 10 give 28 px per row.
        return (int) (fm.descent - fm.ascent + lineSpacing);
    }

    private String textOf(int index) {
        T item = data.get(index);
        if (item instanceof IWheelEntity) {
            return ((IWheelEntity) item).getWheelText();
        }
        // Null items are drawn as an empty string.
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits exactly visibleItems rows plus padding unless the height spec limits it;
        // the width is taken from the spec.
        int h = itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        int ih = itemHeight();
        float cy = getHeight() / 2f;
        // Draws one row beyond the visible ones on each side, so rows sliding in during a scroll
        // appear; with 5 visible, i runs from −3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (cyclic) {
                // Wraps negative and too-large indexes; e.g. −1 with 12 items gives ((−1 % 12) +
                // 12) % 12 = 11.
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = cy + i * ih + scrollOffset;
            paint.setTextSize(textSize);
            // The middle row takes the selected color only while at rest; during a scroll every
            // row uses the normal color.
            paint.setColor(i == 0 && scrollOffset == 0 ? selectedColor : normalColor);
            String text = textOf(index);
            float available = getWidth() - getPaddingLeft() - getPaddingRight();
            if (autoFitTextSize) {
                // Shrinks the text 1 px at a time until it fits the padded width or the size is no
                // longer above 8 sp.
                while (paint.measureText(text) > available && paint.getTextSize() > sp(8)) {
                    paint.setTextSize(paint.getTextSize() - 1);
                }
            } else {
                text = TextUtils.ellipsize(text, paint, available, TextUtils.TruncateAt.END).toString();
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            paint.setTextAlign(Paint.Align.CENTER);
            // Subtracting the mean of ascent and descent puts the text's vertical center on y.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
        if (showDivider) {
            // Draws two bands of dividerHeight at the top and bottom edges of the middle row,
            // inside the row.
            canvas.drawRect(0, cy - ih / 2f, getWidth(), cy - ih / 2f + dividerHeight, dividerPaint);
            canvas.drawRect(0, cy + ih / 2f - dividerHeight, getWidth(), cy + ih / 2f, dividerPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed.
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps scrolling parents from taking the gesture once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy((int) (event.getY() - lastY));
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second; the tracker is recycled and dropped here, and a
                // new one is obtained on the next touch.
                velocityTracker.computeCurrentVelocity(1000);
                int vy = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The fling starts at y 0, with bounds of the list's full height in either
                // direction; lastScrollerY is reset so computeScroll measures steps from that
                // start.
                scroller.fling(0, 0, 0, vy, 0, 0, -itemHeight() * data.size(), itemHeight() * data.size());
                lastScrollerY = 0;
                postInvalidateOnAnimation();
                // If the fling has already ended, computeScroll will not see an active scroll and
                // will not settle, so settling is done here.
                if (scroller.isFinished()) {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private int lastScrollerY;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Passes only the change since the last frame, because moveBy takes a delta.
            moveBy(y - lastScrollerY);
            lastScrollerY = y;
            postInvalidateOnAnimation();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private void moveBy(int dy) {
        int ih = itemHeight();
        scrollOffset += dy;
        // e.g. with a row height of 40, an offset of 25 passes 20, so the index steps back one and
        // the offset becomes −15.
        while (scrollOffset > ih / 2) {
            if (!cyclic && selectedPosition == 0) {
                // At the first item without wrapping, the offset is held at half a row and the
                // index stays 0; the same happens at the last item in the loop below.
                scrollOffset = Math.min(scrollOffset, ih / 2);
                break;
            }
            selectedPosition = cyclic ? (selectedPosition - 1 + data.size()) % data.size() : selectedPosition - 1;
            scrollOffset -= ih;
        }
        while (scrollOffset < -ih / 2) {
            if (!cyclic && selectedPosition == data.size() - 1) {
                scrollOffset = Math.max(scrollOffset, -ih / 2);
                break;
            }
            selectedPosition = cyclic ? (selectedPosition + 1) % data.size() : selectedPosition + 1;
            scrollOffset += ih;
        }
        invalidate();
    }

    private void settle() {
        // Drops any remaining part-row offset so the selected row sits exactly in the middle, then
        // reports the selection.
        scrollOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(this, getSelectedItemData(), selectedPosition);
        }
    }
}
