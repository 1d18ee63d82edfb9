/*
 * Fills a table with at most one row that compares two Trend entries, index 0 for the host and
 * index 1 for the guest. update normalizes the list so it holds either no entries or exactly two,
 * and getCount turns that into zero rows or one. For that row, getView hands each entry to
 * setYPView and setDXQView. Each of these draws a three-slice ring chart of win, lost and draw
 * counts, plus a coloured count line and a win percentage. The team names given to the constructor
 * are stored with null replaced by an empty string.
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
import com.garneto.app1.common.widget.BaseTableAdapter;
import com.garneto.app1.score.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势-盘路
 */
public class PanLuAdapter extends BaseTableAdapter {

    private String hName, gName;
    /**
     * After update this is either empty or exactly two entries; it stays null until update is
     * first called, which getCount treats as empty.
     */
    private List<Trend> list;

    public PanLuAdapter(String hName, String gName) {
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
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // Both entries go into one row, so a non-empty list gives exactly one row.
        return 1;
    }

    private void setDXQView(View view, Trend trend, boolean isHome) {
        // A null entry is replaced with a new Trend so the chart code below always has an object
        // to read.
        if (trend == null) {
            trend = new Trend();
        }
        TextView tv00 = view.findViewById(R.id.tv_00);
        TextView tv01 = view.findViewById(R.id.tv_01);

        PieChart pieChart = view.findViewById(R.id.pie_chart);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtil.dip2px(view.getContext(), 10));
        int transparentBackColor = SkinCompatResources.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920);
        pieChart.setBackColor(transparentBackColor);
        List<PieChartBean> dataList = new ArrayList<>();

        // Slice order is win, lost, draw, and it must match the colour rows below, where only the
        // first slice gets the highlight colour.
        PieChartBean pieChartBean1 = new PieChartBean(StringParser.toFloat(trend.getDxAllWin()), ""); //占比多少
        PieChartBean pieChartBean2 = new PieChartBean(StringParser.toFloat(trend.getDxAllLost()), "");
        PieChartBean pieChartBean3 = new PieChartBean(StringParser.toFloat(trend.getDxAllDraw()), "");

        dataList.add(pieChartBean1);
        dataList.add(pieChartBean2);
        dataList.add(pieChartBean3);
        int[][] colorArrayNight = {{255, 96, 96}, {41, 41, 50}, {41, 41, 50}};
        int[][] colorArrayDay = {{255, 96, 96}, {233, 234, 235}, {233, 234, 235}};
        // The night colours are used when the default skin is active and the day colours
        // otherwise; the lost and draw slices share one neutral colour.
        int[][] arrayColorRgb = SkinUpdateManager.getInstance().isDefaultSkinActive() ? colorArrayNight : colorArrayDay;
        pieChart.setArrColorRgb(arrayColorRgb);
        //设置数据
        pieChart.setData(dataList, null);
        SpannableStringBuilder builder0 = new SpannableStringBuilder();

        builder0.append(TextTinter.createColoredText(trend.getDxAllWin() + "大", 0xffff4343)).append("    ");
        // The draw count is shown only when it parses to a non-zero integer; win and lost counts
        // always appear.
        if (StringParser.toInt(trend.getDxAllDraw()) != 0) {
            builder0.append(TextTinter.createColoredText(trend.getDxAllDraw() + "走", 0xff009900)).append("    ");
        }
        builder0.append(TextTinter.createColoredText(trend.getDxAllLost() + "小", 0xff4185ff));

        tv00.setText(builder0);
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        // Sum of the three slices, truncated to int at each step, e.g. 6 win, 3 lost and 1 draw
        // give 10.
        int sum = 0;
        for (PieChartBean data : dataList) {
            sum = (int) (sum + data.getNum());
        }
        // Win share as a truncated whole percent: 6 of 10 gives 60% and 2 of 3 gives 66%. When all
        // three are 0 the division is 0/0, which is NaN, and the int cast turns it into 0%.
        builder1.append(TextTinter.createColoredText((int) (StringParser.toFloat(trend.getDxAllWin()) / sum * 100) + "%", 0xffff4343))
                .append("\n")
                .append(TextTinter.createColoredText(StringChartEncrypt.big_q, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_e6ffffff)));

        tv01.setText(builder1);
    }

    /**
     * Same steps as setDXQView, but reading the Asia win, lost and draw counts and taking the
     * labels from string resources.
     */
    private void setYPView(View view, Trend trend, boolean isHome) {
        if (trend == null) {
            trend = new Trend();
        }
        TextView tv00 = view.findViewById(R.id.tv_00);
        TextView tv01 = view.findViewById(R.id.tv_01);

        PieChart pieChart = view.findViewById(R.id.pie_chart);
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setRingWidth(DensityUtil.dip2px(view.getContext(), 10));
        int transparentBackColor = SkinCompatResources.getColor(pieChart.getContext(), R.color.skin_bg_FFFFFF_181920);
        pieChart.setBackColor(transparentBackColor);
        List<PieChartBean> dataList = new ArrayList<>();

        PieChartBean pieChartBean1 = new PieChartBean(StringParser.toFloat(trend.getAsiaAllWin()), ""); //占比多少
        PieChartBean pieChartBean2 = new PieChartBean(StringParser.toFloat(trend.getAsiaAllLost()), "");
        PieChartBean pieChartBean3 = new PieChartBean(StringParser.toFloat(trend.getAsiaAllDraw()), "");

        dataList.add(pieChartBean1);
        dataList.add(pieChartBean2);
        dataList.add(pieChartBean3);
        int[][] colorArrayNight = {{255, 96, 96}, {41, 41, 50}, {41, 41, 50}};
        int[][] colorArrayDay = {{255, 96, 96}, {233, 234, 235}, {233, 234, 235}};
        int[][] arrayColorRgb = SkinUpdateManager.getInstance().isDefaultSkinActive() ? colorArrayNight : colorArrayDay;
        pieChart.setArrColorRgb(arrayColorRgb);
        //设置数据
        pieChart.setData(dataList, null);
        SpannableStringBuilder builder0 = new SpannableStringBuilder();

        builder0.append(TextTinter.createColoredText(trend.getAsiaAllWin() + AppUtils.getString(R.string.v_t), 0xffff4343)).append("    ");
        if (StringParser.toInt(trend.getAsiaAllDraw()) != 0) {
            builder0.append(TextTinter.createColoredText(trend.getAsiaAllDraw() + AppUtils.getString(R.string.v_f), 0xff009900)).append("    ");
        }
        builder0.append(TextTinter.createColoredText(trend.getAsiaAllLost() + AppUtils.getString(R.string.v_q), 0xff4185ff));

        tv00.setText(builder0);
        SpannableStringBuilder builder1 = new SpannableStringBuilder();
        int sum = 0;
        for (PieChartBean data : dataList) {
            sum = (int) (sum + data.getNum());
        }
        builder1.append(TextTinter.createColoredText((int) (StringParser.toFloat(trend.getAsiaAllWin()) / sum * 100) + "%", 0xffff4343))
                .append("\n")
                .append(TextTinter.createColoredText(StringChartEncrypt.yp, SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_e6ffffff)));

        tv01.setText(builder1);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated once per recycled view; the two header labels never change, so they are set
            // only here.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_o8, parent, false);
            TextView tvRangQ = convertView.findViewById(R.id.tv_rang_q);
            TextView tvBigSmall = convertView.findViewById(R.id.tv_big_small);
            if (tvRangQ != null) {
                tvRangQ.setText(StringChartEncrypt.rang_q);
            }
            if (tvBigSmall != null) {
                tvBigSmall.setText(StringChartEncrypt.da_x);
            }
        }
        // Relies on update having left exactly two entries whenever a row exists; any exception
        // during binding is caught and printed, leaving the row partly bound.
        try {
            setYPView(convertView.findViewById(R.id.layout_host_ypan), list.get(0), true);
            setDXQView(convertView.findViewById(R.id.layout_host_dxq), list.get(0), true);

            setYPView(convertView.findViewById(R.id.layout_geust_ypan), list.get(1), false);
            setDXQView(convertView.findViewById(R.id.layout_geust_dxq), list.get(1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        // Inflates a new empty view on every call; convertView is not reused.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.k_21, parent, false);
    }

    public void update(List<Trend> list) {
        // Null and all-null lists become empty, and any list whose size is not 2 is cleared in
        // place, so a caller passing three entries finds its own list emptied.
        if (list == null) {
            list = new ArrayList<Trend>();
        }
        boolean isEmpty = true;
        for (Trend s : list) {
            if (s != null) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            list = new ArrayList<Trend>();
        }
        // E.g. [a, null] passes and is kept, while [a] is cleared, giving zero rows.
        if (list.size() != 2) {
            if (!list.isEmpty()) {
                list.clear();
            }
        }
        this.list = list;
        notifyDataSetChanged();
    }
}
