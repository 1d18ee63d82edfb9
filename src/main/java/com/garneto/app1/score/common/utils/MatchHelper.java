/*
 * Applies a match-language choice per sport. Each change stores the value in a Constants setting
 * and in SpUtil under a sport-specific key, then posts a MatchSettingEvent with that key and the
 * ball type on the sport's LiveEventBus channel. The Constants value is set before the post, so
 * observers reading it see the new language. changeAllLanguage repeats the four single-sport steps
 * for football, basketball, baseball and tennis.
 */
package com.garneto.app1.score.common.utils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.utils.Constants;

public class MatchHelper {

    /**
     * 修改所有赛事语言
     */
    public static void changeAllLanguage(int languageType) {
        // The keys, ball types and channels repeat those in the single-sport methods below, so a
        // change to one must be mirrored in the other.
        Constants.ScoreSetConstant.Companion.setMatch_language(languageType);
        SpUtil.putInt("f_language", languageType);
        // Ball type 1 marks football, matching the numbering in MatchSettingEvent; receivers can
        // use keyType to tell which preference changed.
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_language", 1));
        Constants.ScoreBasketballSet.Companion.setMatch_language(languageType);
        SpUtil.putInt("b_language_basket", languageType);
        LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("b_language_basket", 2));

        Constants.ScoreBaseballSet.Companion.setMatch_language(languageType);
        SpUtil.putInt("base_t_language_Base", languageType);
        LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("base_t_language_Base", 3));

        Constants.ScoreTennisballSet.Companion.setMatch_language(languageType);
        SpUtil.putInt("t_language_tenis", languageType);
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_language_tenis", 5));

    }

    /**
     * 修改棒球赛事语言
     */

    public static void changeBaseballLeanguage(int languageType) {
        Constants.ScoreBaseballSet.Companion.setMatch_language(languageType);
        SpUtil.putInt("base_t_language_Base", languageType);
        // Baseball posts ball type 3 together with the key it has just written.
        LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("base_t_language_Base", 3));
    }


    /**
     * 修改篮球赛事语言
     */
    public static void changeBasketballLeanguage(int languageType) {
        Constants.ScoreBasketballSet.Companion.setMatch_language(languageType);
        SpUtil.putInt("b_language_basket", languageType);
        LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("b_language_basket", 2));
    }


    /**
     * 修改网球赛事语言
     */
    public static void changeTennisLeanguage(int languageType) {

        Constants.ScoreTennisballSet.Companion.setMatch_language(languageType);
        SpUtil.putInt("t_language_tenis", languageType);
        // Tennis posts ball type 5, not 4, following the numbering in MatchSettingEvent.
        LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("t_language_tenis", 5));
    }

    /**
     * 修改足球赛事语言
     */
    public static void changeFootballLeanguage(int languageType) {
        Constants.ScoreSetConstant.Companion.setMatch_language(languageType);
        SpUtil.putInt("f_language", languageType);
        // The key and channel must stay identical to the football step in changeAllLanguage.
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent("f_language", 1));
    }
}
