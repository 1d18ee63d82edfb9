/*
 * Base class for strategies that build the header titles and value cells of an odds-detail table
 * as StyleString lists. Subclasses supply getHeadTitle and getValue, which receives a record and a
 * second one to compare it with. They use the helpers here to colour changes and format odds
 * times. getColor needs context to be set, and isMatchStart compares against the public matchTime
 * that callers assign.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchIndex;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public abstract class IndexDetailStrategy {

    /**
     * These sizes are static, so they are read once when the class loads and are shared by every
     * strategy.
     */
    protected static int dp_68 = (int) AppUtils.getDimension(R.dimen.dp_68);
    protected static int dp_70 = (int) AppUtils.getDimension(R.dimen.dp_90);

    protected static int rate_color = 0xff959db0;

    protected static int alterTimeTxtSize = DisplayUtil.spToPx(13);

    protected Context context;

    public long matchTime;

    protected boolean changeTime;

    protected String type;

    protected List<StyleString> add(StyleString... values) {
        // A null or empty call yields a new ArrayList. Otherwise Arrays.asList returns a
        // fixed-size list backed by the arguments, so callers must not add to it or remove from
        // it.
        return values == null || values.length == 0 ? new ArrayList<>() : Arrays.asList(values);
    }

    protected int getColor(String oddsValue, String secondOddsValue) {
        try {
            // A null or non-numeric value throws here, and the catch falls through to the default
            // skin colour.
            float oddsValueF = Float.valueOf(oddsValue);
            float secondOddsValueF = Float.valueOf(secondOddsValue);
            //  若新数据大于历史数据 则显示的数据颜色为 红色
            if (oddsValueF != Float.MIN_VALUE && secondOddsValueF != Float.MIN_VALUE) {
                // A rise gets color_ff6060 and a fall gets color_fff16a854. For 1.95 against 1.90
                // the first branch is taken; equal values get the default colour.
                if (oddsValueF > secondOddsValueF) {
                    return context.getResources().getColor(R.color.color_ff6060);
                } else if (oddsValueF < secondOddsValueF) {
                    return context.getResources().getColor(R.color.color_fff16a854);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SkinCompatResources.getColor(context, R.color.skin_505B71_CCFFFFFF);
    }


    /***
     * 值为 "2" 时返回高亮的时间颜色，否则返回默认灰色
     * @param colorVal
     * @return
     */
    protected int getMillisColor(String colorVal) {
        if (!TextUtils.isEmpty(colorVal) && "2".equals(colorVal)) {
            return 0xff3888ff;
        }
        return 0xff959db0;
    }


    public boolean isMatchStart(MatchIndex data) {
        // oddTime must be a numeric millisecond string, because nothing here catches a parse
        // failure. The result is true only when oddTime is strictly later than matchTime.
        Date date = new Date(Long.valueOf(data.getOddTime()));
        return date.getTime() > matchTime;
    }


    protected String millisFormat(String millis, long matchTimeTemp) {
        try {
            // Formats as month-day hour:minute in the device's default time zone; any parse
            // failure returns an empty string.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.valueOf(millis));
            Date matchTime = new Date(matchTimeTemp);
            return format.format(date);
        } catch (Exception mE) {
            mE.printStackTrace();
            return "";
        }
    }

    protected String millisFormatBasketBall(String millis, long matchTimeTemp, boolean
            isMatchStatus) {
        try {
            // The started label is returned before millis is parsed, so an unparsable millis still
            // gives the label when isMatchStatus is true.
            if (isMatchStatus) {
                return "比赛开始";
            }
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.valueOf(millis));
            return format.format(date);
        } catch (Exception mE) {
            mE.printStackTrace();
            return "";
        }
    }


    protected String millisTenisBase(String millis) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.valueOf(millis));
            return format.format(date);
        } catch (Exception mE) {
            mE.printStackTrace();
            return "";
        }
    }

    public abstract List<StyleString> getHeadTitle();

    public abstract List<StyleString> getValue(MatchIndex data, MatchIndex secondData);


    public void setChangeTime(boolean changeTime) {
        this.changeTime = changeTime;
    }
}
