/*
 * Shows four ring charts, each comparing a left value with a right value, with both numbers beside
 * each ring, four titles, team names and a colored camp marker for each side. setCamp stores the
 * match type and host camp, and setPieChart reads them later to pick the ring colors. setCamp
 * should therefore run before the setPieChartN calls; otherwise the rings take their colors from
 * the fields' earlier values, which are zero before the first call. Each setPieChartN fills one
 * ring and its two labels through the shared setPieChart.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.bean.PieChartBean;
import com.zalmebex.sncomponent.chartlib.view.piechart.PieChart;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.PieInfo;
import com.garneto.app1.match.util.MatchUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形比例以及阵营信息
 */
public class DotaRoundPercentLayout extends ConstraintLayout {

    private TextView leftNameTv;
    private TextView rightNameTv;

    private TextView leftNum0Tv;
    private TextView leftNum1Tv;
    private TextView leftNum2Tv;
    private TextView leftNum3Tv;

    private TextView rightNum0Tv;
    private TextView rightNum1Tv;
    private TextView rightNum2Tv;
    private TextView rightNum3Tv;

    private TextView title0Tv;
    private TextView title1Tv;
    private TextView title2Tv;
    private TextView title3Tv;

    private PieChart pieChart0;
    private PieChart pieChart1;
    private PieChart pieChart2;
    private PieChart pieChart3;

    private View leftCamp;
    private View rightCamp;

    /**
     * Written only by setCamp. setPieChart reads matchType and hostCamp again to choose the ring
     * colors.
     */
    private int matchType, hostCamp, awayCamp;

