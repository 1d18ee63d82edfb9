/*
 * Builds shared-preference keys for saved match filters from a sport prefix and a status name,
 * removes those filters, and opens the settings screen for a sport. clear joins getMatchFilter and
 * getMatchStatus in the same order that ScoreDataUtil.loadFilterConfig uses to read.
 */
package com.garneto.app1.score.ui.match.score;

import android.content.Context;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.ui.match.score.baseball.ScoreBaseballSetActivity;
import com.garneto.app1.score.ui.match.score.basketball.ScoreBasketballSetActivity;
import com.garneto.app1.score.ui.match.score.football.ScoreFootballSetActivity;
import com.garneto.app1.score.ui.match.score.football.TrackingSettingActivity;
import com.garneto.app1.score.ui.match.score.tennis.ScoreTennisballSetActivity;

/**
 * 比分工具类
 */
public class ScoreUtils {

    /**
     * 清除指定类型所有列表筛选数据
     * @param type
     */
    public static void clear(int sportId, int type) {
        // For sportId 2 and type 3 this removes "basketball_finish". Unknown ids and types fall
        // back to the "football_" prefix and the "all" status.
        SpUtil.remove(getMatchFilter(sportId) + getMatchStatus(type));
    }

    /**
     * Clears the filter of the opposite list: type 2 removes the type 3 filter, type 3 removes the
     * type 2 filter, and any other type removes both. The type 0 and 1 filters are never touched
     * here.
     */
    public static void switchClear(int sportId, int type) {
        if (type == 2) {
            ScoreUtils.clear(sportId, 3);
        }else if (type == 3) {
            ScoreUtils.clear(sportId, 2);
        }else {
            ScoreUtils.clear(sportId, 3);
            ScoreUtils.clear(sportId, 2);
        }
    }


    public static String getMatchStatus(int type) {
        switch (type) {
            case 0:
                return "all";
            case 1:
                return "going";
            case 3:
                return "finish";
            case 2:
                return "uncoming";
            default:
                return "all";
        }
    }

    /**
     * Maps sport ids 1, 2, 3 and 5 to key prefixes. Every other id, including 10, keeps the
     * "football_" default.
     */
    public static String getMatchFilter(int sportType) {
        String match_filter = "football_";
        switch (sportType) {
            case 1:
                match_filter = "football_";
                break;
            case 2:
                match_filter = "basketball_";
                break;
            case 3:
                match_filter = "baseball_";
                break;
            case 5:
                match_filter = "tennisball_";
                break;
        }
        return match_filter;
    }

    /**
     * 更跳到指定类别赛事设置界面
     * @param sportType
     * @param mContext
     */
    public static void gotoMatchSettings(int sportType, Context mContext) {
        // Defaults to the football settings screen, so ids other than 1, 2, 3, 5 and 10 still open
        // it.
        Class activityClass = ScoreFootballSetActivity.class;
        switch (sportType) {
            case 1:
                activityClass = ScoreFootballSetActivity.class;
                break;
            case 2:
                activityClass = ScoreBasketballSetActivity.class;
                break;
            case 3:
                activityClass = ScoreBaseballSetActivity.class;
                break;
            case 5:
                activityClass = ScoreTennisballSetActivity.class;
                break;
            case 10:
                activityClass = TrackingSettingActivity.class;
                break;
        }
        AppUtils.startActivityOf(mContext, activityClass);
    }

    private static boolean isNeedGoToDay(int type){
        return false;
    }

    /**
     * True only when the two types differ and the target type is 2 or 3. For example, (1, 3) is
     * true, while (3, 3) and (3, 1) are false.
     */
    private static boolean isNeedClear(int currentType, int type){
        if((currentType == type)){
            return false;
        }else if(type == 3 || type == 2){
            return true;
        }else{
            return false;
        }
    }

}
