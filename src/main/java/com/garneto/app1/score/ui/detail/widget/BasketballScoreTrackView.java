/*
 * Draws a chart of score differences across a game's periods: a zero line at half the view height,
 * labelled gridlines below and above it, one column per period with its label underneath, and a
 * thin gradient bar for each data entry. setData rebuilds yLabels, groups the entries into
 * sectionList with matching xLabels, sets both grid counts from those lists and then invalidates.
 * onDraw runs drawGridBackground first, which moves the canvas origin to mid-height and recomputes
 * grid_x_width. drawValue runs after it and depends on both of those results.
 */
package com.garneto.app1.score.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.api.data.BasketballScoreDiff;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 篮球比分走势
 */
public class BasketballScoreTrackView extends View {
    /**
     * Scratch bounds reused for every label measurement.
     */
    private Rect rect = new Rect();

    // 默认间隔数量
    private int grid_y_count = 3;
    /**
     * Spacing between horizontal gridlines, replaced by 18dp in init. grid_y_count is set in
     * setData to yLabels.size(), and drawGridBackground reads yLabels up to that index, so the two
     * must agree.
     */
    private float grid_y_height = 18;
    /**
     * Number of period columns; setData sets it to xLabels.size(), and drawGridBackground reads
     * one x label per column.
     */
    private int grid_x_count = 4;
    /**
     * drawGridBackground overwrites this from the view width on every draw, before drawValue uses
     * it.
     */
    private float grid_x_width = 70;

    private List<String> yLabels = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();

    /**
     * Becomes 3dp in init; drawValue also uses it as the offset that positions each later
     * section's bars.
     */
    private float defaultBarWidth = 3f;


    // 画笔
    private Paint linePaint;
    private Paint mPaintRect;
    private Paint labelsPaint;


    /**
     * In init its top (30dp) and default bottom (0) set the gradient span; in drawValue it holds
     * the bar for a zero or negative difference, with its bottom fixed at the zero line.
     */
    private RectF rectF = new RectF();
    /**
     * Holds positive bars, with top at the zero line and bottom at the scaled difference.
     */
    private RectF rectF1 = new RectF();

    /**
     * linearGradient1 fills bars for zero or negative differences, linearGradient2 fills positive
     * ones.
     */
    private LinearGradient linearGradient1;
    private LinearGradient linearGradient2;

    public BasketballScoreTrackView(Context context) {
        this(context, null);
    }

    public BasketballScoreTrackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketballScoreTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Adds 0.5 for rounding but keeps the float, so at density 2 dp2px(18) gives 36.5 rather than
     * 36.
     */
    private float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    private float sp2px(float sp) {
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    private void init() {
        //处理尺寸
        grid_y_height = dp2px(18);
        grid_x_width = dp2px(70);
        defaultBarWidth = dp2px(3);


        //构建y轴上显示的数值label
        yLabels.add("5");
        yLabels.add("10");
        yLabels.add("15");


        xLabels.add("第一节");
        xLabels.add("第二节");
        xLabels.add("第三节");
        xLabels.add("第四节");

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp2px(1));
        linePaint.setColor(Color.parseColor("#e9eaeb"));

        mPaintRect = new Paint();
        mPaintRect.setAntiAlias(true);
        mPaintRect.setStrokeWidth(dp2px(1));

        labelsPaint = new Paint();
        labelsPaint.setAntiAlias(true);
        labelsPaint.setTextSize(dp2px(10));
        labelsPaint.setTextAlign(Paint.Align.CENTER);
        labelsPaint.setColor(Color.parseColor("#999999"));

        //设置柱状图颜色渐变
        rectF.top = dp2px(30);
        // rectF.bottom is still 0, so both gradients run vertically from y 0 to y 30dp and mirror
        // beyond it, which makes the colours repeat along taller bars.
        linearGradient1 = new LinearGradient(0.0f, 0.0f, rectF.bottom, rectF.top, Color.parseColor("#ffd1a1"), Color.parseColor("#e8af73"), Shader.TileMode.MIRROR);
        linearGradient2 = new LinearGradient(0.0f, 0.0f, rectF.bottom, rectF.top, Color.parseColor("#bcbcff"), Color.parseColor("#6969f1"), Shader.TileMode.MIRROR);


    }