    public DotaRoundPercentLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotaRoundPercentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.u_e, this);
        leftNameTv = findViewById(R.id.tv_left_name);
        rightNameTv = findViewById(R.id.tv_right_name);
        leftNum0Tv = findViewById(R.id.tv_left_num_0);
        leftNum1Tv = findViewById(R.id.tv_left_num_1);
        leftNum2Tv = findViewById(R.id.tv_left_num_2);
        leftNum3Tv = findViewById(R.id.tv_left_num_3);
        rightNum0Tv = findViewById(R.id.tv_right_num_0);
        rightNum1Tv = findViewById(R.id.tv_right_num_1);
        rightNum2Tv = findViewById(R.id.tv_right_num_2);
        rightNum3Tv = findViewById(R.id.tv_right_num_3);
        title0Tv = findViewById(R.id.tv_title_0);
        title1Tv = findViewById(R.id.tv_title_1);
        title2Tv = findViewById(R.id.tv_title_2);
        title3Tv = findViewById(R.id.tv_title_3);
        leftCamp = findViewById(R.id.view_left_camp);
        rightCamp = findViewById(R.id.view_right_camp);

        pieChart0 = findViewById(R.id.pc_chat_0);
        pieChart1 = findViewById(R.id.pc_chat_1);
        pieChart2 = findViewById(R.id.pc_chat_2);
        pieChart3 = findViewById(R.id.pc_chat_3);
        initPieChart(pieChart0);
        initPieChart(pieChart1);
        initPieChart(pieChart2);
        initPieChart(pieChart3);
    }

    /**
     * Gives every ring the same base style: a skinned background color, no loading or debug state,
     * zero-valued parts still shown, a start angle of -90 and a ring width from the dp_4
     * dimension.
     */
    private void initPieChart(PieChart pieChart) {
        if (pieChart == null) {
            return;
        }
        pieChart.setBackColor(SkinCompatResources.getColor(getContext(), R.color.skin_ffffff_252326));
        pieChart.setLoading(false);
        pieChart.setDebug(false);
        pieChart.setShowZeroPart(true);
        pieChart.setStartAngle(-90);
        pieChart.setRingWidth((int) AppUtils.getDimension2(R.dimen.dp_4));
    }

    /**
     * Builds the slice list and the RGB color table for one ring. A null chart or null info leaves
     * the ring untouched.
     */
    private void setPieChart(PieChart pieChart, PieInfo pieInfo) {
        if (pieChart == null || pieInfo == null) {
            return;
        }
        int[] leftColor = new int[]{73, 128, 241};
        int[] rightColor = new int[]{248, 68, 66};
        int[] defaultColor = new int[]{54, 181, 94};
        // For the DOTA type, host camp 1 gives the left side the preset right triple and the right
        // side the third triple. Any other host camp gives the left side the third triple and
        // keeps the right one. For other types, host camp 1 swaps the left and right presets.
        if (matchType == MatchEnum.DOTA.code) {
            if (hostCamp == 1) {
                leftColor = rightColor;
                rightColor = defaultColor;
            } else {
                leftColor = defaultColor;
            }
        } else {
            if (hostCamp == 1) {
                int[] tempColor = rightColor;
                rightColor = leftColor;
                leftColor = tempColor;
            }
        }

        int[] whiteColorRgb = new int[]{255, 255, 255};
        // Six RGB triples are passed together with the slice list: the left color, then the right
        // color twice, each followed by the white triple.
        int[][] arrColorRgb = new int[][]{
                leftColor,
                whiteColorRgb,
                rightColor,
                whiteColorRgb,
                rightColor,
                whiteColorRgb
        };
        String leftValue = pieInfo.getLeftValue();
        String rightValue = pieInfo.getRightValue();
        // When both values parse to zero, each is replaced by "1" so the ring is split evenly
        // instead of being empty. Only these local copies change, so the number labels still show
        // the original strings.
        if (StringParser.toFloat(leftValue) == 0
                && StringParser.toFloat(rightValue) == 0) {
            rightValue = "1";
            leftValue = "1";
        }
        List<PieChartBean> list = new ArrayList<>();
        // The separator is 2/360 of the two values' sum, so it covers about two degrees. Example:
        // left 30 and right 60 give 90 * 2 / 360 = 0.5, and with two separators the ring total is
        // 91.
        float borderValue = (StringParser.toFloat(leftValue) + StringParser.toFloat(rightValue)) * 2  / 360;
        // The right value goes in first, then the left value. Separators are added only when the
        // left value is positive, so a zero left value leaves just the right slice and a
        // zero-sized left slice.
        list.add(new PieChartBean(StringParser.toFloat(rightValue), "")); // 右边数值
        if (StringParser.toFloat(leftValue) > 0) {
            list.add(new PieChartBean(borderValue, "")); // 白色分隔
        }
        list.add(new PieChartBean(StringParser.toFloat(leftValue), "")); // 左边数值
        if (StringParser.toFloat(leftValue) > 0) {
            list.add(new PieChartBean(borderValue, "")); // 白色分隔
        }
        pieChart.setArrColorRgb(arrColorRgb);
        pieChart.setData(list, null);
    }

    /**
     * Colors both camp markers at once and stores the arguments for later setPieChart calls. Rings
     * already drawn keep their colors until they are set again.
     */
    public void setCamp(int matchType, int hostCamp, int awayCamp) {
        this.matchType = matchType;
        this.hostCamp = hostCamp;
        this.awayCamp = awayCamp;
        if (leftCamp != null) {
            leftCamp.setBackgroundColor(MatchUtil.getTeamBackgroundColor(matchType, hostCamp));
        }
        if (rightCamp != null) {
            rightCamp.setBackgroundColor(MatchUtil.getTeamBackgroundColor(matchType, awayCamp));
        }
    }

    /**
     * The labels show pieInfo's raw strings. pieInfo is read here after setPieChart, so it must
     * not be null; the next three methods follow the same pattern.
     */
    public void setPieChart0(PieInfo pieInfo) {
        setPieChart(pieChart0, pieInfo);
        if (leftNum0Tv != null) {
            leftNum0Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum0Tv != null) {
            rightNum0Tv.setText(pieInfo.getRightValue());
        }
    }

    public void setPieChart1(PieInfo pieInfo) {
        setPieChart(pieChart1, pieInfo);
        if (leftNum1Tv != null) {
            leftNum1Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum1Tv != null) {
            rightNum1Tv.setText(pieInfo.getRightValue());
        }
    }

    public void setPieChart2(PieInfo pieInfo) {
        setPieChart(pieChart2, pieInfo);
        if (leftNum2Tv != null) {
            leftNum2Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum2Tv != null) {
            rightNum2Tv.setText(pieInfo.getRightValue());
        }
    }

    public void setPieChart3(PieInfo pieInfo) {
        setPieChart(pieChart3, pieInfo);
        if (leftNum3Tv != null) {
            leftNum3Tv.setText(pieInfo.getLeftValue());
        }
        if (rightNum3Tv != null) {
            rightNum3Tv.setText(pieInfo.getRightValue());
        }
    }

    public void setTeamInfo(String leftName, String rightName) {
        if (leftNameTv != null) {
            leftNameTv.setText(leftName);
        }
        if (rightNameTv != null) {
            rightNameTv.setText(rightName);
        }
    }

    /**
     * Needs at least four entries, otherwise nothing changes. Entries past the fourth are ignored.
     */
    public void setTitle(String[] arr) {
        if (arr == null || arr.length < 4) {
            return;
        }
        if (title0Tv != null) {
            title0Tv.setText(arr[0]);
        }
        if (title1Tv != null) {
            title1Tv.setText(arr[1]);
        }
        if (title2Tv != null) {
            title2Tv.setText(arr[2]);
        }
        if (title3Tv != null) {
            title3Tv.setText(arr[3]);
        }
    }

}
