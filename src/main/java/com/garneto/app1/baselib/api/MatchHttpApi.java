package com.garneto.app1.baselib.api;

import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.ods;
import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.queryOdsBook;
import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.url_dd;
import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.url_qiu;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

/**
 * Holds request path constants only. Most are rooted at url_qiu + "-score", a few at url_dd or at
 * no prefix, so check the base when adding a path.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * 锚点接口
     */
    private static final String ESPORT_MATCH_ANCHOR_INFO_LIST = "/anonymous/app/esport/match/live";
    /**
     * These anchor paths carry no url_qiu prefix, so they are not rooted under the "-score"
     * service like the rest of the file.
     */
    private static final String MATCH_ANCHOR_INFO_LIST = "/anonymous/app/match/live";


    /**
     * Must stay above every constant that reads it: a forward reference to a static field by
     * simple name in an initializer does not compile. Many constants below write url_qiu +
     * "-score" out in full, which yields the same string as PREFIX, so a change here does not
     * reach them.
     */
    static final String PREFIX = url_qiu + "-score";

    /**
     * 按公司获取比赛赔率
     */
    public static final String MATCH_ODD_BY_BOOK = url_qiu + "-score/v5/" + ods + "/match-id/book-id";

    /**
     * In this file a // note placed under a constant describes that constant, not the one that
     * follows.
     */
    private static final String API_GOAL_DISTRIBUTE = url_qiu + "-score/v4/team/goalDistribute";
    //获取球队得分失分分布

    private static final String API_GET_FB_ALL_RECENT_RECORD = url_qiu + "-score/v4/team/allRecentRecords";
    //获取球队近期所有战绩


    /**
     * 积分排行获取
     */
    private static final String API_GET_FB_TEAM_INTEGRAL_RANK = url_qiu + "-score/v4/team/teamIntegralRank";

    /**
     * Not final, so any class can reassign it at runtime and every later reader sees the new path.
     */
    public static String MATCH_DATA_TRACKING = url_qiu + "-score/app/teams/continuous/statics/group";

    // 获取比赛
    public static final String MATCH_PLAY = PREFIX + "/v5/match/match";

    //获取当前赛季
    private static final String MATCH_SEASONS_LIST = PREFIX + "/v4/league/seasons";

    //搜索联赛和国家
    private static final String MATCH_SEARCH_LEAGUE_AND_COUNTRY = PREFIX + "/v4/league/queryLeagueAndCountry";

    //国家联赛
    private static final String MATCH_LEAGUE_COUNTRY_LIST = PREFIX + "/v4/league/getLeagueAndCountry";

    //获取具体某一个国家列表
    private static final String MATCH_COUNTRY_LIST = PREFIX + "/v4/league/getLeagueByCountry";

    //获取赛历轮次
    private static final String MATCH_DETAIL_SCHEDULE_ROUND = PREFIX + "/v4/league/round";

    //获取排行榜列表
    private static final String SCORE_BOARD_LIST = PREFIX + "/v4/league/teamRank";

    //获取修改积分tab
    private static final String GET_INTEGRAL_TABS = PREFIX + "/data/bank/soccer/integral/seasonStage";

    //获取修改积分详情列表数据
    private static final String GET_INTEGRAL_CURRENT_TAB_DATA_LIST = PREFIX + "/data/bank/soccer/integral/integralRank";

    //资料库积分排行
    private static final String GET_ZILIAOKU_FOOTBALL_RANK_API = PREFIX + "/web/index/soccer/integralRank";
    /**
     * Basketball twin of the soccer integral rank path above; only the sport segment differs.
     */
    private static final String GET_ZILIAOKU_BASKETBALL_BALL_RANK_API = PREFIX + "/web/index/basketball/integralRank";

    //获取扩展数据列表
    private static final String GET_INTEGRAL_CURRENT_TAB_APPEND_INFO = PREFIX + "/data/bank/soccer/season/extend";

    //获取升级降级列表数据
    private static final String GET_INTEGRAL_PROMOTION_LIST = PREFIX + "/data/bank/soccer/integral/promotionChart";

    // 查询开通盘口
    public static final String MATCH_QUERY_ODS_BOOK = PREFIX + "/v9/" + queryOdsBook;
    // 查询所有set状态
    public static final String MATCH_QUERY_ALL_BY_STATUS_V10 = PREFIX + "/v10/queryAllByStatus";


    // 查询所有set状态
    public static final String MATCH_QUERY_ALL_BY_STATUS_V11 = PREFIX + "/v11/recoup/queryAllByStatus";


    /**
     * 竞猜赛事查询
     */
    private static final String MATCH_TOURNAMENT_MATCH = PREFIX + "/v9/tournamentMatch/getAll";

    // 炮手榜
    private static final String MATCH_PLAYER_SHOOTER_RANK = PREFIX + "/v5/player/shooterRank";
    // 球队排行
    private static final String MATCH_PLAYER_BALL_RANK = PREFIX + "/v6/match/queryTeamRank";
    //筛选
    private static final String MATCH_FILTER_TAB = url_qiu + "-score/v9/filter";
    /**
     * 事件进度条
     */
    private static final String MATCH_EVENT_PROGRESS_BAR = PREFIX + "/v8/queryMatchEventProgressBar";
    /**
     * Same base as PREFIX, spelled out; this is v9, while MATCH_EVENT_PROGRESS_BAR above is v8.
     */
    private static final String MATCH_EVENT_PROGRESS_BAR_1 = url_qiu + "-score/v9/queryMatchEventProgressBar";
    /**
     * Sits under "/app/soccer/match/", outside the versioned progress-bar paths above.
     */
    private static final String MATCH_EVENT_PROGRESS_BAR_2 = url_qiu + "-score/app/soccer/match/trendChart";

    // 事件统计
    static final private String MATCH_CONTRAST_SOCCER = PREFIX + "/v5/match/contrast/soccer";
    /**
     * Version-less events path, next to the v5 soccer contrast path above.
     */
    static final private String MATCH_EVENT_ALL = PREFIX + "/soccer/match/events";

    // 比分
    private static final String MATCH_BASEBALL_SCORE = PREFIX + "/v5/match/baseball/score";


    // 网球
    private static final String MATCH_TENNIS_SCORE = PREFIX + "/v5/match/contrast/tennis";
    /**
     * Stat path for tennis in v5; the v6 variant below is a separate endpoint, and callers pick
     * the version.
     */
    private static final String MATCH_TENNIS_CONTRAST = PREFIX + "/v5/match/contrast/tennis/stat";
    private static final String MATCH_TENNIS_CONTRAST6 = PREFIX + "/v6/match/contrast/tennis/stat";

    /**
     * No version segment, unlike the other tennis paths.
     */
    private static final String MATCH_TENNIS_EVENT = PREFIX + "/match/tennis/event";

    /**
     * No version segment; public so other classes can build requests from it.
     */
    public static final String MATCH_TENNIS_STATICS = PREFIX + "/match/contrast/tennis/statics";

    // 阵容
    private static final String MATCH_LINE_UP = url_qiu + "-score/soccer/match/lineup/new";

    /**
     * 篮球统计
     */
    private static final String MATCH_BASKETBALL_TEAM_STAT = PREFIX + "/v7/queryBasketballTeamStat";

    private static final String MATCH_PHRASE = PREFIX + "/v7/queryMatchPhrase";
    /**
     * The final segment is spelled "prase"; the string has to match the server path character for
     * character.
     */
    private static final String MATCH_PHRASEvent = PREFIX + "/v1/match/event/prase";
    /**
     * Incremental variant of MATCH_PHRASE, rooted at a v1 "increment" segment instead of PREFIX +
     * "/v7".
     */
    private static final String MATCH_PHRASE_INCREASE = url_qiu + "-score/v1/increment/queryMatchPhrase";
    private static final String MATCH_PHRASE_V8 = PREFIX + "/v8/queryMatchPhrase";

    /**
     * Detail stat for basketball under "/v9/info/...", a different tree from the v7 stat path
     * above.
     */
    private static final String MATCH_BASKETBALL_TEAM_STAT_DETAIL = PREFIX + "/v9/info/match/player/stat/detail";  // 篮球统计-2
    private static final String MATCH_BASKETBALL_CONTRAST = PREFIX + "/v6/match/contrast/basketball";  // 篮球赛事对比
    private static final String MATCH_BASKETBALL_PLAYER_STAT = PREFIX + "/v7/queryBasketballPlayerStat";  // 球员技术统计
    /**
     * No version segment.
     */
    private static final String MATCH_BASKETBALL_SCORE_DIFF = PREFIX + "/query/score/diff/basketball";  //比分差


    /**
     * A format template; it must go through String.format with one argument before use, or "%s" is
     * sent literally.
     */
    public static final String MATCH_HAS_TIPS = PREFIX + "/v1/tips/%s";
    /**
     * Uses %S, not %s: String.format upper-cases the argument here, so "ab12" becomes "AB12" in
     * the path, while MATCH_HAS_TIPS passes the same kind of argument through unchanged.
     */
    public static final String MATCH_TIPS_LIST = PREFIX + "/v1/tips/list/%S";

    /**********足球 球队数据********/
    public static final String URL_MATCH_FOOTBALL_THIS_MATCH = PREFIX + "/v9/queryTeamSeasonStat4ListWithMatchId";
    //球队本场数据请求
    public static final String URL_MATCH_FOOTBALL_THIS_SEASON = PREFIX + "/v9/queryTeamSeasonStat4List";

    //球队赛季数据请求

    /******热门赛事赛事**********/
    public static final String API_GET_FB_HISTORY_MATCH = PREFIX + "/v4/team/hostAndGuest";
    //获取历史对战数据

    public static final String API_GET_FB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords";
    //获取近期同主客队赛事

    public static final String API_GET_FB_FEATURE_MATCH = PREFIX + "/v4/team/uncoming3";
    //获取未来三场赛事

    public static final String API_GET_FB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank";
    //获取赛事联赛积分


    public static final String API_GET_FB_GOAL_DISTRIBUTION = PREFIX + "/v9/queryGoalStat";
    //获取进球分布

    public static final String API_GET_FB_GOAL_NUM = PREFIX + "/v10/queryGoalStatRate";
    //获取进球数统计

    public static final String API_GET_FB_GOAL_CCRNER = PREFIX + "/v9/queryCornerKicksRate";
    //获取角球统计

    public static final String API_GET_FB_B_DAN = PREFIX + "/v9/queryCorrectScoreStat";
    //获取足球波胆统计

    public static final String API_GET_FB_HOT_SCORE_BOTTOM = url_qiu + "-score/v10/match/bestStat";
    //获取最佳统计

    public static final String API_GET_FB_TREND_MATCH = PREFIX + "/v9/queryMatchOTrend";
    //获取最近趋势

    /**
     * 篮球赛事单节统计
     */
    public static final String API_GET_BB_SINGLE_SCORE = url_qiu + "-score/v10/match/quarterStat";


    /**
     * 篮球赛事相关
     */
    public static final String API_GET_BB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords/basketball";
    //篮球获取近期同主客队赛事

    public static final String API_GET_BB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank/basketball";
    //篮球获取赛事联赛积分


    //用于获取足球、篮球历史赛果赔率数据
    public static final String API_GET_FB_INDEX = url_qiu + "-score/v5" + StringChartEncrypt.getOds;
    /**
     * The leading slash before the segment comes from getOdsLog itself, unlike MATCH_ODD_BY_BOOK
     * and API_ODS_FILTER_SEARCH, which put slashes around ods themselves.
     */
    public static final String API_GET_FB_INDEX_DETAIL = PREFIX + "/v5" + StringChartEncrypt.getOdsLog;
    public static final String API_GET_FB_INDEX_MY_BOOK = url_qiu + "-score/query/user/book";
    public static final String API_GET_FB_INDEX_RESET_MY_BOOK = url_qiu + "-score/reset/user/book";
    public static final String API_GET_FB_INDEX_MORE_COMPANY = url_qiu + "-score/query/my/book";
    public static final String API_GET_FB_INDEX_MORE_COMIT_BOOK = url_qiu + "-score/update/user/book";
    public static final String INFO_INDEX_LABLE_LIST_LETTER = url_qiu + "-score/lable/list/letter";

    public static final String API_ODS_FILTER_SEARCH = PREFIX + "/v2/" + StringChartEncrypt.ods + "/filter/search";

    /*****匹配 赛事库 数据相关**********/
    public static final String URL_HOT_SEARCH = PREFIX + "/v10/followTournament/hot";
    //赛事库热门搜索
    public static final String URL_KEY_SEARCH = PREFIX + "/v10/followTournament/key";
    // 赛事关健字搜索
    public static final String URL_MATCH_LIB_LIST = PREFIX + "/v10/followTournament/all";
    // 赛库赛季列表
    public static final String URL_MATCH_TOURNAMENT_DATA_LIST = url_dd + "-esport-score/data/api/v1/game/tournament/data/list";
    //电竞赛季排行榜
    public static final String URL_MATCH_LIB_FOLLOW_LIST = PREFIX + "/v10/followTournament/list";
    // 赛库关注列表

    public static final String URL_MATCH_LIB_NEAR_LIST = url_qiu + "-score/recentTournament/list";
    //赛库 近期赛事列表
    public static final String URL_MATCH_LIB_SAVE_FOLLOW_LIST = url_qiu + "-score/v10/followTournament/set"; // 设置关注
    /**
     * The "type" path returns the season tabs that go with URL_MATCH_LIB_BEST_LIST below.
     */
    private static final String URL_MATCH_LIB_ARCHIVE_LIST = PREFIX + "/v10/bestStat/type";
    // 赛库档案 赛季tab
    private static final String URL_MATCH_LIB_BEST_LIST = PREFIX + "/v10/bestStat";
    //赛库档案列表
    private static final String URL_MATCH_LIB_SEASON_DETAIL = PREFIX + "/v9/league/info";  //赛历头部
    /**
     * Soccer and basketball round paths differ only by the sport segment.
     */
    private static final String URL_MATCH_LIB_ROUND_LIST = PREFIX + "/data/bank/soccer/schedule/round/select";  //赛历轮次tab
    private static final String URL_MATCH_LIB_ROUND_LIST_BASKETBALL = PREFIX + "/data/bank/basketball/schedule/round/select";  //赛历轮次tab 篮球

    private static final String URL_SCHEDULE_MATCH_LIST = PREFIX + "/data/bank/soccer/schedule/round/detail";
    //赛历比赛
    private static final String URL_SCHEDULE_MATCH_LIST_Basketball = PREFIX + "/data/bank/basketball/schedule/round/detail";  //篮球赛历比赛

    private static final String URL_MATCH_LIB_ADD_LEAGUE_ATTENTION = url_qiu + "-score/add/follow/hot/tournament"; //关注赛事
    private static final String URL_MATCH_LIB_REMOVE_LEAGUE_ATTENTION = url_qiu + "-score/remove/follow/hot/tournament"; // 取消关注

    // 数据统计
    private static final String URL_MATCH_LIB_DATA_LIST = PREFIX + "/v11/dataStat";
    private static final String URL_MATCH_LIB_DATA_TAB = PREFIX + "/v10/dataStat/type";
    /**
     * Version-less data-bank variants of the v11/v10 data stat paths above; both sets exist side
     * by side.
     */
    private static final String URL_MATCH_LIB_DATA_LIST2 = PREFIX + "/data/bank/soccer/data/stat";
    private static final String URL_MATCH_LIB_DATA_TAB2 = PREFIX + "/data/bank/soccer/data/type";
    // 排行
    private static final String URL_MATCH_LIB_Rank_Player = PREFIX + "/data/bank/soccer/info/valueRank";
    private static final String URL_MATCH_LIB_Rank_Fifa = PREFIX + "/data/bank/soccer/info/fifaRank";
    /**
     * Holds the same string as GET_INTEGRAL_CURRENT_TAB_APPEND_INFO; the two are separate
     * constants, so editing one leaves the other unchanged.
     */
    private static final String URL_MATCH_LIB_Rank_extend = PREFIX + "/data/bank/soccer/season/extend"; // 赛季扩展
    private static final String URL_MATCH_LIB_basketball_extend = PREFIX + "/data/bank/basketball/season/extend"; // 赛季扩展

    // 赛库 活动排行 国家排行
    private static final String URL_MATCH_LIB_Activity_Rank_Select = PREFIX + "/data/bank/soccer/worldRank/clubRank/select";
    /**
     * Club ranking; the select path above supplies its filter options.
     */
    private static final String URL_MATCH_LIB_Activity_Rank_Club = PREFIX + "/data/bank/soccer/worldRank/clubRank"; // 俱乐部排行榜
    private static final String URL_MATCH_LIB_Activity_Rank_Country_Football = PREFIX + "/data/bank/soccer/worldRank/countryRank"; // 足球国家排行榜
    private static final String URL_MATCH_LIB_Activity_Rank_Country_baskiball = PREFIX + "/data/bank/basketball/worldRank/countryRank"; // 篮球国家排行榜

    // 赛库统计
    private static final String URL_MATCH_LIB_INFO = url_qiu + "-score/V10/survey/info";
    /**
     * "V10" with an upper-case V, unlike the lower-case "v10" elsewhere; URI paths compare
     * case-sensitively, so the letter case is part of the endpoint.
     */
    private static final String URL_MATCH_LIB_INFO_STAT = url_qiu + "-score/V10/survey/stat";
    private static final String URL_MATCH_LIB_SEASON_SURVEY_BEST = url_qiu + "-score/V10/survey/best";


    // 国家筛选列表
    private static final String MATCH_COUNTRY_FILTER_LIST = url_qiu + "-score/v2/queryCountryLeft";


    /**
     * 赔率-历史同赔
     */
    private static final String MATCH_INDEX_HISTORY_BET = url_qiu + "-score/v10/historySameOdd";


    /**
     * 赔率-历史同赔统计
     */
    private static final String MATCH_INDEX_HISTORY_BET_TATOL = url_qiu + "-score/v10/historySameO/info";


    // 篮球 分差情况
    private static final String API_GET_BB_FEN_CHA = url_qiu + "-score/v10/match/gapStat";


    /**
     * The app match-list family below is all v1 under url_qiu + "-score", which equals PREFIX.
     */
    public static final String MATCH_LIST_PERIOD = url_qiu + "-score/v1/app/match/list/period";

    public static final String MATCH_LIST_ODS = url_qiu + "-score/v1/app/match/list/o";

    public static final String MATCH_LIST_EXTENDS = url_qiu + "-score/v1/app/match/list/extends";

    public static final String MATCH_LIST_STATIC_INFO = url_qiu + "-score/v1/app/match/list/info";

    public static final String MATCH_HOT_SCHEDULE_LIST = url_qiu + "-score/v1/app/match/hotTag";

    public static final String MATCH_LIST_FOLLOW_EVENTS = url_qiu + "-score/v1/app/match/follow/events";

    public static final String MATCH_HOT_SEARCH = url_qiu + "-score/v1/app/searchMatch";

    public static final String SETTING_QUERY_PUSH_LIST = url_qiu + "-score/v1/match/push/set/list";

    public static final String SETTING_SET_CANCEL_PUSH = url_qiu + "-score/v1/set/match/push";

    public static final String RELATE_LEAGUE_LIST = url_qiu + "-score/v2/app/getLeagueList";

    /**
     * The only path built on url_qiu + "-support" instead of "-score", so it is served by a
     * different base than the rest of this class.
     */
    private static final String EMULATOR_REPORT = url_qiu + "-support/android/emulator/live/data/report";



    /**
     * 首页概况接口-足球首页概况赛程
     */
    private static final String FootBall_HomePage_GaiKuang_MatchList = url_qiu + "-score/data/bank/soccer/survey/schedule";

    /**
     * 首页概况接口-足球数字指数
     */
    private static final String FootBall_HomePage_GaiKuang_MatchData = url_qiu + "-score/data/bank/soccer/survey/digital";

    /**
     * 首页概况接口-足球首页概况资料数据
     */
    private static final String FootBall_HomePage_GaiKuang_Match_ZiLiao = url_qiu + "-score/data/bank/soccer/survey/info";


    /**
     * 篮球首页概况相关
     */
    private static final String BASKETBALL_HOMEPAGE_SCHEDULE_MATCH = url_qiu + "-score/data/bank/basketball/survey/schedule";
    /**
     * Basketball counterparts of the soccer survey paths above, differing only in the sport
     * segment.
     */
    private static final String BASKETBALL_HOMEPAGE_DIGITAL = url_qiu + "-score/data/bank/basketball/survey/digital";
    private static final String BASKETBALL_HOMEPAGE_MATCH_INFO = url_qiu + "-score/data/bank/basketball/survey/info";


    /**
     * 锚点接口
     */
    public static final String ANCHOR_POST_SEARCH = "/anonymous/v1/search";              //查询锚点列表
    /**
     * Add and cancel sit under url_qiu + "-score", while ANCHOR_POST_SEARCH above has no prefix,
     * so the three anchor calls do not share a base.
     */
    public static final String ANCHOR_POST_APPOINTMENT_ADD = url_qiu + "-score/anonymous/v1/app/appointment/add";    //添加锚点
    public static final String ANCHOR_POST_APPOINTMENT_CANCEL = url_qiu + "-score/anonymous/v1/app/appointment/cancel"; // 取消锚点

    // 球队统计 球队资料
    public static final String DATA_BANK_SOCCER_TEAM_TIMESELECT = url_qiu + "-score/data/bank/soccer/team/timeSelect"; // 赛季列表
    /**
     * All data-bank team paths below spell out url_qiu + "-score" instead of using PREFIX; the
     * result is the same string.
     */
    public static final String DATA_BANK_SOCCER_TEAM_BASEINFO = url_qiu + "-score/data/bank/soccer/team/baseInfo"; // 队伍基础数据
    public static final String DATA_BANK_SOCCER_TEAM_TEAMUNFOLLOW = url_qiu + "-score/data/bank/soccer/team/teamUnFollow";  // 取消关注
    public static final String DATA_BANK_SOCCER_TEAM_TEAMFOLLOW = url_qiu + "-score/data/bank/soccer/team/teamFollow";  //添加关注
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_SCHEDULE = url_qiu + "-score/data/bank/soccer/team/survey/schedule";  //赛程
    public static final String DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER = url_qiu + "-score/data/bank/soccer/team/addendum/playerTransfer"; // 转出 转入 数据查询
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_PLAYERTRANSFER = url_qiu + "-score/data/bank/soccer/team/survey/playerTransfer";  // 转出 转入 多数据
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_DIGITAL = url_qiu + "-score/data/bank/soccer/team/survey/digital";  // 概况数字数据
    public static final String DATA_BANK_SOCCER_TEAM_SURVEY_INFO = url_qiu + "-score/data/bank/soccer/team/survey/info";
    public static final String DATA_BANK_SOCCER_TEAM_TABSELECT = url_qiu + "-score/data/bank/soccer/team/tabSelect"; // 交锋tab 列表页
    public static final String DATA_BANK_SOCCER_TEAM_SCHEDULE_DETAL = url_qiu + "-score/data/bank/soccer/team/schedule/detail"; // 赛程列表
    public static final String DATA_BANK_SOCCER_TEAM_DATA_STAT = url_qiu + "-score/data/bank/soccer/team/data/stat"; //攻防数据
    public static final String DATA_BANK_SOCCER_TEAM_LINEUP_COACH = url_qiu + "-score/data/bank/soccer/team/lineup/coach"; // 教练
    public static final String DATA_BANK_SOCCER_TEAM_LINEUP_PLAYER = url_qiu + "-score/data/bank/soccer/team/lineup/player"; // 球员阵容
    public static final String DATA_BANK_SOCCER_TEAM_LINEUP_SELECT = url_qiu + "-score/data/bank/soccer/team/lineupSelect"; // 阵容筛选

    /**
     * Condition lookup for the transfer query above; the same path with "/select" appended.
     */
    public static final String DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER_SELECT = url_qiu + "-score/data/bank/soccer/team/addendum/playerTransfer/select"; // 转出 转入 条件查询

    // 球队统计 篮球
    public static final String DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP = url_qiu + "-score/data/bank/basketball/team/survey/playerLineup"; // 球队阵容数据

}
