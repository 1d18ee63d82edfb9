package com.garneto.app1.baselib.api;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.baselib.api.data.FootBallRankBean;
import com.garneto.app1.baselib.api.data.FootballPlayerAbility;
import com.garneto.app1.baselib.api.data.FootballPlayerTransferRecord;
import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.ScoreBasketballData;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.baselib.api.entity.AnalysisFbHistory;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.BaseGoalInfo;
import com.garneto.app1.baselib.api.entity.Bdan;
import com.garneto.app1.baselib.api.entity.Distribution;
import com.garneto.app1.baselib.api.entity.GoalDistributeResult;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.RecentHistory;
import com.garneto.app1.baselib.api.entity.TeamIntegralRecord;
import com.garneto.app1.baselib.api.entity.TeamRecentRecord;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballCoachInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.score.data.CompanyMatchOdd;
import com.garneto.app1.utils.GreenAnchorFillerUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Request wrappers for match and data-bank screens. Every method has the same shape: base URL plus
 * a path, passed to getApi, bound to callback.getOwner(), with the parsed result handed unchanged
 * to callback.onSuccess. Each method wires its own error handler class, so to change how one
 * endpoint fails you edit that handler, not this file. callback.getOwner() is called while the
 * request is being built, so a null callback throws NullPointerException before anything is sent.
 */
public class MatchHttpApi extends BaseHttpApi {
    /**
     * The segments "match-id/book-id" are fixed text in the path. getBookDataById sends the two
     * ids as separate named parameters, not inside this string.
     */
    public static final String MATCH_ODD_BY_BOOK = StringChartEncrypt.url_qiu + "-score/v5/" + StringChartEncrypt.ods + "/match-id/book-id";
    public static final String DATA_FOOTBALL_PLAYER_TRANSFER = StringChartEncrypt.url_qiu + "-score/app/data/bank/soccer/player/transfer";
    /**
     * Paths built on StringChartEncrypt.url_qiu plus "-score" and paths built on PREFIX are both
     * still appended to the base URL at call time, so neither kind is a full address by itself.
     */
    private static final String API_GOAL_DISTRIBUTE = StringChartEncrypt.url_qiu + "-score/v4/team/goalDistribute";
    private static final String API_GET_FB_ALL_RECENT_RECORD = StringChartEncrypt.url_qiu + "-score/v4/team/allRecentRecords";
    private static final String API_GET_FB_TEAM_INTEGRAL_RANK = StringChartEncrypt.url_qiu + "-score/v4/team/teamIntegralRank";
    // 数据银行足球排名借口
    private static final String GET_ZILIAOKU_FOOTBALL_RANK_API = PREFIX + "/web/index/soccer/integralRank";
    // 足球历史对战
    public static final String API_GET_FB_HISTORY_MATCH = PREFIX + "/v4/team/hostAndGuest";
    // 足球近期比赛
    public static final String API_GET_FB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords";
    // 足球未来三场比赛
    public static final String API_GET_FB_FEATURE_MATCH = PREFIX + "/v4/team/uncoming3";
    // 积分排名
    public static final String API_GET_FB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank";
    // 进球分布
    public static final String API_GET_FB_GOAL_DISTRIBUTION = PREFIX + "/v9/queryGoalStat";
    // 进球数
    public static final String API_GET_FB_GOAL_NUM = PREFIX + "/v10/queryGoalStatRate";
    // B胆列表
    public static final String API_GET_FB_B_DAN = PREFIX + "/v9/queryCorrectScoreStat";
    // 数据库底部统计
    public static final String API_GET_FB_HOT_SCORE_BOTTOM = StringChartEncrypt.url_qiu + "-score/v10/match/bestStat";
    // 主客赛事走势
    public static final String API_GET_FB_TREND_MATCH = PREFIX + "/v9/queryMatchOTrend";
    // 篮球首页赛程
    private static final String BASKETBALL_HOMEPAGE_SCHEDULE_MATCH = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/survey/schedule";
    // 足球球员能力
    public static final String DATA_FOOTBALL_PLAYER_ABILITY = StringChartEncrypt.url_qiu + "-score/app/data/bank/soccer/player/ability";
    // 数据库足球最佳榜单
    public static final String FOOTBALL_BANK_BEST = StringChartEncrypt.url_qiu + "-score/data/bank/soccer/best/type/new";
    // 数据库足球最佳统计
    public static final String FOOTBALL_STAT_BEST = StringChartEncrypt.url_qiu + "-score/data/bank/soccer/best/stat/new";
    // 篮球球队排名
    public static final String BASKETBALL_TEAM_RANK = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/team/rank";
    // 篮球球队技术统计
    private static final String MATCH_BASKETBALL_TEAM_STAT = PREFIX + "/v7/queryBasketballTeamStat";
    // 篮球球员技术统计详情
    private static final String MATCH_BASKETBALL_TEAM_STAT_DETAIL = PREFIX + "/v9/info/match/player/stat/detail";
    // 球队连续数据统计
    public static String MATCH_DATA_TRACKING = StringChartEncrypt.url_qiu + "-score/app/teams/continuous/statics/group";

