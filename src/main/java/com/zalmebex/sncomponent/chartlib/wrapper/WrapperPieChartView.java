/*
 * Shows a titled donut chart with a two-column colour legend, or an empty-state text when there is
 * nothing to draw. init inflates the layout into this view and looks up the chart, the legend
 * container, the title and the empty text. setData filters the input and sets the title. It then
 * rebuilds the slices in initPieChart and the legend rows in initPieLable, and finally switches
 * which of these views is visible. Slices and legend rows are rebuilt from mDataList on every
 * setData call.
 */
package com.zalmebex.sncomponent.chartlib.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmebex.sncomponent.chartlib.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

/** 饼状图表 **/
public class WrapperPieChartView extends RelativeLayout {

    private PieChartView mPieChartView; // 饼状图显示View

    private PieChartData mPieChartData; //数据容器

    /**
     * Slices rebuilt from mDataList on each call, one per entry and in the same order.
     */
    private List<SliceValue> mValues = new ArrayList<SliceValue>();//整体数据

    /**
     * Holds the entries currently shown. It stays empty when the input is null, empty or all zero.
     */
    private List<WrapperPieData> mDataList = new ArrayList<WrapperPieData>(); //抽象实体数据

    private LinearLayout ll_lable_layout; //饼状图图例

    private TextView tvTitle;  //标题

    private String mTitle;  //标题

    private TextView tvEmpty;  //空内容

    public WrapperPieChartView(Context context) {
        super(context);
        init();
    }

    public WrapperPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WrapperPieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        removeAllViews();
        //初始化View
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wrapper_pie_chart_view, this);
        mPieChartView = (PieChartView) view.findViewById(R.id.pieChartView);
        ll_lable_layout = (LinearLayout) view.findViewById(R.id.ll_lable_layout);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
    }

    private void initPieChart() {
        mValues.clear();
        if(mDataList != null){
            for(int i = 0; i < mDataList.size(); ++i){
                WrapperPieData data = mDataList.get(i);
                // Each entry's value sets the slice size and its colour the slice colour, so
                // slices and legend swatches share colours.
                SliceValue value = new SliceValue(data.value, data.color);
                mValues.add(value);
            }
        }
        mPieChartData = new PieChartData(mValues);
        mPieChartData.setHasLabels(false);
        mPieChartData.setHasLabelsOnlyForSelected(false);
        mPieChartData.setHasLabelsOutside(false);
        // A centre circle at 0.67 of the radius turns the pie into a ring. Labels, touch and
        // selection are all switched off.
        mPieChartData.setHasCenterCircle(true);
        mPieChartData.setCenterCircleScale(0.67f);
        mPieChartData.setSlicesSpacing(0);
        mPieChartData.setCenterText1("");
        mPieChartView.setValueTouchEnabled(false);
        mPieChartView.setValueSelectionEnabled(false);
        mPieChartView.setPieChartData(mPieChartData);
        mPieChartView.animate();
    }

    private void initPieLable(){
        ll_lable_layout.removeAllViews();
        if(mDataList != null){
            // 左右两列,左列占前一半
            int line = (mDataList.size()+1) / 2;
            for(int i = 0; i < line; ++i){
                WrapperPieData leftData = mDataList.get(i);
                WrapperPieData rightData = null;
                if ((i + line) < mDataList.size()){
                    rightData = mDataList.get((i + line));
                }
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                // The row is added before its layout params are read, because adding it gives it
                // default LinearLayout params; before that getLayoutParams returns null.
                ll_lable_layout.addView(layout);
                // 设置第一层布局高度
                LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams)layout.getLayoutParams());
                layoutParams.height = ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 18);
                // Only rows after the first get a top margin, so the first row sits flush with the
                // top.
                if (i > 0) { // 设置顶部间隔
                    layoutParams.topMargin = ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 12);
                }
                //第左侧item布局
                ChartLableView leftView = new ChartLableView(getContext());
                layout.addView(leftView);
                // The cell is added before its params are read, for the same reason. Weight 1 on
                // both cells splits the row's spare width evenly over minimum widths of 70dp and
                // 85dp.
                LinearLayout.LayoutParams leftViewParams = (LinearLayout.LayoutParams) leftView.getLayoutParams();
                // 设置最小宽度
                leftView.setMinimumWidth(ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 70));
                // 设置数据
                if (leftData != null){
                    leftView.setData(leftData.color,leftData.lable);
                }
                // 设置权重
                leftViewParams.weight = 1;
                //第右侧item布局
                ChartLableView rightView = new ChartLableView(getContext());
                // The right cell is added even when there is no data for it, so an odd last row
                // keeps the same two-cell structure.
                layout.addView(rightView);
                rightView.setMinimumWidth(ChartUtils.dp2px(getContext().getResources().getDisplayMetrics().density, 85));
                // 设置权重
                ((LinearLayout.LayoutParams) rightView.getLayoutParams()).weight = 1;
                // 设置数据
                if (rightData != null) {
                    rightView.setData(rightData.color, rightData.lable);
                }
            }
        }
    }

    /**
     * 设置数据以及表头信息
     * @param dataList
     * @param title
     */
    public void setData(List<WrapperPieData> dataList,String title){
        mTitle = title;
        mDataList.clear();
        if(dataList != null){
            int count = 0;
            for (WrapperPieData data1 : dataList){
                // Counts the zero entries. If every entry is zero, nothing is copied, e.g. [0, 0]
                // shows the empty text while [0, 5] keeps both entries.
                if (data1.value == 0){ //统计数值为0的数据
                    ++count;
                }
            }
            if (!(dataList.size()== count)){ //数据不全为0
                mDataList.addAll(dataList);
            }
        }
        //显示标题
        tvTitle.setText(mTitle);
        // The chart and legend are rebuilt even when empty, which clears slices and rows from an
        // earlier call before they are hidden.
        initPieChart();
        initPieLable();
        if (mDataList.isEmpty()){ //无数据
            tvEmpty.setVisibility(VISIBLE);
            ll_lable_layout.setVisibility(GONE);
            mPieChartView.setVisibility(GONE);
        }else { //有数据
            tvEmpty.setVisibility(GONE);
            ll_lable_layout.setVisibility(VISIBLE);
            mPieChartView.setVisibility(VISIBLE);
        }
    }

    /**
     * 饼状图扇区数据类
     */
    public static class WrapperPieData{

        /**
         * Colour as a packed ARGB int, used for both the slice and its legend swatch.
         */
        public int color; //颜色

        public int value; //数值

        public String lable; //标签

        public WrapperPieData(int color, int value,String lable) {
            this.color = color;
            this.value = value;
            this.lable = lable;
        }

    }
}
