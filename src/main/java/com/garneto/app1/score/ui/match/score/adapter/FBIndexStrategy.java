/*
 * Supplies the cells for a list row that compares two sets of win/draw/lose values: the value0
 * fields and the current value fields. calculateRate and calculateRate0 turn each set into a
 * return-rate string, getChPValue, getJiPanValue and getJiPanDefaultValue format the three values
 * of a set, and getHeadTitle returns a company column plus two groups of the same three label
 * constants. getJiPanValue colors each current value by comparing it with its value0 counterpart.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

import java.util.List;

public class FBIndexStrategy extends IndexStrategy {
    public FBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String calculateRate(MatchIndex detail) {
        // Rate is 100·w·d·l / (wl + ld + wd), i.e. 100 / (1/w + 1/d + 1/l); for 2.00, 3.20, 3.50
        // that is 91.06. A null or non-numeric field throws inside the try and leaves "-"; a
        // single zero yields 0, which also stays "-".
        String rate = "-";
        try {
            float float_v_1 = Float.valueOf(detail.getValueForType1());
            float float_v_D = Float.valueOf(detail.getValueForTypeX());
            float float_v_2 = Float.valueOf(detail.getValueForType2());
            // 返还率：1 / (1/胜 + 1/平 + 1/负) * 100
            float rate_temp = 100.0f * float_v_1 * float_v_D * float_v_2
                    / (float_v_1 * float_v_2 + float_v_2 * float_v_D + float_v_1 * float_v_D);
            if (rate_temp != 0.0f) {
                rate = String.format("%.2f", rate_temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All three zero gives 0/0 = NaN, which is not 0.0f and so gets formatted; String.format
        // writes it as "NaN", and this case-insensitive check turns it back into "-".
        if ("NAN".equalsIgnoreCase(rate)) rate = "-";
        return rate;
    }

    @Override
    public String calculateRate0(MatchIndex detail) {
        // Same calculation as calculateRate, applied to the value0 fields.
        String rate = "-";
        try {
            float float_v_1 = Float.valueOf(detail.getValue0ForType1());
            float float_v_D = Float.valueOf(detail.getValue0ForTypeX());
            float float_v_2 = Float.valueOf(detail.getValue0ForType2());

            float rate_temp = 100.0f * float_v_1 * float_v_D * float_v_2
                    / (float_v_1 * float_v_2 + float_v_2 * float_v_D + float_v_1 * float_v_D);
            if (rate_temp != 0.0f) {
                rate = String.format("%.2f", rate_temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("NAN".equalsIgnoreCase(rate)) rate = "-";
        return rate;
    }

    @Override
    public List<StyleString> getChPValue(MatchIndex detail) {

        String strHome = detail.getValue0ForType1();
        String strD = detail.getValue0ForTypeX();
        // An empty draw value or "0.00" is shown as "-"; home and away strings pass through
        // unchanged, even when empty.
        if (TextUtils.isEmpty(strD) || strD.equals("0.00")) {
            strD = "-";
        }
        String strGuest = detail.getValue0ForType2();

        return add(
                new StyleString(strHome),
                new StyleString(strD),
                new StyleString(strGuest)
        );
    }

    @Override
    public List<StyleString> getHeadTitle() {
        // The company column is 90dp wide with a skin-aware color and text size dp_11; the six
        // cells after it repeat the win, draw and lose constants twice, so both three-column
        // groups share the same labels.
        return add(
                new StyleString("公司").setWidth(dp_90).setColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff)).setTextSize(dp_11),
                new StyleString(StringChartEncrypt.BTTING_ITEM_WIN),
                new StyleString(StringChartEncrypt.BTTING_ITEM_DRAW),
                new StyleString(StringChartEncrypt.BTTING_ITEM_LOSE),
                new StyleString(StringChartEncrypt.BTTING_ITEM_WIN),
                new StyleString(StringChartEncrypt.BTTING_ITEM_DRAW),
                new StyleString(StringChartEncrypt.BTTING_ITEM_LOSE)
        );
    }


    @Override
    public List<StyleString> getJiPanDefaultValue(MatchIndex detail) {
        String strHome = detail.getValueForType1();
        String strD = detail.getValueForTypeX();
        if (TextUtils.isEmpty(strD) || strD.equals("0.00")) {
            strD = "-";
        }
        String strGuest = detail.getValueForType2();

        // Every cell uses the default color; unlike getJiPanValue, no comparison with the value0
        // fields is made.
        return add(
                new StyleString(strHome, getDefaultColor()),
                new StyleString(strD, getDefaultColor()),
                new StyleString(strGuest, getDefaultColor())
        );
    }

    @Override
    public List<StyleString> getJiPanValue(MatchIndex detail) {
        String strHome = detail.getValueForType1();
        String strD = detail.getValueForTypeX();
        if (TextUtils.isEmpty(strD) || strD.equals("0.00")) {
            strD = "-";
        }
        String strGuest = detail.getValueForType2();

        // Colors come from getColor(value0, current) on the raw strings, so a draw shown as "-" is
        // still colored from its original value.
        return add(
                new StyleString(strHome, getColor(detail.getValue0ForType1(), detail.getValueForType1())),
                new StyleString(strD, getColor(detail.getValue0ForTypeX(), detail.getValueForTypeX())),
                new StyleString(strGuest, getColor(detail.getValue0ForType2(), detail.getValueForType2()))
        );
    }

}
