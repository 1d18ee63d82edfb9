/*
 * Base for strategies that fill recent-match headers and rows. It offers shared helpers that parse
 * numeric strings, format timestamps, and tint team names or rate text by outcome. Subclasses
 * implement the two fill methods and must assign context before using either tint helper, since
 * both pass it to TextTinter.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.score.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AnalysisStrategy {

    /**
     * Never assigned in this class; subclasses have to set it.
     */
    protected Context context;

    public abstract View setViewVlaue(View convertView, AnalysisHistory recent, MatchTeamInfo info);

    public abstract View setHeadViewValue(View convertView, AnalysisHistory recent);

    /**
     * Any parse failure, including null or empty input, returns 0, so callers cannot tell a real 0
     * from bad data.
     */
    protected float toFloat(String value) {
        try {
            return Float.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Same fallback as toFloat: unparsable input yields 0.
     */
    protected int toInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Epoch milliseconds to two-digit year/month/day in the default time zone, or an empty string
     * on failure.
     */
    protected String millisToDate(String millis) {
        try {
            Date date = new Date(Long.valueOf(millis));
            SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * A result type of 1 gives color_fff16a854, -1 gives color_ffda5f54, and any other value
     * leaves the name plain.
     */
    protected SpannableString tintTeamName(int matchResultType, String teamName) {
        if (matchResultType == 1) {
            return TextTinter.createColoredTextFromResource(context, teamName, R.color.color_fff16a854);
        } else if (matchResultType == -1) {
            return TextTinter.createColoredTextFromResource(context, teamName, R.color.color_ffda5f54);
        }
        return new SpannableString(teamName);
    }

    protected SpannableString tintPk(String teamId, MatchTeamInfo info) {
        String rate = info.getAsiaRate();
        // A null, empty or "-" rate is shown untinted, with null turned into an empty string.
        if (TextUtils.isEmpty(rate) || "-".equals(rate)) {
            return new SpannableString(rate == null ? "" : rate);
        }
        float hostScore = toFloat(info.getHostTeamScore());
        float guestScore = toFloat(info.getGuestTeamScore());
        float rateFloat = toFloat(rate);
        // For the host, the rate is subtracted from the host score before comparing. With host 2,
        // guest 1 and rate 0.5, 1.5 > 1 gives color_fff16a854; with rate 1, 1 > 1 is false, so
        // ties take color_ffda5f54.
        if (teamId.equals(info.getHostTeamId())) {
            if (hostScore - rateFloat >  guestScore) {
                return TextTinter.createColoredTextFromResource(context, rate, R.color.color_fff16a854);
            }
            return TextTinter.createColoredTextFromResource(context, rate, R.color.color_ffda5f54);
        } else if (teamId.equals(info.getGuestTeamId())) {

            // For the guest, the rate is added instead: guest 1, host 2, rate 1.5 gives 2.5 > 2
            // and color_fff16a854.
            if (guestScore + rateFloat > hostScore) {
                return TextTinter.createColoredTextFromResource(context, rate, R.color.color_fff16a854);
            }
            return TextTinter.createColoredTextFromResource(context, rate, R.color.color_ffda5f54);
        }

        // A teamId that matches neither side leaves the rate untinted.
        return new SpannableString(rate);
    }

}
