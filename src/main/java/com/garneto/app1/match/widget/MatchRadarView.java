/*
 * Draws a radar chart: a filled disc with rings and spokes, plus two overlaid polygons built from
 * the two values in each RadarData entry. setDataList fixes the axis count and angle step, and
 * onSizeChanged sets the center and radius. onDraw moves the origin to the center, rotates by -150
 * degrees, then draws the grid and both polygons, drawing nothing when there are fewer than 3
 * entries. initPaints sets up the paints and replaces most default colors with skin colors.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.RadarView;
import com.garneto.app1.match.R;

import java.util.List;

public class MatchRadarView extends View {
    private static final String TAG = RadarView.class.getSimpleName();

    /**
     * Six until setDataList sets it to the list size. Data values are divided by maxValue (100),
     * so each vertex sits at value/100 of the radius.
     */
    private int axisCount = 6;
    private float maxValue = 100;
    /**
     * Angle between axes in radians; zero until setDataList runs.
     */
    private float angleStep;
    private float radius;

    private Paint fillPaint;
    private Paint gridPaint;
    private Paint dataFillPaint;
    private Paint dataStrokePaint;
    private Paint labelPaint;
    /**
     * Starting colors; initPaints overwrites the background, grid and primary data colors with
     * skin resources.
     */
    private int bgFillColor = 0xfa9a7bc;
    private int gridColor = 0x1ea9a7bc;
    private int fillColorPrimary = 0x4c959db0; //数据填充色
    private int strokeColorPrimary = 0xff959db0; //数据线条色

    private int fillColorSecondary = 0x6667B6FF; //数据填充色
    private int strokeColorSecondary = 0xff67b6ff; //数据线条色


    private int labelColor = 0xff808080;

    private float gridStrokeWidth = 1.0f;
    private float dataStrokeWidth = 1.0f;
    private float pointRadius = 2.0f;
    private float labelTextSize = 14.0f;

    private List<RadarData> dataList;
    private int viewWidth;
    private int viewHeight;

    public MatchRadarView(Context context) {
        this(context, null);
    }

    public MatchRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // dp --> px
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 绘制数据闭合线条
     */
    private void drawDataPolygon(Canvas canvas, boolean isThat) {
        dataStrokePaint.setStrokeWidth(dpToPx(getContext(), dataStrokeWidth));
        dataStrokePaint.setColor(isThat ? strokeColorPrimary : strokeColorSecondary);

        dataFillPaint.setColor(isThat ? fillColorPrimary : fillColorSecondary);

        Path path = new Path();
        path.reset();
        for (int i = 0; i < axisCount; i++) {
            RadarData data = dataList.get(i);
            double rate = data.getValue(isThat) / maxValue;
            float x = (float) (radius * Math.sin(angleStep / 2 + angleStep * i) * rate);
            float y = (float) (radius * Math.cos(angleStep / 2 + angleStep * i) * rate);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, dataFillPaint);
        canvas.drawPath(path, dataStrokePaint);
    }

    /**
     * 画雷达背景图，主要是蜘蛛网
     */
    private void drawGrid(Canvas canvas) {
        gridPaint.setStrokeWidth(dpToPx(getContext(), gridStrokeWidth));

        //画中心填充
        canvas.drawCircle(0, 0, radius, fillPaint);

        //画网格圆环
        int layerCount = 3;
        for (int i = 0; i < layerCount; i++) {
            canvas.drawCircle(0, 0, radius / layerCount * (i + 1), gridPaint);
        }
        //画直线网格路径
        Path path = new Path();
        for (int i = 0; i < axisCount; i++) {
            path.reset();
            path.moveTo(0, 0);
            float x = (float) (radius * Math.cos(angleStep * i)); //顶点x轴坐标
            float y = (float) (radius * Math.sin(angleStep * i)); //顶点y轴坐标
            path.lineTo(x, y);
            canvas.drawPath(path, gridPaint);
        }
    }

    /**
     * 是否有足够多的数据来生成图形，也就是数据至少是 3
     */
    private boolean hasEnoughData() {
        return dataList != null && dataList.size() >= 3;
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(bgFillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        dataFillPaint = new Paint();
        dataFillPaint.setAntiAlias(true);
        dataFillPaint.setColor(fillColorSecondary);
        dataFillPaint.setStyle(Paint.Style.FILL);

        dataStrokePaint = new Paint();
        dataStrokePaint.setAntiAlias(true);
        dataStrokePaint.setColor(strokeColorSecondary);
        dataStrokePaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);

        bgFillColor = SkinCompatResources.getColor(getContext(), R.color.skin_0fa9a7bc_14ffffff);
        gridColor = SkinCompatResources.getColor(getContext(), R.color.skin_1ea9a7bc_24ffffff);
        fillPaint.setColor(bgFillColor);
        gridPaint.setColor(gridColor);
        fillColorPrimary = SkinCompatResources.getColor(getContext(), R.color.skin_4c959db0_44ffffff);
        strokeColorPrimary = SkinCompatResources.getColor(getContext(), R.color.color_pc_share_title);

        fillColorSecondary = 0x6667B6FF;
        strokeColorSecondary = 0xff67b6ff;

        labelColor = AppUtils.getColorRes(R.color.color_theme_text_color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //位移画布，将原点平移到 View 中心
        canvas.translate(viewWidth / 2, viewHeight / 2);

        if (hasEnoughData()) {
            canvas.rotate(-150);
            drawGrid(canvas); //画雷达背景图，主要是蜘蛛网
            drawDataPolygon(canvas, true); //画数据闭合线条
            drawDataPolygon(canvas, false);//画数据闭合线条
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division before the float assignment: a 301 x 200 view gives a radius of 100.
        radius = Math.min(h, w) / 2;

        viewWidth = w;
        viewHeight = h;

        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setDataList(List<RadarData> dataList) {
        // The list is kept by reference, and axisCount is fixed from its size at this point.
        if (dataList == null || dataList.size() < 3) {//数据至少为 3 个
            throw new RuntimeException("The number of data can not be less than 3");
        }
        this.dataList = dataList;
        axisCount = dataList.size();
        //计算每个顶点间的夹角：2PI/count
        angleStep = (float) (2 * Math.PI / axisCount);

        invalidate();
    }

    /**
     * Each value above 100 is clamped to 100 on construction; negatives are kept. getValue(true)
     * returns compareValue and getValue(false) returns baseValue.
     */
    public static class RadarData {
        private double baseValue;
        private double compareValue;

        public RadarData(double baseVal, double compareVal) {
            baseValue = baseVal;
            compareValue = compareVal;
            if (baseValue > 100) baseValue = 100;
            if (compareValue > 100) compareValue = 100;
        }

        public double getValue(boolean isThat) {
            return isThat ? compareValue : baseValue;
        }

    }

}
