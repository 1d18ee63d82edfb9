/*
 * Shared string keys and int codes for the score screens. None of them has behavior, so what
 * matters is each key's text. Changing a value, rather than a constant's name, changes the text
 * that other code looks up.
 */
package com.garneto.app1.score.component.constant;

public final class IntentConstant {
    public static final String MATCH_NAME = "MATCH_NAME";
    public static final String MATCH_SEASON_ID = "MATCH_SEASON_ID";
    public static final String MATCH_SEASON_NAME = "MATCH_SEASON_NAME";
    public static final String MATCH_TEAM_ID = "MATCH_TEAM_ID";
    public static final String MATCH_ROUND = "MATCH_ROUND";
    /**
     * Unlike most keys here, the value is the camel-case matchId and not a copy of the constant
     * name.
     */
    public static final String MATCH_ID = "matchId";

    public static final String MATCH_LIB_GROUP_ID = "MATCH_LIB_GROUP_ID";
    public static final String MATCH_LIB_SPORT_TYPE = "MATCH_LIB_SPORT_TYPE";
    public static final String MATCH_LIB_DATA_TAB_ID = "MATCH_LIB_DATA_TAB_ID";
    public static final String MATCH_LIB_LEAGUE_ID = "MATCH_LIB_LEAGUE_ID";
    /**
     * These values end in a mixed-case suffix, for example MATCH_LIB_INTEGRAL_TAB_sportType, so
     * the text does not match the constant name's case.
     */
    public static final String MATCH_LIB_INTEGRAL_TAB_SportType = "MATCH_LIB_INTEGRAL_TAB_sportType";
    public static final String MATCH_LIB_INTEGRAL_TAB_SeasonId = "MATCH_LIB_INTEGRAL_TAB_seasonId";
    public static final String MATCH_LIB_INTEGRAL_TAB_GroupId = "MATCH_LIB_INTEGRAL_TAB_GroupId";
    public static final String MATCH_LIB_INTEGRAL_TAB_Type = "MATCH_LIB_INTEGRAL_TAB_Type";
    public static final String MATCH_LIB_INTEGRAL_TAB_TabName = "MATCH_LIB_INTEGRAL_TAB_TabName";

    //资料库-足球最佳队员排行榜的 属性
    public static final String MATCH_LIB_BEST_TYPE = "MATCH_LIB_BEST_TYPE";

    /**
     * Two row type codes, 1 for title rows and 2 for content rows. They must stay distinct for the
     * rows to be told apart.
     */
    public final static int MATCH_INTEGRAL_ITEM_TYPE_TITLE = 0x01;
    public final static int MATCH_INTEGRAL_ITEM_TYPE_CONTENT = 0x02;

    public final static String MATCH_FOOT_RANK_LEAGUEID = "match_foot_rank_leagueid";

    // 赛事列表的事件过滤
    public static final String MATCH_EVENT_FILTER_FOOTBALL = "football_";
    /**
     * Like the football prefix above, each sport prefix ends with an underscore, so appending an
     * id gives keys such as basketball_7.
     */
    public static final String MATCH_EVENT_FILTER_BASKETBALL = "basketball_";
    public static final String MATCH_EVENT_FILTER_TENNISBALL = "tennisball_";
    public static final String MATCH_EVENT_FILTER_BASEBALL = "baseball_";
}
