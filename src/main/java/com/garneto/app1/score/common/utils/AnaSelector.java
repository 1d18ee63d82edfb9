/*
 * Maps numeric results and rates to drawable resource ids, label strings and opaque colours for
 * analysis screens, and builds opponent-name text from a MatchTeamInfo. The result mappers test
 * only the sign of their argument, and the rate mapper tests the exact values 1 to 3. Zero and
 * unknown values fall to the draw or neutral branch. The methods are independent static helpers
 * with no shared state.
 */
package com.garneto.app1.score.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;

/**
 * 分析赛事中的常用数据显示的分类配置工具方法
 */
public class AnaSelector {

    /**
     * 得到 背景工具
     */
    public static int getBGDrawableByRate(int rate) {
        // Only rates 1, 2 and 3 get their own drawable; 0, negatives and anything above 3 share
        // the solid draw background, so rate 4 gives bg_result_draw_solid.
        int drawableBG;
        if (rate == 1) {
            drawableBG = R.drawable.bg_result_win_solid;
        } else if (rate == 2) {
            drawableBG = R.drawable.bg_result_lose_solid;
        } else if (rate == 3) {
            drawableBG = R.drawable.bg_rate_level_three;
        } else {
            drawableBG = R.drawable.bg_result_draw_solid;
        }
        return drawableBG;
    }

    /**
     * 得到胜负背景
     */
    public static int getBGDrawableByResult(int result) {
        // Only the sign matters: 3 and 1 both give the win background, -2 gives the lose one, and
        // 0 gives the draw one.
        int bgDrawable;
        if (result > 0) {
            bgDrawable = R.drawable.bg_result_win;
        } else if (result < 0) {
            bgDrawable = R.drawable.bg_result_lose;
        } else {
            bgDrawable = R.drawable.bg_result_draw;
        }
        return bgDrawable;
    }

    /**
     * 得到胜负背景2 - 纯色
     */
    public static int getBGDrawableByResult2(int result) {
        // Same sign rule as getBGDrawableByResult but with the solid variants, which
        // getBGDrawableByRate also returns for rates 1 and 2.
        int drawable;
        if (result > 0) {
            drawable = R.drawable.bg_result_win_solid;
        } else if (result < 0) {
            drawable = R.drawable.bg_result_lose_solid;
        } else {
            drawable = R.drawable.bg_result_draw_solid;
        }
        return drawable;
    }


    /**
     * 通过 胜负结果 得到字符串
     */
    public static String getStringResult(int result) {
        // The sign picks one of three label constants from StringChartEncrypt rather than literal
        // text.
        String returnString;
        if (result > 0) {
            returnString = StringChartEncrypt.BTTING_ITEM_WIN;
        } else if (result < 0) {
            returnString = StringChartEncrypt.BTTING_ITEM_LOSE;
        } else {
            returnString = StringChartEncrypt.BTTING_ITEM_DRAW;
        }
        return returnString;
    }

    /**
     * 通过 胜负结果 得到字符串
     */
    public static String getStringResult2(float result) {
        // Takes a float, so 0.25 still counts as positive and yields 大 and -0.5 yields 小; exactly
        // 0, -0.0 and NaN all fail both tests and yield 走.
        String returnString;
        if (result > 0) {
            returnString = "大";
        } else if (result < 0) {
            returnString = "小";
        } else {
            returnString = "走";
        }
        return returnString;
    }

    /**
     * 通过 胜负结果,得到颜色
     */
    public static int getColorByResult(int result) {
        int color;
        if (result > 0) {
            // The hex strings carry no alpha byte, so Color.parseColor returns fully opaque
            // colours.
            color = Color.parseColor("#ff6060");
        } else if (result < 0) {
            color = Color.parseColor("#61a0e6");
        } else {
            color = Color.parseColor("#999999");
        }
        return color;
    }



    /**
     * 通过结果得出颜色
     */
    public static int getPkColorByResult(float result) {
        // Same float sign test as getStringResult2, so NaN also lands on the third colour.
        int color;
        if (result > 0) {
            color = Color.parseColor("#ff0505");
        } else if (result < 0) {
            color = Color.parseColor("#4185ff");
        } else {
            color = Color.parseColor("#009900");
        }
        return color;
    }

    public static String getHostOrGeustName(String teamid, String activeId) {
        // A null teamid makes equals throw NullPointerException, which the catch turns into an
        // empty string; a null activeId just compares unequal and gives 客场挑战.
        try {
            if (teamid.equals(activeId)) {
                return "主场迎战";
            } else {
                return "客场挑战";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CharSequence getVSName(String eid, MatchTeamInfo matchTeamInfo) {
        CharSequence vsName = "";
        // An empty or null eid returns the empty string before matchTeamInfo is touched.
        if (TextUtils.isEmpty(eid)) return vsName;
        if (matchTeamInfo == null) return vsName;
        SpannableStringBuilder spb = new SpannableStringBuilder();
        // Any eid that is not the host id, even one matching neither team, is treated as the guest
        // side and names the host with a grey [主] tag. An eid equal to the host id names the guest
        // with [客].
        if (!eid.equals(matchTeamInfo.getHostTeamId())) {//客场
            spb.append("VS " + matchTeamInfo.getHostTeamName());
            spb.append(TextTinter.createColoredText("[主]", Color.parseColor("#999999")));
        } else {
            spb.append("VS " + matchTeamInfo.getGuestTeamName());
            spb.append(TextTinter.createColoredText("[客]", Color.parseColor("#999999")));
        }
        return spb;
    }

    // 得到对阵的另一队
    public static CharSequence getVSName2(String eid, MatchTeamInfo matchTeamInfo) {
        CharSequence vsName = "";
        if (TextUtils.isEmpty(eid)) return vsName;
        if (matchTeamInfo == null) return vsName;
        // Plain-text counterpart of getVSName without the VS prefix or tag: an eid equal to the
        // host id returns the guest name, and any other eid returns the host name.
        if (eid.equals(matchTeamInfo.getHostTeamId())) {
            vsName = matchTeamInfo.getGuestTeamName();
        } else {
            vsName = matchTeamInfo.getHostTeamName();
        }
        return vsName;
    }
}