    /**
     * Must run before drawValue because it recomputes grid_x_width and leaves the canvas
     * translated to mid-height. For example, a 400px-wide view at density 2 gives (400 - 80.5) / 4
     * ≈ 79.9px per column.
     */
    private void drawGridBackground(Canvas canvas) {
        //计算格子大小 也就是说grid_x_width 不是固定值
        grid_x_width = (getWidth() - dp2px(40)) / (float) grid_x_count;
        float w = dp2px(30);
        float next_y = 0;
        float max_y = getHeight() / 2;

        canvas.translate(0, max_y);//原点
        //先绘制X轴
        float sx = w;
        float sy = 0;
        float endX = getWidth() - dp2px(10);//结束X轴坐标
        String max_y_label = "0";
        labelsPaint.getTextBounds(max_y_label, 0, max_y_label.length(), rect);
        int max_y_height = rect.height();
        float max_label_x =dp2px(15);
        // Text is centred on x = 15dp, and its baseline is lowered by half its height so it sits
        // centred on the line.
        canvas.drawText(max_y_label, max_label_x, sy + max_y_height / 2, labelsPaint);
        canvas.drawLine(sx, sy, endX, sy, linePaint);

        //绘制正整数-个数是grid_y_count
        int grid_y_count_int = grid_y_count;
        // Positive y runs down the screen, so these grid_y_count lines stack below the zero line,
        // labelled from yLabels[0] upward.
        for (int i = 0; i < grid_y_count_int; i++) {
            sy += grid_y_height;//每次Y轴高度增加grid_y_height
            canvas.drawLine(sx, sy, endX, sy, linePaint);

            String y_label = yLabels.get(i);
            labelsPaint.getTextBounds(y_label, 0, y_label.length(), rect);
            canvas.drawText(y_label,max_label_x, sy + rect.height() / 2, labelsPaint);
        }

        //绘制负整数-grid_y_count_int
        int yCount = grid_y_count_int - 1;
        // Above the zero line only grid_y_count - 1 lines are drawn. The last label goes one step
        // higher with no line under it and without the half-height offset; with three labels,
        // lines at -18dp and -36dp carry 5 and 10, and 15 sits at -54dp.
        for (int i = 0; i < yCount; i++) {
            next_y -= grid_y_height;//每次Y轴高度减少grid_y_height
            canvas.drawLine(sx, next_y, endX, next_y, linePaint);
            String y_label = yLabels.get(i);
            labelsPaint.getTextBounds(y_label, 0, y_label.length(), rect);
            int height_y_label = rect.height();
            canvas.drawText(yLabels.get(i), max_label_x, next_y + height_y_label / 2, labelsPaint);
        }
        canvas.drawText(yLabels.get(yCount), max_label_x, next_y - grid_y_height, labelsPaint);
        // Vertical lines span from -total_y to total_y, for example 3 * 18dp = 54dp each way.
        float total_y = grid_y_count_int * grid_y_height;

        //绘制y轴
        for (int i = 0; i < grid_x_count; i++) {
            canvas.drawLine(sx, -total_y, sx, total_y, linePaint);

            sx += grid_x_width;
            String label = xLabels.get(i);
            labelsPaint.getTextBounds(label, 0, label.length(), rect);
            float maxLabelY = dp2px(6);
            float hOfLabel = rect.height();
            canvas.drawText(label, sx - grid_x_width / 2f, total_y + maxLabelY + hOfLabel, labelsPaint);
        }
    }

    /**
     * One list per period, in the order setData first met each status name.
     */
    private List<List<BasketballScoreDiff.ScoreDiff>> sectionList = new ArrayList<>();

