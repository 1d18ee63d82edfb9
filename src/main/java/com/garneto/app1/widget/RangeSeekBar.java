/*
 * Draws a horizontal track with highlighted segments, a thumb drawable at both ends of each, and a
 * row of evenly spaced text labels below. The constructor reads sizes, colors, labels and the
 * value range progressMin..progressMax from attributes. setProgress(List) rewrites each Range in
 * place from a value in that range to a fraction between 0 and 1, and onDraw maps the fractions
 * onto the track's pixel span. Label x positions are cached by computeMarkPositions and dropped by
 * onSizeChanged; the view has no touch handling of its own.
 */
package com.garneto.app1.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

public class RangeSeekBar extends View {

    /**
     * Holds values in the progressMin..progressMax range until setProgress converts them in place
     * to fractions, so a Range must not be passed in again after that.
     */
    public static class Range {
        public float min;
        private float max;

        public Range(float min, float max) {
            this.min = min;
            this.max = max;
        }
    }

    private Drawable thumbDrawable;
    private GradientDrawable progressDrawable;
    private GradientDrawable defaultProgressDrawable;
    private int thumbWidth;
    private int thumbHeight;
    private int progressHeight;
    private CharSequence[] markTexts;
    private int markTextColor;
    private int markTextSize;
    private int markTextMargin;
    private int[] markPositions;
    private Rect textBounds = new Rect();
    private Paint markPaint;
    private int markCount;
    /**
     * Width of the first label's text bounds; it stands in for every label when spacing them and
     * insetting the track.
     */
    private float markTextWidth;
    private float markOffset;

    /**
     * Smallest segment length in input units; setProgress widens any shorter segment to it.
     */
    private float minInterval = 0L;

    private float progressMin;
    private float progressMax;

    private List<Range> ranges = new ArrayList<>();

    private void computeMarkPositions() {
        float textHalfWidth = markTextWidth;
        float availableWidth = getMeasuredWidth() - textHalfWidth;
        // Before the first measure the width is 0 and nothing is computed; onDraw then draws no
        // labels.
        if (availableWidth <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        if (markCount == 0) {
            return;
        }
        if (textBounds.width() == 0) {
            return;
        }

        // Positions are computed only once per mark count. A size change clears them so they are
        // computed again for the new width.
        boolean shouldCompute = markPositions == null || markPositions.length != markCount;
        if (!shouldCompute) {
            return;
        }
        markPositions = new int[markCount];
        // Example: width 1000, label width 40 and 5 labels give 960 / 4 = 240, so the positions
        // are 0, 240, 480, 720 and 960. With a single label the divisor is 0, and the infinite
        // interval times 0 is NaN, which the int cast turns into position 0.
        float interval = availableWidth / (markCount - 1f);
        for (int i = 0; i < markCount; i++) {
            int position = (int) (i * interval);
            markPositions[i] = position;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        markPositions = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeMarkPositions();
        float centerY = progressHeight / 2f;
        float centerThumbY = thumbHeight / 2f;
        float thumbCentreX = thumbWidth / 2f;
        final float maxX;
        // The track starts at the larger of half a label and half a thumb. The end is inset by a
        // full label width in the first case and by half a thumb in the other. Example: thumb
        // width 12 and label width 40 give a start of 20 and maxX = width - 40.
        if (markOffset > thumbCentreX) {
            maxX = getWidth() - markTextWidth;
        } else {
            maxX = getWidth() - thumbCentreX;
        }
        // The vertical centre line sits at half the taller of thumb and track, so the taller of
        // the two starts at y = 0.
        float sy = (thumbHeight > progressHeight) ? centerThumbY : centerY;
        defaultProgressDrawable.setBounds((int) Math.max(markOffset, thumbCentreX), (int) (sy - centerY), (int) maxX, (int) (sy + centerY));
        defaultProgressDrawable.draw(canvas);
        // Segments map onto the same span as the bar above.
        final float startX = Math.max(markOffset, thumbCentreX);
        if (ranges != null) {
            for (Range range : ranges) {
                // `right` is the segment start from range.min and `left` is its end from
                // range.max. Example: startX 20, maxX 960 and fractions 0.15..0.6 give 20 + 0.15 *
                // 940 = 161 and 20 + 0.6 * 940 = 584.
                float right = startX + range.min * (maxX - startX);
                float left = startX + range.max * (maxX - startX);
                progressDrawable.setBounds((int) right, (int) (sy - centerY), (int) left, (int) (sy + centerY));
                progressDrawable.draw(canvas);

                // A thumb is centred on each end of the segment and drawn after it, so it covers
                // the segment's ends.
                thumbDrawable.setBounds((int) (right - thumbCentreX), (int) (sy - centerThumbY), (int) (right + thumbCentreX), (int) (sy + centerThumbY));
                thumbDrawable.draw(canvas);
                thumbDrawable.setBounds((int) (left - thumbCentreX), (int) (sy - centerThumbY), (int) (left + thumbCentreX), (int) (sy + centerThumbY));
                thumbDrawable.draw(canvas);
            }
        }

        markPaint.setColor(markTextColor);
        markPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline starts below the taller of track and thumb plus the margin. Subtracting
        // ascent, which is negative, moves it down by the text height above the baseline;
        // subtracting descent moves it back up by the part below.
        float textY = Math.max(progressHeight, thumbHeight) + markTextMargin - markPaint.getFontMetrics().ascent - markPaint.getFontMetrics().descent;
        markCount = markTexts.length;
        // markPositions stays null when computeMarkPositions returned early, and then no label is
        // drawn; each label is centred at its position plus markOffset.
        for (int i = 0; markPositions != null && i < markCount; i++) {
            canvas.drawText(markTexts[i].toString(), markPositions[i] + markOffset, textY, markPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken as offered by the parent, whatever the mode. The height fits the
        // taller of track and thumb, plus the margin and the first label's text height, which is 0
        // without labels.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.max(progressHeight, thumbHeight) + markTextMargin + textBounds.height();
        setMeasuredDimension(width, height);
    }

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        ColorStateList progressColor = typedArray.getColorStateList(R.styleable.RangeSeekBar_progress_color);
        ColorStateList progressDefaultColor = typedArray.getColorStateList(R.styleable.RangeSeekBar_progress_default_color);
        // These fallback sizes are raw pixels, not dp.
        progressHeight = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_progress_height, 12);
        thumbDrawable = typedArray.getDrawable(R.styleable.RangeSeekBar_thumb_drawable);
        thumbHeight = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_thumb_height, 12);
        thumbWidth = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_thumb_width, 12);
        markTextColor = typedArray.getColor(R.styleable.RangeSeekBar_mark_text_color, Color.GRAY);
        markTextMargin = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_mark_text_margin, 19);
        markTextSize = typedArray.getDimensionPixelSize(R.styleable.RangeSeekBar_mark_text_size, 12);
        markTexts = typedArray.getTextArray(R.styleable.RangeSeekBar_mark_text_array);
        progressMin = typedArray.getInt(R.styleable.RangeSeekBar_progress_min, 0);
        progressMax = typedArray.getInt(R.styleable.RangeSeekBar_progress_max, 100);
        typedArray.recycle();

