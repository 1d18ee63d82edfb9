package com.garneto.app1.baselib.api;
import android.util.Log;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.api.data.AttentionResultBean;
import com.garneto.app1.baselib.api.data.BasketBallExendBean;
import com.garneto.app1.baselib.api.data.BasketBallPlayerCareerStat;
import com.garneto.app1.baselib.api.data.BasketBallPlayerInfo;
import com.garneto.app1.baselib.api.data.BasketBallPlayerMatch;
import com.garneto.app1.baselib.api.data.BasketBallRankBean;
import com.garneto.app1.baselib.api.data.BasketballPlayerStatBean;
import com.garneto.app1.baselib.api.data.BasketballPromotionChart;
import com.garneto.app1.baselib.api.data.BasketballScoreDiff;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.SeasonStageGroup;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.BasketFenChaBean;
import com.garneto.app1.baselib.api.entity.ComitBookBean;
import com.garneto.app1.baselib.api.entity.ComitBookReqBody;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.SingleScoreBean;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.match.SearchScheduleListItemBean;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.manager.LoginManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class MatchHttpApi extends BaseHttpApi {
    /**
     * Paths built on PREFIX and those built on StringChartEncrypt.url_qiu plus a service suffix
     * such as "-score" or "-support" are both appended to getBaseUrl() when a request is made.
     */
    public static final String API_GET_FB_HISTORY_MATCH = PREFIX + "/v4/team/hostAndGuest";
    public static final String API_GET_BB_SINGLE_SCORE = StringChartEncrypt.url_qiu + "-score/v10/match/quarterStat";
    public static final String API_GET_BB_RECENT_MATCH = PREFIX + "/v4/team/recentRecords/basketball";
    public static final String API_GET_BB_LEAGUE_POINT = PREFIX + "/v8/queryMatchLeagueRank/basketball";
    public static final String API_GET_FB_INDEX_MORE_COMIT_BOOK = StringChartEncrypt.url_qiu + "-score/update/user/book";
    private static final String GET_ZILIAOKU_BASKETBALL_BALL_RANK_API = PREFIX + "/web/index/basketball/integralRank";
    private static final String URL_MATCH_LIB_ADD_LEAGUE_ATTENTION = StringChartEncrypt.url_qiu + "-score/add/follow/hot/tournament";
    private static final String MATCH_BASKETBALL_CONTRAST = PREFIX + "/v6/match/contrast/basketball";
    private static final String URL_MATCH_LIB_basketball_extend = PREFIX + "/data/bank/basketball/season/extend";
    private static final String API_GET_BB_FEN_CHA = StringChartEncrypt.url_qiu + "-score/v10/match/gapStat";
    private static final String MATCH_BASKETBALL_PLAYER_STAT = PREFIX + "/v7/queryBasketballPlayerStat";
    private static final String MATCH_BASKETBALL_SCORE_DIFF = PREFIX + "/query/score/diff/basketball";
    private static final String EMULATOR_REPORT = StringChartEncrypt.url_qiu + "-support/android/emulator/live/data/report";
    private static final String BASKETBALL_HOMEPAGE_DIGITAL = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/survey/digital";
    private static final String BASKETBALL_HOMEPAGE_MATCH_INFO = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/survey/info";
    public static final String DATA_BASKETBALL_PLAYER_INFO = StringChartEncrypt.url_qiu + "-score/app/data/bank/basketball/player/detail";
    public static final String DATA_FOOTBALL_PLAYER_INFO = StringChartEncrypt.url_qiu + "-score/app/data/bank/soccer/player/detail";
    public static final String DATA_BASKETBALL_PLAYER_CAREER_STAT = StringChartEncrypt.url_qiu + "-score/app/data/bank/basketball/player/career/stat";
    public static final String DATA_BASKETBALL_PLAYER_RECENT_MATCH = StringChartEncrypt.url_qiu + "-score/app/data/bank/basketball/player/recent/match";
    public static final String DATA_BASKETBALL_FOOTBALL_RECENT_MATCH = StringChartEncrypt.url_qiu + "-score/app/data/bank/soccer/player/recent/match";
    public static final String DATA_FOOTBALL_PLAYER_CAREER_STAT = StringChartEncrypt.url_qiu + "-score/app/data/bank/soccer/player/career/stat";
    public static final String BASKETBALL_BANK_BEST = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/best/type";
    public static final String BASKETBALL_STAT_BEST = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/best/stat";
    //赛季
    public static final String BASKETBALL_RANK_SEASONSTAGE = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/rank/seasonStage";
    public static final String BASKETBALL_RANK_PROMOTION_CHART = StringChartEncrypt.url_qiu + "-score/data/bank/basketball/rank/promotionChart";

    /**
     * Only this pair of helpers tolerates a null callback. The helpers below call it directly and
     * need a non-null one.
     */
    private static void queryOdsBookSuccess(LifecycleCallback callback, List data) throws Exception {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /**
     * errorInfo is read only when a callback is set.
     */
    private static void queryOdsBookError(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        if (callback != null) {
            callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }
    }

    private static void querySettingPushListSuccess(ScopeCallback callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    private static void querySettingPushListError(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void scoreBoardListSuccess(LifecycleCallback callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    private static void scoreBoardListError(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void searchError(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    // Fills only the first entity that matches a bean of the response.
    public static void mergeDataResponse(List<SearchScheduleListItemBean> tempResponse, HashMap<Integer, MatchListItemEntity> matchMap) {
        // A null response or a null map returns at once and leaves every entity untouched.
        if (tempResponse == null || matchMap == null) return;

        for (SearchScheduleListItemBean listItemBean : tempResponse) {
            if (listItemBean != null) {
                MatchListItemEntity entity = matchMap.get(listItemBean.getMatchId());
                // A bean whose match id has no entity in the map is passed over and the scan goes
                // on; null beans are skipped the same way.
                if (entity != null) {
                    fillDataToMatchItem(entity, listItemBean);
                    // Beans after the first hit are never looked at, even when the map holds
                    // entities for them.
                    break;
                }
            }
        }

    }

    private void sendEmulatorReport(String currentAnchorId) {
        // Nothing is sent unless DebugUtils.debugForced is set; otherwise the method returns with
        // no effect.
        if (DebugUtils.debugForced) {
            Map<String, String> params = new HashMap<>();
            params.put("anchorId", currentAnchorId);
            params.put("liveType", "1");
            params.put("deviceId", AppUtils.getDeviceId32());
            // With no user info the nickname is an empty string, so the key is always present in
            // the params.
            String nickName = LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getNickName() : "";
            params.put("nickname", nickName);
            params.put("userId", String.valueOf(LoginManager.getUid2()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            // The result is only logged. Failures go to GlobalErrorHandler, never to a caller's
            // callback, since this method takes none.
            getApi(RxHttp.v(BaseHttpApi.getBaseUrl() + EMULATOR_REPORT)).c(params).r(CommonBannerInfo.class).e0(SchedulersUtils.io()).N(AndroidSchedulers.mainThread()).b0(data -> {
                Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备");
            }, new GlobalErrorHandler());
        }
    }

    private static void onEmulatorReportError(ErrorInfo info) throws Exception {
        Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" + info.getErrorMsg());
    }

    /**
     * 关注联赛
     */
    public Disposable addLeagueAttention(String leagueId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // callback must be non-null: its owner is read while the request is built, here and in
        // every request method below.
        return getApi(RxHttp.v(getBaseUrl() + URL_MATCH_LIB_ADD_LEAGUE_ATTENTION))
                .a("tournamentId", leagueId)
                .a("userId", userId)
                .a("sportType", sportType)
                .q(AttentionResultBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler27(callback));
    }

    /**
     * The map is sent as given, so its keys must already be the parameter names this endpoint
     * expects.
     */
    public Disposable getBBRecent(Map<String, String> map, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_BB_RECENT_MATCH))
                .c(map)
                .q(AnalysisHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler28(callback));
    }

    /**
     * Same shape as getBBRecent but aimed at the hostAndGuest team path, with a
     * ScopeErrorRetryHandler for failures.
     */
    public Disposable getBBHistory(Map<String, String> map, ScopeCallback<AnalysisHistory> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_HISTORY_MATCH))
                .c(map)
                .q(AnalysisHistory.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRetryHandler(callback));
    }

    public Disposable comitBook(ComitBookReqBody body, ScopeCallback<String> callback) {
        JSONObject json = new JSONObject();
        List<ComitBookBean> itemList = body.getComitBookList();
        try {
            org.json.JSONArray arr = new org.json.JSONArray();
            JSONObject item;
            for (ComitBookBean bean : itemList) {
                item = new JSONObject();
                String bookId = bean.getBookId();
                boolean isTop = bean.isTop();
                // bookId goes out as a number parsed from the bean's string, and isTop as 1 or 0
                // rather than a boolean, so the body does not mirror the bean's field types.
                item.put("bookId", StringParser.toInt(bookId));
                item.put("isTop", isTop ? 1 : 0);
                item.put("addTime", bean.getAddTime());
                item.put("isDefault", bean.getIsDefault());
                arr.put(item);
            }
            // "list" is put only after every item is built, so an exception on any item leaves the
            // body with no "list" key at all rather than a partial list; the catch below only
            // prints it, and the request still posts whatever json holds.
            json.put("list", arr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String toString = json.toString();
        return getApi(RxHttp.v(getBaseUrl() + API_GET_FB_INDEX_MORE_COMIT_BOOK))
                .A(toString)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler35(callback));
    }

    public Disposable getBBRank(Map<String, String> map, ScopeCallback<LeaguePointGroup> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_BB_LEAGUE_POINT))
                .c(map)
                .q(LeaguePointGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorLogger(callback));
    }

    public Disposable getBasketBallExtend(String id, ScopeCallback<BasketBallExendBean> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_basketball_extend))
                .a("seasonId", id)
                .q(BasketBallExendBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler19(callback));
    }

    public Disposable getBasketBallPlayerCareerStat(String id, boolean baseBall, int tournamentType, ScopeCallback<List<BasketBallPlayerCareerStat>> callback) {
        // baseBall true picks the basketball career path and false the soccer one. The same
        // tournamentType value is paired with stageType under baseBall and with tournamentType
        // under its negation, so each sport gets its own key name for it.
        String api = baseBall ? DATA_BASKETBALL_PLAYER_CAREER_STAT : DATA_FOOTBALL_PLAYER_CAREER_STAT;
        return getApi(RxHttp.t(getBaseUrl() + api))
                .a("playerId", id)
                .b("stageType", tournamentType, baseBall)
                .b("tournamentType", tournamentType, !baseBall)
                .r(BasketBallPlayerCareerStat.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorRefreshHandler(callback));
    }

    public Disposable getBasketBallPlayerInfo(String id, boolean baseBall, ScopeCallback<BasketBallPlayerInfo> callback) {
        // baseBall true asks the basketball player detail path, false the soccer one; both are
        // read into BasketBallPlayerInfo.
        String api = baseBall ? DATA_BASKETBALL_PLAYER_INFO : DATA_FOOTBALL_PLAYER_INFO;
        return getApi(RxHttp.t(getBaseUrl() + api))
                .a("playerId", id)
                .q(BasketBallPlayerInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler46(callback));
    }

    /**
     * 篮球球员最近比赛
     */
    public Disposable getBasketBallPlayerMatch(String playerId, String seasonId, boolean baseBall, ScopeCallback<List<BasketBallPlayerMatch>> callback) {
        // DATA_BASKETBALL_FOOTBALL_RECENT_MATCH holds the soccer recent-match path, so false here
        // means soccer. seasonId is sent unchanged under the key seasonIdArray.
        String api = baseBall ? DATA_BASKETBALL_PLAYER_RECENT_MATCH : DATA_BASKETBALL_FOOTBALL_RECENT_MATCH;
        return getApi(RxHttp.t(getBaseUrl() + api))
                .a("playerId", playerId)
                .a("seasonIdArray", seasonId)
                .r(BasketBallPlayerMatch.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler40(callback));
    }

    public Disposable getBasketBallRankListDataAPI(String leagueId, ScopeCallback<BasketBallRankBean> callback) {
        return getApi(RxHttp.t(getBaseUrl() + GET_ZILIAOKU_BASKETBALL_BALL_RANK_API))
                .a("leagueId", leagueId)
                .q(BasketBallRankBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorPageHandler(callback));
    }

    /**
     * The response is read as a list of BasketFenChaBean from the gap stat path; the map supplies
     * every query parameter.
     */
    public Disposable getBasketFenChaData(Map<String, String> map, ScopeCallback<List<BasketFenChaBean>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_BB_FEN_CHA))
                .c(map)
                .r(BasketFenChaBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorDialogHandler(callback));
    }

    /**
     * The response is read as a list of SingleScoreBean, one entry per item the quarter stat path
     * returns.
     */
    public Disposable getBasketSingleScoreData(Map<String, String> map, ScopeCallback<List<SingleScoreBean>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + API_GET_BB_SINGLE_SCORE))
                .c(map)
                .r(SingleScoreBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelay16(callback));
    }

    public Disposable getBasketballBankBest(int type, ScopeCallback<List<TeamArchive>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + BASKETBALL_BANK_BEST))
                .a("type", type)
                .r(TeamArchive.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler45(callback));
    }

    /**
     * 篮球-排名--升降级图
     */
    public Disposable getBasketballBankPromotionChart(String groupId, String seasonId, ScopeCallback<List<BasketballPromotionChart>> callback) {
        // groupId and seasonId are both sent; the chart is asked for one group within one season.
        return getApi(RxHttp.t(getBaseUrl() + BASKETBALL_RANK_PROMOTION_CHART))
                .a("groupId", groupId)
                .a("seasonId", seasonId)
                .r(BasketballPromotionChart.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler2(callback));
    }

    /**
     * 篮球-篮球赛季--积分榜
     */
    public Disposable getBasketballBankSeasonStage(String seasonId, ScopeCallback<List<SeasonStageGroup>> callback) {
        // Only seasonId is sent; the reply is a list of SeasonStageGroup for that season.
        return getApi(RxHttp.t(getBaseUrl() + BASKETBALL_RANK_SEASONSTAGE))
                .a("seasonId", seasonId)
                .r(SeasonStageGroup.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelayTwoB(callback));
    }

    public Disposable getBasketballContrast(int matchId, ScopeCallback<BasketballScore> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASKETBALL_CONTRAST))
                .a("matchId", matchId)
                .q(BasketballScore.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler47(callback));
    }

    public Disposable getBasketballPlayerStat(int matchId, ScopeCallback<BasketballPlayerStatBean> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASKETBALL_PLAYER_STAT))
                .a("matchId", matchId)
                .q(BasketballPlayerStatBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelay15(callback));
    }

    public Disposable getBasketballScoreDiff(int matchId, ScopeCallback<BasketballScoreDiff> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASKETBALL_SCORE_DIFF))
                .a("matchId", matchId)
                .q(BasketballScoreDiff.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler38(callback));
    }

    public Disposable getBasketballStatBest(String seasonId, int statType, int type, ScopeCallback<List<MatchLibBest>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + BASKETBALL_STAT_BEST))
                .a("type", type)
                .a("seasonId", seasonId)
                .a("statType", statType)
                .r(MatchLibBest.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler54(callback));
    }

    /**
     * 篮球-赛事主页
     */
    public Disposable getBasketballSurveyDigital(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        // Basketball homepage numbers are read into the SoccerSurveyDigital type, so changes to
        // that class reach this screen too.
        return getApi(RxHttp.t(getBaseUrl() + BASKETBALL_HOMEPAGE_DIGITAL))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler22(callback));
    }

    /**
     * 篮球-赛事主页
     */
    public Disposable getBasketballSurveyInfo(String seasonId, ScopeCallback<SoccerSurveyInfo> callback) {
        // The basketball homepage info is read into SoccerSurveyInfo, shared with soccer, so its
        // fields must fit both sports.
        return getApi(RxHttp.t(getBaseUrl() + BASKETBALL_HOMEPAGE_MATCH_INFO))
                .a("seasonId", seasonId)
                .q(SoccerSurveyInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> callback.onSuccess(data), new ScopeErrorHandler17(callback));
    }


}