    /**
     * Bars touch end to end: sx advances by barWidth before each bar, and the bar spans [sx, sx +
     * barWidth]. Within a section barWidth is 3dp unless grid_x_width / count is smaller; for
     * example, 80px over 40 entries gives 2px, which fills the column exactly.
     */
    private void drawValue(Canvas canvas) {
//      根据屏幕密度取一个标准高度映射
        float perPx = dp2px(3.4f);
        float sx = dp2px(30);
        float sy = dp2px(30);
        float exAdd = defaultBarWidth;
        rectF.left = sx;
        rectF.top = sy;
        rectF.right = sx + exAdd;
        rectF.bottom = 0;
        for (int i = 0; i < sectionList.size(); i++) {
            List<BasketballScoreDiff.ScoreDiff> diffList = sectionList.get(i);
            for (int j = 0; j < diffList.size(); j++) {
                BasketballScoreDiff.ScoreDiff data = diffList.get(j);
//              这里根据数量动态修改柱状图宽度
                float barWidth = dp2px(3);
                int itemDiff = data.getDiff();
                //每节 获取每节item大小
                int itemCount = diffList.size();
                if (itemCount > 0) {
                    float mWidthItem = grid_x_width / itemCount;
                    if (mWidthItem < barWidth) {
                        barWidth = mWidthItem;
                    }
                }
                sx = sx + barWidth;
                float ex = sx + barWidth;
                rectF.left = sx;
                rectF.right = ex;
                if (itemDiff >= 25) {
                    itemDiff = 25;
                }
                if (itemDiff <= -25) {
                    itemDiff = -25;
                }
                float v = perPx * itemDiff;
                rectF.top = v;
                // A positive difference gives a bar below the zero line, drawn from rectF1 with 0
                // as its top. A zero or negative difference draws rectF with top at v (≤ 0) and
                // bottom 0, so zero gives a zero-height rect.
                if (v > 0) {
                    mPaintRect.setShader(linearGradient2);
                    rectF1.left = rectF.left;
                    rectF1.top = rectF.bottom;
                    rectF1.right = rectF.right;
                    rectF1.bottom = rectF.top;
                    canvas.drawRect(rectF1, mPaintRect);
                } else {
                    mPaintRect.setShader(linearGradient1);
                    canvas.drawRect(rectF, mPaintRect);
                }

            }
            // Section i + 1 starts at its column edge minus 3dp, so with full-width bars its first
            // bar begins right at the column line. Section 0 instead starts at 30dp, so its first
            // bar begins at 33dp.
            sx = dp2px(30) - exAdd;
            sx = sx + (i + 1) * grid_x_width;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景和刻度
        drawGridBackground(canvas);
        //绘制柱状图
        drawValue(canvas);
    }


    /**
     * Last raw list passed to setData, kept after grouping.
     */
    List<BasketballScoreDiff.ScoreDiff> diffs = new ArrayList<>();

    /**
     * Leads of 18 and 7 give five y labels up to 25 and grid_y_count 5; anything up to 15 gives
     * three labels. Entries are grouped by runs of equal status name in list order. A name that
     * returns after a different one replaces its earlier group's list in the map but keeps the
     * first position.
     */
    public void setData(BasketballScoreDiff basketballScoreDiffMap) {
        //构建y轴上显示的数值label
        int periodType = basketballScoreDiffMap.getPeriodType();
        int maxLeadHost = basketballScoreDiffMap.getMaxLeadHost();
        int maxLeadGuest = basketballScoreDiffMap.getMaxLeadGuest();
        int maxTemp = Math.max(maxLeadHost, maxLeadGuest);
        yLabels.clear();
        if (maxTemp > 15) {
            yLabels.add("5");
            yLabels.add("10");
            yLabels.add("15");
            yLabels.add("20");
            yLabels.add("25");
        } else {
            yLabels.add("5");
            yLabels.add("10");
            yLabels.add("15");
        }
        grid_y_count = yLabels.size();

        diffs = basketballScoreDiffMap.getList();
        if (sectionList != null && !sectionList.isEmpty()) {
            sectionList.clear();
        }
        if (diffs.size() > 0) {
            Map<String, List<BasketballScoreDiff.ScoreDiff>> map = new LinkedHashMap<>();
            List<BasketballScoreDiff.ScoreDiff> list = new ArrayList<>();
            String key = diffs.get(0).getStatusName();
            for (int j = 0; j < diffs.size(); j++) {
                BasketballScoreDiff.ScoreDiff scoreDiff = diffs.get(j);
                String body = scoreDiff.getStatusName();
                if (!key.equals(body)) {
                    //存储字段
                    List<BasketballScoreDiff.ScoreDiff> tempList = new ArrayList<>();
                    // The run is copied because list is cleared and reused for the next run; the
                    // final run is stored without a copy.
                    tempList.addAll(list);
                    map.put(key, tempList);
                    list.clear();
                    key = body;
                }
                //存储字段
                list.add(scoreDiff);
            }
            //存储字段
            map.put(key, list);

            //重置数据
            xLabels.clear();
            if (!map.isEmpty()) {
                for (Map.Entry<String, List<BasketballScoreDiff.ScoreDiff>> stringListEntry : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) stringListEntry;
                    sectionList.add((List<BasketballScoreDiff.ScoreDiff>) entry.getValue());
                    String item = (String) entry.getKey();
                    if (!xLabels.contains(item)) {
                        xLabels.add(item);
                    }
                }
            }
            // Period type 2 uses two half labels when there are at most two groups; otherwise four
            // quarter labels replace up to four groups. More groups keep their status names as
            // labels, so grid_x_count can exceed the defaults.
            if (periodType == 2) {
                if (xLabels.size() <= 2) {
                    xLabels.clear();
                    xLabels.add("上半场");
                    xLabels.add("下半场");
                }
            } else {
                if (xLabels.size() <= 4) {
                    xLabels.clear();
                    xLabels.add("第一节");
                    xLabels.add("第二节");
                    xLabels.add("第三节");
                    xLabels.add("第四节");
                }
            }
        } else {
            // With no entries, sectionList stays empty and only the axis labels are reset.
            if (periodType == 2) {
                xLabels.clear();
                xLabels.add("上半场");
                xLabels.add("下半场");
            } else {
                xLabels.clear();
                xLabels.add("第一节");
                xLabels.add("第二节");
                xLabels.add("第三节");
                xLabels.add("第四节");
            }
        }
        grid_x_count = xLabels.size();

        //重绘
        invalidate();

    }


}
