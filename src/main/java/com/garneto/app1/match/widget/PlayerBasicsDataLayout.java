/*
 * Builds a player statistics panel with two alternative sections: one for the CS game code and one
 * for every other game code. The constructors inflate the layout, look up every child view once
 * and style the three pie charts. `setData` then picks a section by game code, formats each number
 * through the `DefaultV` helpers and fills the charts, bars and seven label/value rows. The seven
 * rows are shared by both sections. `setData` makes only the chosen section `VISIBLE` and leaves
 * the other section's visibility as the layout set it.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.bean.PieChartBean;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.DefaultV;
import com.garneto.app1.common.utils.SpannableStringBuilderUtils;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PieInfo;
import com.garneto.app1.match.model.PlayerDetailInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计信息
 */
public class PlayerBasicsDataLayout extends FrameLayout {
    /**
     * Views that only the non-CS branch of `setData` writes; they sit inside `dotaLayout`.
     */
    private TextView kdaText, kdaDescText, winLostText, winRateText, warRateText;
    private PercentThreeColorLayout kdaPercentLayout;
    private HistoryPercentLayout winLostPercentLayout;
    private PieChart warRatePieChart, winPieChart, headShotPieChart;
    private ConstraintLayout dotaLayout;

    /**
     * The seven rows are looked up once and reused by both branches. The CS branch rewrites every
     * label. The other branch writes only `label6Text`, and only for LOL, so the remaining labels
     * keep their inflated text.
     */
    private TextView label0Text, value0Text;
    private TextView label1Text, value1Text;
    private TextView label2Text, value2Text;
    private TextView label3Text, value3Text;
    private TextView label4Text, value4Text;
    private TextView label5Text, value5Text;
    private TextView label6Text, value6Text;

    /**
     * Views that only the CS branch of `setData` writes; they sit inside `csgoLayout`.
     */
    private ConstraintLayout csgoLayout;
    private TextView kdText, kdDescText, ratingText, adrText, headShotRateText;
    private HistoryPercentLayout kdPercentLayout;

