package com.garneto.app1.baselib.api;

import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.ods;
import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.queryOdsBook;
import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.url_dd;
import static com.garneto.app1.common.api.encrypt.StringChartEncrypt.url_qiu;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import androidx.collection.SimpleArrayMap;
import capture.utils.SchedulersUtils;
import com.alibaba.fastjson.JSONArray;
import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.api.data.AttentionResultBean;
import com.garneto.app1.baselib.api.data.BasketBallExendBean;
import com.garneto.app1.baselib.api.data.BasketBallPlayerCareerStat;
import com.garneto.app1.baselib.api.data.BasketBallPlayerInfo;
import com.garneto.app1.baselib.api.data.BasketBallPlayerMatch;
import com.garneto.app1.baselib.api.data.BasketBallRankBean;
import com.garneto.app1.baselib.api.data.BasketballPlayerStatBean;
import com.garneto.app1.baselib.api.data.BasketballPromotionChart;
import com.garneto.app1.baselib.api.data.BasketballScoreDiff;
import com.garneto.app1.baselib.api.data.FifaRankData;
import com.garneto.app1.baselib.api.data.FootBallRankBean;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgress;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgressBarBean;
import com.garneto.app1.baselib.api.data.FootballPlayerAbility;
import com.garneto.app1.baselib.api.data.FootballPlayerListBean;
import com.garneto.app1.baselib.api.data.FootballPlayerTransferRecord;
import com.garneto.app1.baselib.api.data.FootballPromotionChart;
import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.api.data.IntegralAppendInfo;
import com.garneto.app1.baselib.api.data.IntegralTabBean;
import com.garneto.app1.baselib.api.data.LeagueInfo;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.MatchLibData;
import com.garneto.app1.baselib.api.data.MatchLibDataTab;
import com.garneto.app1.baselib.api.data.MatchLibInfo;
import com.garneto.app1.baselib.api.data.MatchLibInfoBarStat;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.garneto.app1.baselib.api.data.MatchLibRankData;
import com.garneto.app1.baselib.api.data.MatchLibSeasonResponse;
import com.garneto.app1.baselib.api.data.MatchLibTeamSeason;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.api.data.MatchPhraseEventBean;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.MatchSearch;
import com.garneto.app1.baselib.api.data.MatchTipsBean;
import com.garneto.app1.baselib.api.data.PtMatchBean;
import com.garneto.app1.baselib.api.data.RoundInfoResponse;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.baselib.api.data.ScheduleMatchResponse;
import com.garneto.app1.baselib.api.data.ScoreBasketballData;
import com.garneto.app1.baselib.api.data.ScoreData;
import com.garneto.app1.baselib.api.data.SeasonStageGroup;
import com.garneto.app1.baselib.api.data.SelectItem;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.baselib.api.data.TennisMatchEventBean;
import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.api.entity.AnalysisFbHistory;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.BaseGoalInfo;
import com.garneto.app1.baselib.api.entity.BasketFenChaBean;
import com.garneto.app1.baselib.api.entity.Bdan;
import com.garneto.app1.baselib.api.entity.ComitBookBean;
import com.garneto.app1.baselib.api.entity.ComitBookReqBody;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.api.entity.CusResDataBean;
import com.garneto.app1.baselib.api.entity.Distribution;
import com.garneto.app1.baselib.api.entity.GoalDistributeResult;
import com.garneto.app1.baselib.api.entity.HotSchedule;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.RecentHistory;
import com.garneto.app1.baselib.api.entity.SingleScoreBean;
import com.garneto.app1.baselib.api.entity.TeamIntegralRecord;
import com.garneto.app1.baselib.api.entity.TeamRecentRecord;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsBean;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.SettingData;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.data.live.data.entity.UserResources;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.match.SearchScheduleListItemBean;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchListItemRepository;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.Action1;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballCoachInfo;
import com.garneto.app1.common.data.bean.FootballJudgeInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;
import com.garneto.app1.common.im.entity.BaseballAllScore;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.vm.LiveSearchNewsHandler;
import com.garneto.app1.material.entity.BarInfo;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.data.CompanyMatchOdd;
import com.garneto.app1.score.data.FilterConfig;
import com.garneto.app1.score.data.FilterOdsAllBean;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.data.IndexHistoryData;
import com.garneto.app1.score.data.IndexHistoryItem;
import com.garneto.app1.score.data.IndexHistoryTotal;
import com.garneto.app1.score.data.MatchCountryResponse;
import com.garneto.app1.score.data.MatchDetailBallRankBeanItemBean;
import com.garneto.app1.score.data.MatchDetailShooterRankBean;
import com.garneto.app1.score.data.MatchEventFilterResponse;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.data.QueryOdsBookBeen;
import com.garneto.app1.score.utils.Constants;
import com.garneto.app1.score.utils.YPanTransformation;
import com.garneto.app1.utils.GreenAnchorFillerUtil;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import rxhttp.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Holds the request path constants. Most are rooted at url_qiu + "-score", a few at url_dd or at
 * no prefix, so check the base when adding a path.
 *
 * <p>Builds the score-service endpoint paths and adapts server responses before passing them to a
 * ScopeCallback. Every success handler calls onSuccess once and every failure handler calls
 * onFailed once.
 *
 * <p>Static adapters between network results and the UI callbacks. Every error handler forwards the
 * ErrorInfo code and message unchanged, except the two event-filter handlers that turn code 200
 * into a success. Success handlers pass the payload through, and a few first rewrite odds strings
 * in place. All of them declare throws Exception, so an exception thrown inside a callback reaches
 * the caller of the handler.
 *
 * <p>Result and failure adapters for match requests. Most failure handlers pass the error code and
 * message to the callback unchanged; the exceptions are the shooter-rank, tennis-statistics and
 * empty-phrase paths below.
 *
 * <p>Request wrappers for match and data-bank screens. Every method has the same shape: base URL plus
 * a path, passed to getApi, bound to callback.getOwner(), with the parsed result handed unchanged
 * to callback.onSuccess. Each method wires its own error handler class, so to change how one
 * endpoint fails you edit that handler, not this file. callback.getOwner() is called while the
 * request is being built, so a null callback throws NullPointerException before anything is sent.
 *
 * <p>Request wrappers for match, score, index and data-bank endpoints. Each path constant is appended
 * to getBaseUrl(), or to getLiveBaseUrl() for anchors, when the request is built. Each method
 * hands back the Disposable of its request.
 *
 * <p>Match-data requests. Each method appends one of the paths below to getBaseUrl(), sends the given
 * values as named parameters, and hands the parsed result to the callback. The returned Disposable
 * is the caller's handle on the request.
 *
 * <p>Match, score and push-setting requests. Each request method returns its Disposable, and failures
 * go to the handler object given as the second argument. The static on...Error methods below pass
 * callback and info unchanged to the matching handle...Error method.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * 锚点接口
     */
    private static final String ESPORT_MATCH_ANCHOR_INFO_LIST = "/anonymous/app/esport/match/live";
    /**
     * Has the same value as the path literal written inside getMatchAnchors, which does not read
     * this constant, so editing the constant alone leaves that request unchanged. There is no
     * url_qiu prefix here; the path is joined to getLiveBaseUrl(), not to the score base.
     */
    private static final String MATCH_ANCHOR_INFO_LIST = "/anonymous/app/match/live";


    /**
     * Root of most score-service paths: url_qiu followed by "-score". Constants written out as
     * url_qiu + "-score" produce the same text, so paths built either way sit under the same root
     * and are both joined to getBaseUrl() when a request is made. It is package-private, so other
     * classes in this package can build on it.
     */
    static final String PREFIX = url_qiu + "-score";

    /**
     * 按公司获取比赛赔率
     */
    public static final String MATCH_ODD_BY_BOOK = url_qiu + "-score/v5/" + ods + "/match-id/book-id";

    /**
     * Team goal-distribution path. getGoalDistribute sends the caller's parameter map here
     * unchanged and parses a GoalDistributeResult.
     */
    private static final String API_GOAL_DISTRIBUTE = url_qiu + "-score/v4/team/goalDistribute";
    //获取球队得分失分分布

    private static final String API_GET_FB_ALL_RECENT_RECORD = url_qiu + "-score/v4/team/allRecentRecords";
    //获取球队近期所有战绩


    /**
     * 积分排行获取
     */
    private static final String API_GET_FB_TEAM_INTEGRAL_RANK = url_qiu + "-score/v4/team/teamIntegralRank";

    // 球队连续数据统计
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

    //篮球技术统计
    //获取排行榜列表
    private static final String SCORE_BOARD_LIST = PREFIX + "/v4/league/teamRank";

    //获取修改积分tab
    private static final String GET_INTEGRAL_TABS = PREFIX + "/data/bank/soccer/integral/seasonStage";

    //获取修改积分详情列表数据
    private static final String GET_INTEGRAL_CURRENT_TAB_DATA_LIST = PREFIX + "/data/bank/soccer/integral/integralRank";

    // 数据银行足球排名借口
    //资料库积分排行
    private static final String GET_ZILIAOKU_FOOTBALL_RANK_API = PREFIX + "/web/index/soccer/integralRank";
    /**
     * Basketball counterpart of the football integral rank path above;
     * getBasketBallRankListDataAPI sends leagueId as its only parameter and parses a
     * BasketBallRankBean.
     */
    private static final String GET_ZILIAOKU_BASKETBALL_BALL_RANK_API = PREFIX + "/web/index/basketball/integralRank";

    //获取扩展数据列表
    private static final String GET_INTEGRAL_CURRENT_TAB_APPEND_INFO = PREFIX + "/data/bank/soccer/season/extend";

    //获取升级降级列表数据
    private static final String GET_INTEGRAL_PROMOTION_LIST = PREFIX + "/data/bank/soccer/integral/promotionChart";

    // 积分榜当前赛季tab信息
    /**
     * This is the whole request URL in queryOdsBook(callback); no getBaseUrl() is put in front of
     * it there.
     */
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
    /**
     * Paths built from StringChartEncrypt.url_qiu plus "-score" still get getBaseUrl() prepended,
     * just like PREFIX paths.
     */
    //筛选
    private static final String MATCH_FILTER_TAB = url_qiu + "-score/v9/filter";
    /**
     * 事件进度条
     */
    private static final String MATCH_EVENT_PROGRESS_BAR = PREFIX + "/v8/queryMatchEventProgressBar";
    /**
     * Version 9 of the event progress-bar path. getMatchEventProgressBar sends to the v8 path
     * above and getMatchEventProgressBar1 to the trend-chart path below, so check which constant a
     * screen actually reads before changing one of the three.
     */
    private static final String MATCH_EVENT_PROGRESS_BAR_1 = url_qiu + "-score/v9/queryMatchEventProgressBar";
    //足球 事件+比分
    private static final String MATCH_EVENT_PROGRESS_BAR_2 = url_qiu + "-score/app/soccer/match/trendChart";

    // 事件统计
    static final private String MATCH_CONTRAST_SOCCER = PREFIX + "/v5/match/contrast/soccer";
    /**
     * Full soccer event list. getMatchEvent sends matchId here and parses a list of
     * EventPhraseBean.
     */
    static final private String MATCH_EVENT_ALL = PREFIX + "/soccer/match/events";

    // 比分
    private static final String MATCH_BASEBALL_SCORE = PREFIX + "/v5/match/baseball/score";


    //PT 网球 比分数据
    // 网球
    private static final String MATCH_TENNIS_SCORE = PREFIX + "/v5/match/contrast/tennis";
    /**
     * Version 5 of the tennis statistics path. getMatchTennisContrast reads the v6 path declared
     * below, so a change to that screen's request belongs in MATCH_TENNIS_CONTRAST6.
     */
    private static final String MATCH_TENNIS_CONTRAST = PREFIX + "/v5/match/contrast/tennis/stat";
    //网球 统计数据
    private static final String MATCH_TENNIS_CONTRAST6 = PREFIX + "/v6/match/contrast/tennis/stat";

    /**
     * Tennis event path. Its reply is taken as raw text and split into per-set lists by
     * onMatchTennisEventResult rather than by the response parser.
     */
    private static final String MATCH_TENNIS_EVENT = PREFIX + "/match/tennis/event";

    //球队内的排行队员
    public static final String MATCH_TENNIS_STATICS = PREFIX + "/match/contrast/tennis/statics";

    // 阵容
    private static final String MATCH_LINE_UP = url_qiu + "-score/soccer/match/lineup/new";

    // 篮球球队技术统计
    //足球赔率公司
    /**
     * 篮球统计
     */
    private static final String MATCH_BASKETBALL_TEAM_STAT = PREFIX + "/v7/queryBasketballTeamStat";

    /**
     * Version 7 phrase path used by getMatchPhrase. A null or empty list from it makes
     * onMatchPhraseResult send a follow-up request to MATCH_PHRASEvent.
     */
    private static final String MATCH_PHRASE = PREFIX + "/v7/queryMatchPhrase";
    /**
     * Event endpoint of the phrase fallback. Its JSON body is read as a String and turned into
     * MatchPhraseBean rows by onMatchPhraseEventResult, which sets times, scores and period
     * numbers.
     */
    private static final String MATCH_PHRASEvent = PREFIX + "/v1/match/event/prase";
    /**
     * Incremental phrase path. getMatchPhraseIncrease sends the match id and the last phrase id
     * the caller holds, the latter under the name "id".
     */
    private static final String MATCH_PHRASE_INCREASE = url_qiu + "-score/v1/increment/queryMatchPhrase";
    /**
     * Version 8 phrase path used by getMatchPhraseV8. Its empty-reply fallback differs from the v7
     * one: fallback events keep minutes only and keep the server order.
     */
    private static final String MATCH_PHRASE_V8 = PREFIX + "/v8/queryMatchPhrase";

    // 篮球球员技术统计详情
    private static final String MATCH_BASKETBALL_TEAM_STAT_DETAIL = PREFIX + "/v9/info/match/player/stat/detail";  // 篮球统计-2
    /**
     * Basketball contrast path; getBasketballContrast sends matchId and parses BasketballScore.
     */
    private static final String MATCH_BASKETBALL_CONTRAST = PREFIX + "/v6/match/contrast/basketball";  // 篮球赛事对比
    /**
     * Basketball player statistics path; getBasketballPlayerStat sends matchId only and parses a
     * BasketballPlayerStatBean.
     */
    private static final String MATCH_BASKETBALL_PLAYER_STAT = PREFIX + "/v7/queryBasketballPlayerStat";  // 球员技术统计
    /**
     * Basketball score-difference path; getBasketballScoreDiff sends matchId and parses a
     * BasketballScoreDiff.
     */
    private static final String MATCH_BASKETBALL_SCORE_DIFF = PREFIX + "/query/score/diff/basketball";  //比分差


    /**
     * Template with one %s. getMatchItemWithTip fills it with String.format, so match id 1234
     * gives PREFIX + "/v1/tips/1234" before getBaseUrl() is put in front.
     */
    public static final String MATCH_HAS_TIPS = PREFIX + "/v1/tips/%s";
    //网球对比
    public static final String MATCH_TIPS_LIST = PREFIX + "/v1/tips/list/%S";

    /**********足球 球队数据********/
    public static final String URL_MATCH_FOOTBALL_THIS_MATCH = PREFIX + "/v9/queryTeamSeasonStat4ListWithMatchId";
    //球员赛季数据
    //球队本场数据请求
    public static final String URL_MATCH_FOOTBALL_THIS_SEASON = PREFIX + "/v9/queryTeamSeasonStat4List";

    /**
     * Paths built on PREFIX and those built on StringChartEncrypt.url_qiu plus a service suffix
     * such as "-score" or "-support" are both appended to getBaseUrl() when a request is made.
     */
    // 足球历史对战
    //球队赛季数据请求

    /******热门赛事赛事**********/
    public static final String API_GET_FB_HISTORY_MATCH = PREFIX + "/v4/team/hostAndGuest";
    // 足球近期比赛
    //获取历史对战数据

    public static final String API_GET_FB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords";
    // 足球未来三场比赛
    //获取近期同主客队赛事

    public static final String API_GET_FB_FEATURE_MATCH = PREFIX + "/v4/team/uncoming3";
    // 积分排名
    //获取未来三场赛事

    public static final String API_GET_FB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank";
    // 进球分布
    //获取赛事联赛积分


    public static final String API_GET_FB_GOAL_DISTRIBUTION = PREFIX + "/v9/queryGoalStat";
    // 进球数
    //获取进球分布

    public static final String API_GET_FB_GOAL_NUM = PREFIX + "/v10/queryGoalStatRate";
    //获取进球数统计

    public static final String API_GET_FB_GOAL_CCRNER = PREFIX + "/v9/queryCornerKicksRate";
    // B胆列表
    //获取角球统计

    public static final String API_GET_FB_B_DAN = PREFIX + "/v9/queryCorrectScoreStat";
    // 数据库底部统计
    //获取足球波胆统计

    public static final String API_GET_FB_HOT_SCORE_BOTTOM = url_qiu + "-score/v10/match/bestStat";
    // 主客赛事走势
    //欧指走势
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
     * Odds log path built from StringChartEncrypt.getOdsLog. getIndexDetail sends matchId, bookId
     * and typeId to it and parses a list of MatchIndex.
     */
    public static final String API_GET_FB_INDEX_DETAIL = PREFIX + "/v5" + StringChartEncrypt.getOdsLog;
    //欧指常用公司接口
    public static final String API_GET_FB_INDEX_MY_BOOK = url_qiu + "-score/query/user/book";
    //榜单列表列表
    public static final String API_GET_FB_INDEX_RESET_MY_BOOK = url_qiu + "-score/reset/user/book";
    //欧指更多公司接口
    public static final String API_GET_FB_INDEX_MORE_COMPANY = url_qiu + "-score/query/my/book";
    /**
     * Path that stores the user's chosen odds companies. comitBook posts a JSON body with a "list"
     * array to it and hands back the reply text.
     */
    public static final String API_GET_FB_INDEX_MORE_COMIT_BOOK = url_qiu + "-score/update/user/book";
    public static final String INFO_INDEX_LABLE_LIST_LETTER = url_qiu + "-score/lable/list/letter";

    //欧指查询的筛选项
    public static final String API_ODS_FILTER_SEARCH = PREFIX + "/v2/" + StringChartEncrypt.ods + "/filter/search";

    /*****匹配 赛事库 数据相关**********/
    public static final String URL_HOT_SEARCH = PREFIX + "/v10/followTournament/hot";
    // 内页修改赔率
    //赛事库热门搜索
    public static final String URL_KEY_SEARCH = PREFIX + "/v10/followTournament/key";
    //================================= 联赛库 变量 开始 ============================================
    // 赛事关健字搜索
    public static final String URL_MATCH_LIB_LIST = PREFIX + "/v10/followTournament/all";
    //赛事列表
    // 赛库赛季列表
    public static final String URL_MATCH_TOURNAMENT_DATA_LIST = url_dd + "-esport-score/data/api/v1/game/tournament/data/list";
    //电竞赛季排行榜
    public static final String URL_MATCH_LIB_FOLLOW_LIST = PREFIX + "/v10/followTournament/list";
    // 赛库关注列表

    public static final String URL_MATCH_LIB_NEAR_LIST = url_qiu + "-score/recentTournament/list";
    //同义词/关键词 查询关注热门赛事
    //赛库 近期赛事列表
    public static final String URL_MATCH_LIB_SAVE_FOLLOW_LIST = url_qiu + "-score/v10/followTournament/set"; // 设置关注
    /**
     * Archive type tabs. getMatchLibArchiveList sends type and sportType here and parses a list of
     * TeamArchive.
     */
    private static final String URL_MATCH_LIB_ARCHIVE_LIST = PREFIX + "/v10/bestStat/type";
    // 赛库档案 赛季tab
    private static final String URL_MATCH_LIB_BEST_LIST = PREFIX + "/v10/bestStat";
    //赛库档案列表
    private static final String URL_MATCH_LIB_SEASON_DETAIL = PREFIX + "/v9/league/info";
    //接口请求 赛事下拉框数据
  //赛历头部
    private static final String URL_MATCH_LIB_ROUND_LIST = PREFIX + "/data/bank/soccer/schedule/round/select";
    //接口请求 赛事下拉框数据
  //赛历轮次tab
    private static final String URL_MATCH_LIB_ROUND_LIST_BASKETBALL = PREFIX + "/data/bank/basketball/schedule/round/select";
    //赛程列表
  //赛历轮次tab 篮球

    private static final String URL_SCHEDULE_MATCH_LIST = PREFIX + "/data/bank/soccer/schedule/round/detail";
    //篮球赛程
    //赛历比赛
    private static final String URL_SCHEDULE_MATCH_LIST_Basketball = PREFIX + "/data/bank/basketball/schedule/round/detail";  //篮球赛历比赛

    /**
     * Posted as JSON with tournamentId, userId and sportType by addLeagueAttention.
     * removeLeagueAttention sends the same three fields to the removal path below, so the two must
     * stay in step if a field is renamed.
     */
    private static final String URL_MATCH_LIB_ADD_LEAGUE_ATTENTION = url_qiu + "-score/add/follow/hot/tournament";
    //保存/删除用户选择的关注赛事
 //关注赛事
    private static final String URL_MATCH_LIB_REMOVE_LEAGUE_ATTENTION = url_qiu + "-score/remove/follow/hot/tournament"; // 取消关注

    // 数据统计
    private static final String URL_MATCH_LIB_DATA_LIST = PREFIX + "/v11/dataStat";
    /**
     * Version 10 data-stat type path. getMatchDataTab reads the data-bank path
     * URL_MATCH_LIB_DATA_TAB2 instead.
     */
    private static final String URL_MATCH_LIB_DATA_TAB = PREFIX + "/v10/dataStat/type";
    /**
     * Data-bank stat list read by getMatchDataList, which sends the caller's map with statType
     * added as a string.
     */
    private static final String URL_MATCH_LIB_DATA_LIST2 = PREFIX + "/data/bank/soccer/data/stat";
    /**
     * Data-bank stat type list. getMatchDataTab sends the sport type here under the name
     * "sportType".
     */
    private static final String URL_MATCH_LIB_DATA_TAB2 = PREFIX + "/data/bank/soccer/data/type";
    //接口请求 球员身价
    // 排行
    private static final String URL_MATCH_LIB_Rank_Player = PREFIX + "/data/bank/soccer/info/valueRank";
    //接口请求 国家队排名
    private static final String URL_MATCH_LIB_Rank_Fifa = PREFIX + "/data/bank/soccer/info/fifaRank";
    //接口请求 联赛附加信息
    private static final String URL_MATCH_LIB_Rank_extend = PREFIX + "/data/bank/soccer/season/extend"; // 赛季扩展
    /**
     * Basketball season extension. getBasketBallExtend sends its id as seasonId and parses a
     * BasketBallExendBean.
     */
    private static final String URL_MATCH_LIB_basketball_extend = PREFIX + "/data/bank/basketball/season/extend";
    //接口请求 世界排名下拉接口
 // 赛季扩展

    // 赛库 活动排行 国家排行
    private static final String URL_MATCH_LIB_Activity_Rank_Select = PREFIX + "/data/bank/soccer/worldRank/clubRank/select";
    //接口请求 俱乐部排名
    private static final String URL_MATCH_LIB_Activity_Rank_Club = PREFIX + "/data/bank/soccer/worldRank/clubRank";
    //接口请求 足球国家队排名
 // 俱乐部排行榜
    private static final String URL_MATCH_LIB_Activity_Rank_Country_Football = PREFIX + "/data/bank/soccer/worldRank/countryRank";
    //接口请求 篮球国家队排名
 // 足球国家排行榜
    private static final String URL_MATCH_LIB_Activity_Rank_Country_baskiball = PREFIX + "/data/bank/basketball/worldRank/countryRank"; // 篮球国家排行榜

    // 赛库统计
    private static final String URL_MATCH_LIB_INFO = url_qiu + "-score/V10/survey/info";
    /**
     * Survey statistics path. getMatchLibDetailInfoBarStat parses it as MatchLibInfoBarStat and
     * turns it into bar lists with a caller-supplied task. These three survey paths use an
     * upper-case V10 segment, unlike the other paths here; keep the case as written when editing.
     */
    private static final String URL_MATCH_LIB_INFO_STAT = url_qiu + "-score/V10/survey/stat";
    /**
     * Season survey best statistics, parsed as MatchLibInfoSeasonTeamStat by
     * getMatchLibDetailInfoSeasonSurveyBest.
     */
    private static final String URL_MATCH_LIB_SEASON_SURVEY_BEST = url_qiu + "-score/V10/survey/best";


    // 国家筛选列表
    private static final String MATCH_COUNTRY_FILTER_LIST = url_qiu + "-score/v2/queryCountryLeft";


    /**
     * 赔率-历史同赔
     */
    private static final String MATCH_INDEX_HISTORY_BET = url_qiu + "-score/v10/historySameOdd";


    // 让球历史同赔
    /**
     * 赔率-历史同赔统计
     */
    private static final String MATCH_INDEX_HISTORY_BET_TATOL = url_qiu + "-score/v10/historySameO/info";


    // 篮球 分差情况
    private static final String API_GET_BB_FEN_CHA = url_qiu + "-score/v10/match/gapStat";


    public static final String MATCH_LIST_PERIOD = url_qiu + "-score/v1/app/match/list/period";

    public static final String MATCH_LIST_ODS = url_qiu + "-score/v1/app/match/list/o";

    public static final String MATCH_LIST_EXTENDS = url_qiu + "-score/v1/app/match/list/extends";

    public static final String MATCH_LIST_STATIC_INFO = url_qiu + "-score/v1/app/match/list/info";

    /**
     * Hot tag list. getMatchHotScheduleList posts to it as a form and reorders the reply before
     * delivery.
     */
    public static final String MATCH_HOT_SCHEDULE_LIST = url_qiu + "-score/v1/app/match/hotTag";

    public static final String MATCH_LIST_FOLLOW_EVENTS = url_qiu + "-score/v1/app/match/follow/events";

    //让球同时历史同赔
    public static final String MATCH_HOT_SEARCH = url_qiu + "-score/v1/app/searchMatch";

    //取消关注热门赛事
    public static final String SETTING_QUERY_PUSH_LIST = url_qiu + "-score/v1/match/push/set/list";

    // 查询推送设置
    public static final String SETTING_SET_CANCEL_PUSH = url_qiu + "-score/v1/set/match/push";

    //相关联赛
    public static final String RELATE_LEAGUE_LIST = url_qiu + "-score/v2/app/getLeagueList";

    /**
     * Under url_qiu with a "-support" suffix instead of "-score". sendEmulatorReport posts to it
     * only when DebugUtils.debugForced is set.
     */
    private static final String EMULATOR_REPORT = url_qiu + "-support/android/emulator/live/data/report";



    //================================= 联赛库 变量 结束 ============================================
    /**
     * 首页概况接口-足球首页概况赛程
     */
    private static final String FootBall_HomePage_GaiKuang_MatchList = url_qiu + "-score/data/bank/soccer/survey/schedule";

    /**
     * 首页概况接口-足球数字指数
     */
    private static final String FootBall_HomePage_GaiKuang_MatchData = url_qiu + "-score/data/bank/soccer/survey/digital";

    // 足球比赛-赛事-概况
    /**
     * 首页概况接口-足球首页概况资料数据
     */
    private static final String FootBall_HomePage_GaiKuang_Match_ZiLiao = url_qiu + "-score/data/bank/soccer/survey/info";


    // 篮球首页赛程
    /**
     * 篮球首页概况相关
     */
    private static final String BASKETBALL_HOMEPAGE_SCHEDULE_MATCH = url_qiu + "-score/data/bank/basketball/survey/schedule";
    /**
     * Basketball survey digital data. getBasketballSurveyDigital parses it into
     * SoccerSurveyDigital, the same type the football survey request uses.
     */
    private static final String BASKETBALL_HOMEPAGE_DIGITAL = url_qiu + "-score/data/bank/basketball/survey/digital";
    /**
     * Basketball survey info, parsed into SoccerSurveyInfo by getBasketballSurveyInfo.
     */
    private static final String BASKETBALL_HOMEPAGE_MATCH_INFO = url_qiu + "-score/data/bank/basketball/survey/info";


    /**
     * 锚点接口
     */
    public static final String ANCHOR_POST_SEARCH = "/anonymous/v1/search";
    //app发送预约
              //查询锚点列表
    public static final String ANCHOR_POST_APPOINTMENT_ADD = url_qiu + "-score/anonymous/v1/app/appointment/add";
    //app取消预约
    //添加锚点
    public static final String ANCHOR_POST_APPOINTMENT_CANCEL = url_qiu + "-score/anonymous/v1/app/appointment/cancel"; // 取消锚点

    // 球队统计 球队资料
    public static final String DATA_BANK_SOCCER_TEAM_TIMESELECT = url_qiu + "-score/data/bank/soccer/team/timeSelect"; // 赛季列表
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

    public static final String DATA_BANK_SOCCER_TEAM_ADDENDUM_PLAYERTRANSFER_SELECT = url_qiu + "-score/data/bank/soccer/team/addendum/playerTransfer/select"; // 转出 转入 条件查询

    // 球队统计 篮球
    public static final String DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP = url_qiu + "-score/data/bank/basketball/team/survey/playerLineup"; // 球队阵容数据

    public static final String DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP_SIZE = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/survey/playerLineupSize";
    public static final String DATA_BANK_BASKETBALL_TEAM_PLAYER_DATA_STAT = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/player/data/stat";
    public static final String DATA_BANK_BASKETBALL_TEAM_LINEUP_PLAYER = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/lineup/player";


    /**
     * Label list. getMatchLableList sends an int type here and parses a list of WorldCupBean.
     */
    public static final String MATCH_LABLE_LIST = StringChartEncrypt.url_qiu+"-score/lable/matchLableList";

    //获取篮球球员信息
    public static final String DATA_BASKETBALL_PLAYER_INFO = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/detail";

    //获取足球球员信息
    public static final String DATA_FOOTBALL_PLAYER_INFO = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/detail";

    //篮球球员-时间段查询接口
    //获取篮球球员比赛记录（时间筛选）
    public static final String DATA_BASKETBALL_PLAYER_MATCH_TIME_SELECT = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/recent/match/timeSelect";

    //足球球员-时间段查询接口
    //获取足球球员比赛记录（时间筛选）
    public static final String DATA_FOOTBALL_PLAYER_MATCH_TIME_SELECT = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/recent/match/timeSelect";

    //获取篮球球员生涯统计
    public static final String DATA_BASKETBALL_PLAYER_CAREER_STAT = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/career/stat";

    //获取篮球球员近期比赛
    public static final String DATA_BASKETBALL_PLAYER_RECENT_MATCH = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/recent/match";

    //获取足球球员近期比赛
    public static final String DATA_BASKETBALL_FOOTBALL_RECENT_MATCH = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/recent/match";

    //获取足球球员生涯统计
    public static final String DATA_FOOTBALL_PLAYER_CAREER_STAT = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/career/stat";

    // 足球球员能力
    //获取足球球员能力
    public static final String DATA_FOOTBALL_PLAYER_ABILITY = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/ability";

    //获取足球球员转会记录
    public static final String DATA_FOOTBALL_PLAYER_TRANSFER = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/transfer";

    /**
     * Not final: any code can reassign it, and getMatchHalfFullInfo reads the current value each
     * time it builds a request, so a reassignment changes the URL of later requests.
     */
    public static String DATA_FOOTBALL_ANALYZE_HALF_Full = PREFIX + "/match/soccer/analyze/halfFull";
    /**
     * Basketball half and full time path read by getMatchBBHalfFullInfo. Like the football path
     * above it is not final and is read when each request is built.
     */
    public static String DATA_BBBALL_ANALYZE_HALF_Full = PREFIX + "/match/basketball/analyze/halfFullStat";
    /**
     * Template with one %s for the match id, filled by getMatchPtResult. The read-status path
     * below has the same shape with "/read" appended and is filled by modMatchPtStatus.
     */
    public static String PT_MATCH_PTS = PREFIX + "/openai/matches/" + StringChartEncrypt.pts + "/%s";
    //标记pts已阅读
    public static String PT_MATCH_PTS_STATUS = PREFIX + "/openai/matches/" + StringChartEncrypt.pts + "/%s/read";
    //赛事查询专家分析是否开启
    public static final String GET_CAN_OPENAI = StringChartEncrypt.url_qiu+"-score/openai/matches/" + StringChartEncrypt.pts + "/v3/%s";


    // 数据库足球最佳榜单
    //最佳类型
    public static final String FOOTBALL_BANK_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/soccer/best/type/new";
    // 数据库足球最佳统计
    //最佳类型统计
    public static final String FOOTBALL_STAT_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/soccer/best/stat/new";

    //篮球
    public static final String BASKETBALL_BANK_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/best/type";
    //最佳类型统计
    public static final String BASKETBALL_STAT_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/best/stat";
    //赛季
    public static final String BASKETBALL_RANK_SEASONSTAGE = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/rank/seasonStage";
    // 篮球球队排名
    public static final String BASKETBALL_TEAM_RANK = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/rank";
    //升降级图例
    public static final String BASKETBALL_RANK_PROMOTION_CHART = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/rank/promotionChart";


    /**
     * Shared Gson used by the tennis event parser and the tennis statistics parser. Other parsing
     * in this class creates a new Gson at the point of use.
     */
    private Gson gson = new Gson();

    /**
     * 赛程 -> 搜索  将比赛条目中的主客队全名填充到搜索结果
     * */
    public static void fillDataToMatchItem(MatchListItemEntity matchListItemEntity, SearchScheduleListItemBean searchScheduleListItemBean) {
        // Copies the entity's host and guest full names onto the search bean. Either argument
        // being null leaves the bean as it was; mergeDataResponse calls this once for each bean
        // that has a stored entity.
        if (matchListItemEntity == null || searchScheduleListItemBean == null) return;
        // A pair with different match ids is skipped, so names can only come from the entity of
        // the same match.
        if (matchListItemEntity.matchId != searchScheduleListItemBean.matchId) return;

        searchScheduleListItemBean.guestTeamFullName = matchListItemEntity.getGuestTeamFullName();
        searchScheduleListItemBean.hostTeamFullName = matchListItemEntity.getHostTeamFullName();
    }

    /**
     * 返回一个新的空Map
     */
    public static HashMap<String, String> getApiMap() {
        // A new map on each call, so a caller can fill it with request parameters without touching
        // a map another caller holds.
        HashMap<String, String> map = new HashMap<>();
        return map;
    }

    //时时比分
    private void getCurrentScore(MatchScheduleListItemBean b) {
        // Only sportType 2 gets the live score merge; beans of other sports keep the scores they
        // were parsed with. Guest and host are each computed from their own stored score, so the
        // order of these two calls does not change the result.
        if (b.sportType == 2) {
            b.guestTeamScore = getScore(false, b);
            b.hostTeamScore = getScore(true, b);
        }
    }

    private int getScore(boolean host, MatchScheduleListItemBean b) {
        // Takes the larger of the current period's score and the score already on the bean, so a
        // lagging period cannot lower it. Example: current team1 = 3 and hostTeamScore = 5 gives 5
        // for the host; team1 = 7 gives 7. A null bean gives 0.
        int score = 0;
        if (b != null) {
            MatchScheduleTodayPeriodBean period = b.period;
            // With no period or no current entry the score stays 0 here, and the stored team score
            // wins the comparison below.
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean score1 = period.getCurrent();
                // team1 is read for the host side and team2 for the guest side.
                score = host ? score1.getTeam1() : score1.getTeam2();
            }
            int teamScore = host ? b.hostTeamScore : b.guestTeamScore;
            if (score < teamScore) {
                score = teamScore;
            }
        }
        return score;
    }

    private static SpannableStringBuilder highlight(String needHighLight, String res) {
        // Colours every character of needHighLight that occurs anywhere in res, ignoring case,
        // each character on its own rather than res as a substring. Example: "Real Madrid" with
        // res "ma" gives the set {M, A}; M matches index 5 and A matches indexes 2 and 6, so those
        // three characters are coloured. An empty text gives an empty builder.
        if (TextUtils.isEmpty(needHighLight)) return new SpannableStringBuilder();
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(needHighLight);
        // An empty query returns the text with no spans.
        if (TextUtils.isEmpty(res)) return mStringBuilder;

        char[] chars = res.toCharArray();
        // The set removes repeated query characters, so each distinct character is compiled and
        // scanned once however often it appears in res.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < chars.length; i++) {
            set.add((chars[i] + "").toUpperCase());
        }
        for (String s : set) {
            // 每个字符按字面量匹配，忽略大小写
            String patternString = "(?i)" + Pattern.quote(s);
            // Pattern.quote makes characters such as '.' or '(' match themselves instead of acting
            // as regex syntax, and the (?i) flag makes the match ignore case.
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(needHighLight);
            while (matcher.find()) {
                try {
                    // Each match gets its own span. Spans from different characters may touch or
                    // overlap, and a failure to set one is printed and skipped so the remaining
                    // matches are still coloured.
                    mStringBuilder.setSpan(
                            new ForegroundColorSpan(AppUtils.getColorRes(R.color.color_67B6FF)),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return mStringBuilder;
    }

    /**
     * Package-private failure path for league attention requests. onAddLeagueAttentionError wraps
     * it for callers that cannot declare Exception.
     */
    static void addLeagueAttentionFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Package-private forwarder for comitBook failures; the code and message go through unchanged.
     */
    static void comitBookFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBBHistorySuccess(ScopeCallback callback, AnalysisHistory it) throws Exception {
        // Rewrites the odds strings of each match whose rate detail has a get_$1() value with type
        // id 1, 121, 13 or 132, then delivers the same object. getMatches() must return a list,
        // because its size() is read on every pass of the loop.
        for (int i = 0; i < it.getMatches().size(); i++) {
            // The match, its rate detail and the get_$1() value are each checked for null first,
            // so a partial record is skipped instead of throwing.
            if (it.getMatches().get(i) != null && it.getMatches().get(i).getRateDetail() != null && it.getMatches().get(i).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean o = it.getMatches().get(i).getRateDetail().get_$1();
                // Only these four type ids are rewritten; any other type keeps the text the server
                // sent.
                if (o.getTypeId() == 1 || o.getTypeId() == 121 || o.getTypeId() == 13 || o.getTypeId() == 132) {
                    // Both the number value and the slash value are passed through
                    // YPanTransformation.getValue and stored back in place, so the callback
                    // receives the converted strings on the same objects.
                    o.setOvalueNum(YPanTransformation.getValue(o.getOvalueNum()));
                    o.setOvalue0Slash(YPanTransformation.getValue(o.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(it);
    }

    /**
     * Package-private forwarder for basketball history failures.
     */
    static void getBBHistoryFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBBRankSuccess(ScopeCallback callback, LeaguePointGroup it) throws Exception {
        // Delivers the league point group as parsed, with no rewriting.
        callback.onSuccess(it);
    }

    static void getBBRankFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Package-private forwarder for basketball league point failures.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBBRecentSuccess(ScopeCallback callback, AnalysisHistory it) throws Exception {
        // Same odds rewrite as getBBHistorySuccess, applied to a recent-records payload: matches
        // whose get_$1() value has type id 1, 121, 13 or 132 get both strings converted, and all
        // others are left as sent.
        for (int i = 0; i < it.getMatches().size(); i++) {
            if (it.getMatches().get(i) != null && it.getMatches().get(i).getRateDetail() != null && it.getMatches().get(i).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean o = it.getMatches().get(i).getRateDetail().get_$1();
                if (o.getTypeId() == 1 || o.getTypeId() == 121 || o.getTypeId() == 13 || o.getTypeId() == 132) {
                    o.setOvalueNum(YPanTransformation.getValue(o.getOvalueNum()));
                    o.setOvalue0Slash(YPanTransformation.getValue(o.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(it);
    }

    private static void getBBRecentFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private, so code outside this class reaches it only through onBBRecentError, which
        // rethrows any exception unchecked.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallExtendSuccess(ScopeCallback callback, BasketBallExendBean it) throws Exception {
        // Delivers the basketball season extension bean as parsed.
        callback.onSuccess(it);
    }

    static void getBasketBallExtendFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallPlayerCareerStatFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onBasketBallPlayerCareerStatError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    static void getBasketBallPlayerInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Package-private forwarder for player info failures, used for both basketball and
        // football players since both are parsed as BasketBallPlayerInfo.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallPlayerMatchFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onBasketBallPlayerMatchError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallRankListDataAPISuccess(ScopeCallback callback, BasketBallRankBean it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketBallRankListDataAPIFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketFenChaDataSuccess(ScopeCallback callback, List it) throws Exception {
        // Delivers the raw List without checking its element type.
        callback.onSuccess(it);
    }

    static void getBasketFenChaDataFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketSingleScoreDataSuccess(ScopeCallback callback, List it) throws Exception {
        // Delivers the quarter statistics list unchanged.
        callback.onSuccess(it);
    }

    private static void getBasketSingleScoreDataFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onBasketSingleScoreDataError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballBankBestSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballBankBestFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onBasketballBankBestError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballBankPromotionChartSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballBankPromotionChartFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballBankSeasonStageSuccess(ScopeCallback callback, List it) throws Exception {
        // Delivers the season stage groups unchanged.
        callback.onSuccess(it);
    }

    private static void getBasketballBankSeasonStageFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onBasketballBankSeasonStageError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballContrastSuccess(ScopeCallback callback, BasketballScore it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballContrastFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballPlayerStatSuccess(ScopeCallback callback, BasketballPlayerStatBean it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballPlayerStatFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballScoreDiffSuccess(ScopeCallback callback, BasketballScoreDiff it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballScoreDiffFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballStatBestSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballStatBestFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballSurveyDigitalSuccess(ScopeCallback callback, SoccerSurveyDigital it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballSurveyDigitalFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballSurveyInfoSuccess(ScopeCallback callback, SoccerSurveyInfo it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballSurveyInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballSurveyScheduleSuccess(ScopeCallback callback, List it) throws Exception {
        //标记用户已预约的比赛
        UserResources userResources = UserResourceRepository.userResources;
        // No user resources or no booked ids means the list is delivered without marks.
        if (userResources != null && userResources.getBookMatchIds() != null) {
            Iterator iterator = it.iterator();
            while(iterator.hasNext()) {
                // Every element must be a MatchPlanBean; anything else throws ClassCastException
                // out of the handler.
                MatchPlanBean bean = (MatchPlanBean)iterator.next();
                // The booked ids are read again from the static repository for each bean rather
                // than once before the loop.
                int[] bookMatchIds = UserResourceRepository.userResources.getBookMatchIds();
                int length = bookMatchIds.length;
                for (int i = 0; i < length; ++i) {
                    int matchId = bookMatchIds[i];
                    // Compared as text: the int id is turned into a string and checked with equals
                    // against the bean's match id, so 205 matches "205" but not "0205".
                    if (("" + matchId).equals(bean.getMatchId())) {
                        bean.setUserIsAppointment(true);
                    }
                }

            }
        }
        callback.onSuccess(it);
    }

    static void getBasketballSurveyScheduleFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamRankSuccess(ScopeCallback callback, List it) throws Exception {
        // Delivers the basketball team rank rows unchanged.
        callback.onSuccess(it);
    }

    private static void getBasketballTeamRankFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onBasketballTeamRankError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamStatSuccess(ScopeCallback callback, BasketballStatic it) throws Exception {
        // Success path of the getBasketballTeamStat overload that sends a period; the statistics
        // are delivered as parsed.
        callback.onSuccess(it);
    }

    static void getBasketballTeamStatFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamStatAltSuccess(ScopeCallback callback, BasketballStatic it) throws Exception {
        callback.onSuccess(it);
    }

    static void getBasketballTeamStatAltFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamStatDetailSuccess(ScopeCallback callback, String it) throws Exception {
        // Delivers the detail body as text. getBasketballTeamStatDetail reads it with
        // asObject(String.class) rather than asResponse, so what arrives here is the whole body.
        callback.onSuccess(it);
    }

    static void getBasketballTeamStatDetailFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBookDataByIdSuccess(ScopeCallback callback, CompanyMatchOdd it) throws Exception {
        // Delivers the company odds for one match unchanged.
        callback.onSuccess(it);
    }

    static void getBookDataByIdFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getCoachInfoSuccess(ScopeCallback callback, FootballCoachInfo it) throws Exception {
        callback.onSuccess(it);
    }

    static void getCoachInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getCurrentMatchPlayerInfoSuccess(ScopeCallback callback, FootballPlayerInfoDetail it) throws Exception {
        // Delivers the player detail unchanged.
        callback.onSuccess(it);
    }

    private static void getCurrentMatchPlayerInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        // Private; onCurrentMatchPlayerInfoError is its public bridge.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getESportMatchAnchorsSuccess(ScopeCallback callback, MatchAnchorGroup it) throws Exception {
        // Delivers the e-sport anchor group unchanged.
        callback.onSuccess(it);
    }

    static void getESportMatchAnchorsFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getFBAllRecentRecordsSuccess(ScopeCallback callback, TeamRecentRecord it) throws Exception {
        // Delivers the team's recent records unchanged.
        callback.onSuccess(it);
    }

    static void getFBAllRecentRecordsFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getFBDistributionSuccess(ScopeCallback callback, List it) throws Exception {
        // Delivers the goal distribution list unchanged.
        callback.onSuccess(it);
    }

    static void getFBDistributionFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void handleFBFeatureSuccess(ScopeCallback scopeCallback, AnalysisHistory data)throws Exception{
        // Same four-type odds rewrite as the other analysis handlers, applied to the
        // upcoming-matches payload before delivery; getMatches() must not be null.
        for (int k = 0; k < data.getMatches().size(); k++) {
            if (data.getMatches().get(k) != null
                    && data.getMatches().get(k).getRateDetail() != null
                    && data.getMatches().get(k).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean twodetail = data.getMatches().get(k).getRateDetail().get_$1();
                // Type ids 1, 121, 13 and 132 are converted; every other type keeps its server
                // text.
                if (twodetail.getTypeId() == 1 || twodetail.getTypeId() == 121 || twodetail.getTypeId() == 13 || twodetail.getTypeId() == 132) {
                    //Yp 转 升水降水盘：
                    //获取ovalue
                    String ovalue = twodetail.getOvalueNum();
                    twodetail.setOvalueNum(YPanTransformation.getValue(ovalue));
                    //获取ovalue0
                    String ovalue0 = twodetail.getOvalue0Slash();
                    twodetail.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
                }
            }
        }
        scopeCallback.onSuccess(data);
    }

    static void handleFBFeatureError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Package-private forwarder for upcoming-match failures.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBGoalNumSuccess(ScopeCallback scopeCallback,BaseGoalInfo data)throws Exception{
        // Delivers goal count statistics unchanged.
        scopeCallback.onSuccess(data);
    }

    static void handleFBGoalNumError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBHistorySuccess(ScopeCallback scopeCallback,AnalysisFbHistory data)throws Exception{
        // Head-to-head version of the odds rewrite: each AnalysisFbHistory match with a get_$1()
        // value of type 1, 121, 13 or 132 has both odds strings converted in place before the
        // object is delivered.
        for (int k = 0; k < data.getMatches().size(); k++) {
            if (data.getMatches().get(k) != null
                    && data.getMatches().get(k).getRateDetail() != null
                    && data.getMatches().get(k).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean twodetail = data.getMatches().get(k).getRateDetail().get_$1();
                if (twodetail.getTypeId() == 1 || twodetail.getTypeId() == 121 || twodetail.getTypeId() == 13 || twodetail.getTypeId() == 132) {
                    //Yp 转 升水降水盘：
                    //获取ovalue
                    String ovalue = twodetail.getOvalueNum();
                    twodetail.setOvalueNum(YPanTransformation.getValue(ovalue));
                    //获取ovalue0
                    String ovalue0 = twodetail.getOvalue0Slash();
                    twodetail.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
                }
            }
        }
        scopeCallback.onSuccess(data);
    }

    static void handleFBHistoryError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Package-private forwarder for head-to-head failures.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBHostScoreTopDataSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        // Delivers the nested score table produced by the caller's conversion function.
        scopeCallback.onSuccess(data);
    }

    private static void handleFBHostScoreTopDataError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onFBHostScoreTopDataError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBRankSuccess(ScopeCallback scopeCallback,LeaguePointGroup data)throws Exception{
        // Delivers the football league point group unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleFBRankError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onFBRankError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBRecentSuccess(ScopeCallback scopeCallback,RecentHistory data)throws Exception{
        // Recent-records version of the rewrite: RecentHistory matches whose get_$1() value has
        // type 1, 121, 13 or 132 get both odds strings converted in place.
        for (int k = 0; k < data.getMatches().size(); k++) {
            if (data.getMatches().get(k) != null
                    && data.getMatches().get(k).getRateDetail() != null
                    && data.getMatches().get(k).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean twodetail = data.getMatches().get(k).getRateDetail().get_$1();
                if (twodetail.getTypeId() == 1 || twodetail.getTypeId() == 121 || twodetail.getTypeId() == 13 || twodetail.getTypeId() == 132) {
                    //Yp 转 升水降水盘：
                    //获取ovalue
                    String ovalue = twodetail.getOvalueNum();
                    twodetail.setOvalueNum(YPanTransformation.getValue(ovalue));
                    //获取ovalue0
                    String ovalue0 = twodetail.getOvalue0Slash();
                    twodetail.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
                }
            }
        }
        scopeCallback.onSuccess(data);
    }

    static void handleFBRecentError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBTeamIntegralRankSuccess(ScopeCallback scopeCallback,TeamIntegralRecord data)throws Exception{
        // Delivers the team integral record unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleFBTeamIntegralRankError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onFBTeamIntegralRankError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBTrendsSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        // Delivers the trend list built by the caller's function.
        scopeCallback.onSuccess(data);
    }

    static void handleFBTrendsError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballBankBestSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleFootballBankBestError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballDataTrackingSuccess(ScopeCallback scopeCallback,TeamDataTracking data)throws Exception{
        // Delivers the continuous-statistics bean unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleFootballDataTrackingError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onFootballDataTrackingError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballDataTrackingSuccessAlt(ScopeCallback scopeCallback,TeamDataTracking data)throws Exception{
        // Second success path for the same data-tracking payload; it also forwards unchanged.
        scopeCallback.onSuccess(data);
    }

    static void handleFootballDataTrackingErrorAlt(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleFootballPlayerTransferError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleFootballPlayerabilityError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballRankListSuccess(ScopeCallback scopeCallback,FootBallRankBean data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleFootballRankListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballStatBestSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFootballStatBestError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onFootballStatBestError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleGoalDistributeSuccess(ScopeCallback scopeCallback,GoalDistributeResult data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleGoalDistributeError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleHotScoreBottomListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleHotScoreBottomListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleHotSearchSuccess(ApiCallback apiCallback,Object data)throws Exception{
        // Casts the payload to List before handing it over, so a payload of another type throws
        // ClassCastException out of the handler.
        apiCallback.onSuccess((List) data);
    }

    static void handleHotSearchError(ApiCallback apiCallback,ErrorInfo data)throws Exception{
        apiCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleHotSearchKeyError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIndexSuccess(ScopeCallback scopeCallback,Map data)throws Exception{
        // Delivers the odds map as the caller's conversion function produced it.
        scopeCallback.onSuccess(data);
    }

    static void handleIndexError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIndexDetailSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        // Casts each element to MatchIndex and converts the slash and slash-0 odds only for type
        // ids "1" and "121"; unlike the match-history handlers, 13 and 132 are left as sent here.
        for (int i = 0; i < data.size(); i++) {
            MatchIndex matchIndex = (MatchIndex) data.get(i);
            // getTypeId() is compared as a string and must not be null, since equals is called on
            // it.
            if (matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                //Yp 转 升水降水盘：
                //获取ovalue
                String ovalue = matchIndex.getOvalueSlash();
                matchIndex.setOvalueSlash(YPanTransformation.getValue(ovalue));
                //获取ovalue0
                String ovalue0 = matchIndex.getOvalue0Slash();
                matchIndex.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
            }
        }
        scopeCallback.onSuccess(data);
    }

    static void handleIndexDetailError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static IndexHistoryData transformIndexHistory(String typeId,IndexHistoryData data)throws Exception {
        // Prepares a history reply for display. The first row gets a reference to the whole reply,
        // the summary valuex is converted for four type ids, and row ovalue strings are converted
        // for type "1" only. Null data or an empty list is returned as it came.
        if (data != null  && data.list != null && !data.list.isEmpty()) {
            //把头部信息设置到第一个IndexHistoryItem中
            IndexHistoryItem firstBean = data.list.get(0);
            if (firstBean != null){
                // After this call the first row's index history refers back to data itself, so
                // code that only holds the rows can reach the reply's header fields.
                firstBean.setIndexHistory(data);
            }

            //Yp 转 升水降水盘：
            if (typeId.equals("1") || typeId.equals("121") || typeId.equals("13") || typeId.equals("132")) {
                // typeId must not be null when the list is non-empty. Example: typeId "13"
                // converts valuex only, while typeId "1" converts valuex and then every row's
                // ovalue.
                data.setValuex(YPanTransformation.getValue(data.getValuex()));
            }
            for (int i = 0; i < data.list.size(); i++) {
                IndexHistoryItem mIndexHistoryItem = data.list.get(i);
                if (mIndexHistoryItem != null) {
                    // Only type "1" rewrites rows; null rows are skipped.
                    if (typeId.equals("1")){
                        //获取ovalue
                        String value = mIndexHistoryItem.getOvalue();
                        mIndexHistoryItem.setOvalue(YPanTransformation.getValue(value));
                    }
                }
            }
        }
        return data;
    }

    private static void handleIndexHistorySuccess(ScopeCallback scopeCallback,IndexHistoryData data)throws Exception{
        // Delivers the history data unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleIndexHistoryError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onIndexHistoryError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIndexHistoryAllSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleIndexHistoryAllError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralCurrentTabDataSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        // Delivers the integral rows unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralCurrentTabDataError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onIntegralCurrentTabDataError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralCurrentTabDataInfoSuccess(ScopeCallback scopeCallback,IntegralAppendInfo data)throws Exception{
        // Success path of the getIntegralCurrentTabData overload that takes a long season id.
        scopeCallback.onSuccess(data);
    }

    static void handleIntegralCurrentTabDataInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onIntegralListError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralPromotionDataListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleIntegralPromotionDataListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralTabListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleIntegralTabListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleJudgeInfoSuccess(ScopeCallback scopeCallback,FootballJudgeInfo data)throws Exception{
        // Delivers the referee info unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleJudgeInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onJudgeInfoError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleLeagueDetailError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchAnchorsSuccess(ScopeCallback scopeCallback,MatchAnchorGroup data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleMatchAnchorsError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchBBHalfFullInfoSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        // Delivers the basketball half and full time rows unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchBBHalfFullInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onMatchBBHalfFullInfoError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchBaseballScoreSuccess(ScopeCallback scopeCallback,BaseballAllScore data)throws Exception{
        // Delivers the baseball score bean unchanged.
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchBaseballScoreError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onMatchBaseballScoreError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchContrastSoccerSuccess(ScopeCallback scopeCallback,FootballStatisticsSoccer data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleMatchContrastSoccerError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchDataSuccess(ScopeCallback scopeCallback,SoccerSurveyDigital data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleMatchDataError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchDataListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onMatchDataListError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchDataTabError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onMatchDataTabError is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventFilterCountrySuccess(ScopeCallback scopeCallback,MatchCountryResponse data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleMatchEventFilterCountryError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Error code 200 is treated as success with no data: the callback receives onSuccess(null)
        // and must accept a null response. Any other code goes to onFailed unchanged.
        if(data.getErrorCode()==200){
            scopeCallback.onSuccess(null);
        }else{
            scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
        }
    }

    private static void handleMatchEventFilterTabSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleMatchEventFilterTabError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventFilterTournamentMatchSuccess(ScopeCallback scopeCallback,MatchEventFilterResponse data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventFilterTournamentMatchError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Same 200-as-success rule as the country filter handler. It is private, so other classes
        // reach it through onMatchEventFilterTournamentMatchResultError.
        if(data.getErrorCode()==200){
            scopeCallback.onSuccess(null);
        }else{
            scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
        }
    }

    private static void handleMatchEventProgressBarSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    static void handleMatchEventProgressBarError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventProgressBar1Success(ScopeCallback scopeCallback,FootballMatchEventProgress data)throws Exception{
        // Success path of getMatchEventProgressBar1; the trend-chart bean is delivered as parsed.
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventProgressBar1Error(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Private; onMatchEventProgressBar1Error is its public bridge.
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchHalfFullInfoSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        // Success path of getMatchHalfFullInfo; the list goes through unchanged.
        scopeCallback.onSuccess(data);
    }

    static void handleMatchHalfFullInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchHotScheduleListSuccess(ApiCallback apiCallback,List data)throws Exception{
        // A null callback is allowed here; the list is then dropped.
        if(apiCallback!=null){
            apiCallback.onSuccess(data);
        }
    }

    private static void handleMatchHotScheduleListError(ApiCallback apiCallback,ErrorInfo data)throws Exception{
        // Null callback is tolerated as on the success side. Private; onMatchHotScheduleListError
        // is its public bridge.
        if(apiCallback!=null){
            apiCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
        }
    }

    private static void handleMatchItemWithTipSuccess(LifecycleCallback lifecycleCallback,Integer data)throws Exception{
        // Success path of getMatchItemWithTip; delivers the Integer the tips endpoint returned.
        lifecycleCallback.onSuccess(data);
    }

    private static void handleMatchItemWithTipError(LifecycleCallback lifecycleCallback,ErrorInfo data)throws Exception{
        // Private; onMatchItemWithTipError is its public bridge.
        lifecycleCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLableListSuccess(ApiCallback apiCallback,List data)throws Exception{
        // Success path of getMatchLableList.
        apiCallback.onSuccess(data);
    }

    static void handleMatchLableListError(ApiCallback apiCallback,ErrorInfo data)throws Exception{
        apiCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibArchiveListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibBestListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibDetailInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibDetailInfoBarStatError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibDetailInfoSeasonSurveyBestError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibFollowError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    static void handleMatchLibNearMatchError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void onMatchLineupSuccess(ScopeCallback<MatchLineup> callback, MatchLineup matchLineup) throws Exception {
        // Success path of getMatchLineup.
        callback.onSuccess(matchLineup);
    }

    private static void onMatchLineupFailed(ScopeCallback<MatchLineup> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchLineupError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onMatchPhraseResult(final int sportId, final ScopeCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> result) throws Exception {
        // A non-empty list is delivered as is; a null or empty list starts a second request to the
        // event endpoint. The value named sportId here is the matchId passed in by getMatchPhrase,
        // and the 2 passed on becomes the sport id of onMatchPhraseEventResult, so this fallback
        // formats event times as mm:ss.
        if (result != null && result.size() != 0) {
            callback.onSuccess(result);
        } else {
            // The Disposable of the follow-up request is not kept, but that request is bound to
            // the same callback owner, so it ends with that owner.
            getMatchPhraseEvent(sportId, callback, 2);
        }
    }

    static void onMatchPhraseFailed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onMatchPhraseEventResult(final ScopeCallback<List<MatchPhraseBean>> callback, final int sportId, String result) throws Exception {
        // Parses the raw event JSON into MatchPhraseBean rows in doInThread and hands them to
        // doInUIThread. A malformed event is logged and skipped alone; a missing or malformed
        // "events" array ends parsing and delivers what was built so far, which can be an empty
        // list.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<String, List<MatchPhraseBean>>(result) {
            @Override
            public void doInUIThread(List<MatchPhraseBean> matchPhraseBeans) {
                callback.onSuccess(matchPhraseBeans);
            }

            @Override
            public List<MatchPhraseBean> doInThread(String result) {
                List<MatchPhraseBean> items = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The array is looked up again on each pass. If "events" is absent, the
                    // JSONException is caught by the outer try and the empty list is returned.
                    for (int i = 0; i < jsonObject.getJSONArray("events").length(); i++) {
                        try {
                            // A new Gson per event; a bad element throws here and only that
                            // element is dropped.
                            MatchPhraseEventBean dd = new Gson().fromJson(jsonObject.getJSONArray("events").get(i).toString(), MatchPhraseEventBean.class);
                            MatchPhraseBean bean = new MatchPhraseBean();
                            // The event id is narrowed to int.
                            bean.setId((int) dd.eventId);
                            // occurTime is in seconds and is split into whole minutes and the
                            // remainder. Example: 754 gives 12 minutes and 34 seconds.
                            int minutes = dd.occurTime / 60;
                            int seconds = dd.occurTime - (minutes * 60);
                            if (sportId == 2) {
                                // Sport id 2 pads both parts to two digits: 754 becomes "12:34"
                                // and 65 becomes "01:05". Any other sport id keeps only the
                                // minutes, so 754 becomes "12".
                                bean.setTime((minutes < 10 ? "0" + minutes : minutes + "") + ":" + (seconds < 10 ? "0" + seconds : seconds + ""));
                            } else {
                                bean.setTime(String.valueOf(minutes));
                            }
                            bean.setOccurTime(dd.occurTime);
                            bean.setCnText(dd.content);
                            bean.setSection(dd.statusName);
                            bean.setTeam(dd.team);
                            if (dd.scores != null) {
                                // Scores arrive as "host-guest": "2-1" gives host "2" and guest
                                // "1". A string without a dash, such as "2", sets both to "0", and
                                // a null string leaves both unset.
                                String[] scores = dd.scores.split("-");
                                if (scores.length > 1) {
                                    bean.setHostScore(scores[0]);
                                    bean.setGuestScore(scores[1]);
                                } else {
                                    bean.setHostScore("0");
                                    bean.setGuestScore("0");
                                }
                            }
                            bean.setOverTime(dd.overTime);
                            bean.setGoalType(String.valueOf(dd.goalType));
                            bean.setTypeId(String.valueOf(dd.typeId));
                            // The status check runs after every field is set, so a null status
                            // discards a fully filled bean; because null is tested first, none of
                            // the contains calls below can throw.
                            if (dd.statusName == null) {
                                // events without a status are skipped
                                continue;
                            } else if (dd.statusName.contains("一")) {
                                // The first matching test wins, so the order of these checks
                                // decides the period number; a status containing 一 is period 1
                                // whatever else it contains.
                                bean.setPeriod(1);
                            } else if (dd.statusName.contains("二")) {
                                bean.setPeriod(2);
                            } else if (dd.statusName.contains("三")) {
                                bean.setPeriod(3);
                            } else if (dd.statusName.contains("四")) {
                                bean.setPeriod(4);
                            } else if (dd.statusName.contains("上半场")) {
                                bean.setPeriod(5);
                            } else if (dd.statusName.contains("下半场")) {
                                bean.setPeriod(6);
                            } else if (dd.statusName.contains("加时1")) {
                                bean.setPeriod(7);
                            } else if (dd.statusName.contains("加时2")) {
                                bean.setPeriod(8);
                            } else if (dd.statusName.contains("加时3")) {
                                bean.setPeriod(9);
                            } else if (dd.statusName.contains("加时4")) {
                                bean.setPeriod(10);
                            } else if (dd.statusName.contains("加时")) {
                                // A status with 加时 but no number after it falls back to 7, the
                                // same value as 加时1.
                                bean.setPeriod(7);
                            } else if (dd.statusName.contains("完场")) {
                                // A status containing 完场 gets 101, the largest period value, so
                                // for sport ids other than 1 it sorts ahead of every other period.
                                bean.setPeriod(101);
                            } else {
                                // Unrecognised statuses get period 0 and, for sport ids other than
                                // 1, sort after all others.
                                bean.setPeriod(0);
                            }
                            items.add(bean);
                        } catch (Exception e) {
                            // Only the exception message is logged, not the stack trace.
                            Log.d("MatchEventParse", e.getMessage());
                        }
                    }
                    //排序
                    Collections.sort(items, (o1, o2) -> {
                        // Sport id 1 returns 0 for every pair; Collections.sort is stable, so the
                        // order parsed from the server is kept.
                        if (sportId == 1) {
                            return 0;
                        } else {
                            // Other sport ids order by period descending, then by occurTime
                            // ascending within one period. Example: (period 1, 30 s), (period 2,
                            // 10 s), (period 2, 5 s) come out as (2, 5 s), (2, 10 s), (1, 30 s).
                            if (o1.getPeriod() > o2.getPeriod()) {
                                return -1;
                            } else if (o1.getPeriod() < o2.getPeriod()) {
                                return 1;
                            } else { //同一期次时间
                                if (o1.getOccurTime() > o2.getOccurTime()) {
                                    return 1;
                                } else if (o1.getOccurTime() < o2.getOccurTime()) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return items;
            }
        });
    }

    static void onMatchPhraseEventFailed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        // Package-private forwarder for failures of the event fallback request.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPhraseIncreaseSuccess(ScopeCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> matchPhraseBeans) throws Exception {
        // Success path of getMatchPhraseIncrease; the new phrases are delivered as parsed, with no
        // fallback when the list is empty.
        callback.onSuccess(matchPhraseBeans);
    }

    private static void onMatchPhraseIncreaseFailed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchPhraseIncreaseError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onMatchPhraseV8Result(int sportId, ScopeCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> result) throws Exception {
        // V8 version of the empty-reply fallback. The sportId parameter carries the matchId from
        // getMatchPhraseV8, and the 1 passed on makes fallback events show minutes only and keep
        // the server order.
        if (result != null && result.size() != 0) {
            callback.onSuccess(result);
        } else {
            getMatchPhraseEvent(sportId, callback, 1);
        }
    }

    private static void onMatchPhraseV8Failed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchPhraseV8Error is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPlanListSuccess(ScopeCallback callback, List matchPlanBeans) throws Exception {
        // Success path of getMatchPlanList; plans are delivered without booked-match marks.
        callback.onSuccess(matchPlanBeans);
    }

    private static void onMatchPlanListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchPlanListError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onMatchPlayInfoSuccess(ScopeCallback<MatchItemBean> callback, MatchItemBean matchItemBean) throws Exception {
        // Starts the emulator report for the match's room id before delivering, so it runs on
        // every success of getMatchPlayInfo(int, callback); the report does nothing unless
        // DebugUtils.debugForced is set.
        sendEmulatorReport(matchItemBean.getRoomId());
        callback.onSuccess(matchItemBean);
    }

    private static void onMatchPlayInfoFailed(ScopeCallback<MatchItemBean> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchPlayInfoError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPlayPlaceInfoSuccess(ScopeCallback<MatchItemBean> callback, MatchItemBean matchItemBean) throws Exception {
        // Success path of getMatchPlayPlaceInfo.
        callback.onSuccess(matchItemBean);
    }

    private static void onMatchPlayPlaceInfoFailed(ScopeCallback<MatchItemBean> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchPlayPlaceInfoError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPtResultSuccess(ScopeCallback<PtMatchBean> callback, PtMatchBean ptMatchBean) throws Exception {
        // Success path of getMatchPtResult.
        callback.onSuccess(ptMatchBean);
    }

    static void onMatchPtResultFailed(ScopeCallback<PtMatchBean> callback, ErrorInfo errorInfo) throws Exception {
        // Package-private, and also wrapped by onMatchPtResultError for callers that cannot
        // declare Exception.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchTennisContrastSuccess(ScopeCallback<TennisStat> tennisStatScopeCallback, TennisStat matchTennisContrastBean) throws Exception {
        // Success path of getMatchTennisContrast.
        tennisStatScopeCallback.onSuccess(matchTennisContrastBean);
    }

    static void onMatchTennisContrastFailed(ScopeCallback<TennisStat> tennisStatScopeCallback, ErrorInfo errorInfo) throws Exception {
        tennisStatScopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onMatchTennisEventResult(ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback, String result) throws Exception {
        // Collects per-set event lists from the raw JSON: keys "1" to "99" are checked in order
        // and each present key's array is parsed with the shared gson. Example:
        // {"1":[...],"3":[...]} yields a map holding "1" then "3"; keys such as "0" or "100" are
        // ignored. A body that is not a JSON object throws JSONException out of the handler.
        JSONObject json = new JSONObject(result);
        // LinkedTreeMap keeps insertion order, so callers iterate the sets in ascending number
        // order.
        Map<String, List<TennisMatchEventBean>> events = new LinkedTreeMap<>();
        for (int i = 1; i < 100; i++) {
            String ps = "" + i;
            if (json.has(ps)) {
                List<TennisMatchEventBean> pevents = gson.fromJson(json.getString(ps), new TypeToken<List<TennisMatchEventBean>>() {
                }.getType());
                events.put(ps, pevents);
            }
        }
        callback.onSuccess(events);
    }

    static void onMatchTennisEventFailed(ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchTennisScoreSuccess(ScopeCallback<TennisMatchScore> tennisMatchScoreScopeCallback, TennisMatchScore matchTennisScoreBean) throws Exception {
        // Success path of getMatchTennisScore.
        tennisMatchScoreScopeCallback.onSuccess(matchTennisScoreBean);
    }

    static void onMatchTennisScoreFailed(ScopeCallback<TennisMatchScore> tennisMatchScoreScopeCallback, ErrorInfo errorInfo) throws Exception {
        tennisMatchScoreScopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchTipsListSuccess(ScopeCallback callback, List matchTipsItems) throws Exception {
        callback.onSuccess(matchTipsItems);
    }

    private static void onMatchTipsListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        // Private; onMatchTipsListError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static List<MatchLibGroup> markESportGroups(List<MatchLibGroup> data) throws Exception {
        // Sets isESport on every group and returns them in a new list; the group objects
        // themselves are changed, not copied. Null or empty input is returned as the same
        // reference.
        if (data == null || data.isEmpty()) {
            return data;
        }
        List<MatchLibGroup> list = new ArrayList<>();
        for (MatchLibGroup group : data) {
            group.isESport = true;
            list.add(group);
        }
        return list;
    }

    static void onMatchTournamentListFailed(ScopeCallback<List<MatchLibGroup>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchZiLiaoSuccess(ScopeCallback<SoccerSurveyInfo> callback, SoccerSurveyInfo matchZiLiaoBean) throws Exception {
        callback.onSuccess(matchZiLiaoBean);
    }

    static void onMatchZiLiaoFailed(ScopeCallback<SoccerSurveyInfo> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onMoreCompanyFailed(ScopeCallback<List<MatchItemBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onMyBookFailed(ScopeCallback<List<MatchItemBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onOdsFilterFailed(ScopeCallback<List<MatchItemBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPLMathSuccess(ScopeCallback<String> callback, String matchItemBeans) throws Exception {
        callback.onSuccess(matchItemBeans);
    }

    static void onPLMathFailed(ScopeCallback<String> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerBallRankSuccess(LifecycleCallback callback, List footballPlayerRanks) throws Exception {
        callback.onSuccess(footballPlayerRanks);
    }

    static void onPlayerBallRankFailed(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerCarrerTimeSelectFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerInfoSuccess(ScopeCallback<FootballPlayerInfo> callback, FootballPlayerInfo footballPlayerInfo) throws Exception {
        callback.onSuccess(footballPlayerInfo);
    }

    static void onPlayerInfoFailed(ScopeCallback<FootballPlayerInfo> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerListThisSeasonFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerShooterRankSuccess(LifecycleCallback<MatchDetailShooterRankBean> callback, MatchDetailShooterRankBean result) throws Exception {
        // Delivers the shooter rank bean as parsed.
        callback.onSuccess(result);
    }

    private static void onPlayerShooterRankFailed(LifecycleCallback<MatchDetailShooterRankBean> callback, ErrorInfo errorInfo) throws Exception {
        // Error code 200 means no data rather than failure: the callback receives onSuccess(null).
        // Private; onPlayerShooterRankError is its public bridge.
        if (errorInfo.getErrorCode() == 200) {
            callback.onSuccess(null);
        } else {
            callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }
    }

    private static void onRankAllDataResult(ScopeCallback<List<FifaRankData>> callback, com.alibaba.fastjson.JSONObject jsonObject) throws Exception {
        // Reads the "list" array from a fastjson object and parses each element's text with a new
        // Gson into FifaRankData, keeping array order. The object must contain "list"; otherwise
        // array is null and size() throws.
        JSONArray array = jsonObject.getJSONArray("list");
        List<FifaRankData> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            FifaRankData data = new Gson().fromJson(array.getString(i), FifaRankData.class);
            items.add(data);
        }
        callback.onSuccess(items);
    }

    static void onRankAllDataFailed(ScopeCallback<List<FifaRankData>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankAllDataSuccess(ScopeCallback callback, List rankAllData) throws Exception {
        callback.onSuccess(rankAllData);
    }

    static void onRankAllDataFetchFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankAllDataSelectSuccess(ScopeCallback callback, List rankAllData) throws Exception {
        // Delivers the ranking selector items unchanged.
        callback.onSuccess(rankAllData);
    }

    private static void onRankAllDataSelectFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        // Private; onRankAllDataSelectError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankExtendSuccess(ScopeCallback<MatchLibRankData.Extend> callback, MatchLibRankData.Extend data) throws Exception {
        // Delivers the season extension as parsed.
        callback.onSuccess(data);
    }

    static void onRankExtendFailed(ScopeCallback<MatchLibRankData.Extend> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankFifaSuccess(ScopeCallback<List<MatchLibRankData>> callback, List<MatchLibRankData> rankFifaData) throws Exception {
        callback.onSuccess(rankFifaData);
    }

    static void onRankFifaFailed(ScopeCallback<List<MatchLibRankData>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankPlayerSuccess(ScopeCallback callback, List rankPlayerData) throws Exception {
        // Delivers the player value rows unchanged.
        callback.onSuccess(rankPlayerData);
    }

    private static void onRankPlayerFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        // Private; onRankPlayerError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRelateLeagueListSuccess(ScopeCallback<String> callback, String matchLibGroup) throws Exception {
        // Delivers the related-league reply as raw text.
        callback.onSuccess(matchLibGroup);
    }

    private static void onRelateLeagueListFailed(ScopeCallback<String> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onRelateLeagueListError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onRoundListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onScheduleMatchListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        // Private; onScheduleMatchListError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onSeasonListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private void onTennisMatchStatisResult(LiveDataWrap<List<TennisMatchStatisticsBean>> dataWrap, String result) throws Exception {
        // Parses tennis statistics stored under keys "0" to "6" into a list in key order, skipping
        // missing keys, and pushes it to the LiveDataWrap. Keys outside that range are ignored,
        // and a body that is not a JSON object throws JSONException.
        JSONObject json = new JSONObject(result);
        List<TennisMatchStatisticsBean> items = new LinkedList<>();
        if (json.has("0")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("0"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        if (json.has("1")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("1"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        if (json.has("2")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("2"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        if (json.has("3")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("3"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        if (json.has("4")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("4"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        if (json.has("5")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("5"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        if (json.has("6")) {
            TennisMatchStatisticsBean product = gson.fromJson(json.getString("6"), TennisMatchStatisticsBean.class);
            items.add(product);
        }
        dataWrap.setData(items);
    }

    static void onTennisMatchStatisFailed(LiveDataWrap<List<TennisMatchStatisticsBean>> dataWrap, ErrorInfo errorInfo) throws Exception {
        // Keeps the server's error code but replaces its message with a fixed text, so the
        // server's own message does not reach the LiveDataWrap.
        dataWrap.setError(errorInfo.getErrorCode(), "网络异常，请重试！");
    }

    private static void onCanOpenAiSuccess(ScopeCallback<PtMatchBean> callback, String ptMatchInfo) throws Exception {
        // Null or empty text delivers null, so the callback must handle a missing analysis. Other
        // text is parsed into PtMatchBean with GsonUtil, and a parse failure throws out of the
        // handler.
        if (!TextUtils.isEmpty(ptMatchInfo))
            callback.onSuccess(GsonUtil.fromJson(ptMatchInfo, PtMatchBean.class));
        else
            callback.onSuccess(null);
    }

    static void onCanOpenAiFailed(ScopeCallback<PtMatchBean> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onModMatchPtStatusSuccess(ScopeCallback<String> callback, String data) throws Exception {
        // Success forwarder for the read-status request; modMatchPtStatus itself delivers null
        // instead of calling this.
        callback.onSuccess(data);
    }

    private static void onModMatchPtStatusFailed(ScopeCallback<String> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onModMatchPtStatusError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onAppointmentAddFailed(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void onAppointmentCancelFailed(ApiCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onLiveSearchSuccess(ScopeCallback<LiveSearch> callback, LiveSearch liveSearch) throws Exception {
        // Success path of postLiveSearch, after news filtering.
        callback.onSuccess(liveSearch);
    }

    private static void onLiveSearchFailed(ScopeCallback<LiveSearch> callback, ErrorInfo errorInfo) throws Exception {
        // Private; onPostLiveSearchError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void queryOdsBookSuccess(LifecycleCallback callback, List data) throws Exception {
        // queryOdsBook subscribes without a lifecycle owner and may be given a null callback; the
        // null check drops the result in that case.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    static void queryOdsBookError(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        // Same null check on the failure side.
        if (callback != null) {
            callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }
    }

    private static void querySettingPushListSuccess(ScopeCallback callback, List data) throws Exception {
        // Success path of querySettingPushList.
        callback.onSuccess(data);
    }

    static void querySettingPushListError(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void scoreBoardListSuccess(LifecycleCallback callback, List data) throws Exception {
        // Success path of scoreBoardList.
        callback.onSuccess(data);
    }

    static void scoreBoardListError(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    static void searchError(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // Fills every bean of the response that has a matching entity.
    public static void mergeDataResponse(List<SearchScheduleListItemBean> tempResponse, HashMap<Integer, MatchListItemEntity> matchMap) {
        // A null list or a null map leaves every bean unchanged; getHotSearch passes a null map
        // when its database query fails.
        if (tempResponse == null || matchMap == null) return;

        for (SearchScheduleListItemBean listItemBean : tempResponse) {
            if (listItemBean != null) {
                // The map is keyed by match id, so a bean whose match is not stored locally keeps
                // its own team names.
                MatchListItemEntity entity = matchMap.get(listItemBean.getMatchId());
                if (entity != null) {
                    fillDataToMatchItem(entity, listItemBean);
                }
            }
        }

    }

    private void sendEmulatorReport(String currentAnchorId) {
        // Reports the device only when DebugUtils.debugForced is on. It sends anchorId from the
        // given id, liveType "1", the device id from AppUtils.getDeviceId32(), the nickname or ""
        // when logged out, and the uid from LoginManager.getUid2(). The Disposable is not kept and
        // no lifecycle is bound, so the request runs to completion; failures go to
        // GlobalErrorHandler.
        if (DebugUtils.debugForced) {
            Map<String, String> params = new HashMap<>();
            params.put("anchorId", currentAnchorId);
            params.put("liveType", "1");
            params.put("deviceId", AppUtils.getDeviceId32());
            // getUserInfo() is read twice; a logged-out user sends an empty nickname rather than
            // null.
            String nickName = LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "";
            params.put("nickname", nickName);
            params.put("userId", String.valueOf(LoginManager.getUid2()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // The reply is parsed as a CommonBannerInfo list so the request can complete; the
            // success path only writes a log line.
            getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + EMULATOR_REPORT)).addAll(params).asResponseList(CommonBannerInfo.class).subscribeOn(SchedulersUtils.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备");
            }, new GlobalErrorHandler());
        }
    }

    static void onEmulatorReportError(ErrorInfo info) throws Exception {
        // Logs the failure message; nothing is retried or shown to the user.
        Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" + info.getErrorMsg());
    }

    /**
     * 关注联赛
     */
    public Disposable addLeagueAttention(String leagueId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Posts tournamentId, userId and sportType as JSON and parses an AttentionResultBean;
        // callback.getOwner() is read while building, so a null callback throws before anything is
        // sent.
        return getApi(RxHttp.postJson(getBaseUrl() + URL_MATCH_LIB_ADD_LEAGUE_ATTENTION))
                .add("tournamentId", leagueId)
                .add("userId", userId)
                .add("sportType", sportType)
                .asResponse(AttentionResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new AddLeagueAttentionErrorHandler(callback));
    }

    public Disposable getBBRecent(Map<String, String> map, ScopeCallback<AnalysisHistory> callback) {
        // Sends the caller's map unchanged as query parameters. The payload goes straight to the
        // callback, without the odds rewrite that getBBRecentSuccess performs.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_BB_RECENT_MATCH))
                .addAll(map)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BBRecentErrorHandler(callback));
    }

    public Disposable getBBHistory(Map<String, String> map, ScopeCallback<AnalysisHistory> callback) {
        // Basketball history reads the football head-to-head path API_GET_FB_HISTORY_MATCH and
        // parses it as AnalysisHistory; the map decides what is queried, and the payload is
        // delivered without odds rewriting.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_HISTORY_MATCH))
                .addAll(map)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRetryHandler(callback));
    }

    public Disposable comitBook(ComitBookReqBody body, ScopeCallback<String> callback) {
        // Serialises the chosen odds companies into {"list":[...]} and posts it. Example: a bean
        // with book id "12", top true, addTime 5 and isDefault 0 becomes
        // {"bookId":12,"isTop":1,"addTime":5,"isDefault":0}.
        JSONObject json = new JSONObject();
        List<ComitBookBean> itemList = body.getComitBookList();
        try {
            org.json.JSONArray arr = new org.json.JSONArray();
            JSONObject item;
            for (ComitBookBean bean : itemList) {
                item = new JSONObject();
                String bookId = bean.getBookId();
                boolean isTop = bean.isTop();
                // The book id is sent as a number, converted from its string form by
                // StringParser.toInt.
                item.put("bookId", StringParser.toInt(bookId));
                // isTop goes out as 1 or 0, not as a JSON boolean.
                item.put("isTop", isTop ? 1 : 0);
                item.put("addTime", bean.getAddTime());
                item.put("isDefault", bean.getIsDefault());
                arr.put(item);
            }
            // "list" is put only after every item has been built. An exception inside the loop, or
            // a null list from getComitBookList(), is printed and the body sent is then "{}".
            json.put("list", arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String toString = json.toString();
        // setJsonParams sends the built text as the JSON body of the post.
        return getApi(RxHttp.postJson(getBaseUrl() + API_GET_FB_INDEX_MORE_COMIT_BOOK))
                .setJsonParams(toString)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ComitBookErrorHandler(callback));
    }

    public Disposable getBBRank(Map<String, String> map, ScopeCallback<LeaguePointGroup> callback) {
        // Basketball league points; the map goes out as query parameters and the LeaguePointGroup
        // comes back unchanged.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_BB_LEAGUE_POINT))
                .addAll(map)
                .asResponse(LeaguePointGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorLogger(callback));
    }

    public Disposable getBasketBallExtend(String id, ScopeCallback<BasketBallExendBean> callback) {
        // The id argument is sent as seasonId.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_basketball_extend))
                .add("seasonId", id)
                .asResponse(BasketBallExendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new BasketBallExtendErrorHandler(callback));
    }

    public Disposable getBasketBallPlayerCareerStat(String id, boolean baseBall, int tournamentType, ScopeCallback<List<BasketBallPlayerCareerStat>> callback) {
        // baseBall true picks the basketball career path and sends the type as stageType; false
        // picks the football path and sends it as tournamentType. RxHttp's three-argument add only
        // adds the pair when its flag is true, so exactly one of the two names goes out.
        String api = baseBall ? DATA_BASKETBALL_PLAYER_CAREER_STAT : DATA_FOOTBALL_PLAYER_CAREER_STAT;
        return getApi(RxHttp.get(getBaseUrl() + api))
                .add("playerId", id)
                .add("stageType", tournamentType, baseBall)
                .add("tournamentType", tournamentType, !baseBall)
                .asResponseList(BasketBallPlayerCareerStat.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new ScopeErrorRefreshHandler(callback));
    }

    public Disposable getBasketBallPlayerInfo(String id, boolean baseBall, ScopeCallback<BasketBallPlayerInfo> callback) {
        // baseBall true reads the basketball player detail path and false the football one, but
        // both replies are parsed as BasketBallPlayerInfo.
        String api = baseBall ? DATA_BASKETBALL_PLAYER_INFO : DATA_FOOTBALL_PLAYER_INFO;
        return getApi(RxHttp.get(getBaseUrl() + api))
                .add("playerId", id)
                .asResponse(BasketBallPlayerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new BasketBallPlayerInfoErrorHandler(callback));
    }

    /**
     * 篮球球员最近比赛
     */
    public Disposable getBasketBallPlayerMatch(String playerId, String seasonId, boolean baseBall, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        // baseBall chooses the basketball or football recent-match path; seasonId is sent under
        // the name seasonIdArray exactly as the caller passes it.
        String api = baseBall ? DATA_BASKETBALL_PLAYER_RECENT_MATCH : DATA_BASKETBALL_FOOTBALL_RECENT_MATCH;
        return getApi(RxHttp.get(getBaseUrl() + api))
                .add("playerId", playerId)
                .add("seasonIdArray", seasonId)
                .asResponseList(BasketBallPlayerMatch.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new BasketBallPlayerMatchErrorHandler(callback));
    }

    public Disposable getBasketBallRankListDataAPI(String leagueId, ScopeCallback<BasketBallRankBean> callback) {
        // leagueId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + GET_ZILIAOKU_BASKETBALL_BALL_RANK_API))
                .add("leagueId", leagueId)
                .asResponse(BasketBallRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorPageHandler(callback));
    }

    public Disposable getBasketFenChaData(Map<String, String> map, ScopeCallback<List<BasketFenChaBean>> callback) {
        // The caller's map goes out unchanged to the basketball gap statistics path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_BB_FEN_CHA))
                .addAll(map)
                .asResponseList(BasketFenChaBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorDialogHandler(callback));
    }

    public Disposable getBasketSingleScoreData(Map<String, String> map, ScopeCallback<List<SingleScoreBean>> callback) {
        // The caller's map goes out unchanged to the quarter statistics path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_BB_SINGLE_SCORE))
                .addAll(map)
                .asResponseList(SingleScoreBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketSingleScoreDataErrorRelay(callback));
    }

    public Disposable getBasketballBankBest(int type, ScopeCallback<List<TeamArchive>> callback) {
        // type selects the best list; the reply is a list of TeamArchive.
        return getApi(RxHttp.get(getBaseUrl() + BASKETBALL_BANK_BEST))
                .add("type", type)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketballBankBestErrorHandler(callback));
    }

    /**
     * 篮球-排名--升降级图
     */
    public Disposable getBasketballBankPromotionChart(String groupId, String seasonId, ScopeCallback<List<BasketballPromotionChart>> callback) {
        // groupId and seasonId together pick the stage whose promotion chart is returned.
        return getApi(RxHttp.get(getBaseUrl() + BASKETBALL_RANK_PROMOTION_CHART))
                .add("groupId", groupId)
                .add("seasonId", seasonId)
                .asResponseList(BasketballPromotionChart.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketballBankPromotionChartErrorHandler(callback));
    }

    /**
     * 篮球-篮球赛季--积分榜
     */
    public Disposable getBasketballBankSeasonStage(String seasonId, ScopeCallback<List<SeasonStageGroup>> callback) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + BASKETBALL_RANK_SEASONSTAGE))
                .add("seasonId", seasonId)
                .asResponseList(SeasonStageGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelayTwoB(callback));
    }

    public Disposable getBasketballContrast(int matchId, ScopeCallback<BasketballScore> callback) {
        // The int matchId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASKETBALL_CONTRAST))
                .add("matchId", matchId)
                .asResponse(BasketballScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new BasketballContrastErrorHandler(callback));
    }

    public Disposable getBasketballPlayerStat(int matchId, ScopeCallback<BasketballPlayerStatBean> callback) {
        // The int matchId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASKETBALL_PLAYER_STAT))
                .add("matchId", matchId)
                .asResponse(BasketballPlayerStatBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketballPlayerStatErrorRelay(callback));
    }

    public Disposable getBasketballScoreDiff(int matchId, ScopeCallback<BasketballScoreDiff> callback) {
        // The int matchId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASKETBALL_SCORE_DIFF))
                .add("matchId", matchId)
                .asResponse(BasketballScoreDiff.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketballScoreDiffErrorHandler(callback));
    }

    public Disposable getBasketballStatBest(String seasonId, int statType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        // type, seasonId and statType are sent; the football counterpart getFootballStatBest adds
        // hostGuestType.
        return getApi(RxHttp.get(getBaseUrl() + BASKETBALL_STAT_BEST))
                .add("type", type)
                .add("seasonId", seasonId)
                .add("statType", statType)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketballStatBestErrorHandler(callback));
    }

    /**
     * 篮球-赛事主页
     */
    public Disposable getBasketballSurveyDigital(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + BASKETBALL_HOMEPAGE_DIGITAL))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyDigital.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new BasketballSurveyDigitalErrorHandler(callback));
    }

    /**
     * 篮球-赛事主页
     */
    public Disposable getBasketballSurveyInfo(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + BASKETBALL_HOMEPAGE_MATCH_INFO))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new BasketballSurveyInfoErrorHandler(callback));
    }

    // 按公司查询比赛赔率
    public Disposable getBookDataById(String matchId, String bookId, final ScopeCallback<CompanyMatchOdd> callback) {
        // bookId and matchId go out as strings exactly as the caller passes them, and neither is
        // checked here. Failures go to BookDataByIdErrorHandler.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_ODD_BY_BOOK))
                .add("bookId", bookId)
                .add("matchId", matchId)
                .asResponse(CompanyMatchOdd.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<CompanyMatchOdd>() {
                    @Override
                    public void accept(CompanyMatchOdd companyMatchOdd) throws Exception {
                        callback.onSuccess(companyMatchOdd);
                    }
                }, new BookDataByIdErrorHandler(callback));
    }

    /**
     * 赛事的球员信息
     */
    public Disposable getCurrentMatchPlayerInfo(int matchId, int playerId, int teamId, int position, final ScopeCallback<FootballPlayerInfoDetail> callback) {
        // The path comes from CommonHttpConstant.getMatchInfoDetailsUrl; all four ints are sent as
        // they are.
        return getApi(RxHttp.get(getBaseUrl() + CommonHttpConstant.getMatchInfoDetailsUrl))
                .add("matchId", matchId)
                .add("playerId", playerId)
                .add("teamId", teamId)
                .add("position", position)
                .asResponse(FootballPlayerInfoDetail.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballPlayerInfoDetail>() {
                    @Override
                    public void accept(FootballPlayerInfoDetail data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ScopeErrorUploadHandler(callback));
    }

    /**
     * 赛事的教练信息
     */
    public Disposable getCoachInfo(int coachId, int matchId, int teamId, final ScopeCallback<FootballCoachInfo> callback) {
        // The path comes from CommonHttpConstant.getCoachInfoUrl; coachId, matchId and teamId are
        // sent as ints.
        return getApi(RxHttp.get(getBaseUrl() + CommonHttpConstant.getCoachInfoUrl))
                .add("coachId", coachId)
                .add("matchId", matchId)
                .add("teamId", teamId)
                .asResponse(FootballCoachInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballCoachInfo>() {
                    @Override
                    public void accept(FootballCoachInfo data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new CoachInfoErrorHandler(callback));
    }

    /**
     * 电竞比赛主播列表
     */
    public Disposable getESportMatchAnchors(String matchId, final ScopeCallback<MatchAnchorGroup> callback) {
        // Uses the live-service base, not the score base, and writes out the path instead of
        // reading ESPORT_MATCH_ANCHOR_INFO_LIST; listType is read from GreenAnchorFillerUtil each
        // time the request is built.
        return getApi(RxHttp.get(getLiveBaseUrl() + "/anonymous/app/esport/match/live"))
                .add("matchId", matchId)
                .add("listType", GreenAnchorFillerUtil.INSTANCE.getListType())
                .asResponse(MatchAnchorGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<MatchAnchorGroup>() {
                    @Override
                    public void accept(MatchAnchorGroup anchorGroup) throws Exception {
                        callback.onSuccess(anchorGroup);
                    }
                }, new ScopeErrorCancelHandler(callback));
    }


    /**
     * 查询比分B胆统计
     */
    public Disposable getFBHostScoreTopData(Map<String, String> params, Function<String, List<List<Bdan>>> function, final ScopeCallback<List<List<Bdan>>> callback) {
        // Reads the reply as text and runs it through the caller's function, so the parsing into
        // List<List<Bdan>> lives with the caller; an exception thrown by the function goes to the
        // error handler.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_B_DAN))
                .addAll(params)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(dataBeans -> {
                    callback.onSuccess(dataBeans);
                }, new FBHostScoreTopDataErrorRelay(callback));
    }

    /**
     * 足球最佳统计
     */
    public Disposable getFootballStatBest(String seasonId, int statType, int type, int hostGuestType, final ScopeCallback<List<MatchLibBest>> callback) {
        // Sends type, seasonId, statType and hostGuestType; hostGuestType is the parameter the
        // basketball best request does not have.
        return getApi(RxHttp.get(getBaseUrl() + FOOTBALL_STAT_BEST))
                .add("type", type)
                .add("seasonId", seasonId)
                .add("statType", statType)
                .add("hostGuestType", hostGuestType)
                .asResponseList(MatchLibBest.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchLibBest>>() {
                    @Override
                    public void accept(List<MatchLibBest> matchLibBests) throws Exception {
                        callback.onSuccess(matchLibBests);
                    }
                }, new FootballStatBestErrorRelay(callback));
    }

    /**
     * 足球联赛积分排名
     */
    public Disposable getFootballRankListDataAPI(String leagueId, final ScopeCallback<FootBallRankBean> callback) {
        // BaseHttpApi.getBaseUrl() is the same static method the other requests call without the
        // class name.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + GET_ZILIAOKU_FOOTBALL_RANK_API))
                .add("leagueId", leagueId)
                .asResponse(FootBallRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootBallRankBean>() {
                    @Override
                    public void accept(FootBallRankBean footBallRankBean) throws Exception {
                        callback.onSuccess(footBallRankBean);
                    }
                }, new ScopeErrorRelayThree(callback));
    }

    /**
     * 进球分布
     */
    public Disposable getFBDistribution(Map<String, String> params, final ScopeCallback<List<Distribution>> callback) {
        // The caller's map goes out unchanged as query parameters.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_GOAL_DISTRIBUTION))
                .addAll(params)
                .asResponseList(Distribution.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<Distribution>>() {
                    @Override
                    public void accept(List<Distribution> Distributions) throws Exception {
                        callback.onSuccess(Distributions);
                    }
                }, new FBDistributionErrorHandler(callback));
    }

    /**
     * 足球最佳榜单
     */
    public Disposable getFootballBankBest(int type, final ScopeCallback<List<TeamArchive>> callback) {
        // type selects the best list; the reply is a list of TeamArchive.
        return getApi(RxHttp.get(getBaseUrl() + FOOTBALL_BANK_BEST))
                .add("type", type)
                .asResponseList(TeamArchive.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<TeamArchive>>() {
                    @Override
                    public void accept(List<TeamArchive> archives) throws Exception {
                        callback.onSuccess(archives);
                    }
                }, new FootballBankBestErrorRelay(callback));
    }


    /**
     * 足球球员能力
     */
    public Disposable getFootballPlayerability(String playerId, final ScopeCallback<FootballPlayerAbility> callback) {
        // playerId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + DATA_FOOTBALL_PLAYER_ABILITY))
                .add("playerId", playerId)
                .asResponse(FootballPlayerAbility.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballPlayerAbility>() {
                    @Override
                    public void accept(FootballPlayerAbility footballPlayerAbility) throws Exception {
                        callback.onSuccess(footballPlayerAbility);
                    }
                }, new ScopeErrorFormHandler(callback));
    }

    /**
     * 足球球员转会历史
     */
    public Disposable getFootballPlayerTransfer(String playerId, final ScopeCallback<FootballPlayerTransferRecord> callback) {
        // playerId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + DATA_FOOTBALL_PLAYER_TRANSFER))
                .add("playerId", playerId)
                .asResponse(FootballPlayerTransferRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<FootballPlayerTransferRecord>() {
                    @Override
                    public void accept(FootballPlayerTransferRecord footballPlayerTransferRecord) throws Exception {
                        callback.onSuccess(footballPlayerTransferRecord);
                    }
                }, new FootballPlayerTransferErrorRelay(callback));
    }

    /**
     * 篮球赛季赛程概况
     */
    public Disposable getBasketballSurveySchedule(String seasonId, final ScopeCallback<List<MatchPlanBean>> callback) {
        // The plan list is delivered as parsed; booked matches are not marked on this path, unlike
        // in getBasketballSurveyScheduleSuccess.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + BASKETBALL_HOMEPAGE_SCHEDULE_MATCH))
                .add("seasonId", seasonId)
                .asResponseList(MatchPlanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<MatchPlanBean>>() {
                    @Override
                    public void accept(List<MatchPlanBean> activityBeans) throws Exception {
                        callback.onSuccess(activityBeans);
                    }
                }, new BasketballSurveyScheduleErrorRelay(callback));
    }

    /**
     * 篮球球队排名
     *
     * @param seasonId  赛季
     */
    public Disposable getBasketballTeamRank(String groupId, String seasonId, int rankType, final ScopeCallback<List<ScoreBasketballData>> callback) {
        // rankType is sent under the name "type", alongside groupId and seasonId.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + BASKETBALL_TEAM_RANK))
                .add("groupId", groupId)
                .add("seasonId", seasonId)
                .add("type", rankType)
                .asResponseList(ScoreBasketballData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<ScoreBasketballData>>() {
                    @Override
                    public void accept(List<ScoreBasketballData> response) throws Exception {
                        callback.onSuccess(response);
                    }
                }, new ScopeErrorTabHandler(callback));

    }

    /**
     * 篮球球队技术统计
     */
    public Disposable getBasketballTeamStat(int id, final ScopeCallback<BasketballStatic> callback) {
        // Sends matchId only; the overload further down also sends a period.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASKETBALL_TEAM_STAT))
                .add("matchId", id)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(basketballStatic -> {
                    callback.onSuccess(basketballStatic);
                }, new BasketballTeamStatErrorRelay(callback));
    }

    /**
     * 篮球球员技术统计详情
     */
    public Disposable getBasketballTeamStatDetail(int matchId, String tepmId, boolean type, final ScopeCallback<String> callback) {
        // The boolean is sent as aggr, and the body is read with asObject(String.class) instead of
        // asResponse, so the callback receives the body text.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASKETBALL_TEAM_STAT_DETAIL))
                .add("matchId", matchId)
                .add("teamId", tepmId)
                .add("aggr", type)
                .asObject(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(s -> {
                    callback.onSuccess(s);
                }, new ScopeErrorRelayFour(callback));
    }


    /**
     * 查询交锋记录
     */
    public Disposable getFBHistory(Map<String, String> params, final ScopeCallback<AnalysisFbHistory> callback) {
        // The caller's map goes out unchanged; the history is delivered without the odds rewrite
        // of handleFBHistorySuccess.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_HISTORY_MATCH))
                .addAll(params)
                .asResponse(AnalysisFbHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<AnalysisFbHistory>() {
                    @Override
                    public void accept(AnalysisFbHistory history) throws Exception {
                        callback.onSuccess(history);
                    }
                }, new FBHistoryErrorHandler(callback));
    }

    /**
     * 查询近期赛事
     */
    public Disposable getFBRecent(Map<String, String> params, final ScopeCallback<RecentHistory> callback) {
        // The caller's map goes out unchanged; the records are delivered as parsed.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_RECENT_MATCH))
                .addAll(params)
                .asResponse(RecentHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<RecentHistory>() {
                    @Override
                    public void accept(RecentHistory history) throws Exception {
                        callback.onSuccess(history);
                    }
                }, new FBRecentErrorHandler(callback));
    }

    /**
     * 查询未来赛事
     */
    public Disposable getFBFeature(Map<String, String> params, final ScopeCallback<AnalysisHistory> callback) {
        // The caller's map goes out unchanged; the upcoming matches are delivered as parsed.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_FEATURE_MATCH))
                .addAll(params)
                .asResponse(AnalysisHistory.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<AnalysisHistory>() {
                    @Override
                    public void accept(AnalysisHistory data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new FBFeatureErrorHandler(callback));
    }

    /**
     * 查询积分排名
     */
    public Disposable getFBRank(Map<String, String> params, final ScopeCallback<LeaguePointGroup> callback) {
        // The caller's map goes out unchanged to the league rank path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_LEAGUE_POINT))
                .addAll(params)
                .asResponse(LeaguePointGroup.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<LeaguePointGroup>() {
                    @Override
                    public void accept(LeaguePointGroup response) throws Exception {
                        callback.onSuccess(response);
                    }
                }, new ScopeErrorFinishHandler(callback));
    }

    /**
     * 查询进球数统计
     */
    public Disposable getFBGoalNum(Map<String, String> params, final ScopeCallback<BaseGoalInfo> callback) {
        // The caller's map goes out unchanged to the goal rate path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_GOAL_NUM))
                .addAll(params)
                .asResponse(BaseGoalInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<BaseGoalInfo>() {
                    @Override
                    public void accept(BaseGoalInfo response) throws Exception {
                        callback.onSuccess(response);
                    }
                }, new ScopeErrorPaymentHandler(callback));
    }

    /**
     * 查询数据排名中底部数据统计
     */
    public Disposable getHotScoreBottomList(Map<String, String> params, final ScopeCallback<List<HotScoreBottomData>> callback) {
        // The caller's map goes out unchanged to the best statistics path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_HOT_SCORE_BOTTOM))
                .addAll(params)
                .asResponseList(HotScoreBottomData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<List<HotScoreBottomData>>() {
                    @Override
                    public void accept(List<HotScoreBottomData> scoreBottomDataList) throws Exception {
                        callback.onSuccess(scoreBottomDataList);
                    }
                }, new HotScoreBottomListErrorHandler(callback
                ));
    }

    /**
     * 查询球队积分排名
     */
    public Disposable getFBTeamIntegralRank(Map<String, String> params, final ScopeCallback<TeamIntegralRecord> callback) {
        // The caller's map goes out unchanged to the team integral rank path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_TEAM_INTEGRAL_RANK))
                .addAll(params)
                .asResponse(TeamIntegralRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<TeamIntegralRecord>() {
                    @Override
                    public void accept(TeamIntegralRecord data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ScopeErrorToastHandler(callback));
    }

    /**
     * 查询球队全部近期战绩
     */
    public Disposable getFBAllRecentRecords(Map<String, String> params, final ScopeCallback<TeamRecentRecord> callback) {
        // The caller's map goes out unchanged to the all-recent-records path.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_ALL_RECENT_RECORD))
                .addAll(params)
                .asResponse(TeamRecentRecord.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<TeamRecentRecord>() {
                    @Override
                    public void accept(TeamRecentRecord record) throws Exception {
                        callback.onSuccess(record);
                    }
                }, new FBAllRecentRecordsErrorRelay(callback));
    }

    /**
     * 查询赛事走势
     */
    public Disposable getFBTrends(Map<String, String> params, Function<String, List<Trend>> function,
                                  final ScopeCallback<List<Trend>> callback) {
        // Reads the reply as text and runs it through the caller's function to build the trend
        // list; an exception in the function goes to FBTrendsErrorHandler.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_TREND_MATCH))
                .addAll(params)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(trends -> callback.onSuccess(trends),
                        new FBTrendsErrorHandler(callback));
    }

    /**
     * 查询进球分布
     */
    public Disposable getGoalDistribute(Map<String, String> params, final ScopeCallback<GoalDistributeResult> callback) {
        // The caller's map goes out unchanged as query parameters.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + API_GOAL_DISTRIBUTE))
                .addAll(params)
                .asResponse(GoalDistributeResult.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<GoalDistributeResult>() {
                    @Override
                    public void accept(GoalDistributeResult goalDistributeResult) throws Exception {
                        callback.onSuccess(goalDistributeResult);
                    }
                }, new GoalDistributeErrorHandler(callback));
    }

    /**
     * 查询球队连续数据统计
     */
    public Disposable getFootballDataTracking(boolean onlyFavoriteMatch,
                                              List<Integer> favoriteMatchIds, final ScopeCallback<TeamDataTracking> callback) {
        // onlyFavoriteMatch true posts the id list with all=false; false posts with no fields. The
        // two branches use different error handler classes.
        if (onlyFavoriteMatch) {
            return getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MATCH_DATA_TRACKING))
                    .add("favoriteMatchIds", favoriteMatchIds)
                    .add("all", false)
                    .asResponse(TeamDataTracking.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(new Consumer<TeamDataTracking>() {
                        @Override
                        public void accept(TeamDataTracking data) throws Exception {
                            callback.onSuccess(data);
                        }
                    }, new FavoriteFootballDataTrackingErrorHandler(callback));
        } else {
            return getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MATCH_DATA_TRACKING))
                    .asResponse(TeamDataTracking.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(new Consumer<TeamDataTracking>() {
                        @Override
                        public void accept(TeamDataTracking data) throws Exception {
                            callback.onSuccess(data);
                        }
                    }, new FootballDataTrackingErrorHandler(callback));
        }

    }//篮球上下半场大小分

    /**
     * 热门赛事
     */
    public Disposable getHotSearch(String key, ApiCallback<List<HotMatchScoreBean>> callback) {
        // Posts the search key, wraps each result in a HotMatchScoreBean, marks followed matches
        // from the local database, sorts by match time and delivers the list. The map step blocks
        // on a latch, which is why this chain runs on SchedulersUtils.io() and observes on the
        // main thread; no lifecycle owner is bound.
        return getApi(RxHttp.postJson(getBaseUrl() + MATCH_HOT_SEARCH))
                .add("key", key)
                .asResponseList(SearchScheduleListItemBean.class)
                .map(searchScheduleListItemBeans -> {
                    try {
                        List<HotMatchScoreBean> beanList = new ArrayList<>();
                        ArrayList<Integer> matchIds = new ArrayList<>();
                        // A null result skips the name merge; the followed lookup below then runs
                        // with an empty id list.
                        if (null != searchScheduleListItemBeans) {
                            for (SearchScheduleListItemBean searchScheduleListItemBean : searchScheduleListItemBeans) {
                                HotMatchScoreBean hotMatchScoreBean = new HotMatchScoreBean(searchScheduleListItemBean);
                                beanList.add(hotMatchScoreBean);
                                matchIds.add(searchScheduleListItemBean.matchId);
                            }
                            // Local entities fill in full team names on the search beans when this
                            // callback runs. Nothing waits for it, so the list may be delivered
                            // before the names are filled.
                            MatchListItemRepository.queryMatchListItemsByIds(matchIds, new DatabaseManager.DatabaseCallback<HashMap<Integer, MatchListItemEntity>>() {
                                @Override
                                public void onError(Exception e) {
                                    mergeDataResponse(searchScheduleListItemBeans, null);
                                }

                                @Override
                                public void onSuccess(HashMap<Integer, MatchListItemEntity> result) {
                                    mergeDataResponse(searchScheduleListItemBeans, result);
                                }
                            });

                        }
                        String userId = null;
                        String deviceId = null;
                        // A logged-in user's follows are looked up by user id, everyone else's by
                        // device id.
                        if (LoginManager.getUserInfo() != null) {
                            userId = getUidStr();
                        } else {
                            deviceId = getDeviceId();
                        }
                        // A one-element array lets the anonymous callbacks store the map they
                        // receive.
                        final HashMap[] hief = {null};
                        // The latch is counted down on both success and error, so the wait ends as
                        // soon as the followed lookup finishes either way.
                        CountDownLatch hiefLatch = new CountDownLatch(1);
                        if (!TextUtils.isEmpty(userId)) {
                            FollowedRepository.queryFollowedByUserMatchIds(matchIds, userId, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {
                                @Override
                                public void onSuccess(HashMap<Integer, FollowedEntity> hiefMap) {
                                    hief[0] = hiefMap;
                                    hiefLatch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    hiefLatch.countDown();
                                }
                            });
                        } else {
                            FollowedRepository.queryFollowedByDeviceMatchIds(matchIds, deviceId, new DatabaseManager.DatabaseCallback<HashMap<Integer, FollowedEntity>>() {
                                @Override
                                public void onSuccess(HashMap<Integer, FollowedEntity> hiefMap) {
                                    hief[0] = hiefMap;
                                    hiefLatch.countDown();
                                }

                                @Override
                                public void onError(Exception e) {
                                    hiefLatch.countDown();
                                }
                            });
                        }
                        // wait at most 3 seconds for the followed state
                        hiefLatch.await(3, TimeUnit.SECONDS);
                        // If the lookup failed or took longer than the wait, hief[0] is null and
                        // every bean that has a match is marked not followed.
                        for (HotMatchScoreBean hot : beanList) {
                            // Beans without a match are left unmarked.
                            if (hot.match == null) {
                                continue;
                            }
                            FollowedEntity followedEntity = hief[0] == null ? null : (FollowedEntity) hief[0].get(hot.match.matchId);
                            if (followedEntity != null) {
                                hot.match.focus = 1;
                            } else {
                                hot.match.focus = 0;
                            }
                        }

                        // Orders the beans by getMatchTime().
                        Collections.sort(beanList, new Comparator<HotMatchScoreBean>() {
                            @Override
                            public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {

                                return (int) (o1.getMatchTime() - o2.getMatchTime());
                            }
                        });
                        return beanList;

                    } catch (Exception e) {
                        Log.d("morgan", "e:" + e.toString());
                    }
                    // After any exception the map returns null. RxJava 2 does not accept null from
                    // map, so the stream then fails with NullPointerException and the error
                    // reaches ApiErrorRelay.
                    return null;
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ApiErrorRelay(callback));
    }

    /**
     * 热门赛事
     */
    public Disposable getHotSearchKey(ScopeCallback<List<String>> callback) {
        // No parameters; the reply is a list of key strings.
        return getApi(RxHttp.get(getBaseUrl() + URL_HOT_SEARCH))
                .asResponseList(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))

                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new HotSearchKeyErrorHandler(callback));
    }


    /**
     * 足球模块 指数
     *
     * @param matchId  比赛ID
     */
    public Disposable getIndex(String matchId, String userName,
                               Function<String, Map<String, List<MatchIndex>>> function,
                               ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        // userName is sent as userId; the reply text is turned into the odds map by the caller's
        // function before the callback sees it.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_INDEX))
                .add("matchId", matchId)
                .add("userId", userName)
                .asResponse(String.class)
                .map(function)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new IndexErrorRelay(callback));
    }


    /**
     * 获取详情赔率
     */
    public Disposable getIndexDetail(String matchId, String companyId, String oddsType, ScopeCallback<List<MatchIndex>> callback) {

        // companyId is sent as bookId and oddsType as typeId; the list is delivered without the
        // slash conversion of handleIndexDetailSuccess.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_INDEX_DETAIL))
                .add("matchId", matchId)
                .add("bookId", companyId)
                .add("typeId", oddsType)
                .asResponseList(MatchIndex.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new IndexDetailErrorHandler(callback));
    }

    //让球历史同赔
    public Disposable getIndexHistory(Map<String, String> map, ScopeCallback<IndexHistoryData> callback) {
        // type is read before the request because the map step below needs it; the same value also
        // goes out as a query parameter through addAll.
        String type = map.get("type");
        return getApi(RxHttp.get(getBaseUrl() + MATCH_INDEX_HISTORY_BET))
                .addAll(map)
                .asResponse(IndexHistoryData.class)
                .map(data -> {
                    // data.items must not be null; every row is given the type through setOddOdds2
                    // before delivery.
                    for (int i = 0; i < data.items.size(); i++) {
                        data.items.get(i).setOddOdds2(type);
                    }
                    return data;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorSearchHandler(callback));
    }

    //让球同时历史同赔
    public Disposable getIndexHistoryAll(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        // matchId, bookId and type are sent as the caller passes them.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_INDEX_HISTORY_BET_TATOL))
                .add("matchId", matchId)
                .add("bookId", bookId)
                .add("type", type)
                .asResponseList(IndexHistoryTotal.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new IndexHistoryAllErrorHandler(callback));
    }


    /**
     * 足球模块 积分冠军
     */
    public Disposable getIntegralCurrentTabData(String seasonId, long stageId, int type, ScopeCallback<List<ScoreData>> callback) {
        // The seasonId argument is sent as groupId and stageId as seasonId, along with type.
        return getApi(RxHttp.get(getBaseUrl() + GET_INTEGRAL_CURRENT_TAB_DATA_LIST))
                .add("groupId", seasonId)
                .add("seasonId", stageId)
                .add("type", type)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorSocketHandler(callback));
    }

    /**
     * 足球模块 积分赛程
     */
    public Disposable getIntegralList(String seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        // Same SCORE_BOARD_LIST path as scoreBoardList, but with type added and a ScopeCallback
        // instead of a LifecycleCallback.
        return getApi(RxHttp.get(getBaseUrl() + SCORE_BOARD_LIST))
                .add("seasonId", seasonId)
                .add("type", type)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorNotifier(callback));
    }

    /**
     * 足球模块 积分升级图
     */
    public Disposable getIntegralPromotionDataList(String seasonId, long stageId, ScopeCallback<List<FootballPromotionChart>> callback) {
        // As in getIntegralCurrentTabData, the seasonId argument is sent as groupId and stageId as
        // seasonId.
        return getApi(RxHttp.get(getBaseUrl() + GET_INTEGRAL_PROMOTION_LIST))
                .add("groupId", seasonId)
                .add("seasonId", stageId)
                .asResponseList(FootballPromotionChart.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorLoginHandler(callback));
    }

    /**
     * 足球模块 积分tab
     */
    public Disposable getIntegralTabList(String seasonId, ScopeCallback<List<IntegralTabBean>> callback) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + GET_INTEGRAL_TABS))
                .add("seasonId", seasonId)
                .asResponseList(IntegralTabBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorStateHandler(callback));
    }

    /**
     * 足球模块 裁判信息
     */
    public Disposable getJudgeInfo(int matchId, int refereeId, int companyId, ScopeCallback<FootballJudgeInfo> callback) {
        // The path comes from CommonHttpConstant.getRefereeInfoUrl; companyId is sent as teamId.
        return getApi(RxHttp.get(getBaseUrl() + CommonHttpConstant.getRefereeInfoUrl))
                .add("matchId", matchId)
                .add("refereeId", refereeId)
                .add("teamId", companyId)
                .asResponse(FootballJudgeInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new JudgeInfoErrorHandler(callback));
    }

    /**
     * 比赛库联赛的统计数据
     */
    public Disposable getLeagueDetail(String leagueId, String matchId, ScopeCallback<LeagueInfo> callback) {
        // The matchId argument is sent as userId, alongside leagueId.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_SEASON_DETAIL))
                .add("leagueId", leagueId)
                .add("userId", matchId)
                .asResponse(LeagueInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new LeagueDetailErrorHandler(callback));
    }


    /**
     * 获取赛事相关的主播信息
     */
    public Disposable getMatchAnchors(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        // Live-service base plus a path literal equal to MATCH_ANCHOR_INFO_LIST; listType is read
        // from GreenAnchorFillerUtil at build time.
        return getApi(RxHttp.get(getLiveBaseUrl() + "/anonymous/app/match/live"))
                .add("matchId", matchId)
                .add("listType", GreenAnchorFillerUtil.INSTANCE.getListType())
                .asResponse(MatchAnchorGroup.class)

                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchAnchorsErrorHandler(callback));
    }

    /**
     * 篮球 获取半全场 大小分
     */
    public Disposable getMatchBBHalfFullInfo(Map<String, String> map, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        // The caller's map goes out unchanged to the basketball half and full time path.
        return getApi(RxHttp.get(getBaseUrl() + DATA_BBBALL_ANALYZE_HALF_Full))
                .addAll(map)
                .asResponseList(MatchHalfFullInfoBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchBBHalfFullInfoErrorHandler(callback));
    }

    /**
     * 足球模块 棒球 各节比分数据
     */
    public Disposable getMatchBaseballScore(int matchId, ScopeCallback<BaseballAllScore> callback) {
        // The int matchId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASEBALL_SCORE))
                .add("matchId", matchId)
                .asResponse(BaseballAllScore.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchBaseballScoreErrorRelay(callback));
    }

    /**
     * 获得，足球，半场比分和全场数据
     */
    public Disposable getMatchContrastSoccer(int matchId, ScopeCallback<FootballStatisticsSoccer> callback) {
        // The int matchId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_CONTRAST_SOCCER))
                .add("matchId", matchId)
                .asResponse(FootballStatisticsSoccer.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchContrastSoccerErrorRelay(callback));
    }

    //足球模块-综合数据
    public Disposable getMatchData(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + FootBall_HomePage_GaiKuang_MatchData))
                .add("seasonId", seasonId)
                .asResponse(SoccerSurveyDigital.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchDataErrorHandler(callback));
    }

    /**
     * 比赛库赛季详情的各个小统计（积分榜，射手榜等）
     */
    public Disposable getMatchDataList(Map<String, String> map, int statType, ScopeCallback<List<MatchLibData>> callback) {
        // The caller's map is sent with statType added as a string; the map step hands the list to
        // DefaultV.defaultIfNullList before delivery.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_DATA_LIST2))
                .addAll(map)
                .add("statType", statType + "")
                .asResponseList(MatchLibData.class)
                .map(new Function<List<MatchLibData>, List<MatchLibData>>() {
                    @Override
                    public List<MatchLibData> apply(@NonNull List<MatchLibData> matchLibData) throws Exception {
                        if (null != matchLibData && !matchLibData.isEmpty()) {
                            MatchDataParamsUtils.getHeaderList(statType);
                        }

                        return DefaultV.defaultIfNullList(matchLibData);
                    }
                })

                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchDataListErrorRelay(callback));
    }

    /**
     * 比赛库赛季详情的tab
     */
    public Disposable getMatchDataTab(int type, ScopeCallback<List<MatchLibDataTab>> callback) {
        // type is sent as "sportType".
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_DATA_TAB2))
                .add("sportType", type)
                .asResponseList(MatchLibDataTab.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelaySix(callback));
    }

    /**
     * 足球模块 获取所有事件
     */
    public Disposable getMatchEvent(int matchId, ScopeCallback<List<EventPhraseBean>> callback) {
        // matchId only; the EventPhraseBean list is delivered unchanged.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_EVENT_ALL))
                .add("matchId", matchId)
                .asResponseList(EventPhraseBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new BasketballScoreDiffErrorHandler(callback));
    }


    public Disposable getMatchEventFilterCountryResult(HashMap<String, String> map, ScopeCallback<MatchCountryResponse> callback) {
        // The caller's map goes out unchanged; failures go to ScopeErrorDownloadHandler.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_COUNTRY_FILTER_LIST))
                .addAll(map)
                .asResponse(MatchCountryResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorDownloadHandler(callback));
    }

    public Disposable getMatchEventFilterTab(int tabIndex, ScopeCallback<List<FilterConfig>> callback) {
        // tabIndex is sent as "type".
        return getApi(RxHttp.get(getBaseUrl() + MATCH_FILTER_TAB))
                .add("type", tabIndex)
                .asResponseList(FilterConfig.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorFileHandler(callback));
    }

    /**
     * 返回赛事下的比赛项目
     */
    public Disposable getMatchEventFilterTournamentMatchResult(HashMap<String, String> map, ScopeCallback<MatchEventFilterResponse> callback) {
        // The caller's map goes out unchanged to the tournament match path.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TOURNAMENT_MATCH))
                .addAll(map)
                .asResponse(MatchEventFilterResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchEventFilterTournamentMatchResultErrorHandler(callback));
    }


    /**
     * 足球直播模块 获取事件进度条配置
     */
    public Disposable getMatchEventProgressBar(int matchId, ScopeCallback<List<FootballMatchEventProgressBarBean>> callback) {
        // matchId only; this reads the v8 progress-bar path.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_EVENT_PROGRESS_BAR))
                .add("matchId", matchId)
                .asResponseList(FootballMatchEventProgressBarBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new MatchEventProgressBarErrorHandler(callback));
    }


    public Disposable getMatchHalfFullInfo(Map<String, String> params, @NonNull final ScopeCallback<List<MatchHalfFullInfoBean>> call) {
        // Reads DATA_FOOTBALL_ANALYZE_HALF_Full as it stands when the request is built; success
        // goes through handleMatchHalfFullInfoSuccess.
        return getApi(RxHttp.get(getBaseUrl() + DATA_FOOTBALL_ANALYZE_HALF_Full))
            .addAll(params)
            .asResponseList(MatchHalfFullInfoBean.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(list -> handleMatchHalfFullInfoSuccess(call, list),
                new MatchHalfFullInfoErrorHandler(call));
    }


    public Disposable getMatchEventProgressBar1(int matchId, @NonNull final ScopeCallback<FootballMatchEventProgress> call) {

        // Reads MATCH_EVENT_PROGRESS_BAR_2, the soccer trend chart path, and parses
        // FootballMatchEventProgress; success goes through handleMatchEventProgressBar1Success.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_EVENT_PROGRESS_BAR_2))
            .add("matchId", matchId)
            .asResponse(FootballMatchEventProgress.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(r -> handleMatchEventProgressBar1Success(call, r),
                new ScopeErrorRouter(call));
    }

    //全部热门数据接口
    public Disposable getMatchHotScheduleList(@NonNull ApiCallback<List<HotSchedule>> call) {
        // Posted as a form with no fields. The map runs on SchedulersUtils.getScheduler() and
        // results are observed on the main thread; no lifecycle owner is bound, so the caller must
        // dispose the returned Disposable.
        return getApi(RxHttp.postForm(getBaseUrl() + MATCH_HOT_SCHEDULE_LIST))
            .asResponseList(HotSchedule.class)
            .map(new Function<List<HotSchedule>, List<HotSchedule>>() {
                @Override
                public List<HotSchedule> apply(List<HotSchedule> hotSchedules) throws Exception {
                    // A null reply gives an empty list, without the synthetic 全部热门 entry.
                    if (hotSchedules == null) {
                        return new ArrayList<>();
                    }
                    List<HotSchedule> unEditableTagList = new ArrayList<>();
                    // Walks backwards so removing index i does not shift items not yet visited.
                    for (int i = hotSchedules.size() - 1; i >= 0; i--) {
                        HotSchedule hotSchedule = hotSchedules.get(i);
                        // Entries missing an id or a name are dropped.
                        if (TextUtils.isEmpty(hotSchedule.getId()) || TextUtils.isEmpty(hotSchedule.getName())) {
                            hotSchedules.remove(i);
                            continue;
                        }
                        // Entries with flag 1 are pulled out to be placed in front.
                        if (hotSchedule.getUnEditableFlag() == 1) {
                            unEditableTagList.add(hotSchedule);
                            hotSchedules.remove(i);
                        }
                    }
                    // Restores server order of the pulled entries. Example: [A(1), B, C(1), D]
                    // leaves [B, D] and collects [C, A]; reversing gives [A, C], inserting gives
                    // [A, C, B, D], and the synthetic entry G makes [G, A, C, B, D].
                    Collections.reverse(unEditableTagList);
                    hotSchedules.addAll(0, unEditableTagList);
                    HotSchedule globalRank = new HotSchedule("0", "全部热门", -1, 1, 1);
                    // The synthetic entry always sits at index 0 of a non-null reply.
                    hotSchedules.add(0, globalRank);
                    return hotSchedules;
                }
            })
            .subscribeOn(SchedulersUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(hotScheduleList -> handleMatchHotScheduleListSuccess(call, hotScheduleList), new MatchHotScheduleListErrorHandler(call));
    }

    public Disposable getMatchTennisContrast(int matchId, @NonNull final ScopeCallback<TennisStat> call) {
        // Reads the v6 statistics path.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TENNIS_CONTRAST6))
            .add("matchId", matchId)
            .asResponse(TennisStat.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchTennisContrast -> onMatchTennisContrastSuccess(call, matchTennisContrast), new MatchTennisContrastErrorHandler(call));
    }

    public void getMatchLableList(int type, final ApiCallback<List<WorldCupBean>> call) {
        // Returns nothing and applies no lifecycle binding or observeOn here, so the request
        // cannot be cancelled from outside and the callback runs on whatever thread the stream
        // delivers on.
        getApi(RxHttp.get(getBaseUrl() + MATCH_LABLE_LIST))
            .add("type", type)
            .asResponseList(WorldCupBean.class)
            .subscribe(list ->
                    handleMatchLableListSuccess(call, list),
                new ApiErrorHandler(call));
    }

    public Disposable getMatchItemWithTip(int matchId, @NonNull final LifecycleCallback<Integer> call) {
        // The match id is formatted into the path rather than sent as a parameter.
        return getApi(RxHttp.get(getBaseUrl() + String.format(MATCH_HAS_TIPS, matchId)))
            .asResponse(Integer.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(index -> handleMatchItemWithTipSuccess(call, index),  new MatchItemWithTipErrorHandler(call));
    }



    //事件统计
    public Disposable getMatchTennisEvent(int matchId, @NonNull final ScopeCallback<Map<String, List<TennisMatchEventBean>>> call) {
        // Reads the body as text; onMatchTennisEventResult builds the per-set map.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TENNIS_EVENT))
            .add("matchId", matchId)
            .asResponse(String.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchTennisEventListMapResult -> onMatchTennisEventResult(call, matchTennisEventListMapResult),
                new TennisEventErrorRelay(call));
    }

    //阵容数据
    public Disposable getMatchLineup(int matchId, @NonNull final ScopeCallback<MatchLineup> call) {
        // matchId only; success goes through onMatchLineupSuccess.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_LINE_UP))
            .add("matchId", matchId)
            .asResponse(MatchLineup.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLineup -> onMatchLineupSuccess(call, matchLineup),  new MatchLineupErrorHandler(call));

    }

    /* 比赛播报*/
    public Disposable getMatchPhrase(final int matchId, int eventId, final int matchstatuckey, @NonNull final ScopeCallback<List<MatchPhraseBean>> call) {

        // Only matchId is sent; an empty list falls back to the event endpoint through
        // onMatchPhraseResult.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_PHRASE))
            .add("matchId", matchId)
            .asResponseList(MatchPhraseBean.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(list -> onMatchPhraseResult(matchId, call, list),
                new MatchPhraseErrorRelay(call));

    }

    public Disposable getMatchPhraseV8(final int matchId, int eventId, final int matchstatuckey, @NonNull final ScopeCallback<List<MatchPhraseBean>> call) {
        // Only matchId is sent; an empty list falls back through onMatchPhraseV8Result.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_PHRASE_V8))
            .add("matchId", matchId)
            .asResponseList(MatchPhraseBean.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(list -> onMatchPhraseV8Result(matchId, call, list),
                new MatchPhraseV8ErrorHandler(call));
    }

    public Disposable getMatchPhraseIncrease(final int matchId, int lastPhraseId, @NonNull final ScopeCallback<List<MatchPhraseBean>> call) {

        // lastPhraseId is sent as "id".
        return getApi(RxHttp.get(getBaseUrl() + MATCH_PHRASE_INCREASE))
            .add("matchId", matchId)
            .add("id", lastPhraseId)
            .asResponseList(MatchPhraseBean.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(list -> onMatchPhraseIncreaseSuccess(call, list),
                new MatchPhraseIncreaseErrorHandler(call));
    }


    /****事件统计显示*/

    public Disposable getMatchPhraseEvent(final int matchId, @NonNull final ScopeCallback<List<MatchPhraseBean>> call, int matchstatus) {

        // matchstatus is passed on as the sport id that decides time format and sorting in
        // onMatchPhraseEventResult: 2 gives mm:ss, 1 keeps server order.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_PHRASEvent))
            .add("matchId", matchId)
            .asResponse(String.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchPhraseEventListMapResult -> onMatchPhraseEventResult(call, matchstatus, matchPhraseEventListMapResult)
                , new ScopeErrorRelayOne(call));

    }

    public Disposable getMatchLibFollow(String userId, @NonNull final ScopeCallback<List<MatchLib>> call) {
        // userId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_FOLLOW_LIST))
            .add("userId", userId)
            .asResponseList(MatchLib.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLibList -> call.onSuccess(matchLibList), new MatchLibFollowErrorHandler(call));
    }

    public Disposable getMatchLib(String continent, String sportId, @NonNull final ScopeCallback<List<MatchLibGroup>> call) {
        // continent and sportId are sent as strings.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_LIST))
            .add("continent", continent)
            .add("sportId", sportId)
            .asResponseList(MatchLibGroup.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLibGroupList -> call.onSuccess(matchLibGroupList), new MatchLibErrorHandler(call));
    }

    public Disposable getMatchLibNearMatch(String sportId, @NonNull final ScopeCallback<List<MatchLib>> call) {
        // sportId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_NEAR_LIST))
            .add("sportId", sportId)
            .asResponseList(MatchLib.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLibList -> call.onSuccess(matchLibList), new MatchLibNearMatchErrorHandler(call));
    }

    public Disposable getMatchLibDetailInfo(String seasonId, @NonNull final ScopeCallback<MatchLibInfo> call) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_INFO))
            .add("seasonId", seasonId)
            .asResponse(MatchLibInfo.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLibInfo -> call.onSuccess(matchLibInfo), new MatchLibDetailInfoErrorRelay(call));
    }

    public Disposable getMatchLibDetailInfoBarStat(String seasonId, BaseMatchLibInfoVM.MatchTask task, @NonNull final ScopeCallback<List<List<BarInfo>>> call) {
        // Parses MatchLibInfoBarStat and converts it to bar lists with the caller's task.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_INFO_STAT))
            .add("seasonId", seasonId)
            .asResponse(MatchLibInfoBarStat.class)
            .map(new Function<MatchLibInfoBarStat, List<List<BarInfo>>>() {
                @Override
                public List<List<BarInfo>> apply(@NonNull MatchLibInfoBarStat matchLibInfoBarStat) throws Exception {
                    List<List<BarInfo>> barListList = new ArrayList<>();
                    // A null task or a null stat gives an empty list.
                    if (task != null && matchLibInfoBarStat != null) {
                        barListList = task.doTask(matchLibInfoBarStat);
                    }
                    return barListList;
                }
            })
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(barListList -> call.onSuccess(barListList), new MatchLibDetailInfoBarStatErrorHandler(call));
    }

    public Disposable getMatchLibDetailInfoSeasonSurveyBest(String seasonId, @NonNull final ScopeCallback<MatchLibInfoSeasonTeamStat> call) {
        // seasonId is the only parameter.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_SEASON_SURVEY_BEST))
            .add("seasonId", seasonId)
            .asResponse(MatchLibInfoSeasonTeamStat.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLibInfoSeasonTeamStat -> call.onSuccess(matchLibInfoSeasonTeamStat), new ScopeErrorDismissHandler(call));
    }

    public Disposable getMatchLibArchiveList(int type, int sportType, @NonNull final ScopeCallback<List<TeamArchive>> call) {
        // type and sportType are sent.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_ARCHIVE_LIST))
            .add("type", type)
            .add("sportType", sportType)
            .asResponseList(TeamArchive.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(teamArchiveList -> call.onSuccess(teamArchiveList), new MatchLibArchiveListErrorHandler(call));
    }

    public Disposable getMatchLibBestList(String seasonId, int statType, int sportType, int type, @NonNull final ScopeCallback<List<MatchLibBest>> call) {
        // Fixed to page 1 with a limit of 50, so at most the first 50 rows come back.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_BEST_LIST))
            .add("seasonId", seasonId)
            .add("statType", statType)
            .add("sportType", sportType)
            .add("type", type)
            .add("page", 1)
            .add("limit", 50)
            .asResponseList(MatchLibBest.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchLibBestList -> call.onSuccess(matchLibBestList), new MatchLibBestListErrorHandler(call));
    }


    //获取比分计划表
    public Disposable getMatchPlanList(String seasonId, @NonNull final ScopeCallback<List<MatchPlanBean>> call) {
        // Plans go through onMatchPlanListSuccess unchanged.
        return getApi(RxHttp.get(getBaseUrl() + FootBall_HomePage_GaiKuang_MatchList))
            .add("seasonId", seasonId)
            .asResponseList(MatchPlanBean.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchPlanList -> onMatchPlanListSuccess(call, matchPlanList), new MatchPlanListErrorHandler(call));
    }

    public Observable<MatchItemBean> getMatchPlayInfo(int matchId) {
        // Returns an Observable without subscribing; getMatchPlayInfo(int, callback) subscribes
        // it. The tag is the current time in milliseconds and pairs the start and end lines this
        // fetch writes to AppendFile.
        String tag = "" + System.currentTimeMillis();
        AppendFile.append("[" + tag + "],start: --------------------------\n");
        // loadUserId() is read when the request is built.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_PLAY))
            .add("id", matchId)
            .add("userId", loadUserId())
            .asResponse(MatchItemBean.class)
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // 使用CountDownLatch同步异步操作
                    CountDownLatch latch = new CountDownLatch(1);

                    // The user-based follow lookup is used when a user is logged in, the
                    // device-based one otherwise.
                    UserInfo userInfo = LoginManager.getUserInfo();

                    // 查询关注状态
                    if (userInfo != null) {
                        FollowedRepository.queryFollowedByUser(matchItemBean.getMatchId(), matchItemBean.sportId, String.valueOf(userInfo.getUid()), new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                            @Override
                            public void onSuccess(FollowedEntity result) {
                                // Focus is 1 when a followed record exists and 0 otherwise; on
                                // error the parsed value is kept.
                                matchItemBean.setFocus(result != null ? 1 : 0);
                                latch.countDown();
                            }

                            @Override
                            public void onError(Exception e) {
                                latch.countDown();
                            }
                        });
                    } else {
                        FollowedRepository.queryFollowedByDevice(matchItemBean.getMatchId(), matchItemBean.sportId, getDeviceId(), new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                            @Override
                            public void onSuccess(FollowedEntity result) {
                                matchItemBean.setFocus(result != null ? 1 : 0);
                                latch.countDown();
                            }

                            @Override
                            public void onError(Exception e) {
                                latch.countDown();
                            }
                        });
                    }

                    // Waits at most 2 seconds; on timeout the server's focus value stays, and an
                    // interrupt is logged rather than rethrown.
                    try {
                        // 等待查询完成
                        latch.await(2, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Log.e("MatchHttpApi", "Error waiting for follow status", e);
                    }

                    // Writes a static in LiveHttpApi, so the last fetched match decides its value.
                    LiveHttpApi.sportId = matchItemBean.getSportId();
                    return matchItemBean;
                }
            })
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // Logs the whole bean as JSON with the tag.
                    if (matchItemBean == null) {
                        AppendFile.append("[" + tag + "],matchItemBean: is null\n");
                    } else {
                        AppendFile.append("[" + tag + "],matchItemBean: " + new Gson().toJson(matchItemBean) + "\n");
                    }
                    return matchItemBean;
                }
            });
    }


    //PLAY
    public Disposable getMatchPlayPlaceInfo(String matchId, @NonNull final ScopeCallback<MatchItemBean> call) {
        // Tag for log lines; there is no start line, and logging depends on AppendFile.enabled.
        final String tag = System.currentTimeMillis() + "";

        // MATCH_PLAY is passed without getBaseUrl(), so the request URL is the path constant as it
        // stands.
        return getApi(RxHttp.get(MATCH_PLAY))
            .add("id", matchId)
            .add("userId", loadUserId())
            .asResponse(MatchItemBean.class)
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // Synchronous follow check by user id and device id; focus becomes 1 when it
                    // returns true and 0 otherwise.
                    boolean isFocus = FollowedRepository.isFollowed(matchItemBean.getMatchId(), matchItemBean.sportId, loadUserId(), getDeviceId());
                    if (isFocus) {
                        matchItemBean.setFocus(isFocus ? 1 : 0);
                    } else {
                        matchItemBean.setFocus(0);
                    }

                    // Same static write as in getMatchPlayInfo.
                    LiveHttpApi.sportId = matchItemBean.getSportId();

                    return matchItemBean;
                }
            })
            .map(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    if (AppendFile.enabled) {
                        if (matchItemBean == null) {
                            AppendFile.append(tag + ", end matchItemBean: is null\n");
                        } else {
                            AppendFile.append(tag + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                        }
                    }
                    return matchItemBean;
                }
            })
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(matchItemBean -> onMatchPlayPlaceInfoSuccess(call, matchItemBean)
                , new MatchPlayPlaceInfoErrorRelay(call));
    }

    public Disposable getMatchTennisScore(int matchId, @NonNull final ScopeCallback<TennisMatchScore> call) {
        // matchId only; success goes through onMatchTennisScoreSuccess.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TENNIS_SCORE))
            .add("matchId", matchId)
            .asResponse(TennisMatchScore.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(tennisMatchScore -> onMatchTennisScoreSuccess(call, tennisMatchScore),
                new ScopeErrorCacheHandler(call));
    }

    public <T> Disposable getMatchPtResult(String matchId, @NonNull final ScopeCallback<PtMatchBean> call) {
        // matchId fills the %s of PT_MATCH_PTS.
        return getApi(RxHttp.get(getBaseUrl() + String.format(PT_MATCH_PTS, matchId)))
            .asResponse(PtMatchBean.class)
            .as(RxLife.asOnMain(call.getOwner()))
            .subscribe(ptMatchBean -> onMatchPtResultSuccess(call, ptMatchBean),
                new MatchPtResultErrorHandler(call));
    }

    public <T> Disposable getMatchTipsList(int matchId, ScopeCallback<List<MatchTipsBean>> callback) {
        // %S upper-cases the argument; an int's digits are unchanged, so 88 gives PREFIX +
        // "/v1/tips/list/88".
        return getApi(RxHttp.get(getBaseUrl() + String.format(MATCH_TIPS_LIST, matchId)))
                .asResponseList(MatchTipsBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                            callback.onSuccess(data);
                        },
                        new MatchTipsListErrorHandler(callback));
    }

    public Disposable getMatchTournamentList(int gameId,String zhuangt,ScopeCallback<List<MatchLibGroup>> callback) {
        // gameId is sent as sportId and zhuangt as type; this path is rooted at url_dd with an
        // esport suffix, and the map step returns the list unchanged.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_TOURNAMENT_DATA_LIST))
                .add("sportId", gameId)
                .add("type", zhuangt)
                .asResponseList(MatchLibGroup.class)
                .map(data -> {
                    return data;
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                            callback.onSuccess(data);
                        },
                        new AddCollectionErrorHandler(callback));
    }

    public Disposable getMatchZiLiao(String mSeasonId,ScopeCallback<SoccerSurveyInfo> callback) {
        // mSeasonId is sent as seasonId.
        return getApi(RxHttp.get(getBaseUrl() + FootBall_HomePage_GaiKuang_Match_ZiLiao))
                .add("seasonId", mSeasonId)
                .asResponse(SoccerSurveyInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                            callback.onSuccess(data);
                        },
                        new ScopeErrorMediaHandler(callback));
    }
    //欧指更多公司接口
    public Disposable getMoreCompany(ScopeCallback<CusResDataBean> callback) {
        // No parameters; the reply is a CusResDataBean.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + API_GET_FB_INDEX_MORE_COMPANY))
                .asResponse(CusResDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data),new MoreCompanyErrorHandler(callback));
    }
    //欧指常用公司接口
    public Disposable getMyBook(ScopeCallback<List<CusDataBean>> callback) {
        // No parameters; the reply is a list of CusDataBean.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + API_GET_FB_INDEX_MY_BOOK))
                .asResponseList(CusDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data),new MyBookErrorRelay(callback));
    }
    //欧指查询的筛选项
    public Disposable getOdsFilter(String mSeasonId, int mCurrStatus ,int bookId,ScopeCallback<FilterOdsAllBean> callback) {
        // Status 0 is sent as an empty string, any other value as its decimal text; mSeasonId goes
        // out as date, and bookId comes from
        // Constants.ScoreSetConstant.Companion.getFootball_ods_company_id().
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + API_ODS_FILTER_SEARCH))
                .add("status", mCurrStatus == 0 ? "" : String.valueOf(mCurrStatus))
                .add("date", mSeasonId)
                .add("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_ods_company_id()))
                .asResponse(FilterOdsAllBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), new ScopeErrorListHandler(callback));
    }
    //  欧指走势 请求网络
    public Disposable getPLMath(Map<String, String> objectMap,ScopeCallback<String> callback) {
        // Same trend path as getFBTrends, but the raw text goes to the callback unparsed.
        return getApi(RxHttp.get(getBaseUrl() + API_GET_FB_TREND_MATCH))
                .addAll(objectMap)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                            callback.onSuccess(data);
                        },
                        new ScopeErrorAuthHandler(callback));
    }
    //球队内的排行队员
    public Disposable getPlayerBallRank(Integer seasonId, int pageSize, int currPage,int teamId,LifecycleCallback<List<MatchDetailBallRankBeanItemBean>> callback){
        // Kept in a variable so parameters can be added conditionally.
        RxHttp mRxHttp = getApi(RxHttp.get(getBaseUrl() + MATCH_PLAYER_BALL_RANK));

        // With a null seasonId the seasonId, limit and page pairs are omitted; currPage is sent as
        // limit and pageSize as page. statType is always sent.
        if(seasonId!=null){
            mRxHttp.add("seasonId", seasonId)
                    .add("limit", currPage)
                    .add("page", pageSize);
        }
        mRxHttp.add("statType", teamId);
        return mRxHttp.asResponseList(MatchDetailBallRankBeanItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new LifecycleErrorRelay(callback));
    }

    public Disposable getPlayerCarrerTimeSelect(String playerId, boolean isLanqiu, ScopeCallback<List<MatchLibTeamSeason>> callback){
        // isLanqiu true picks the basketball time-select path, false the football one.
        return getApi(RxHttp.get(getBaseUrl() + (isLanqiu ? DATA_BASKETBALL_PLAYER_MATCH_TIME_SELECT : DATA_FOOTBALL_PLAYER_MATCH_TIME_SELECT)))
                .add("playerId", playerId)
                .asResponseList(MatchLibTeamSeason.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelayFourB(callback));
    }

    public Disposable getPlayerInfo(int matchId, int mTeamLeftPlayerAD, int mTeamLeftAHLD, int mTeamLeftHomeAway, ScopeCallback<FootballPlayerInfo> callback){
        // The three int arguments after matchId are sent as playerId, teamId and position, in that
        // order.
        return getApi(RxHttp.get(getBaseUrl() + CommonHttpConstant.FOOTBALL_PLAYER_INFO))
                .add("matchId", matchId)
                .add("playerId", mTeamLeftPlayerAD)
                .add("teamId", mTeamLeftAHLD)
                .add("position", mTeamLeftHomeAway)
                .asResponse(FootballPlayerInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                },new PlayerInfoErrorRelay(callback));
    }

    //球员本赛季详情
    public Disposable getPlayerListThisSeason(String mTeamId, int mSeasonID,ScopeCallback<FootballPlayerListBean> callback) {
        // mTeamId and mSeasonID are sent as teamId and seasonId.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_FOOTBALL_THIS_SEASON))
                .add("teamId", mTeamId)
                .add("seasonId", mSeasonID)
                .asResponse(FootballPlayerListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new PaymentErrorHandler(callback));
    }
    //射手榜
    public Disposable getPlayerShooterRank(Integer seasonId, int pageSize, int currPage,int teamId,LifecycleCallback<MatchDetailShooterRankBean> callback){
        // Same optional season block as getPlayerBallRank.
        RxHttp mRxHttp = getApi(RxHttp.get(getBaseUrl() + MATCH_PLAYER_SHOOTER_RANK));

        if(seasonId!=null){
            mRxHttp.add("seasonId", seasonId)
                    .add("limit", currPage)
                    .add("page", pageSize);
        }
        // statType is added only when teamId is not 0.
        if (teamId != 0){
            mRxHttp.add("statType", teamId);
        }
        return mRxHttp.asResponse(MatchDetailShooterRankBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new PlayerShooterRankErrorRelay(callback));
    }

    //俱乐部/国家队排名
    public Disposable getRankAllData(Map<String, Object> objectMap, int mSportId,	ScopeCallback<List<FifaRankData>> callback) {
        // mSportId 1 is the club ranking. Its response wraps the rows in an object, so it is read
        // as a com.alibaba.fastjson.JSONObject and the "list" field is parsed into FifaRankData.
        if (mSportId == 1) {
            String url = URL_MATCH_LIB_Activity_Rank_Club;

            return getApi(RxHttp.get(getBaseUrl() + url))
                    .addAll(objectMap)
                    .asResponse(com.alibaba.fastjson.JSONObject.class)
                    .as(RxLife.asOnMain(callback.getOwner()))
                    .subscribe(htmlBaseData -> {
                        callback.onSuccess(com.alibaba.fastjson.JSONObject.parseArray(htmlBaseData.getString("list"), FifaRankData.class));
                    }, new RankAllDataScopeErrorRelay(callback));
        }
        // Id 2 selects the football country ranking and 3 the basketball one; any other id leaves
        // the path empty, so the request goes to getBaseUrl() alone.
        String url2 = "";
        if (mSportId == 2) {
            url2 = URL_MATCH_LIB_Activity_Rank_Country_Football;
        }
        // url3 starts as url2 so id 2 keeps the football path when the id-3 check fails.
        String url3 = url2;
        if (mSportId == 3) {
            url3 = URL_MATCH_LIB_Activity_Rank_Country_baskiball;
        }
        return getApi(RxHttp.get(getBaseUrl() + url3))
                .addAll(objectMap)
                .asResponseList(FifaRankData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(htmlBaseData -> {
                    callback.onSuccess(htmlBaseData);
                }, new RankAllDataScopeErrorHandler(callback));
    }

    //世界排名下拉接口
    public Disposable getRankAllDataSelect(ScopeCallback<List<SelectItem>> callback) {
        // No parameters; the reply is a list of SelectItem.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_Activity_Rank_Select))
                .asResponseList(SelectItem.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(htmlBaseData -> {
                    callback.onSuccess(htmlBaseData);
                }, new RankAllDataSelectErrorRelay(callback));
    }

    //联赛附加信息
    public Disposable getRankExtend(String mSeasonId,ScopeCallback<MatchLibRankData.Extend> callback) {
        // mSeasonId is sent as seasonId.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_Rank_extend))
                .add("seasonId", mSeasonId)
                .asResponse(MatchLibRankData.Extend.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(iScoreBaseResponseBaseData -> {
                    callback.onSuccess(iScoreBaseResponseBaseData);
                }, new RankExtendErrorHandler(callback));
    }
    //国家队排名
    public Disposable getRankFifa(String mSeasonId,ScopeCallback<List<MatchLibRankData.FifaRank>> callback) {
        // mSeasonId is sent as seasonId.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_Rank_Fifa))
                .add("seasonId", mSeasonId)
                .asResponseList(MatchLibRankData.FifaRank.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(iScoreBaseResponseData -> {
                    callback.onSuccess(iScoreBaseResponseData);
                }, new RankFifaErrorRelay(callback));
    }

    //球员身价
    public Disposable getRankPlayer(String mSeasonId,ScopeCallback<List<MatchLibRankData.PlayerRank>> callback) {
        // mSeasonId is sent as seasonId.
        return getApi(RxHttp.get(getBaseUrl() + URL_MATCH_LIB_Rank_Player))
                .add("seasonId", mSeasonId)
                .asResponseList(MatchLibRankData.PlayerRank.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bankApiResponseData -> {
                    callback.onSuccess(bankApiResponseData);
                }, new RankPlayerErrorHandler(callback));
    }

    //相关联赛
    public Disposable getRelateLeagueList(String leagueId,ScopeCallback<String> callback) {
        // The reply is delivered as raw text.
        return getApi(RxHttp.get(getBaseUrl() + RELATE_LEAGUE_LIST))
                .add("leagueId", leagueId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bankApiResponseData -> {
                    callback.onSuccess(bankApiResponseData);
                }, new RelateLeagueListErrorRelay(callback));
    }

    //获取赛事列表
    public Disposable getRoundList(String mSeasonId, int gameId,ScopeCallback<RoundInfoResponse> callback) {
        String urlRound = "";
        // gameId 1 selects the soccer round list and 2 the basketball one; any other value leaves
        // the path empty, sending the request to getBaseUrl() alone.
        if (gameId == 1) {
            urlRound = URL_MATCH_LIB_ROUND_LIST;
        }
        if (gameId == 2) {
            urlRound = URL_MATCH_LIB_ROUND_LIST_BASKETBALL;
        }

        return getApi(RxHttp.get(getBaseUrl() + urlRound))
                .add("seasonId", mSeasonId)
                .asResponse(RoundInfoResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(roundInfoResponse -> {
                    callback.onSuccess(roundInfoResponse);
                }, new ScopeErrorTimeoutHandler(callback));
    }

    //获取赛程列表详情
    public Disposable getScheduleMatchList(String mSeasonId, String groupId , String roundId, String bo, int mSportId,	ScopeCallback<ScheduleMatchResponse> callback) {
        String urlRoundList = URL_SCHEDULE_MATCH_LIST;
        // Soccer is used only for mSportId 1; every other id uses the basketball path.
        if (mSportId != 1) {// 篮球
            urlRoundList = URL_SCHEDULE_MATCH_LIST_Basketball;
        }
        return getApi(RxHttp.get(getBaseUrl() + urlRoundList))
                .add("seasonId", mSeasonId)
                .add("bo", bo)
                .add("groupId", groupId)
                .add("round", roundId)
                .asResponse(ScheduleMatchResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse matchLibUpDataResponse) throws Exception {
                        // asiaRateStr and asiaRate2ndStr of each match pass through
                        // YPanTransformation.getValue in place before delivery; getMatches() must
                        // not be null.
                        for (int i = 0; i < matchLibUpDataResponse.getMatches().size(); i++) {
                            ScheduleMatch item = matchLibUpDataResponse.getMatches().get(i);
                            item.setAsiaRateStr(YPanTransformation.getValue(item.getAsiaRateStr()));
                            item.setAsiaRate2ndStr(YPanTransformation.getValue(item.getAsiaRate2ndStr()));
                        }
                        callback.onSuccess(matchLibUpDataResponse);
                    }
                }, new ScheduleMatchListErrorHandler(callback));
    }

    //获取赛季列表
    public Disposable getSeasonList(String mLeagueId, ScopeCallback<MatchLibSeasonResponse> callback) {
        // mLeagueId is sent as leagueId.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_SEASONS_LIST))
                .add("leagueId", mLeagueId)
                .asResponse(MatchLibSeasonResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(iScoreBaseResponseBaseData -> {
                            callback.onSuccess(iScoreBaseResponseBaseData);
                        },
                        new SeasonListErrorHandler(callback));
    }

    //网球对比    这里独立请求网络并处理数据
    public Disposable getTenisMatchStatis(Map<String, Object> objectMap,LiveDataWrap<List<TennisMatchStatisticsBean>> callback) {
        // Not bound to a lifecycle; subscribes on io and delivers on the main thread.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_TENNIS_STATICS))
                .addAll(objectMap)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strgz -> {
                    List<TennisMatchStatisticsBean> list = new ArrayList<>();
                    // An empty body delivers an empty list; otherwise the "datas" field is parsed
                    // into TennisMatchStatisticsBean rows with fastjson.
                    if (!TextUtils.isEmpty(strgz)) {
                        com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSONObject.parseObject(strgz);
                        list.addAll(com.alibaba.fastjson.JSONObject.parseArray(object.getString("datas"), TennisMatchStatisticsBean.class));
                    }
                    callback.setData(list);
                }, new LiveDataErrorHandler(callback));
    }

    //赛事查询专家分析是否开启
    public <T> Disposable get_can_openAi(String mid,ScopeCallback<PtMatchBean> callback) {
        // The match id fills the "%s" in the path. The response text is parsed by
        // onCanOpenAiSuccess, and an empty body gives null.
        return getApi(RxHttp.get(getBaseUrl() + String.format(GET_CAN_OPENAI, mid)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bankApiResponseData -> {
                    onCanOpenAiSuccess(callback, bankApiResponseData);
                }, new ScopeErrorRelayEight(callback));
    }

    //标记pts已阅读
    public <T> Disposable modMatchPtStatus(String mid,ScopeCallback<String> callback) {
        // This uses RxHttp.postForm, not the RxHttp.get used by the queries. The body is discarded, and the
        // callback receives null.
        return getApi(RxHttp.postForm(getBaseUrl() + String.format(PT_MATCH_PTS_STATUS, mid)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bankApiResponseData -> {
                    callback.onSuccess(null);
                }, new ModMatchPtStatusErrorHandler(callback));
    }

    // app发送预约
    public Disposable postAppointmentAdd(String mid, LifecycleCallback<String> callback) {
        // userId comes from getUid() at build time, matchId from mid.
        return getApi(RxHttp.postJson(getBaseUrl() + ANCHOR_POST_APPOINTMENT_ADD))
                .add("userId", getUid())
                .add("matchId", mid)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                }, new AppointmentAddErrorHandler(callback));
    }

    //app取消预约
    public Disposable postAppointmentCancel(String mid, ApiCallback<String> callback) {
        // Same fields as the add request, with io and main schedulers and no lifecycle binding.
        return getApi(RxHttp.postJson(getBaseUrl() + ANCHOR_POST_APPOINTMENT_CANCEL))
                .add("userId", getUid())
                .add("matchId", mid)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(iScoreNewGzListItemData -> {
                    callback.onSuccess(iScoreNewGzListItemData);
                }, new ApiErrorNotifier(callback));
    }  // 设置取消推送

    /**
     * 直播搜索接口
     */
    public Disposable postLiveSearch(String key, String searchType, LiveSearchNewsHandler newsHandler, ScopeCallback<LiveSearch> callback) {
        // Live-service base with a path literal equal to ANCHOR_POST_SEARCH.
        return getApi(RxHttp.postJson(getLiveBaseUrl() + "/anonymous/v1/search"))
                .add("keyword", key)
                .add("searchType", searchType)
                .asResponse(LiveSearch.class)
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(@NonNull LiveSearch liveSearch) throws Exception {
                        // News filtering runs only when both the reply and the handler are
                        // present; otherwise the reply is delivered as parsed.
                        if (liveSearch != null && newsHandler != null) {
                            liveSearch.setNewsList(newsHandler.getFilteredNews(liveSearch));
                        }
                        return liveSearch;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> onLiveSearchSuccess(callback, result), new ScopeErrorHandler(callback));
    }


    // 优先使用本地缓存的赔率公司列表，没有缓存时再请求接口
    public <T> void queryOdsBook(CompositeDisposable composite, final LifecycleCallback<List<QueryOdsBookBeen>> callback, Action1<List<QueryOdsBookBeen>> call) {
        List<QueryOdsBookBeen> data = null;
        // Reads the company list cached by queryOdsBook(callback).
        String allCompanyName = SpUtil.getString("f_all_company_name");
        try {
            // A value Gson cannot parse is printed and leaves data null, which falls through to
            // the network request.
            data = new Gson().fromJson(allCompanyName, new TypeToken<List<QueryOdsBookBeen>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cache hit answers through call and sends no request, so callback is not called. A miss
        // adds the request to composite, and only callback hears the result. Example: the first
        // call with an empty cache fetches and fills the cache, so a later call is answered from
        // it.
        if (data != null && data.size() > 0) {
            // call may be null; a cache hit then produces no output.
            if (call != null) {
                call.call(data);
            }
        } else {
            composite.add(queryOdsBook(callback));
        }
    }

    public <T> Disposable queryOdsBook(final LifecycleCallback<List<QueryOdsBookBeen>> callback) {
        // No lifecycle binding and no base URL; String.format is called with no arguments.
        return getApi(RxHttp.get(String.format(MATCH_QUERY_ODS_BOOK)))
                .asResponseList(QueryOdsBookBeen.class)
                .map(new Function<List<QueryOdsBookBeen>, List<QueryOdsBookBeen>>() {
                    @Override
                    public List<QueryOdsBookBeen> apply(List<QueryOdsBookBeen> list) throws Exception {
                        try {
                            // The cache is written on each successful fetch before the callback
                            // runs; a write failure is printed and the list still goes on.
                            SpUtil.putString("f_all_company_name", new Gson().toJson(list));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                })
                .subscribe(list -> queryOdsBookSuccess(callback, list), new QueryOdsBookErrorHandler(callback));
    }

    public Disposable querySettingPushList(int sportId, final ScopeCallback<List<SettingData>> callback){
        // userId is the logged-in user's id or, when logged out, the device id.
        return getApi(RxHttp.get(getBaseUrl() + SETTING_QUERY_PUSH_LIST))
                .add("sportId",sportId)
                .add("userId", LoginManager.isLogin() ? LoginManager.getUserId() : AppUtils.getDeviceId())
                .asResponseList(SettingData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> querySettingPushListSuccess(callback, list), new ScopeErrorReloadHandler(callback));
    }

    //取消热门赛事联赛
    public Disposable removeLeagueAttention(String tournamentId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Same fields as addLeagueAttention, posted to the removal path.
        return getApi(RxHttp.postJson(getBaseUrl() + URL_MATCH_LIB_REMOVE_LEAGUE_ATTENTION))
                .add("tournamentId", tournamentId)
                .add("userId", userId)
                .add("sportType", sportType)
                .asResponse(AttentionResultBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new RemoveLeagueAttentionErrorRelay(callback));
    }

    public Disposable resetBook(final ScopeCallback<List<CusDataBean>> callback) {
        // Posted with no body fields.
        return getApi(RxHttp.postJson(getBaseUrl() + API_GET_FB_INDEX_RESET_MY_BOOK))
                .asResponseList(CusDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new ScopeErrorPushHandler(callback));
    }

    //保存/删除用户选择的关注赛事
    public Disposable saveMatchLibFollow(String userId, org.json.JSONArray array, final ScopeCallback<String> callback) {
        // The JSONArray is added under "list" as the caller built it.
        return getApi(RxHttp.postJson(getBaseUrl() + URL_MATCH_LIB_SAVE_FOLLOW_LIST))
                .add("userId", userId)
                .add("list", array)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new SaveMatchLibFollowErrorRelay(callback));
    }

    //积分榜
    public Disposable scoreBoardList(Integer seasonId, final LifecycleCallback<List<ScoreData>> callback) {
        // LifecycleCallback version of the integral list request, with seasonId only.
        return getApi(RxHttp.get(getBaseUrl() + SCORE_BOARD_LIST))
                .add("seasonId", seasonId)
                .asResponseList(ScoreData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(list -> scoreBoardListSuccess(callback, list), new LifecycleErrorHandler(callback));
    }

    public Disposable search(String key, final ScopeCallback<List<MatchSearch>> callback) {
        // Adds highlight spans to each result's cnName for the typed key.
        return getApi(RxHttp.get(getBaseUrl() + URL_KEY_SEARCH))
                .add("key", key)
                .asResponseList(MatchSearch.class)
                .map(new Function<List<MatchSearch>, List<MatchSearch>>() {
                    @Override
                    public List<MatchSearch> apply(@NonNull List<MatchSearch> matchSearches) throws Exception {
                        // A null list is returned unchanged, and an empty key leaves names
                        // untouched.
                        if (matchSearches != null && !TextUtils.isEmpty(key)) {
                            for (MatchSearch matchSearch : matchSearches) {
                                if (matchSearch == null) {
                                    continue;
                                }
                                String cnName = matchSearch.getCnName();
                                try {
                                    // A failure in highlight falls back to the plain name.
                                    matchSearch.setTintName(highlight(cnName, key));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    matchSearch.setTintName(cnName);
                                }
                            }
                        }
                        return matchSearches;
                    }
                })
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new SearchErrorRelay(callback));
    }

    private static void handleSetPushResult(ScopeCallback<String> callback, String result) throws Exception {
        // Success path of setPush.
        callback.onSuccess(result);
    }

    private static void handleSetPushError(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        // Private; onSetPushError is its public bridge.
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }


    public Disposable setPush(int sportId, SimpleArrayMap<String, SettingData> map, final ScopeCallback<String> callback) {
        // Builds {"sets":[{"eventType":..,"isSelect":..}],"sportId":..,"userId":..} from the map's
        // values in index order. An exception inside the loop, such as from a null SettingData, is
        // printed and the body sent is "{}".
        JSONObject json = new JSONObject();
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            for (int i = 0; i < map.size(); i++) {
                // keyAt then get returns the value at index i.
                SettingData data = map.get(map.keyAt(i));
                JSONObject item = new JSONObject();
                item.put("eventType", data.getEventType());
                item.put("isSelect", data.getIsSelect());
                array.put(item);
            }
            json.put("sets", array);
            json.put("sportId", sportId);
            // userId falls back to the device id when nobody is logged in.
            json.put("userId", LoginManager.isLogin() ? LoginManager.getUserId() : AppUtils.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        return getApi(RxHttp.postJson(getBaseUrl() + SETTING_SET_CANCEL_PUSH))
                .setJsonParams(jsonStr)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(result -> handleSetPushResult(callback, result), new SetPushErrorRelay(callback));
    }

    public Disposable getBasketballTeamStat(int matchId, int period, final ScopeCallback<BasketballStatic> callback) {
        // Adds period to the team statistics request; success goes through
        // getBasketballTeamStatSuccess.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_BASKETBALL_TEAM_STAT))
                .add("matchId", matchId)
                .add("period", period)
                .asResponse(BasketballStatic.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(stat -> getBasketballTeamStatSuccess(callback, stat), new BasketballTeamPeriodStatErrorRelay(callback));
    }

    public Disposable getIntegralCurrentTabData(long seasonId, final ScopeCallback<IntegralAppendInfo> callback) {
        // Long season id reads the season extension path, not the integral rank list.
        return getApi(RxHttp.get(getBaseUrl() + GET_INTEGRAL_CURRENT_TAB_APPEND_INFO))
                .add("seasonId", seasonId)
                .asResponse(IntegralAppendInfo.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(info -> handleIntegralCurrentTabDataInfoSuccess(callback, info), new IntegralCurrentTabDataErrorRelay(callback));
    }

    public Disposable getMatchPlayInfo(int matchId, final ScopeCallback<MatchItemBean> callback) {
        // Subscribes the Observable from getMatchPlayInfo(int) with the callback's lifecycle;
        // success also starts the emulator report.
        return getMatchPlayInfo(matchId)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(bean -> onMatchPlayInfoSuccess(callback, bean), new MatchPlayInfoErrorHandler(callback));
    }

    /**
     * Unchecked form of a handler's failure: runtime exceptions and errors as they are, checked
     * ones wrapped in a RuntimeException.
     */
    private static RuntimeException rethrow(Throwable throwable) {
        // An Error is thrown here, so the method does not return in that case.
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        // Example: an IOException comes back wrapped in a RuntimeException with it as cause; an
        // IllegalStateException comes back as itself. Callers write throw rethrow(t) so the
        // compiler sees a throw.
        return throwable instanceof RuntimeException ? (RuntimeException) throwable : new RuntimeException(throwable);
    }

    // 错误回调的静态桥接方法，受检异常以非受检方式重新抛出
    public static void onIntegralCurrentTabDataError(ScopeCallback callback, ErrorInfo info) {
        // Bridges are public and declare no checked exception, so code that cannot throw Exception
        // can call the private handler; any failure is rethrown unchecked through rethrow.
        try {
            handleIntegralCurrentTabDataError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPtResultError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchPtResultFailed.
        try {
            onMatchPtResultFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPlayInfoError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchPlayInfoFailed.
        try {
            onMatchPlayInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchLibSeasonSurveyBestError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchLibDetailInfoSeasonSurveyBestError.
        try {
            handleMatchLibDetailInfoSeasonSurveyBestError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchDataTabError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchDataTabError.
        try {
            handleMatchDataTabError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketballBankSeasonStageError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBasketballBankSeasonStageFailed.
        try {
            getBasketballBankSeasonStageFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFBTeamIntegralRankError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleFBTeamIntegralRankError.
        try {
            handleFBTeamIntegralRankError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRankPlayerError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onRankPlayerFailed.
        try {
            onRankPlayerFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchDataListError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchDataListError.
        try {
            handleMatchDataListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRankAllDataSelectError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onRankAllDataSelectFailed.
        try {
            onRankAllDataSelectFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketballTeamRankError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBasketballTeamRankFailed.
        try {
            getBasketballTeamRankFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchHotScheduleListError(ApiCallback callback, ErrorInfo info) {
        // Bridge to handleMatchHotScheduleListError, which accepts a null callback.
        try {
            handleMatchHotScheduleListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchBBHalfFullInfoError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchBBHalfFullInfoError.
        try {
            handleMatchBBHalfFullInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFootballDataTrackingError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleFootballDataTrackingError.
        try {
            handleFootballDataTrackingError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onIntegralListError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleIntegralListError.
        try {
            handleIntegralListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchLineupError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchLineupFailed.
        try {
            onMatchLineupFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onModMatchPtStatusError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onModMatchPtStatusFailed.
        try {
            onModMatchPtStatusFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onCurrentMatchPlayerInfoError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getCurrentMatchPlayerInfoFailed.
        try {
            getCurrentMatchPlayerInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchBaseballScoreError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchBaseballScoreError.
        try {
            handleMatchBaseballScoreError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFootballStatBestError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleFootballStatBestError.
        try {
            handleFootballStatBestError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPlayerShooterRankError(LifecycleCallback callback, ErrorInfo info) {
        // Bridge to onPlayerShooterRankFailed, so code 200 still reaches the callback as
        // onSuccess(null).
        try {
            onPlayerShooterRankFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onAddLeagueAttentionError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to addLeagueAttentionFailed.
        try {
            addLeagueAttentionFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPhraseV8Error(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchPhraseV8Failed.
        try {
            onMatchPhraseV8Failed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onSetPushError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleSetPushError.
        try {
            handleSetPushError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPlanListError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchPlanListFailed.
        try {
            onMatchPlanListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketBallPlayerCareerStatError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBasketBallPlayerCareerStatFailed.
        try {
            getBasketBallPlayerCareerStatFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchEventProgressBar1Error(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchEventProgressBar1Error.
        try {
            handleMatchEventProgressBar1Error(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPlayerListThisSeasonError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onPlayerListThisSeasonFailed.
        try {
            onPlayerListThisSeasonFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketballBankBestError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBasketballBankBestFailed.
        try {
            getBasketballBankBestFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPlayerCarrerTimeSelectError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onPlayerCarrerTimeSelectFailed.
        try {
            onPlayerCarrerTimeSelectFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchTipsListError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchTipsListFailed.
        try {
            onMatchTipsListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketBallPlayerMatchError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBasketBallPlayerMatchFailed.
        try {
            getBasketBallPlayerMatchFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketSingleScoreDataError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBasketSingleScoreDataFailed.
        try {
            getBasketSingleScoreDataFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPlayPlaceInfoError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchPlayPlaceInfoFailed.
        try {
            onMatchPlayPlaceInfoFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchItemWithTipError(LifecycleCallback callback, ErrorInfo info) {
        // Bridge to handleMatchItemWithTipError.
        try {
            handleMatchItemWithTipError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFBRankError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleFBRankError.
        try {
            handleFBRankError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchEventFilterTournamentMatchResultError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleMatchEventFilterTournamentMatchError, so code 200 still becomes
        // onSuccess(null).
        try {
            handleMatchEventFilterTournamentMatchError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onIndexHistoryError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleIndexHistoryError.
        try {
            handleIndexHistoryError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPostLiveSearchError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onLiveSearchFailed.
        try {
            onLiveSearchFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPhraseIncreaseError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onMatchPhraseIncreaseFailed.
        try {
            onMatchPhraseIncreaseFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBBRecentError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to getBBRecentFailed.
        try {
            getBBRecentFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRelateLeagueListError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onRelateLeagueListFailed.
        try {
            onRelateLeagueListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onScheduleMatchListError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to onScheduleMatchListFailed.
        try {
            onScheduleMatchListFailed(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFBHostScoreTopDataError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleFBHostScoreTopDataError.
        try {
            handleFBHostScoreTopDataError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onJudgeInfoError(ScopeCallback callback, ErrorInfo info) {
        // Bridge to handleJudgeInfoError.
        try {
            handleJudgeInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
