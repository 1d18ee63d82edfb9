/*
 * Draws a radar chart with one axis per value, centred in the view, with a radius of 90% of half
 * the smaller side. Three outlined guide polygons are drawn at a third, two thirds and all of the
 * radius. A filled polygon follows, with each vertex pulled toward the centre by its value divided
 * by 100. With fewer than three values nothing is drawn.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar chart: one axis per value (first axis straight up, then clockwise), values 0 to 100,
 * over three guide rings.
 */
public class RadarView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint regionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds the caller's array as given, so changes to it appear on the next redraw.
     */
    private Double[] data = new Double[0];

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#DDDDDD"));
        regionPaint.setColor(0x884185FF);
    }

    public void setRegionData(Double[] values) {
        // A null array counts as no data.
        data = values == null ? new Double[0] : values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = data.length;
        // A polygon needs at least three vertices.
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 400x300 view gives cx 200, cy 150 and radius 135.
        float radius = Math.min(cx, cy) * 0.9f;
        for (int ring = 1; ring <= 3; ring++) {
            // Passing null values puts every vertex at the full ring radius.
            canvas.drawPath(polygon(cx, cy, radius * ring / 3f, n, null), gridPaint);
        }
        canvas.drawPath(polygon(cx, cy, radius, n, data), regionPaint);
    }

    private static Path polygon(float cx, float cy, float radius, int n, Double[] values) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            double scale = 1;
            if (values != null) {
                double v = values[i] == null ? 0 : values[i];
                // Values are clamped to 0..100 and null counts as 0: 150 gives scale 1.0, -5 gives
                // 0, and 40 gives 0.4.
                scale = Math.max(0, Math.min(100, v)) / 100.0;
            }
            // Starting at -π/2 puts vertex 0 straight up. Screen y grows downward, so larger
            // angles run clockwise; with n = 4 the order is up, right, down, left.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
            float x = (float) (cx + radius * scale * Math.cos(angle));
            float y = (float) (cy + radius * scale * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
