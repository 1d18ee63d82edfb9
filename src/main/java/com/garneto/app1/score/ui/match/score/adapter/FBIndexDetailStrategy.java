/*
 * Builds the header cells and the per-row cells for a detail table of index values, picking the
 * layout from the type code passed at construction. getHeadTitle returns the header and getValue
 * returns one row meant to line up with it: types "2" and "12" get a computed return-rate column,
 * and every other type gets a three-value shape around a line. Each row compares the current
 * MatchIndex with an initial one to choose cell colors, and formats its time cell against
 * matchTime.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchIndexUtil;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

public class FBIndexDetailStrategy extends IndexDetailStrategy {

    public FBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Use this form when the time column must be formatted against the match start; the
     * two-argument form sets only context and type, so changeTime and matchTime keep whatever the
     * parent holds.
     */
    public FBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    @Override
    public List<StyleString> getHeadTitle() {
        List<StyleString> list = null;
        // Header labels are 公司 (company, 68dp wide), then home, line and away, then time (70dp)
        // and score; types "3"/"14" and "9"/"26" use 大/盘/小 (over, line, under) instead, and a type
        // matching no branch gets add() with no cells.
        if ("1".equals(type) || "13".equals(type)) {
            list = add(
                    new StyleString("公司").setWidth(dp_68),
                    new StyleString("主"),
                    new StyleString("盘"),
                    new StyleString("客"),
                    new StyleString("时间").setWidth(dp_70),
                    new StyleString("比分")
            );
        } else if ("2".equals(type) || "12".equals(type)) {
            // This header has seven cells, with a rate column labelled by a StringChartEncrypt
            // constant, one more than the six cells getValue returns for these types.
            list = add(
                    new StyleString("公司").setWidth(dp_68),
                    new StyleString("胜"),
                    new StyleString("平"),
                    new StyleString("负"),
                    new StyleString(StringChartEncrypt.fhl),
                    new StyleString("时间").setWidth(dp_70),
                    new StyleString("比分")
            );
        } else if ("3".equals(type) || "14".equals(type)) {
            list = add(
                    new StyleString("公司").setWidth(dp_68),
                    new StyleString("大"),
                    new StyleString("盘"),
                    new StyleString("小"),
                    new StyleString("时间").setWidth(dp_70),
                    new StyleString("比分")
            );
        } else if ("9".equals(type) || "26".equals(type)) {
            list = add(
                    new StyleString("公司").setWidth(dp_68),
                    new StyleString("大"),
                    new StyleString("盘"),
                    new StyleString("小"),
                    new StyleString("时间").setWidth(dp_70),
                    new StyleString("比分")
            );
        } else {
            list = add();
        }
        return list;
    }

    @Override
    public List<StyleString> getValue(MatchIndex detail, MatchIndex detailInitialData) {
        List<StyleString> list = null;
        // Only types "2" and "12" get the return-rate cell, the same set as the header branch that
        // adds the rate column, so the two must change together.
        if ("2".equals(type) || "12".equals(type)) {
            String rate = "-";
            try {
                float float_v_1 = Float.valueOf(detail.getValueForType1());
                float float_v_D = Float.valueOf(detail.getValueForTypeX());
                float float_v_2 = Float.valueOf(detail.getValueForType2());
                // 返还率：1 / (1/胜 + 1/平 + 1/负) * 100
                float rate_temp = 100.0f * float_v_1 * float_v_D * float_v_2
                        / (float_v_1 * float_v_2 + float_v_2 * float_v_D + float_v_1 * float_v_D);

                // The expression equals 100 / (1/w + 1/d + 1/l); for 2.00, 3.20, 3.50 it is 2240 /
                // 24.6, shown as "91.06". All three zero gives NaN and a single zero gives 0, so
                // both keep "-", as does a null or non-numeric value, because Float.valueOf throws
                // and the catch leaves rate untouched.
                if (rate_temp != 0.0f && !Float.isNaN(rate_temp)) {
                    rate = String.format("%.2f", rate_temp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String rate3Tx = "-";
            String valueForTypeX = detail.getValueForTypeX();
            // A missing draw value or the literal "0.00" is shown as "-", but its color is still
            // derived from the raw getValueForTypeX strings.
            if (!TextUtils.isEmpty(valueForTypeX) && !valueForTypeX.equals("0.00")) {
                rate3Tx = valueForTypeX;
            }
            // Each odds cell is colored by comparing its current value with the one in
            // detailInitialData; the time cell is fixed at 70dp to align with its header.
            list = add(
                    new StyleString(detail.getValueForType1(), getColor(detail.getValueForType1(), detailInitialData.getValueForType1())),
                    new StyleString(rate3Tx, getColor(detail.getValueForTypeX(), detailInitialData.getValueForTypeX())),
                    new StyleString(detail.getValueForType2(), getColor(detail.getValueForType2(), detailInitialData.getValueForType2())),
                    new StyleString(rate).setColor(rate_color),
                    new StyleString(millisFormat(detail.getOddTime(), matchTime)).setWidth(dp_70).setColor(getMillisColor(detail.getOddType())),
                    new StyleString(detail.getVsScore(), SkinCompatResources.getColor(context, R.color.skin_505B71_CCFFFFFF))
            );
        } else {
            // Only the exact type "3" uses getOvalue; every other type here, including "14", which
            // shares its header, uses getOvalueSlash.
            String ovalue = "3".equals(type) ? detail.getOvalue() : detail.getOvalueSlash();
            StyleString ovalueString = new StyleString(ovalue);
            if (MatchIndexUtil.hasType(type, 1)) {
                ovalueString = new StyleString(ovalue);
            }
            // The line cell is colored from the numeric getOvalueNum of both rows rather than from
            // the displayed string.
            ovalueString.setColor(getColor(detailInitialData.getOvalueNum(), detail.getOvalueNum()));

            list = add(
                    new StyleString(detail.getValueForType1(), getColor(detail.getValueForType1(), detailInitialData.getValueForType1())),
                    ovalueString,
                    new StyleString(detail.getValueForType2(), getColor(detail.getValueForType2(), detailInitialData.getValueForType2())),
                    new StyleString(millisFormat(detail.getOddTime(), matchTime)).setWidth(dp_70).setColor(getMillisColor(detail.getOddType())),
                    new StyleString(detail.getVsScore(), SkinCompatResources.getColor(context, R.color.skin_505B71_CCFFFFFF))
            );
        }
        return list;
    }
}
