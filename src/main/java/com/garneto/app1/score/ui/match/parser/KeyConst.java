/*
 * Shared string constants for the match parsers: delimiter patterns for ParserUtil.split and
 * ParserUtil.split2, field-name strings for match data (the trailing comments give their meaning),
 * match status words, and odds type codes. The parsers here read only XOR, LINE and DOT from this
 * class. The other members are exact texts that other code compares against, so changing a value
 * changes every comparison built on it.
 */
package com.garneto.app1.score.ui.match.parser;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public class KeyConst {

    /**
     * Copied from StringChartEncrypt.ods when KeyConst is initialized; unlike every other member
     * it is not final, so any code may reassign it.
     */
    public static String ODS = StringChartEncrypt.ods;
    /**
     * Escaped because ParserUtil.split hands the symbol to String.split as a regular expression; a
     * bare "^" only matches the start of the text, so "a^b" would not split at all.
     */
    public static final String XOR = "\\^";
    /**
     * Unescaped caret for ParserUtil.split2, which searches for the symbol as plain text.
     */
    public static final String XOR2 = "^";
    /**
     * Escaped for the same reason as XOR: a bare "|" is an empty alternation that matches between
     * every character, so "1|2" would fall apart into "1", "|" and "2".
     */
    public static final String LINE = "\\|";
    /**
     * A comma means nothing special in a regular expression, so this one form serves both split
     * and split2.
     */
    public static final String DOT = ",";
    /**
     * The word "null" as text, for fields that hold that word instead of being empty;
     * PeriodAndStatsStringStreamParser makes the same check with its own literal, ignoring case.
     */
    public static final String NULL = "null";
    public static final String UNKNOWN = "unknown";

    /**
     * From here on the values are compared as exact, case-sensitive text, so a constant can be
     * renamed freely but editing its value changes every lookup made with it.
     */
    public static final String HAS_LIVE = "hasLive";//文字直播
    public static final String HAS_VID = "hasVid";//视频直播
    public static final String HAS_NEWS = "hasNews";//有无新闻
    public static final String HAS_HOT = "hasHot";
    public static final String HAS_TIPS = "hasTips";
    public static final String ballArenaName = "ballArenaName";//场馆名称
    public static final String IsMiddleMatch = "isMiddleMatch";//是否为中立场
    public static final String boutNum = "boutNum";//轮次
    public static final String roundCountTypeChineseName = "roundCountTypeChineseName";//赛事轮次类型名称
    public static final String roundCountChineseName = "roundCountChineseName";//赛事轮次名称
    public static final String upBoutHostTeamGetScore = "upBoutHostTeamGetScore";//上轮主队积分
    public static final String upBoutHostName = "upBoutHostName";//主队上轮排名
    public static final String upBoutAwayName = "upBoutAwayName";//客队上轮排名
    public static final String upBoutAwayTeamGetScore = "upBoutAwayTeamGetScore";//上轮客队积分
    //比分
    public static final String HOST_TEAM_SCORE = "hostTeamScore";//主队全场分数
    public static final String GUEST_TEAM_SCORE = "guestTeamScore";//客队全场分数
    public static final String HOST_HALF_SCORE = "hostHalfScore";
    public static final String GUEST_HALF_SCORE = "guestHalfScore";
    public static final String HOST_GAME_SCORE = "hostGameScore";
    public static final String GUEST_GAME_SCORE = "guestGameScore";
    public static final String GAME_SCORE = "gameScore";
    public static final String ANCHOR_IMG = "anchorImg";
    public static final String HAS_ANCHOR = "hasAnchor";
    public static final String FONT_COLOR = "fontColor";
    public static final String HOST_YELLOW = "hostYellow";//主队黄卡
    public static final String GUEST_YELLOW = "guestYellow";//客队黄卡
    public static final String HOST_RED = "hostRed";//主队红卡
    public static final String GUEST_RED = "guestRed";//客队红卡
    public static final String HOST_CORNER = "hostCorner";//主队角球
    public static final String GUEST_CORNER = "guestCorner";//客队角球
    public static final String HOST_CURRENT_DISK = "hostCurrentDisk";//主队当前盘
    public static final String GUEST_CURRENT_DISK = "guestCurrentDisk";//客队当前盘
    public static final String PERIOD1 = "Period1";//第一节
    public static final String PERIOD2 = "Period2";//第二节
    public static final String PERIOD3 = "Period3";//第三节
    public static final String PERIOD4 = "Period4";//第四节
    public static final String PERIOD5 = "Period5";
    public static final String PERIOD6 = "PERIOD6";
    public static final String PERIOD7 = "PERIOD7";
    /**
     * These segment names match the slots PeriodAndStatsStringStreamParser fills with parseTime,
     * though that parser sets them through setters and not through these strings.
     */
    public static final String NORMAL_TIME = "Normaltime";
    public static final String OVERTIME = "Overtime";
    public static final String AGGREGATED = "Aggregated";
    public static final String PENALTIES = "Penalties";
    public static final String PENALTY = "penalty";
    public static final String CURRENT = "Current";
    public static final String TIME_PLAYED = "timePlayed";//比赛时间
    public static final String HOST_TEAM_RANK = "hostTeamRank";//主队排名
    public static final String GUEST_TEAM_RANK = "guestTeamRank";//客队排名
    public static final String HOT_VALUE = "hotValue";//热度
    public static final String COUNT = "count";//标签值
    public static final String LEAGUE_NAME = "leagueName";//赛事名称
    public static final String LEAGUE_LEVEL = "level";//赛事级别
    public static final String LEAGUE_COLOR = "leagueColor";//赛事颜色
    public static final String HOST_TEAM_NAME = "hostTeamName";//主队队名
    public static final String GUEST_TEAM_NAME = "guestTeamName";//客队队名
    public static final String SPORT_TYPE = "sportType";//球类
    public static final String SIDE = "side";//盘口方
    public static final String TC_LEAGUE_NAME = "tcLeagueName";//繁体赛事名称
    public static final String EN_LEAGUE_NAME = "enLeagueName";//英文赛事名称
    public static final String TC_HOST_TEAM_NAME = "tcHostTeamName";//繁体主队队名
    public static final String EN_HOST_TEAM_NAME = "enHostTeamName";//英文主队队名
    public static final String TC_GUEST_TEAM_NAME = "tcGuestTeamName";//繁体客队队名
    public static final String EN_GUEST_TEAM_NAME = "enGuestTeamName";//英文客队队名
    public static final String PERIOD = "period";
    public static final String STATUS_CODE = "statusCode";
    public static final String STATUS_LABLE = "statusLable";
    public static final String ACTIVE = "active";
    public static final String TEAM1 ="team1";
    public static final String TEAM2 ="team2";
    public static final String MATCH_ID ="matchId";
    public static final String MATCH_TIME ="matchTime";

    public static final String STATUS = "status";//状态
    public static final String JC_ROUND = "jcRound";
    public static final String LMT_MODE = "lmtMode";
    public static final String MATCHES = "matches";
    public static final String DATA = "data";

    public static final String MSG="msg";
    public static final String CODE="code";
    public static final String UNCOMING = "uncoming";//未开赛
    public static final String GOING = "going";//进行中
    public static final String FINISHED = "finished";//完场

    /**
     * Keys come in pairs for type 1, type 2 and type X, a 0-suffixed key beside a plain one; the
     * O_VALUE and OVALUE keys below follow the same plain-versus-0 pairing, with Num and Slash
     * variants.
     */
    public static final String VALUE0_FOR_TYPE1 = "value0ForType1";
    public static final String VALUE_FOR_TYPE1 = "valueForType1";
    public static final String VALUE0_FOR_TYPE2 = "value0ForType2";
    public static final String VALUE_FOR_TYPE2 = "valueForType2";
    public static final String VALUE0_FORTYPEX = "value0ForTypeX";
    public static final String VALUE_FORTYPEX = "valueForTypeX";
    public static final String O_VALUE = "ovalue";
    public static final String O_VALUE0 = "ovalue0";
    public static final String O_VALUE_NUM = "ovalueNum";
    public static final String OVALUE0_NUM = "ovalue0Num";
    public static final String OVALUE_SLASH = "ovalueSlash";
    public static final String OVALUE_0_SLASH = "ovalue0Slash";

    /**
     * String forms of the eight typeId values that OdsStringStreamParser.parserOds routes into
     * fields _1, _2, _3, _121, _122, _128, _9 and _130; that method compares int literals, so a
     * new type needs a branch there, and adding a constant here alone changes no parsing.
     */
    public static final String ODS_1 = "1";
    public static final String ODS_2 = "2";
    public static final String ODS_3 = "3";
    public static final String ODS_121 = "121";
    public static final String ODS_122 = "122";
    public static final String ODS_128 = "128";
    public static final String ODS_9 = "9";
    public static final String ODS_130 = "130";

}
