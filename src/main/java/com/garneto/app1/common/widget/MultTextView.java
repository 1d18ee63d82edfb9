/*
 * Draws one row of text columns on a single line, like a table row. setTexts turns each entry into
 * a StyleString, keeps them in items, and asks for a new layout and a redraw. onMeasure fits one
 * line of the default text size plus vertical padding, and takes whatever width the parent offers.
 * onDraw gives each column with a positive width exactly that many pixels and shares the rest
 * equally among the other columns. Each column's text is cut with an ellipsis to fit inside its
 * own padding and centred vertically.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of text columns drawn side by side, e.g. a table row. Each column is a String or a
 * StyleString (see there for widths, colours and alignment).
 */
public class MultTextView<T> extends View {

    /**
     * Every column shares this paint, so each column sets its size, colour and alignment again
     * before drawing; otherwise one column's settings would carry over to the next.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final List<StyleString> items = new ArrayList<>();
    /**
     * Used for any column whose colour is 0.
     */
    private int defTextColor = Color.parseColor("#333333");
    /**
     * Used for any column whose text size is 0, and the only size onMeasure uses.
     */
    private float defTextSize;

    public MultTextView(Context context) {
        this(context, null);
    }

    public MultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default of 12sp is turned into pixels with the current display metrics.
        defTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setDefTextColor(int color) {
        defTextColor = color;
        invalidate();
    }

    public void setDefTextColorResId(int colorRes) {
        setDefTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The value is in pixels. requestLayout is needed because the measured height depends on this
     * size.
     */
    public void setDefTextSize(float px) {
        defTextSize = px;
        requestLayout();
        invalidate();
    }

    /**
     * Replaces all columns, and a null list clears them. A StyleString entry is stored as the same
     * instance, so later edits to it appear on the next redraw.
     */
    public void setTexts(List<? extends Object> texts) {
        items.clear();
        if (texts != null) {
            for (Object o : texts) {
                items.add(toStyle(o));
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Copies the arguments into a list; a null array leaves no columns.
     */
    public void setTexts(Object... texts) {
        List<Object> list = new ArrayList<>();
        if (texts != null) {
            for (Object o : texts) {
                list.add(o);
            }
        }
        setTexts(list);
    }

    /**
     * Returns the live internal list. Changing it does not request a redraw by itself.
     */
    public List<StyleString> getTexts() {
        return items;
    }

    private static StyleString toStyle(Object o) {
        // A null entry becomes an empty column, so it still takes up its share of the width.
        return o instanceof StyleString ? (StyleString) o : new StyleString(o == null ? "" : String.valueOf(o));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(defTextSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height is ceil(descent - ascent) plus padding. For ascent -11.1 and descent 2.9 that is
        // 14 plus padding. Columns with their own text size do not change this.
        int wanted = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // The width left for the columns inside the view's horizontal padding.
        int total = getWidth() - getPaddingLeft() - getPaddingRight();
        int fixed = 0;
        int flexible = 0;
        for (StyleString s : items) {
            if (s.getWidth() > 0) {
                fixed += s.getWidth();
            } else {
                flexible++;
            }
        }
        // Example: total 300 with widths 60, 0, 0, 0 gives fixed 60, flexible 3 and share 80. If
        // the fixed widths exceed total, share is 0 and the zero-width columns get no room.
        float share = flexible == 0 ? 0 : Math.max(0, total - fixed) / (float) flexible;
        float left = getPaddingLeft();
        for (StyleString s : items) {
            float w = s.getWidth() > 0 ? s.getWidth() : share;
            // A background colour of 0 means the column has no background rectangle.
            if (s.getBackgroundColor() != 0) {
                bgPaint.setColor(s.getBackgroundColor());
                canvas.drawRect(left, 0, left + w, getHeight(), bgPaint);
            }
            paint.setTextSize(s.getTextSize() > 0 ? s.getTextSize() : defTextSize);
            paint.setColor(s.getColor() != 0 ? s.getColor() : defTextColor);
            paint.setTextAlign(s.getAlign());
            // The text area inside the column's padding, never negative.
            float inner = Math.max(0, w - s.getPaddingLeft() - s.getPaddingRight());
            // Text wider than the inner width is cut at the end with an ellipsis.
            String text = TextUtils.ellipsize(s.getText(), paint, inner, TextUtils.TruncateAt.END).toString();
            float x;
            // setTextAlign makes drawText treat x as the left edge, right edge or centre, so x is
            // picked to match.
            if (s.getAlign() == Paint.Align.LEFT) {
                x = left + s.getPaddingLeft();
            } else if (s.getAlign() == Paint.Align.RIGHT) {
                x = left + w - s.getPaddingRight();
            } else {
                x = left + s.getPaddingLeft() + inner / 2f;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres the glyph box vertically. With height 40, ascent -11 and descent 3: 20 -
            // (-8)/2 = 24.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, baseline, paint);
            // The next column starts where this one ends.
            left += w;
        }
    }
}