    public PlayerBasicsDataLayout(Context context) {
        super(context);
        initView();
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlayerBasicsDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the inflated content to this view (`attachToRoot` is true), so every following
        // `findViewById` searches this view's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.p_b, this, true);
        kdaPercentLayout = findViewById(R.id.percent_kda);
        winLostPercentLayout = findViewById(R.id.percent_win_lost);
        kdaText = findViewById(R.id.tv_kda);
        kdaDescText = findViewById(R.id.tv_kda_desc);
        winLostText = findViewById(R.id.tv_win_lost);
        winRateText = findViewById(R.id.tv_wt);
        warRateText = findViewById(R.id.tv_war_rate);
        warRatePieChart = findViewById(R.id.pc_chat_warRate);
        dotaLayout = findViewById(R.id.cl_dota);
        winPieChart = findViewById(R.id.pc_chat_win);

        label0Text = findViewById(R.id.tv0);
        label1Text = findViewById(R.id.tv1);
        label2Text = findViewById(R.id.tv2);
        label3Text = findViewById(R.id.tv3);
        label4Text = findViewById(R.id.tv4);
        label5Text = findViewById(R.id.tv5);
        label6Text = findViewById(R.id.tv6);

        value0Text = findViewById(R.id.tv_value0);
        value1Text = findViewById(R.id.tv_value1);
        value2Text = findViewById(R.id.tv_value2);
        value3Text = findViewById(R.id.tv_value3);
        value4Text = findViewById(R.id.tv_value4);
        value5Text = findViewById(R.id.tv_value5);
        value6Text = findViewById(R.id.tv_value6);

        csgoLayout = findViewById(R.id.cl_csgo);
        headShotPieChart = findViewById(R.id.pc_chat_headShotRate);
        kdPercentLayout = findViewById(R.id.percent_kd);
        kdText = findViewById(R.id.tv_kd);
        kdDescText = findViewById(R.id.tv_kd_desc);
        ratingText = findViewById(R.id.tv_rating);
        adrText = findViewById(R.id.tv_adr);
        headShotRateText = findViewById(R.id.tv_headShotRate);

        // All three charts get the same skin-aware background colour, resolved once here at
        // construction.
        warRatePieChart.setBackColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_252326));
        winPieChart.setBackColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_252326));
        headShotPieChart.setBackColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_252326));
        setChartStyle(warRatePieChart);
        setChartStyle(winPieChart);
        setChartStyle(headShotPieChart);

        // A local variable is enough because this text is set only once, here. The same value is
        // reused in the CS label written in `setData`.
        TextView eliminate0Text = findViewById(R.id.tv_sl);
        eliminate0Text.setText(StringChartEncrypt.sl);
    }

    /**
     * Shared chart setup: loading and debug are off, zero-value parts are shown, drawing starts at
     * -90 and the ring width is `dp_6` converted through `AppUtils.getDimension2`.
     */
    private void setChartStyle(PieChart pieChart) {
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setStartAngle(-90);
        pieChart.setRingWidth((int) AppUtils.getDimension2(R.dimen.dp_6));
    }

    /**
     * Turns a `PieInfo` into four ring entries: the right value, a spacer, the left value and
     * another spacer. The spacers are left out when the left value is not positive. Six colours
     * are passed: the info colour, then white alternating with light grey. A null chart or null
     * info leaves the chart untouched.
     */
    private void setPieData(PieChart pieChart, PieInfo pieInfo) {
        if (null == pieChart || null == pieInfo) return;

        int[] colorNull = new int[]{0xf6, 0xf7, 0xf9};
        int[] colorWhite = new int[]{0xff, 0xff, 0xff};
        int[][] colors = new int[][]{pieInfo.getColor(), colorWhite, colorNull, colorWhite, colorNull, colorWhite};
        String va0 = pieInfo.getLeftValue(), va1 = pieInfo.getRightValue();

        // With both values zero the chart would have nothing to draw, so the left value becomes
        // "1" and the chart shows one full left segment. For example, the list becomes [0, 1/180,
        // 1, 1/180].
        if (StringParser.toFloat(va0) == 0f && StringParser.toFloat(va1) == 0) {
            //前后都为0
            va0 = "1";
            va1 = "0";
        }
        // The values are treated as percentages of 100 here. A right value of 30 with a zero left
        // value makes the left value "70.0". A right value of 100 makes the left value "0.0", so
        // no spacers are added.
        if (StringParser.toFloat(va0) == 0f && StringParser.toFloat(va1) != 0) {//前为零  后不为零
            va0 = String.valueOf(100f - StringParser.toFloat(va1));
        }

        List<PieChartBean> listData = new ArrayList<>();
        // Each spacer is 2/360 of the two values' sum. A sum of 100 gives about 0.556 per spacer,
        // which is roughly two degrees of the ring if segments are sized in proportion.
        float num = (StringParser.toFloat(va0) + StringParser.toFloat(va1)) * 2 / 360f;
        listData.add(new PieChartBean(StringParser.toFloat(va1), ""));
        if (StringParser.toFloat(va0) > 0)
            listData.add(new PieChartBean(num, ""));
        listData.add(new PieChartBean(StringParser.toFloat(va0), ""));
        if (StringParser.toFloat(va0) > 0)
            listData.add(new PieChartBean(num, ""));

        pieChart.setArrColorRgb(colors);
        pieChart.setData(listData, null);
    }

    /**
     * A null `data` is replaced by an empty instance, so every field goes through the `DefaultV`
     * defaults instead of failing. Any game code other than CS falls into the second branch,
     * including LOL.
     */
    public void setData(PlayerDetailInfoData data, int game) {
        if (null == data) data = new PlayerDetailInfoData();
        if (game == MatchEnum.CS.code) {//CS
            csgoLayout.setVisibility(VISIBLE);
            kdText.setText("KD " + DefaultV.defaultOneDecimal(data.kda));
            kdDescText.setText(DefaultV.defaultOneDecimal(data.kpr) + "/" + DefaultV.defaultOneDecimal(data.dpr));
            ratingText.setText(DefaultV.defaultTwoDecimals(data.rating));
            adrText.setText(DefaultV.defaultOneDecimal(data.adr));
            headShotRateText.setText(DefaultV.defaultOneDecimal(data.headShotRate) + "%");
            //图表
            setPieData(headShotPieChart, new PieInfo("", data.headShotRate, new int[]{0x38, 0xb7, 0xad}));
            //条形图
            kdPercentLayout.setShowAll(true);
            // The KD bar compares kills per round on the left with deaths per round on the right.
            // Zero-defaulted values are passed, so missing data still gives a drawable bar.
            kdPercentLayout.setLeftValue(DefaultV.defaultZero(data.kpr));
            kdPercentLayout.setRightValue(DefaultV.defaultZero(data.dpr));
            kdPercentLayout.setGradientColors(0xFFF6B32D, 0xFFF6B32D, 0xFF477ED8, 0xFF477ED8);
            kdPercentLayout.invalidate();
            //列表
            label0Text.setText("地图总数（地图" + StringChartEncrypt.sl + "）");
            value0Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.mapCount), "（" + DefaultV.defaultOneDecimal(data.mapRate) + "%）", R.color.txt_secondary));
            label1Text.setText("回合总数（场均回合）");
            value1Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.roundCount), "（" + DefaultV.defaultTwoDecimals(data.pround) + "）", R.color.txt_secondary));
            label2Text.setText("总击杀数（回合平均）");
            value2Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.killCount), "（" + DefaultV.defaultTwoDecimals(data.killRound) + "）", R.color.txt_secondary));
            label3Text.setText("总死亡数（回合平均）");
            value3Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.deathCount), "（" + DefaultV.defaultTwoDecimals(data.deathRound) + "）", R.color.txt_secondary));
            label4Text.setText("总助攻数（回合平均）");
            value4Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.assistsCount), "（" + DefaultV.defaultTwoDecimals(data.assistsRound) + "）", R.color.txt_secondary));
            label5Text.setText("KAST");
            value5Text.setText(DefaultV.defaultOneDecimal(data.kast) + "%");
            label6Text.setText("IMPACT");
            value6Text.setText(DefaultV.defaultOneDecimal(data.impact));
        } else {
            dotaLayout.setVisibility(VISIBLE);
            kdaText.setText("KDA " + DefaultV.defaultOneDecimal(data.kda));
            kdaDescText.setText(DefaultV.defaultOneDecimal(data.kpr) + "/" + DefaultV.defaultOneDecimal(data.dpr) + "/" + DefaultV.defaultOneDecimal(data.apr));
            winLostText.setText(DefaultV.defaultZero(data.win) + "胜  " + DefaultV.defaultZero(data.lose) + "负");
            winRateText.setText(DefaultV.defaultOneDecimal(data.adWR) + "%");
            warRateText.setText(DefaultV.defaultOneDecimal(data.warRate) + "%");
            //图表
            setPieData(winPieChart, new PieInfo("", data.adWR, new int[]{0x47, 0x7e, 0xd8}));
            setPieData(warRatePieChart, new PieInfo("", data.warRate, new int[]{0x38, 0xb7, 0xad}));
            //条形图
            kdaPercentLayout.setValues(data.kpr, data.dpr, data.apr);
            kdaPercentLayout.invalidate();
            // The win/loss bar draws only the left (win) share, in the warm colour against a
            // light-grey remainder. Both counts are handed over as one-decimal strings.
            winLostPercentLayout.setOnlyShowLeft(true);
            winLostPercentLayout.setLeftValue(DefaultV.defaultOneDecimal(data.win));
            winLostPercentLayout.setRightValue(DefaultV.defaultOneDecimal(data.lose));
            winLostPercentLayout.setGradientColors(0xFFF6B32D, 0xFFF6B32D, 0xFFF6F7F9, 0xFFF6F7F9);
            winLostPercentLayout.invalidate();
            //列表
            value0Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.kills), "（" + DefaultV.defaultOneDecimal(data.kpr) + "）", R.color.txt_secondary));
            value1Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.death), "（" + DefaultV.defaultOneDecimal(data.dpr) + "）", R.color.txt_secondary));
            value2Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultZero(data.assists), "（" + DefaultV.defaultOneDecimal(data.apr) + "）", R.color.txt_secondary));
            value3Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultOneDecimal(data.goldPerAvg), "（" + DefaultV.defaultOneDecimal(data.goldPerMin) + "）", R.color.txt_secondary));
            value4Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultOneDecimal(data.damageAvg), "（" + DefaultV.defaultOneDecimal(data.damageMin) + "）", R.color.txt_secondary));
            value5Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultOneDecimal(data.bearDamageAvg), "（" + DefaultV.defaultOneDecimal(data.bearDamageMin) + "）", R.color.txt_secondary));
            // Only LOL relabels row 6 and shows a single value. Any other non-CS game shows two
            // values joined by "/" both outside and inside the brackets.
            if (game == MatchEnum.LOL.code) {
                label6Text.setText("场均补刀（分均）");
                value6Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultOneDecimal(data.soldierAvg), "（" + DefaultV.defaultOneDecimal(data.soldierMin) + "）", R.color.txt_secondary));
            } else {
                value6Text.setText(SpannableStringBuilderUtils.joinWithColor(DefaultV.defaultOneDecimal(data.soldierAvg) + "/" + DefaultV.defaultOneDecimal(data.soldierSelfAvg), "（" + DefaultV.defaultOneDecimal(data.soldierMin) + "/" + DefaultV.defaultOneDecimal(data.soldierSelfMin) + "）", R.color.txt_secondary));
            }
        }
    }

}