    // 按公司查询比赛赔率
    public Disposable getBookDataById(String matchId, String bookId, final ScopeCallback<CompanyMatchOdd> callback) {
        // bookId and matchId go out as strings exactly as the caller passes them, and neither is
        // checked here. Failures go to ScopeErrorHandler14.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_ODD_BY_BOOK))
                .a("bookId", bookId)
                .a("matchId", matchId)
                .q(CompanyMatchOdd.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<CompanyMatchOdd>() {
                    @Override
                    public void accept(CompanyMatchOdd companyMatchOdd) throws Exception {
                        callback.onSuccess(companyMatchOdd);
                    }
                }, new ScopeErrorHandler14(callback));
    }

    /**
     * 赛事的球员信息
     */
    public Disposable getCurrentMatchPlayerInfo(int matchId, int playerId, int teamId, int position, final ScopeCallback<FootballPlayerInfoDetail> callback) {
        // The path comes from CommonHttpConstant, not from this class, so change it there. All
        // four ids are ints and are sent under the keys shown.
        return getApi(RxHttp.t(getBaseUrl() + CommonHttpConstant.getMatchInfoDetailsUrl))
                .a("matchId", matchId)
                .a("playerId", playerId)
                .a("teamId", teamId)
                .a("position", position)
                .q(FootballPlayerInfoDetail.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<FootballPlayerInfoDetail>() {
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
        // As with the player lookup, the path lives in CommonHttpConstant.getCoachInfoUrl.
        return getApi(RxHttp.t(getBaseUrl() + CommonHttpConstant.getCoachInfoUrl))
                .a("coachId", coachId)
                .a("matchId", matchId)
                .a("teamId", teamId)
                .q(FootballCoachInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<FootballCoachInfo>() {
                    @Override
                    public void accept(FootballCoachInfo data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ScopeErrorHandler52(callback));
    }

    /**
     * 电竞比赛主播列表
     */
    public Disposable getESportMatchAnchors(String matchId, final ScopeCallback<MatchAnchorGroup> callback) {
        // This is the only request here that uses getLiveBaseUrl() and an inline path. listType is
        // read from GreenAnchorFillerUtil on every call, so a change there applies to the next
        // request without touching this method.
        return getApi(RxHttp.t(getLiveBaseUrl() + "/anonymous/app/esport/match/live"))
                .a("matchId", matchId)
                .a("listType", GreenAnchorFillerUtil.Companion.getListType())
                .q(MatchAnchorGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<MatchAnchorGroup>() {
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
        // The body is requested as a String and turned into List<List<Bdan>> by the caller's
        // function. This method does no parsing, so the function alone decides the shape and how
        // an empty body is handled. The callback receives whatever the function returns.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_B_DAN))
                .c(params)
                .q(String.class)
                .I(function)
                .d(RxLife.e(callback.getOwner()))
                .b(dataBeans -> {
                    callback.onSuccess(dataBeans);
                }, new ScopeErrorRelay25(callback));
    }

    /**
     * 足球最佳统计
     */
    public Disposable getFootballStatBest(String seasonId, int statType, int type, int hostGuestType, final ScopeCallback<List<MatchLibBest>> callback) {
        // seasonId is a String while the three type filters are ints. All four are sent on every
        // call, with no defaults filled in here.
        return getApi(RxHttp.t(getBaseUrl() + FOOTBALL_STAT_BEST))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .a("hostGuestType", hostGuestType)
                .r(MatchLibBest.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<List<MatchLibBest>>() {
                    @Override
                    public void accept(List<MatchLibBest> matchLibBests) throws Exception {
                        callback.onSuccess(matchLibBests);
                    }
                }, new ScopeErrorRelay27(callback));
    }

    /**
     * 足球联赛积分排名
     */
    public Disposable getFootballRankListDataAPI(String leagueId, final ScopeCallback<FootBallRankBean> callback) {
        // BaseHttpApi.getBaseUrl() is the same static method that the unqualified getBaseUrl()
        // reaches elsewhere in this class, because this class declares none of its own. The two
        // spellings are interchangeable.
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + GET_ZILIAOKU_FOOTBALL_RANK_API))
                .a("leagueId", leagueId)
                .q(FootBallRankBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<FootBallRankBean>() {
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
        // The params map is sent as given. Nothing is added or checked here, so the caller must
        // supply every key the endpoint expects.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_GOAL_DISTRIBUTION))
                .c(params)
                .r(Distribution.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<List<Distribution>>() {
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
        // type is the only filter. The callback receives the list as parsed.
        return getApi(RxHttp.t(getBaseUrl() + FOOTBALL_BANK_BEST))
                .a("type", type)
                .r(TeamArchive.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<List<TeamArchive>>() {
                    @Override
                    public void accept(List<TeamArchive> archives) throws Exception {
                        callback.onSuccess(archives);
                    }
                }, new ScopeErrorRelay5(callback));
    }


    /**
     * 足球球员能力
     */
    public Disposable getFootballPlayerability(String playerId, final ScopeCallback<FootballPlayerAbility> callback) {
        // playerId is passed as a String, unlike the int ids used by getCurrentMatchPlayerInfo.
        return getApi(RxHttp.t(getBaseUrl() + DATA_FOOTBALL_PLAYER_ABILITY))
                .a("playerId", playerId)
                .q(FootballPlayerAbility.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<FootballPlayerAbility>() {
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
        return getApi(RxHttp.t(getBaseUrl() + DATA_FOOTBALL_PLAYER_TRANSFER))
                .a("playerId", playerId)
                .q(FootballPlayerTransferRecord.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<FootballPlayerTransferRecord>() {
                    @Override
                    public void accept(FootballPlayerTransferRecord footballPlayerTransferRecord) throws Exception {
                        callback.onSuccess(footballPlayerTransferRecord);
                    }
                }, new ScopeErrorRelay11(callback));
    }

    /**
     * 篮球赛季赛程概况
     */
    public Disposable getBasketballSurveySchedule(String seasonId, final ScopeCallback<List<MatchPlanBean>> callback) {
        // BASKETBALL_HOMEPAGE_SCHEDULE_MATCH is private, so this method is the only way to reach
        // that path.
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + BASKETBALL_HOMEPAGE_SCHEDULE_MATCH))
                .a("seasonId", seasonId)
                .r(MatchPlanBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<List<MatchPlanBean>>() {
                    @Override
                    public void accept(List<MatchPlanBean> activityBeans) throws Exception {
                        callback.onSuccess(activityBeans);
                    }
                }, new ScopeErrorRelay2(callback));
    }

    /**
     * 篮球球队排名
     *
     * @param seasonId  赛季
     */
    public Disposable getBasketballTeamRank(String groupId, String seasonId, int rankType, final ScopeCallback<List<ScoreBasketballData>> callback) {
        // rankType is sent under the key "type", not "rankType". groupId is sent as given as well,
        // even though the javadoc lists only seasonId.
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + BASKETBALL_TEAM_RANK))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .a("type", rankType)
                .r(ScoreBasketballData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<List<ScoreBasketballData>>() {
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
        // The parameter named id is sent as "matchId".
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASKETBALL_TEAM_STAT))
                .a("matchId", id)
                .q(BasketballStatic.class)
                .d(RxLife.e(callback.getOwner()))
                .b(basketballStatic -> {
                    callback.onSuccess(basketballStatic);
                }, new ScopeErrorRelay4(callback));
    }

    /**
     * 篮球球员技术统计详情
     */
    public Disposable getBasketballTeamStatDetail(int matchId, String tepmId, boolean type, final ScopeCallback<String> callback) {
        // tepmId is sent under "teamId" and the boolean type under "aggr". The callback gets the
        // raw String body, so parsing is left to the caller.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASKETBALL_TEAM_STAT_DETAIL))
                .a("matchId", matchId)
                .a("teamId", tepmId)
                .a("aggr", type)
                .n(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(s -> {
                    callback.onSuccess(s);
                }, new ScopeErrorRelayFour(callback));
    }


    /**
     * 查询交锋记录
     */
    public Disposable getFBHistory(Map<String, String> params, final ScopeCallback<AnalysisFbHistory> callback) {
        // This method and the map-based queries below send the caller's params unchanged. The only
        // things that differ between them are the path, the result class and the error handler.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_HISTORY_MATCH))
                .c(params)
                .q(AnalysisFbHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<AnalysisFbHistory>() {
                    @Override
                    public void accept(AnalysisFbHistory history) throws Exception {
                        callback.onSuccess(history);
                    }
                }, new ScopeErrorHandler49(callback));
    }

    /**
     * 查询近期赛事
     */
    public Disposable getFBRecent(Map<String, String> params, final ScopeCallback<RecentHistory> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_RECENT_MATCH))
                .c(params)
                .q(RecentHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<RecentHistory>() {
                    @Override
                    public void accept(RecentHistory history) throws Exception {
                        callback.onSuccess(history);
                    }
                }, new ScopeErrorHandler26(callback));
    }

    /**
     * 查询未来赛事
     */
    public Disposable getFBFeature(Map<String, String> params, final ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_FEATURE_MATCH))
                .c(params)
                .q(AnalysisHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<AnalysisHistory>() {
                    @Override
                    public void accept(AnalysisHistory data) throws Exception {
                        callback.onSuccess(data);
                    }
                }, new ScopeErrorHandler56(callback));
    }

    /**
     * 查询积分排名
     */
    public Disposable getFBRank(Map<String, String> params, final ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_LEAGUE_POINT))
                .c(params)
                .q(LeaguePointGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<LeaguePointGroup>() {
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
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_GOAL_NUM))
                .c(params)
                .q(BaseGoalInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<BaseGoalInfo>() {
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
        // This path starts from url_qiu rather than PREFIX, unlike the other "API_GET_FB_"
        // queries.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_HOT_SCORE_BOTTOM))
                .c(params)
                .r(HotScoreBottomData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<List<HotScoreBottomData>>() {
                    @Override
                    public void accept(List<HotScoreBottomData> scoreBottomDataList) throws Exception {
                        callback.onSuccess(scoreBottomDataList);
                    }
                }, new ScopeErrorHandler53(callback
                ));
    }

    /**
     * 查询球队积分排名
     */
    public Disposable getFBTeamIntegralRank(Map<String, String> params, final ScopeCallback<TeamIntegralRecord> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_TEAM_INTEGRAL_RANK))
                .c(params)
                .q(TeamIntegralRecord.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<TeamIntegralRecord>() {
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
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_ALL_RECENT_RECORD))
                .c(params)
                .q(TeamRecentRecord.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<TeamRecentRecord>() {
                    @Override
                    public void accept(TeamRecentRecord record) throws Exception {
                        callback.onSuccess(record);
                    }
                }, new ScopeErrorRelay24(callback));
    }

    /**
     * 查询赛事走势
     */
    public Disposable getFBTrends(Map<String, String> params, Function<String, List<Trend>> function,
                                  final ScopeCallback<List<Trend>> callback) {
        // Like getFBHostScoreTopData, the body is read as a String and the caller's function
        // produces the List<Trend> that reaches the callback.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_TREND_MATCH))
                .c(params)
                .q(String.class)
                .I(function)
                .d(RxLife.e(callback.getOwner()))
                .b(trends -> callback.onSuccess(trends),
                        new ScopeErrorHandler51(callback));
    }

    /**
     * 查询进球分布
     */
    public Disposable getGoalDistribute(Map<String, String> params, final ScopeCallback<GoalDistributeResult> callback) {
        // This uses the private API_GOAL_DISTRIBUTE path. It is separate from
        // API_GET_FB_GOAL_DISTRIBUTION, which getFBDistribution uses.
        return getApi(RxHttp.t(BaseHttpApi.getBaseUrl() + API_GOAL_DISTRIBUTE))
                .c(params)
                .q(GoalDistributeResult.class)
                .d(RxLife.e(callback.getOwner()))
                .b(new Consumer<GoalDistributeResult>() {
                    @Override
                    public void accept(GoalDistributeResult goalDistributeResult) throws Exception {
                        callback.onSuccess(goalDistributeResult);
                    }
                }, new ScopeErrorHandler36(callback));
    }

    /**
     * 查询球队连续数据统计
     */
    public Disposable getFootballDataTracking(boolean onlyFavoriteMatch,
                                              List<Integer> favoriteMatchIds, final ScopeCallback<TeamDataTracking> callback) {
        // The branches differ in what they send. When onlyFavoriteMatch is true, favoriteMatchIds
        // and all=false are sent. When it is false, no parameters are sent, so favoriteMatchIds is
        // ignored and may be null on that path. Each branch has its own error handler.
        // MATCH_DATA_TRACKING is public static but not final, so both branches read its current
        // value at call time.
        if (onlyFavoriteMatch) {
            // favoriteMatchIds is sent as the List object itself. How it is encoded is left to the
            // request builder.
            return getApi(RxHttp.v(BaseHttpApi.getBaseUrl() + MATCH_DATA_TRACKING))
                    .a("favoriteMatchIds", favoriteMatchIds)
                    .a("all", false)
                    .q(TeamDataTracking.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(new Consumer<TeamDataTracking>() {
                        @Override
                        public void accept(TeamDataTracking data) throws Exception {
                            callback.onSuccess(data);
                        }
                    }, new ScopeErrorHandler43(callback));
        } else {
            // This request carries no parameters of its own, only the path.
            return getApi(RxHttp.v(BaseHttpApi.getBaseUrl() + MATCH_DATA_TRACKING))
                    .q(TeamDataTracking.class)
                    .d(RxLife.e(callback.getOwner()))
                    .b(new Consumer<TeamDataTracking>() {
                        @Override
                        public void accept(TeamDataTracking data) throws Exception {
                            callback.onSuccess(data);
                        }
                    }, new ScopeErrorHandler31(callback));
        }

    }
}
