package com.garneto.app1.baselib.api;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.api.data.AttentionResultBean;
import com.garneto.app1.baselib.api.data.IntegralAppendInfo;
import com.garneto.app1.baselib.api.data.MatchSearch;
import com.garneto.app1.baselib.api.data.ScoreData;
import com.garneto.app1.baselib.api.entity.CusDataBean;
import com.garneto.app1.baselib.data.SettingData;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.Action1;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.vm.LiveSearchNewsHandler;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.data.QueryOdsBookBeen;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import java.util.List;

import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * Match, score and push-setting requests. Each request method returns its Disposable, and failures
 * go to the handler object given as the second argument. The static on...Error methods below pass
 * callback and info unchanged to the matching handle...Error method.
 */
public class MatchHttpApi extends BaseHttpApi {

    private static final String GET_INTEGRAL_CURRENT_TAB_APPEND_INFO = PREFIX + "/data/bank/soccer/season/extend";  // 积分榜当前赛季tab信息
    /**
     * This is the whole request URL in queryOdsBook(callback); no getBaseUrl() is put in front of
     * it there.
     */
    public static final String MATCH_QUERY_ODS_BOOK = PREFIX + "/v9/" + StringChartEncrypt.queryOdsBook;//足球赔率公司
    private static final String MATCH_BASKETBALL_TEAM_STAT = PREFIX + "/v7/queryBasketballTeamStat";//篮球技术统计
    private static final String SCORE_BOARD_LIST = PREFIX + "/v4/league/teamRank";//榜单列表列表
    /**
     * This path and the other url_qiu ones below carry no PREFIX; the methods here put
     * getBaseUrl() in front of them.
     */
    public static final String API_GET_FB_INDEX_RESET_MY_BOOK = StringChartEncrypt.url_qiu +"-score/reset/user/book";    // 内页修改赔率
    public static final String URL_KEY_SEARCH = PREFIX + "/v10/followTournament/key"; //同义词/关键词 查询关注热门赛事
    public static final String URL_MATCH_LIB_SAVE_FOLLOW_LIST = StringChartEncrypt.url_qiu +"-score/v10/followTournament/set"; //保存/删除用户选择的关注赛事
    private static final String URL_MATCH_LIB_REMOVE_LEAGUE_ATTENTION = StringChartEncrypt.url_qiu +"-score/remove/follow/hot/tournament";//取消关注热门赛事

    public static final String SETTING_QUERY_PUSH_LIST = StringChartEncrypt.url_qiu + "-score/v1/match/push/set/list";  // 查询推送设置
    public static final String SETTING_SET_CANCEL_PUSH = StringChartEncrypt.url_qiu + "-score/v1/set/match/push";  // 设置取消推送

