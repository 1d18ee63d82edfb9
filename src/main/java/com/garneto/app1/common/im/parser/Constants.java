/*
 * Maps a sport code and a generic message key to the event-bus key that parsed data is posted on.
 * resolveKey picks a branch by sport, then returns the multi-match key or, when isSingleMatch is
 * true, its single-match variant. Some keys pass through unchanged, and unmapped pairs give null.
 * The get*Key helpers fix the sport and the flag for ParserFactory, while SportType and QttName
 * hold the codes and key strings.
 */
package com.garneto.app1.common.im.parser;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public class Constants {
    /**
     * Feeds all four ODS_KEY constants, so every sport registers its ods config under this same
     * string.
     */
    private static String odsKey = StringChartEncrypt.compareOds;

    static String getOdsKey() {
        return odsKey;
    }

    /**
     * The baseball helpers differ only in the isSingleMatch flag.
     */
    public static String getBaseballKey(String key) {
        return resolveKey(SportType.BASEBALL, key, false);
    }

    public static String getBaseballSingleKey(String key) {
        return resolveKey(SportType.BASEBALL, key, true);
    }

    public static String getBasketballKey(String key) {
        return resolveKey(SportType.BASKETBALL, key, false);
    }

    public static String getBasketballSingleKey(String key) {
        return resolveKey(SportType.BASKETBALL, key, true);
    }

    public static String getEsport101Key(String key) {
        return resolveKey(SportType.ESPORT_101, key, false);
    }

    public static String getEsport104Key(String key) {
        return resolveKey(SportType.ESPORT_104, key, false);
    }

    public static String getEsport103Key(String key) {
        return resolveKey(SportType.ESPORT_103, key, false);
    }

    public static String getEsport102Key(String key) {
        return resolveKey(SportType.ESPORT_102, key, false);
    }

    public static String getFootballKey(String key) {
        return resolveKey(SportType.FOOTBALL, key, false);
    }

    /**
     * Gives single-match football keys, as used by ParserFactory.createParser.
     */
    public static String getFootballSingleKey(String key) {
        return resolveKey(SportType.FOOTBALL, key, true);
    }

    /**
     * key must not be null, because every branch calls key.equals. Example: (2, "score", true)
     * gives "score_basketball_single", and (1, "phrase", false) gives null.
     */
    public static String resolveKey(int sportType, String key, boolean isSingleMatch) {
        // 足球
        if (sportType == SportType.FOOTBALL) {
            if (key.equals(QttName.SCORE)) {
                return isSingleMatch ? QttName.SCORE_FOOTBALL_SINGLE : QttName.SCORE_FOOTBALL;
            } else if (key.equals(QttName.STATUS)) {
                return isSingleMatch ? QttName.STATUS_FOOTBALL_SINGLE : QttName.STATUS_FOOTBALL;
            } else if (key.equals(QttName.SOCCER_SCORE_STATIC)) {
                return isSingleMatch ? QttName.SOCCER_SCORE_STATIC_SINGLE : QttName.SOCCER_SCORE_STATIC;
            } else if (key.equals(QttName.STATISTICS_SOCCER)) {
                // No single-match variant exists; both flags give "statisticsSoccer".
                return QttName.STATISTICS_SOCCER;
            } else if (key.equals(QttName.THERMAL_MAP_SOCCER) || key.equals(QttName.BOOK_ID) ||
                    key.equals(QttName.EVENT_PHRASE) ||
                    key.equals(Football.ODS_KEY)) {
                // Returned as-is, so "bookId" stays "bookId" and the ods key maps to itself.
                return key;
            }
        }
        // 篮球
        else if (sportType == SportType.BASKETBALL) {
            if (key.equals(QttName.SCORE)) {
                return isSingleMatch ? QttName.SCORE_BASKETBALL_SINGLE : QttName.SCORE_BASKETBALL;
            } else if (key.equals(QttName.STATUS)) {
                return isSingleMatch ? QttName.STATUS_BASKETBALL_SINGLE : QttName.STATUS_BASKETBALL;
            } else if (key.equals(QttName.MATCH_SCORE_BASKETBALL)) {
                return isSingleMatch ? QttName.MATCH_SCORE_BASKETBALL_SINGLE : QttName.MATCH_SCORE_BASKETBALL;
            } else if (key.equals(QttName.BASKETBALL_STATIC)) {
                // Basketball statistics have no single-match variant.
                return QttName.BASKETBALL_STATIC;
            } else if (key.equals(QttName.BOOK_ID) ||
                    key.equals(QttName.PHRASE) ||
                    key.equals(Football.ODS_KEY) ||
                    key.equals(QttName.STATUS_CODE)) {
                return key;
            }
        }
        // 网球
        else if (sportType == SportType.TENNIS) {
            if (key.equals(QttName.TENNIS_SCORE)) {
                // Tennis keys are renamed: "tennisScore" stays as-is for multi-match, while the
                // single-match key becomes "score_tennisball_single".
                return isSingleMatch ? QttName.TENNIS_SCORE_SINGLE : QttName.TENNIS_SCORE;
            } else if (key.equals(QttName.STATUS)) {
                // The generic "status" becomes "status_tennisball" or "status_tennisball_single".
                return isSingleMatch ? QttName.TENNIS_STATUS_SINGLE : QttName.TENNIS_STATUS;
            } else if (key.equals(QttName.MATCH_SCORE_TENNIS)) {
                return isSingleMatch ? QttName.MATCH_SCORE_TENNIS_SINGLE : QttName.MATCH_SCORE_TENNIS;
            } else if (key.equals(QttName.BOOK_ID) || key.equals(QttName.TENNIS_STAT) ||
                    key.equals(Tennisball.ODS_KEY) ||
                    key.equals(QttName.STATUS_CODE)) {
                return key;
            }
        }
        // 棒球
        else if (sportType == SportType.BASEBALL) {
            if (key.equals(QttName.BASEBALL_SCORE)) {
                // Baseball follows the tennis pattern: "baseballScore" or "score_baseball_single".
                return isSingleMatch ? QttName.BASEBALL_SCORE_SINGLE : QttName.BASEBALL_SCORE;
            } else if (key.equals(QttName.STATUS)) {
                return isSingleMatch ? QttName.BASEBALL_STATUS_SINGLE : QttName.BASEBALL_STATUS;
            } else if (key.equals(QttName.MATCH_SCORE_BASEBALL)) {
                return isSingleMatch ? QttName.MATCH_SCORE_BASEBALL_SINGLE : QttName.MATCH_SCORE_BASEBALL;
            } else if (key.equals(QttName.BOOK_ID) || key.equals(Baseball.ODS_KEY)
                    || key.equals(QttName.STATUS_CODE)) {
                return key;
            }
        } else if (sportType == SportType.ESPORT_101 ||
                sportType == SportType.ESPORT_102 ||
                sportType == SportType.ESPORT_103 ||
                sportType == SportType.ESPORT_104) {
            // All four esport codes share one mapping, "events" to "esportScore", with no
            // single-match variant.
            if (key.equals(QttName.EVENTS)) {
                return QttName.EVENT_ESPORT;
            }
        }
        // Reached for an unknown sport code or for a key not listed under that sport.
        return null;
    }

    public static String getTennisKey(String key) {
        return resolveKey(SportType.TENNIS, key, false);
    }

    public static String getTennisSingleKey(String key) {
        return resolveKey(SportType.TENNIS, key, true);
    }


    /**
     * These codes are compared with each message's "sportId" value and with BallParser's sport
     * type.
     */
    public interface SportType {
        int FOOTBALL = 1;
        int BASKETBALL = 2;
        int BASEBALL = 3;
        int TENNIS = 5;
        /**
         * Messages carrying these codes are routed by AbsParser to dispatchRaw instead of being
         * parsed as JSON.
         */
        int ESPORT_101 = 101;
        int ESPORT_102 = 102;
        int ESPORT_103 = 103;
        int ESPORT_104 = 104;
    }

    /**
     * Each sport interface exposes the same ODS_KEY value.
     */
    public interface Football {
        String ODS_KEY = Constants.getOdsKey();
    }

    public interface Basketball {
        String ODS_KEY = Constants.getOdsKey();
    }

    public interface Tennisball {
        String ODS_KEY = Constants.getOdsKey();
    }

    public interface Baseball {
        String ODS_KEY = Constants.getOdsKey();
    }

    public interface ESport {}

    /**
     * Strings used both as message field names and as event-bus send keys.
     */
    public interface QttName {
        /**
         * 比分
         */
        String SCORE = "score";
        /**
         * Keys ending in "_single" are returned when isSingleMatch is true.
         */
        String SCORE_BASKETBALL = "score_basketball";
        String SCORE_BASKETBALL_SINGLE = "score_basketball_single";
        String SCORE_FOOTBALL_SINGLE = "score_football_single";
        String SCORE_FOOTBALL = "score_football";

        /**
         * 状态
         */
        String STATUS = "status";
        String STATUS_BASKETBALL = "status_basketball";
        String STATUS_BASKETBALL_SINGLE = "status_basketball_single";
        String STATUS_FOOTBALL = "status_football";
        String STATUS_FOOTBALL_SINGLE = "status_football_single";

        String MATCH_SCORE_BASKETBALL = "matchScoreBasketball";
        String MATCH_SCORE_BASKETBALL_SINGLE = "matchScoreBasketball_single";

        /**
         * The same football statistics key is written out literally in
         * AbsParser.parseSoccerStatic.
         */
        String SOCCER_SCORE_STATIC = "soccerScoreStatic";
        String SOCCER_SCORE_STATIC_SINGLE = "soccerScoreStatic_single";

        String BOOK_ID = "bookId";

        //篮球节数
        String PHRASE = "phrase";

        //篮球统计信息
        String BASKETBALL_STATIC = "basketballStatic";

        //足球统计
        String STATISTICS_SOCCER = "statisticsSoccer";
        //足球热力图
        String THERMAL_MAP_SOCCER = "thermalMapSoccer";
        String EVENT_PHRASE = "eventPhrase";

        //网球
        String TENNIS_SCORE = "tennisScore";
        /**
         * Tennis and baseball single-match names do not follow the message key plus "_single"
         * pattern.
         */
        String TENNIS_SCORE_SINGLE = "score_tennisball_single";
        //网球比分
        String MATCH_SCORE_TENNIS = "matchScoreTennis";
        String MATCH_SCORE_TENNIS_SINGLE = "matchScoreTennis_single";

        //网球统计
        String TENNIS_STAT = "tennisStat";
        String TENNIS_STATUS = "status_tennisball";
        String TENNIS_STATUS_SINGLE = "status_tennisball_single";
        //棒球
        String BASEBALL_SCORE = "baseballScore";
        String BASEBALL_SCORE_SINGLE = "score_baseball_single";

        String BASEBALL_STATUS = "status_baseball";
        String BASEBALL_STATUS_SINGLE = "status_baseball_single";

        // 棒球比赛比分
        String MATCH_SCORE_BASEBALL = "matchScoreBaseball";
        String MATCH_SCORE_BASEBALL_SINGLE = "matchScoreBaseball_single";

        /**
         * Passed through unchanged for basketball, tennis and baseball; football has no mapping
         * for it.
         */
        String STATUS_CODE = "statusCode";

        // esport
        String EVENTS = "events";
        /**
         * Send key for every esport sport code.
         */
        String EVENT_ESPORT = "esportScore";
    }
}
