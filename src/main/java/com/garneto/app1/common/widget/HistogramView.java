/*
 * Draws a bar chart with a connected trend line and labelled dashed reference lines on a Canvas.
 * setData copies the bars and calls initialize, which sums the total content width and finds the
 * peak absolute value. onDraw turns each value into pixels through valueToHeight and valueToWidth,
 * which depend on those two totals. Bars either grow up from the bottom edge or, when startCenter
 * is set, grow above or below a baseline at mid-height. Reference lines from setLines are drawn
 * last, each with its label kept clear of the baseline, the top edge and the first line's label.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view with no child views; all output comes from onDraw, which returns early until setData
 * has supplied at least one bar.
 */
public class HistogramView extends View {
    /**
     * Paint for the trend-line segments and the two-tone dots at each point.
     */
    private Paint linePaint = new Paint();
    /**
     * Paint for the solid zero baseline and the dashed reference lines, with its colour and dash
     * effect reset before each use.
     */
    private Paint axisPaint = new Paint();
    private Paint barPaint = new Paint();
    private Paint textPaint = new Paint();
    //数据源
    private List<Histogram> histograms = new ArrayList<>();
    /**
     * Horizontal reference lines; null or empty means none are drawn.
     */
    private List<LineInfo> lines;
    //图表宽度
    private int totalWidth = 0;
    //最大值
    private int maxValue = 0;
    //x方向动画缩放比例
    private float scaleX = 1.0f;
    //y方向动画缩放比例
    private float scaleY = 1.0f;

    /**
     * The left padding offsets the first bar. Together with paddingRight it sets the width that
     * valueToWidth has to fit the bars into.
     */
    private int paddingLeft = DensityUtil.dip2px(getContext(), 10);
    private int paddingRight = DensityUtil.dip2px(getContext(), 43);
    /**
     * Width kept free at the right edge for the "0" label and the reference-line labels.
     */
    private int rightAxisWidth = DensityUtil.dip2px(getContext(), 40);// 右侧Y坐标宽度
    private int textOffset = DensityUtil.dip2px(getContext(), 3);
    /**
     * When true, the baseline sits at half the height, so negative values draw downward from it.
     */
    private boolean startCenter;

