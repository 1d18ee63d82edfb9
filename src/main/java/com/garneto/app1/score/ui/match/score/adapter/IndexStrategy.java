/*
 * Base class for score-table strategies that turn a MatchIndex into StyleString cells. Subclasses
 * supply header titles, the getChPValue and getJiPanValue cells and their defaults, and two rate
 * strings. getColor compares two odds strings, and the public dp_90 and dp_11 sizes are also used
 * by IndexHistoryTotalAdapter.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：比分盘类型策略
 **/
public abstract class IndexStrategy {
    public static int dp_90 = (int) AppUtils.getDimension(R.dimen.dp_90);
    public static int dp_11 = (int) AppUtils.getDimension(R.dimen.dp_11);
    public static int dark_color = 0xff333333;

    protected Context context;

    protected List<StyleString> add(StyleString... values) {
        return values == null || values.length == 0 ? new ArrayList<>() : Arrays.asList(values);
    }

    public abstract List<StyleString> getHeadTitle();

    public abstract List<StyleString> getChPValue(MatchIndex data);

    public abstract List<StyleString> getJiPanValue(MatchIndex data);

    public abstract List<StyleString> getJiPanDefaultValue(MatchIndex data);

    public abstract String calculateRate(MatchIndex data);

    public abstract String calculateRate0(MatchIndex data);

    protected int getColor(String oddsValue, String secondOddsValue) {
        try {
            // An empty or "-" value becomes an empty string, which Float.valueOf cannot parse, so
            // if either value is missing the catch returns the default colour.
            if("".equals(oddsValue) || "-".equals(oddsValue)){
                oddsValue = "";
            }
            if("".equals(secondOddsValue) || "-".equals(secondOddsValue)){
                secondOddsValue = "";
            }
            float oddsValueF = Float.valueOf(oddsValue);
            float secondOddsValueF = Float.valueOf(secondOddsValue);
            // Here the second value is compared with the first: a second value of 0.90 against
            // 0.85 gets color_ff6060, 0.80 gets color_fff16a854, and equal values get the default.
            if (secondOddsValueF > oddsValueF){
                return context.getResources().getColor(R.color.color_ff6060);
            } else if(secondOddsValueF < oddsValueF){
                return context.getResources().getColor(R.color.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return getDefaultColor();
    }

    protected int getDefaultColor() {
        return SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_4a4a4a_e6ffffff);
    }


}
