/*
 * Shows one row holding two pie-chart panels per team: the first Trend in the list fills the host
 * panels and the second the guest panels. update normalizes the list to either empty or exactly
 * two entries, so getCount reports one row or none. In each pair, setYPView charts the Asia win,
 * lost and draw counts and setDXQView the dx counts, each writing a coloured legend above and a
 * truncated win percentage below. Errors while filling the panels are caught and printed in
 * getView rather than thrown.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.bean.PieChartBean;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

public class AnaGoalTrendAdapter extends BaseTableAdapter {

    private List<Trend> list;
    private String hName;
    private String gName;

    /**
     * Null team names are stored as empty strings.
     */
    public AnaGoalTrendAdapter(String hName, String gName) {
        this.hName = hName;
        this.gName = gName;

        if (hName == null) {
            this.hName = "";
        }

        if (gName == null) {
            this.gName = "";
        }
    }

    @Override
    public int getCount() {
        // Both teams share a single row, so any non-empty list left by update gives exactly one
        // row.
        return null == list || list.isEmpty() ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getEmptyView(View contentView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_table_empty, parent, false);
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // The two caption texts come from StringChartEncrypt constants and do not depend on the
        // data, so they are set only at inflation; the null checks let the layout omit either
        // view.
        if (contentView == null) {
            contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goal_trend, parent, false);

            TextView rangText = (TextView) contentView.findViewById(R.id.tv_rang_q);
            TextView bigText = (TextView) contentView.findViewById(R.id.tv_big);
            if (rangText != null) {
                rangText.setText(StringChartEncrypt.rang_q);
            }
            if (bigText != null) {
                bigText.setText(StringChartEncrypt.da_x);
            }
        }

        // Index 0 is the host and 1 the guest; update leaves two entries whenever getCount is 1.
        // An exception in any call skips the remaining panels but the row is still returned.
        try {
            setYPView(contentView.findViewById(R.id.layout_host_ypan), list.get(0), true);
            setDXQView(contentView.findViewById(R.id.layout_host_dxq), list.get(0), true);

            setYPView(contentView.findViewById(R.id.layout_geust_ypan), list.get(1), false);
            setDXQView(contentView.findViewById(R.id.layout_geust_dxq), list.get(1), false);
        }catch (Exception e){
            e.printStackTrace();
        }

        return contentView;
    }

    /**
     * Null or all-null input becomes empty, and any non-empty list whose length is not two is
     * cleared. Examples: [a, null] is kept and the null entry later draws as an empty Trend, while
     * [a] or [a, b, c] end up empty and getCount returns 0.
     */
    public void update(List<Trend> list) {

        if (list == null) {
            list = new ArrayList<>();
        }
        //数据为空isEmpty
        boolean isEmpty = true;
        for (Trend trend : list) {
            if (trend != null) {
                isEmpty = false;
            }
        }

        if (isEmpty) {
            list = new ArrayList<>();
        }
        //长度为2
        if (list.size() != 2 && !list.isEmpty()) {
            // The passed list is emptied in place and then stored, not replaced by a new list.
            list.clear();
        }

        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Configures the chart with a 10dp ring and a skin-dependent background, then builds three
     * slices in the order win, lost, draw from the parsed Asia values. A null trend is replaced by
     * an empty Trend so its getters can still be called.
     */
    private void setYPView(View view, Trend trend, boolean isHost) {

        if (trend == null) {
            trend = new Trend();
        }

        TextView top = view.findViewById(R.id.tv_00);
        TextView bottom = view.findViewById(R.id.tv_01);
        PieChart pieChart = view.findViewById(R.id.pie_chart);

        //使用饼图样式
        {
            //配置信息
            pieChart.setLoading(false);
            pieChart.setDebug(false);
            pieChart.setShowZeroPart(true);
            pieChart.setRingWidth(DensityUtil.dip2px(view.getContext(), 10));
            pieChart.setBackColor(SkinCompatResources.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));

            //数据
            List<PieChartBean> chartBeans = new ArrayList<>();
            PieChartBean chartBean = new PieChartBean(StringParser.parseFloat(trend.getAsiaAllWin()), "");
            PieChartBean chartBean1 = new PieChartBean(StringParser.parseFloat(trend.getAsiaAllLost()), "");
            PieChartBean chartBean2 = new PieChartBean(StringParser.parseFloat(trend.getAsiaAllDraw()), "");

            chartBeans.add(chartBean);
            chartBeans.add(chartBean1);
            chartBeans.add(chartBean2);

            // Only the first slice, wins, gets its own colour; lost and draw share one colour,
            // which depends on whether the default skin is active.
            pieChart.setArrColorRgb(
                    SkinUpdateManager.getInstance().isDefaultSkinActive()
                            ? new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}}
                            : new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255},}
            );
            pieChart.setData(chartBeans, null);

            {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The legend lists win, draw, lost, an order different from the slices, each as
                // the raw string plus a label resource in its own colour.
                builder.append(TextTinter.createColoredText(trend.getAsiaAllWin() + AppUtils.getString2(R.string.asia_win_label),0xffFF4343))
                        .append("    ")
                        .append(TextTinter.createColoredText(trend.getAsiaAllDraw() + AppUtils.getString2(R.string.draw_label), 0xff009900))
                        .append("    ")
                        .append(TextTinter.createColoredText(trend.getAsiaAllLost() + AppUtils.getString2(R.string.asia_lost_label),0xff4185ff));
                top.setText(builder);

            }
            {
                SpannableStringBuilder builder = new SpannableStringBuilder();

                //次数总数
                int sum = 0;
                // The total is summed from the slice values read back with getNum; the rate then
                // truncates win / sum * 100, so slices 6, 3 and 1 give a sum of 10 and "60%",
                // shown above a small 8dp caption.
                for (PieChartBean chartBeanTemp : chartBeans) {
                    sum += chartBeanTemp.getNum();
                }
                int rate = (int) (StringParser.parseFloat(trend.getAsiaAllWin()) / sum * 100);
                builder.append(TextTinter.createColoredText(rate + "%", 0xFFF26161))
                        .append("\n")
                        .append(TextTinter.createSizedText(StringChartEncrypt.yp, DisplayUtil.dpToPx(8)));

                bottom.setText(builder);
            }

        }

    }

    /**
     * Same chart setup and colouring as setYPView, fed from the dx win, lost and draw values, with
     * dx legend labels and a different caption constant.
     */
    private void setDXQView(View view, Trend trend, boolean isHost) {


        if (trend == null) {
            trend = new Trend();
        }

        TextView top = view.findViewById(R.id.tv_00);
        TextView bottom = view.findViewById(R.id.tv_01);
        PieChart pieChart = view.findViewById(R.id.pie_chart);

        //使用饼图样式
        {
            //配置信息
            pieChart.setLoading(false);
            pieChart.setDebug(false);
            pieChart.setShowZeroPart(true);
            pieChart.setRingWidth(DensityUtil.dip2px(view.getContext(), 10));
            pieChart.setBackColor(SkinCompatResources.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920));

            //数据
            List<PieChartBean> chartBeans = new ArrayList<>();
            PieChartBean chartBean = new PieChartBean(StringParser.parseFloat(trend.getDxAllWin()), "");
            PieChartBean chartBean1 = new PieChartBean(StringParser.parseFloat(trend.getDxAllLost()), "");
            PieChartBean chartBean2 = new PieChartBean(StringParser.parseFloat(trend.getDxAllDraw()), "");

            chartBeans.add(chartBean);
            chartBeans.add(chartBean1);
            chartBeans.add(chartBean2);

            pieChart.setArrColorRgb(
                    SkinUpdateManager.getInstance().isDefaultSkinActive()
                            ? new int[][]{{255, 96, 96}, {41, 41, 50}, {41, 41, 50}}
                            : new int[][]{{255, 96, 96}, {236, 247, 255}, {236, 247, 255},}
            );
            pieChart.setData(chartBeans, null);
            {
                SpannableStringBuilder builder = new SpannableStringBuilder();

                builder.append(TextTinter.createColoredText(trend.getDxAllWin() + AppUtils.getString2(R.string.dx_win_label),0xffFF4343))
                        .append("    ")
                        .append(TextTinter.createColoredText(trend.getDxAllDraw() + AppUtils.getString2(R.string.draw_label), 0xff009900))
                        .append("    ")
                        .append(TextTinter.createColoredText(trend.getDxAllLost() + AppUtils.getString2(R.string.dx_lost_label),0xff4185ff));

                top.setText(builder);


                // A second builder holds the percentage text for the bottom view, while the first
                // builder stays attached to the top view.
                SpannableStringBuilder builder2 = new SpannableStringBuilder();

                //次数总数
                int sum = 0;
                for (PieChartBean chartBeanTemp : chartBeans) {
                    sum += chartBeanTemp.getNum();
                }
                // Same truncation as in setYPView: with dx slices 6, 3 and 1 the rate is 60.
                int rate = (int) (StringParser.parseFloat(trend.getDxAllWin()) / sum * 100);
                builder2.append(TextTinter.createColoredText(rate + "%", 0xFFF26161))
                        .append("\n")
                        .append(TextTinter.createSizedText(StringChartEncrypt.big_q, DisplayUtil.dpToPx(8)));

                bottom.setText(builder2);
            }

        }
    }

}
