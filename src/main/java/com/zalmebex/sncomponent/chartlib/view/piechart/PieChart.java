package com.zalmebex.sncomponent.chartlib.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zalmebex.sncomponent.chartlib.view.bean.PieChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: each part takes its share of the circle, clockwise from the start angle, in the
 * colour of the same index (the colours repeat when there are fewer). The inside of the ring
 * is filled with the back colour.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<PieChartBean> data = new ArrayList<>();
    private int[][] arrColorRgb = {{200, 200, 200}};
    private int backColor = Color.WHITE;
    private float ringWidth;
    private float startAngle;
    private boolean loading;
    private boolean debug;
    private boolean showZeroPart;
    private String centerText;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * While loading, only the empty ring is drawn.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Whether a chart whose parts are all zero still shows its ring, in the first colour.
     */
    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
        invalidate();
    }

    public void setRingWidth(float ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    /**
     * Colours as {red, green, blue} triples.
     */
    public void setArrColorRgb(int[][] arrColorRgb) {
        if (arrColorRgb != null && arrColorRgb.length > 0) {
            this.arrColorRgb = arrColorRgb;
            invalidate();
        }
    }

    /**
     * @param list       the parts; null clears the chart
     * @param centerText text drawn in the middle, or null
     */
    public void setData(List<PieChartBean> list, String centerText) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        this.centerText = centerText;
        if (debug) {
            Log.d("PieChart", "parts=" + data.size());
        }
        invalidate();
    }

    private int color(int index) {
        int[] rgb = arrColorRgb[index % arrColorRgb.length];
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float half = ringWidth / 2;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backColor);
        canvas.drawCircle(oval.centerX(), oval.centerY(), size / 2 - ringWidth, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        float sum = 0;
        for (PieChartBean bean : data) {
            sum += Math.max(0, bean.getNum());
        }
        if (loading || sum <= 0) {
            if (!loading && showZeroPart && !data.isEmpty()) {
                paint.setColor(color(0));
                canvas.drawArc(oval, 0, 360, false, paint);
            }
        } else {
            float angle = startAngle;
            for (int i = 0; i < data.size(); i++) {
                float sweep = Math.max(0, data.get(i).getNum()) / sum * 360;
                paint.setColor(color(i));
                canvas.drawArc(oval, angle, sweep, false, paint);
                angle += sweep;
            }
        }
        if (centerText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size / 6);
            canvas.drawText(centerText, oval.centerX(), oval.centerY() + paint.getTextSize() / 3, paint);
        }
    }
}