    public HistogramView(Context context) {
        super(context);
        initialize();
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Scales a value linearly so that maxValue fills the drawing height. Worked example: maxValue
     * 200 over a 400 px height gives a step of 0.5, so a value of 50 becomes 100 px.
     */
    private float valueToHeight(float value) {
        int height = startCenter ? getHeight() / 2 : getHeight();
        float step = (float) maxValue / height;
        float h = value / step;
        return h;
    }


    /**
     * Shrinks widths only when the bars and gaps overflow the padded width; otherwise widths are
     * used as given. Worked example: totalWidth 1000 with 500 px available gives a step of 2, so a
     * barWidth of 100 draws 50 px wide.
     */
    private float valueToWidth(float value) {
        int available = getWidth() - paddingLeft - paddingRight;
        // 内容超出可用宽度时按比例压缩
        float step = available < totalWidth ? (float) totalWidth / (getWidth() - paddingLeft - paddingRight) : 1.0f;
        float ww = value / step;
        return ww;
    }

    /**
     * Recomputes the layout totals from histograms and configures the paints. It returns before
     * any setup while the list is empty, which is the case when the constructors call it, so
     * setData is what actually configures the paints.
     */
    private void initialize() {
        if (histograms == null || histograms.isEmpty()) {
            return;
        }
        // Forces software rendering for this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        linePaint.setColor(Color.GRAY);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));
        linePaint.setStyle(Paint.Style.FILL);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        axisPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));
        totalWidth = 0;
        maxValue = 0;
        float tempMax = 0;
        // Every bar adds its width, but only non-final bars add their gap. Worked example: three
        // bars of width 100 with gap 50 give 100+50+100+50+100 = 400.
        for (int i = 0; i < histograms.size(); i++) {
            Histogram histogram = histograms.get(i);
            if (histogram == null) {
                return;
            }
            if (i == histograms.size() - 1) {
                totalWidth += histogram.barWidth;
            } else {
                totalWidth += histogram.gap + histogram.barWidth;
            }
            // Both the bar value and the line value count toward the peak, using absolute values
            // so that negative bars fit when centred.
            if (tempMax < Math.abs(histogram.value)) {
                tempMax = Math.abs(histogram.value);
            }
            if (tempMax < Math.abs(histogram.lineValue)) {
                tempMax = Math.abs(histogram.lineValue);
            }

        }
        // Adds headroom above the peak: 5% in centred mode, 10% otherwise. Worked example: a peak
        // of 80 gives 88, or 84 when centred; the cast then truncates the result.
        if (startCenter) {
            maxValue = (int) (tempMax + tempMax * .05f);
        } else {
            maxValue = (int) (tempMax + tempMax * .1f);
        }
        // A nonzero peak below 1 would truncate to 0, so it is rounded up instead.
        if (maxValue == 0 && tempMax > 0) {
            maxValue = (int) Math.ceil(tempMax);
        }
    }

    public List<LineInfo> getLines() {
        return lines;
    }

    public void setLines(List<LineInfo> lines) {
        this.lines = lines;
    }

    /**
     * Draws in this order: zero axis (centred mode only), then per bar the bar body and the line
     * segment, then the dashed reference lines with labels. Any exception is printed, and the
     * frame stops there.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (histograms == null || histograms.isEmpty()) {
                return;
            }
            // Baseline y: mid-height in centred mode, the bottom edge otherwise.
            float bottom = startCenter ? getHeight() / 2 : getHeight();
            float left = 0 + paddingLeft;
            float[] lastXy = new float[2];
            // In centred mode, draws a solid baseline up to the label column and puts a "0" label
            // in that column.
            if (startCenter) {
                axisPaint.setColor(Color.parseColor("#e9eaeb"));
                axisPaint.setPathEffect(null);
                canvas.drawLine(paddingLeft, bottom, getWidth() - rightAxisWidth, bottom, axisPaint);
                textPaint.setColor(axisPaint.getColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", getWidth() - rightAxisWidth + textOffset, bottom - DensityUtil.dip2px(getContext(), 2) + textPaint.getTextSize() / 2, textPaint);
            }
            for (int i = 0; i < histograms.size(); i++) {
                Histogram histogram = histograms.get(i);
                barPaint.setColor(histogram.getBarColor());
                textPaint.setColor(histogram.getTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                barPaint.setStrokeWidth(0);
                // Half of the scaled bar width, used both to centre the bar on lineLeft and to
                // step to the next bar.
                float width = valueToWidth(histogram.getBarWidth()) / 2;
                float lineLeft = left + width;
                // A negative value gives a top below the baseline, so the bar extends downward.
                float top = bottom - valueToHeight(histogram.value);
                int corner = DensityUtil.dip2px(getContext(), 2);
                // The rect runs from the baseline to the bar tip and is first drawn with rounded
                // corners.
                RectF rectBar = new RectF(lineLeft - width, bottom, lineLeft + width, top);
                canvas.drawRoundRect(rectBar, corner, corner, barPaint);
                // The square-cornered redraw is pulled one corner radius back from the tip, so
                // only the tip end keeps its rounding. A bar no taller than the radius is redrawn
                // in full.
                if (Math.abs(bottom - top) > corner) {
                    if (top <= bottom) {
                        rectBar.bottom +=corner;

                    } else {
                        rectBar.bottom -=corner;

                    }
                }
                canvas.drawRoundRect(rectBar,0, 0, barPaint);
                // From the second bar on, draws the segment from the previous point to this one.
                // It then paints the previous point's blue dot with a white centre, so the dot
                // sits above the segment.
                if (i != 0) {
                    linePaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawLine(lastXy[0], lastXy[1], lineLeft, bottom - valueToHeight(histogram.getLineValue()), linePaint);
                    canvas.drawCircle(lastXy[0], lastXy[1], DensityUtil.dip2px(getContext(), 3), linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(lastXy[0], lastXy[1], DensityUtil.dip2px(getContext(), 1.5f), linePaint);
                }
                // Remembers this bar's line point, centred on the bar, for the next segment.
                lastXy[0] = lineLeft;
                lastXy[1] = bottom - valueToHeight(histogram.getLineValue());
                // The last point has no following segment, so its dot is drawn here.
                if (i == histograms.size() - 1) {
                    linePaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawCircle(lastXy[0], lastXy[1], DensityUtil.dip2px(getContext(), 3), linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(lastXy[0], lastXy[1], DensityUtil.dip2px(getContext(), 1.5f), linePaint);
                }
                // Next bar's left edge: this bar's centre, plus half its width, plus its scaled
                // gap.
                left = lineLeft + (valueToWidth(histogram.gap) + width);
            }
            // From here on, axisPaint draws dashed lines, with 4 dp dashes and 8 dp spaces.
            axisPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil.dip2px(getContext(), 4), DensityUtil.dip2px(getContext(), 8)}, 0));
            if (lines != null && !lines.isEmpty()) {
                float lastY = 0;
                for (LineInfo line : lines) {
                    axisPaint.setColor(line.getColor());
                    // Reference lines use the same vertical scale as the bars, and they stop at
                    // the label column.
                    float y = bottom - valueToHeight(line.getValue());
                    canvas.drawLine(0, y, getWidth() - rightAxisWidth, y, axisPaint);
                    textPaint.setColor(line.getColor());
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    String val = "" + line.value;
                    Rect bounds = new Rect();
                    textPaint.getTextBounds(val, 0, val.length(), bounds);
                    // By default the label is vertically centred on its line.
                    float textY = bounds.height() / 2 + y;
                    float tempY = bottom - y;
                    // A label within one text height of the baseline is moved off it. A line
                    // slightly above the baseline gets its label lifted; a line closer to the
                    // baseline pins the label just above it; lines below get the matching downward
                    // moves.
                    if (Math.abs(tempY) <= bounds.height()) {
                        if (tempY > 0) {
                            if (tempY > bounds.height() / 2) {
                                textY -= bounds.height() / 2;
                            } else {
                                textY = bottom - bounds.height() / 2;
                            }
                        } else {
                            if (Math.abs(tempY) > bounds.height() / 2) {
                                textY = bounds.height() + y;
                            } else {
                                textY = bounds.height() * 1.5f + bottom;
                            }
                        }
                    }
                    // Keeps a line near the top edge from pushing its label off-screen by pinning
                    // the baseline at one text height.
                    if (y < bounds.height() / 2) {
                        textY = bounds.height();
                    }
                    // lastY is set only by the first line, so each later label is checked against
                    // the first line's y. If it falls within one text height of that line, it is
                    // pushed below.
                    if (lastY == 0) {
                        lastY = y;
                    } else {
                        float subtract = y - lastY;
                        if (Math.abs(subtract) < bounds.height()) {
                            if (subtract < bounds.height() / 2) {
                                textY = lastY + bounds.height() * 1.5f;
                            } else {
                                textY = y + bounds.height();
                            }
                        }
                    }
                    // Labels are drawn left-aligned in the right-hand column, after the dashed
                    // line.
                    canvas.drawText(line.getText(), getWidth() - rightAxisWidth + textOffset, textY, textPaint);

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bars with a copy of the given list, recomputes the totals and requests a
     * redraw. A null list throws inside addAll.
     */
    public void setData(List<Histogram> datas) {
        histograms.clear();
        histograms.addAll(datas);
        initialize();
        invalidate();
    }

    /**
     * Only read during initialize and onDraw, and it does not redraw by itself. Call it before
     * setData so that the 5% headroom applies.
     */
    public void setStartCenter(boolean startCenter) {
        this.startCenter = startCenter;
    }

    /**
     * initialize resets the text size to 12 dp whenever data is present. A size set here only
     * lasts if it comes after setData.
     */
    public void setTextSize(float px) {
        textPaint.setTextSize(px);
    }

    /**
     * One bar: its value, its trend-line point, colours and size. The outer class reads value and
     * gap directly.
     */
    public static class Histogram {
        //值
        private float value = 0;
        /**
         * Y value of this bar's point on the trend line, on the same scale as value.
         */
        private float lineValue;
        //标签
        private String label = "A";
        private int barColor;
        private int textColor;
        //宽度
        private int barWidth = 100;
        //间距
        private int gap = 50;

        public float getLineValue() {
            return lineValue;
        }

        public int getBarColor() {
            return barColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBarWidth() {
            return barWidth;
        }

    }

    /**
     * A horizontal reference line at value, drawn in color with text as its label.
     */
    public static class LineInfo {
        private float value;
        private int color;
        private String text;

        public int getColor() {
            return color;
        }

        /**
         * Returns an empty string for a null label, so drawText always receives text.
         */
        public String getText() {
            return text == null ? "" : text;
        }

        public float getValue() {
            return value;
        }
    }
}