    /**
     * 直播搜索接口
     */
    public Disposable postLiveSearch(String key, String searchType, LiveSearchNewsHandler newsHandler, ScopeCallback<LiveSearch> callback) {
        // Built on getLiveBaseUrl(), unlike every other request in this class, which uses
        // getBaseUrl().
        return getApi(RxHttp.v(getLiveBaseUrl() + "/anonymous/v1/search"))
                .a("keyword", key)
                .a("searchType", searchType)
                .q(LiveSearch.class)
                .I(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(@NonNull LiveSearch liveSearch) throws Exception {
                        // The news list is replaced by the filtered one only when both are
                        // present; with no handler the server's list is passed on as received.
                        if (liveSearch != null && newsHandler != null) {
                            liveSearch.setNewsList(newsHandler.getFilteredNews(liveSearch));
                        }
                        return liveSearch;
                    }
                })
                .d(RxLife.e(callback.getOwner()))
                .b(result -> handlePostLiveSearchResult(callback, result), new ScopeErrorHandler(callback));
    }


    // 优先使用本地缓存的赔率公司列表，没有缓存时再请求接口
    public <T> void queryOdsBook(CompositeDisposable composite, final LifecycleCallback<List<QueryOdsBookBeen>> callback, Action1<List<QueryOdsBookBeen>> call) {
        List<QueryOdsBookBeen> data = null;
        // This key is shared with the cache write in queryOdsBook(callback); renaming it on one
        // side silently disables the cache.
        String allCompanyName = SpUtil.getString("f_all_company_name");
        try {
            // Gson returns null when nothing was stored, and malformed JSON throws here and is
            // only logged; either way the code falls through to the network request.
            data = new Gson().fromJson(allCompanyName, new TypeToken<List<QueryOdsBookBeen>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-empty cached list counts, so a stored "[]" still triggers a request. On a
        // cache hit only call receives the data and callback is never used. On a miss only
        // callback receives the result and call is never invoked. A cache hit with a null call
        // does nothing at all.
        if (data != null && data.size() > 0) {
            if (call != null) {
                call.call(data);
            }
        } else {
            composite.b(queryOdsBook(callback));
        }
    }

    /**
     * Always hits the network and overwrites the cached company list on every successful response.
     */
    public <T> Disposable queryOdsBook(final LifecycleCallback<List<QueryOdsBookBeen>> callback) {
        // String.format with no arguments returns the text unchanged, as long as it holds no
        // format specifiers.
        return getApi(RxHttp.t(String.format(MATCH_QUERY_ODS_BOOK)))
                .r(QueryOdsBookBeen.class)
                .I(new Function<List<QueryOdsBookBeen>, List<QueryOdsBookBeen>>() {
                    @Override
                    public List<QueryOdsBookBeen> apply(List<QueryOdsBookBeen> list) throws Exception {
                        // The cache is written before the result handler runs, so a later cached
                        // lookup sees this list. A failed write is only logged, and the list is
                        // still delivered.
                        try {
                            SpUtil.putString("f_all_company_name", new Gson().toJson(list));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                })
                .b0(list -> handleQueryOdsBookResult(callback, list), new LifecycleErrorHandler3(callback));
    }

    public Disposable querySettingPushList(int sportId, final ScopeCallback<List<SettingData>> callback){
        return getApi(RxHttp.t(getBaseUrl() + SETTING_QUERY_PUSH_LIST))
                .a("sportId",sportId)
                .a("userId", LoginManager.isLogin() ? LoginManager.getUserId() : AppUtils.getDeviceId())
                .r(SettingData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(list -> handleSettingPushListResult(callback, list), new ScopeErrorReloadHandler(callback));
    }

    //取消热门赛事联赛
    public Disposable removeLeagueAttention(String tournamentId, String userId, int sportType, ScopeCallback<AttentionResultBean> callback) {
        // Here the caller supplies userId; no device-id fallback is applied.
        return getApi(RxHttp.v(getBaseUrl() + URL_MATCH_LIB_REMOVE_LEAGUE_ATTENTION))
                .a("tournamentId", tournamentId)
                .a("userId", userId)
                .a("sportType", sportType)
                .q(AttentionResultBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, new ScopeErrorRelay17(callback));
    }

    public Disposable resetBook(final ScopeCallback<List<CusDataBean>> callback) {
        return getApi(RxHttp.v(getBaseUrl() + API_GET_FB_INDEX_RESET_MY_BOOK))
                .r(CusDataBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, new ScopeErrorPushHandler(callback));
    }

    //保存/删除用户选择的关注赛事
    public Disposable saveMatchLibFollow(String userId, org.json.JSONArray array, final ScopeCallback<String> callback) {
        return getApi(RxHttp.v(getBaseUrl() + URL_MATCH_LIB_SAVE_FOLLOW_LIST))
                .a("userId", userId)
                .a("list", array)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, new ScopeErrorRelay19(callback));
    }

    //积分榜
    public Disposable scoreBoardList(Integer seasonId, final LifecycleCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + SCORE_BOARD_LIST))
                .a("seasonId", seasonId)
                .r(ScoreData.class)
                .d(RxLife.d(callback.getOwner()))
                .b(list -> handleScoreBoardListResult(callback, list), new LifecycleErrorHandler(callback));
    }

    /**
     * Keyword search. Each result gets a tint name that is the highlighted Chinese name.
     */
    public Disposable search(String key, final ScopeCallback<List<MatchSearch>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + URL_KEY_SEARCH))
                .a("key", key)
                .r(MatchSearch.class)
                .I(new Function<List<MatchSearch>, List<MatchSearch>>() {
                    @Override
                    public List<MatchSearch> apply(@NonNull List<MatchSearch> matchSearches) throws Exception {
                        // With a null list or an empty key, the list is returned untouched and no
                        // tint name is set.
                        if (matchSearches != null && !TextUtils.isEmpty(key)) {
                            for (MatchSearch matchSearch : matchSearches) {
                                // Null entries stay in the list; they are only skipped here.
                                if (matchSearch == null) {
                                    continue;
                                }
                                String cnName = matchSearch.getCnName();
                                // If highlighting throws, the plain cnName is used instead, so
                                // every non-null entry ends up with a tint name whenever key is
                                // non-empty.
                                try {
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
                .d(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, new ScopeErrorRelay10(callback));
    }

    /**
     * Sends a hand-built JSON body instead of separate parameters. The shape is
     * {"sets":[{"eventType":..,"isSelect":..},..],"sportId":..,"userId":..}.
     */
    public Disposable setPush(int sportId, SimpleArrayMap<String, SettingData> map, final ScopeCallback<String> callback) {
        JSONObject json = new JSONObject();
        try {
            org.json.JSONArray array = new org.json.JSONArray();
            // Entries are read in the map's index order. The keys are only used for lookup and are
            // not sent.
            for (int i = 0; i < map.size(); i++) {
                // A null value here makes the next line throw. That is caught below and ends the
                // loop early.
                SettingData data = map.get(map.keyAt(i));
                JSONObject item = new JSONObject();
                item.put("eventType", data.getEventType());
                item.put("isSelect", data.getIsSelect());
                array.put(item);
            }
            json.put("sets", array);
            json.put("sportId", sportId);
            // Same identity rule as querySettingPushList: user id when logged in, device id
            // otherwise.
            json.put("userId", LoginManager.isLogin() ? LoginManager.getUserId() : AppUtils.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonStr = json.toString();
        return getApi(RxHttp.v(getBaseUrl() + SETTING_SET_CANCEL_PUSH))
                .A(jsonStr)
                .q(String.class)
                .d(RxLife.e(callback.getOwner()))
                .b(result -> handleSetPushResult(callback, result), new ScopeErrorRelay9(callback));
    }

    public Disposable getBasketballTeamStat(int matchId, int period, final ScopeCallback<BasketballStatic> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASKETBALL_TEAM_STAT))
                .a("matchId", matchId)
                .a("period", period)
                .q(BasketballStatic.class)
                .d(RxLife.e(callback.getOwner()))
                .b(stat -> handleBasketballTeamStatResult(callback, stat), new ScopeErrorRelay22(callback));
    }

    public Disposable getIntegralCurrentTabData(long seasonId, final ScopeCallback<IntegralAppendInfo> callback) {
        return getApi(RxHttp.t(getBaseUrl() + GET_INTEGRAL_CURRENT_TAB_APPEND_INFO))
                .a("seasonId", seasonId)
                .q(IntegralAppendInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(info -> handleIntegralCurrentTabDataResult(callback, info), new ScopeErrorRelay1(callback));
    }

    /**
     * This overload only attaches the callback's owner and the result/error handlers. The request
     * itself comes from getMatchPlayInfo(int).
     */
    public Disposable getMatchPlayInfo(int matchId, final ScopeCallback<MatchItemBean> callback) {
        return getMatchPlayInfo(matchId)
                .d(RxLife.e(callback.getOwner()))
                .b(bean -> handleMatchPlayInfoResult(callback, bean), new ScopeErrorHandler10(callback));
    }

    // 错误回调的静态桥接方法，受检异常以非受检方式重新抛出
    public static void onIntegralCurrentTabDataError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleIntegralCurrentTabDataError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPtResultError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchPtResultError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPlayInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchPlayInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchLibSeasonSurveyBestError(ScopeCallback callback, ErrorInfo info) {
        try {
            // The names differ here: this bridge forwards to
            // handleMatchLibDetailInfoSeasonSurveyBestError, so search by the handler's name, not
            // the bridge's.
            handleMatchLibDetailInfoSeasonSurveyBestError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchDataTabError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchDataTabError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketballBankSeasonStageError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBasketballBankSeasonStageError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFBTeamIntegralRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleFBTeamIntegralRankError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRankPlayerError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleRankPlayerError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchDataListError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchDataListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRankAllDataSelectError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleRankAllDataSelectError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketballTeamRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBasketballTeamRankError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * One of the few bridges that takes an ApiCallback instead of a ScopeCallback. The callback
     * type must match what handleMatchHotScheduleListError accepts.
     */
    public static void onMatchHotScheduleListError(ApiCallback callback, ErrorInfo info) {
        try {
            handleMatchHotScheduleListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchBBHalfFullInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchBBHalfFullInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFootballDataTrackingError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleFootballDataTrackingError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onIntegralListError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleIntegralListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchLineupError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchLineupError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onModMatchPtStatusError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleModMatchPtStatusError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onCurrentMatchPlayerInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleCurrentMatchPlayerInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchBaseballScoreError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchBaseballScoreError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFootballStatBestError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleFootballStatBestError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Takes a LifecycleCallback, as onMatchItemWithTipError does. The other bridges take a
     * ScopeCallback or an ApiCallback.
     */
    public static void onPlayerShooterRankError(LifecycleCallback callback, ErrorInfo info) {
        try {
            handlePlayerShooterRankError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onAddLeagueAttentionError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleAddLeagueAttentionError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPhraseV8Error(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchPhraseV8Error(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onSetPushError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleSetPushError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPlanListError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchPlanListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketBallPlayerCareerStatError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBasketBallPlayerCareerStatError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchEventProgressBar1Error(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchEventProgressBar1Error(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPlayerListThisSeasonError(ScopeCallback callback, ErrorInfo info) {
        try {
            handlePlayerListThisSeasonError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketballBankBestError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBasketballBankBestError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPlayerCarrerTimeSelectError(ScopeCallback callback, ErrorInfo info) {
        try {
            handlePlayerCarrerTimeSelectError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchTipsListError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchTipsListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketBallPlayerMatchError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBasketBallPlayerMatchError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBasketSingleScoreDataError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBasketSingleScoreDataError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPlayPlaceInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchPlayPlaceInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchItemWithTipError(LifecycleCallback callback, ErrorInfo info) {
        try {
            handleMatchItemWithTipError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFBRankError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleFBRankError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchEventFilterTournamentMatchResultError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchEventFilterTournamentMatchResultError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onIndexHistoryError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleIndexHistoryError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onPostLiveSearchError(ScopeCallback callback, ErrorInfo info) {
        try {
            handlePostLiveSearchError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onMatchPhraseIncreaseError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleMatchPhraseIncreaseError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onBBRecentError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleBBRecentError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onRelateLeagueListError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleRelateLeagueListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onScheduleMatchListError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleScheduleMatchListError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onFBHostScoreTopDataError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleFBHostScoreTopDataError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void onJudgeInfoError(ScopeCallback callback, ErrorInfo info) {
        try {
            handleJudgeInfoError(callback, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
