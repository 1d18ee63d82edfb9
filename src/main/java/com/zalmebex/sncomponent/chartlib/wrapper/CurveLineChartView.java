/*
 * Wraps a hellocharts line chart that plots one filled series of integer values, one per labelled
 * day, plus an optional grey comparison series. setData copies both lists. initData turns them
 * into point, X-label and Y-label lists and finds a rounded Y maximum. buildLineChart and
 * buildLineChartData wrap those lists in Line and Axis objects. setData then installs the result
 * and pins the viewport from zero to one step above the top Y label. The point and label lists are
 * fields reused on every call, so each is cleared before it is refilled.
 */
package com.zalmebex.sncomponent.chartlib.wrapper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**曲线图表**/
public class CurveLineChartView  extends LineChartView{

    /**
     * Main series, with one point per entry at x equal to its index. initData rebuilds it on every
     * setData.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();// 坐标点数据

    /**
     * Comparison series, placed half a step to the right of the main points.
     */
    private List<PointValue> mMiddlePointValues = new ArrayList<PointValue>();// 对比坐标点数据

    /**
     * X labels come only from the main list, so the comparison series adds no labels of its own.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>(); //X轴的标注

    private List<AxisValue> mAxisYValues = new ArrayList<AxisValue>(); //Y轴的标注

    /**
     * Own copies of the lists last passed to setData; the caller's list objects are not kept.
     */
    private List<CurveLineData> mDataList = new ArrayList<>();

    private List<CurveLineData> mMiddleDataList = new ArrayList<>();

    private boolean isCubic = false; // 是否为光滑曲线

    private int totalDays = 7;

    /**
     * Lower edge of the viewport. Nothing here changes it, so the Y axis always starts at 0.
     */
    private float minY = 0;

    /**
     * Starts at 100; initData() resets it to 100 and then raises it to fit the current data.
     */
    private float maxY = 100;

    /**
     * Formats Y labels above 10000 in thousands with at most one decimal, e.g. 15000 becomes "15".
     */
    private DecimalFormat fnum =new DecimalFormat("##0.#");

    public CurveLineChartView(Context context) {
        super(context);
    }