        markPaint = new Paint();
        // An absent label array becomes empty, so markTexts.length can always be read.
        if (markTexts == null) {
            markTexts = new CharSequence[0];
        }
        markCount = markTexts.length;

        markPaint = new Paint();
        markPaint.setTextSize(markTextSize);
        if (markCount != 0) {
            // Only the first label is measured; textBounds also gives the label row's height in
            // onMeasure.
            markPaint.getTextBounds(markTexts[0].toString(), 0, markTexts[0].length(), textBounds);
            markTextWidth = textBounds.width();
            markOffset = markTextWidth / 2f;
        }

        progressDrawable = new GradientDrawable();
        // Without a color attribute the drawable gets no fill; a corner radius of half the height
        // rounds the ends.
        if (progressColor != null) {
            progressDrawable.setColor(progressColor);
            progressDrawable.setCornerRadius(progressHeight / 2f);
        }

        defaultProgressDrawable = new GradientDrawable();
        if (progressDefaultColor != null) {
            defaultProgressDrawable.setColor(progressDefaultColor);
            defaultProgressDrawable.setCornerRadius(progressHeight / 2f);
        }
        // Sample segments for the layout editor; with the default 0..100 range they become 0..0.15
        // and 0.6..0.75.
        if (isInEditMode()) {
            List<Range> ranges = new ArrayList<>();
            ranges.add(new Range(0f, 15f));
            ranges.add(new Range(60f, 75f));
            setProgress(ranges);
        }
    }

    private void setProgress(Range range) {
        // Orders the ends first, so Range(75, 60) is treated as 60..75.
        float lower = Math.min(range.min, range.max);
        range.max = Math.max(range.min, range.max);
        range.min = lower;

        if ((range.max - range.min) < minInterval) {
            // A short segment grows toward the side with more room: it extends downward when more
            // space lies below it, otherwise upward.
            if ((range.min - progressMin) > ((progressMax) - range.max)) {
                range.min = range.max - minInterval;
            } else {
                range.max = range.min + minInterval;
            }
        }

        // Checked after widening, so widening past a bound also throws. A throw partway through a
        // list leaves the earlier Ranges converted while this.ranges stays unchanged.
        if (range.min < progressMin) {
            throw new IllegalArgumentException("setProgress() min < (preset min - offsetValue) . #min:" + range.min + " #preset min:" + progressMin);
        }
        if (range.max > progressMax) {
            throw new IllegalArgumentException("setProgress() max > (preset max - offsetValue) . #max:" + range.max + " #preset max:" + progressMax);
        }

        // Example: range 0..100 and values 60..75 give 0.6 and 0.75. Equal progressMin and
        // progressMax make the interval 0 and the results NaN or infinite.
        float interval = progressMax - progressMin;
        range.min = Math.abs(range.min - progressMin) / interval;
        range.max = Math.abs(range.max - progressMin) / interval;
    }

    public void setProgress(List<Range> ranges) {
        if (ranges == null || ranges.size() == 0) {
            this.ranges = new ArrayList<>();
            invalidate();
            return;
        }
        for (Range range : ranges) {
            setProgress(range);
        }
        // Keeps the caller's list itself, so later changes to it show on the next redraw.
        this.ranges = ranges;
        invalidate();
    }


}