    public CurveLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurveLineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 构建图表 **/
    private List<Line> buildLineChart() {
        // Main line: round points and a filled area down to the base value 0 set in
        // buildLineChartData. isCubic chooses between a smooth curve and straight segments.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#CB9A66"));
        /**对比曲线数据** (the served hellocharts has no comparison line: it is a second, grey line) */
        Line middleLine = new Line(mMiddlePointValues).setColor(Color.parseColor("#999999")).setHasPoints(false);
        line.setShape(ValueShape.CIRCLE);// 折线图上每个数据点的形状 这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(isCubic);// 曲线是否平滑，即是曲线还是折线
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true);
        middleLine.setHasLines(true);// 显示对比线
        line.setAreaTransparency(0x40);//曲线下的区域的填充色 (the served hellocharts fills in the line's colour)
        line.setPointColor(Color.parseColor("#CB9A66"));//设置toggle模式对比尾巴线
        line.setHasLabelsOnlyForSelected(true);
        line.setHasPoints(true);
        line.setHasLabels(false);
        line.setStrokeWidth(2); //对比线的宽度
        // Value labels appear only for a selected point and get a "%" appended to the number.
        line.setFormatter(new SimpleLineChartValueFormatter().setAppendedText("%".toCharArray())); // 设置点上的值
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        // The comparison line is added only when there is comparison data, so the list holds one
        // or two lines, with the main line first.
        if (!mMiddlePointValues.isEmpty()) {
            lines.add(middleLine);
        }
        return lines;
    }

    /**
     * 构造X,Y轴
     */
    private LineChartData buildLineChartData(List<Line> lines){
        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        // x轴坐标
        Axis axisX = new Axis();
        axisX.setInside(false);
        axisX.setName("");
        // 字体颜色
        axisX.setTextColor(Color.parseColor("#999999"));
        // 背景线的颜色
        axisX.setLineColor(Color.parseColor("#e9eaeb"));
        // 字体大小
        axisX.setTextSize(10);
        // 设置多少字符是换行
        axisX.setMaxLabelChars(0);
        // 设置是否让背景线数量随着字体走
        axisX.setHasLines(false);
        axisX.setValues(mAxisXValues);
        lineChartData.setAxisXBottom(axisX); //x 轴在底部
        // y轴坐标
        Axis axisY = new Axis();
        axisY.setHasLines(true);
        // 背景线的颜色
        axisY.setLineColor(Color.parseColor("#e9eaeb"));
        // 字体颜色
        axisY.setTextColor(Color.parseColor("#999999"));
        // 字体大小
        axisY.setTextSize(10);
        axisY.setName("");
        axisY.setHasSeparationLine(true);
        axisY.setValues(mAxisYValues);
        lineChartData.setAxisYLeft(axisY); //Y轴处于左侧
        lineChartData.setValueLabelBackgroundEnabled(false);
        lineChartData.setValueLabelsTextColor(Color.parseColor("#333333"));
        lineChartData.setValueLabelTextSize(10);
        lineChartData.setValueLabelTypeface(Typeface.MONOSPACE);
        lineChartData.setBaseValue(0);
        return lineChartData;
    }

    /**
     * 初始化数据，x,y轴坐标值等
     */
    private void initData(){
        mAxisXValues.clear();
        mPointValues.clear();
        // maxY restarts from 100 on each call, so the Y range never shrinks below 0..100 and a
        // maximum from an earlier call does not linger.
        maxY = 100;
        if(mDataList != null){
            for(int i = 0; i < mDataList.size(); ++i){
                CurveLineData data = mDataList.get(i);
                // The index is the x coordinate of both the label and the point, so each day's
                // label sits under its point.
                float f = i;
                mAxisXValues.add(new AxisValue(f).setLabel(data.dayStr));
                if(data.value > maxY){
                    maxY = data.value;
                }
               mPointValues.add(new PointValue(f, data.value));
            }
        }
        /**对比数据**/
        mMiddlePointValues.clear();
        if(mMiddleDataList != null){
            for(int i = 0; i < mMiddleDataList.size(); ++i){
                CurveLineData data = mMiddleDataList.get(i);
                if (data.value > maxY){
                    maxY = data.value;
                }
                // The 0.5 offset puts each comparison point midway between two main points.
                mMiddlePointValues.add(new PointValue(i +0.5f, data.value)); //设置对比数据左右偏移一半
            }
        }

        mAxisYValues.clear();
        // Rounds maxY up to a whole step of 10000, 1000 or 100, depending on its size, e.g. 2350
        // becomes 3000 and 23456 becomes 30000.
        if (maxY > 10000){
            maxY=(float) (Math.ceil(maxY/10000)*10000);
        } else if(maxY > 1000){
            maxY=(float) (Math.ceil(maxY/1000)*1000);
        }else {
            maxY=(float) (Math.ceil(maxY/100)*100);
        }
        int yLine = 9;
        // The rounded maximum is split into 8 intervals for 9 labels. The /10 and *10 cancel, so
        // ySplit is in effect maxY/8 rounded up, e.g. 3000 gives 375 and labels 0, 375 … 3000.
        int ySplit = (int)Math.ceil((maxY / (yLine - 1) / 10) * 10);
        for(float f = 0; f <= yLine - 1; ++f){
            // Labels sit at multiples of ySplit from 0 to 8*ySplit. For a maximum of 30000 the
            // step is 3750, and the label at 15000 shows as "15".
            int num = (int)f * ySplit;
            String NumStr = String.valueOf(num);
            if(num > 10000){
                NumStr = fnum.format(num/1000f);
            }
            AxisValue value = new AxisValue(num).setLabel(NumStr);
            mAxisYValues.add(value);
        }

    }

    /**
     * 设置数据、中间对比线数据、是否为光滑曲线
     */
    public void setData( List<CurveLineData> dataList, boolean isCubic){
        // Calling without comparison data clears any comparison line left from an earlier call.
        setData(dataList,null,isCubic);
    }

    public void setData( List<CurveLineData> dataList,List<CurveLineData> middleDataList, boolean isCubic){
        this.isCubic = isCubic;
        mDataList.clear();
        if(dataList != null){
            mDataList.addAll(dataList);
        }
        /**对比数据**/
        mMiddleDataList.clear();
        if (middleDataList !=null){
            mMiddleDataList.addAll(middleDataList);
        }
        // initData must run first, because building the lines and axes reads the lists and the
        // maxY it fills.
        initData();
        List<Line> lines = buildLineChart();
        LineChartData data = buildLineChartData(lines);
        setInteractive(true);
        setZoomType(ZoomType.HORIZONTAL);
        setMaxZoom(1);
        setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        setLineChartData(data);
        setVisibility(View.VISIBLE);

        // Starts from the viewport the library computed from the data, keeping its left and right
        // edges, and replaces only the bottom and top.
        Viewport v = new Viewport(getMaximumViewport());
        v.bottom = minY; // Y轴下限
        int yLine = 9;
        // The top is ySplit times 9, one step above the highest label, e.g. 375 * 9 = 3375 for a
        // maximum of 3000.
        v.top = ((int) Math.ceil((maxY / (yLine - 1) / 10) * 10)) * (yLine);  // Y轴上限
        // Setting both the maximum and the current viewport fixes the visible Y range to this box.
        setMaximumViewport(v);
        setCurrentViewport(v);
    }

    /**
     * One chart entry: dayStr is the X label and value the integer Y value. The same type serves
     * both lists, though only the main list's dayStr is displayed.
     */
    public static class CurveLineData{
        public String dayStr; // 例如：4/12
        public int value; // y轴坐标

        public CurveLineData(String dayStr, int value) {
            this.dayStr = dayStr;
            this.value = value;
        }

        @Override
        public String toString() {
            return "CurveLineData{" +
                    "dayStr='" + dayStr + '\'' +
                    ", value=" + value +
                    '}';
        }
    }
}
