package com.garneto.app1.baselib.api;
import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgressBarBean;
import com.garneto.app1.baselib.api.data.FootballPromotionChart;
import com.garneto.app1.baselib.api.data.IntegralTabBean;
import com.garneto.app1.baselib.api.data.LeagueInfo;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.baselib.api.data.MatchLibData;
import com.garneto.app1.baselib.api.data.MatchLibDataTab;
import com.garneto.app1.baselib.api.data.ScoreData;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.constant.CommonHttpConstant;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.match.SearchScheduleListItemBean;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.baselib.repository.MatchListItemRepository;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballJudgeInfo;
import com.garneto.app1.common.im.entity.BaseballAllScore;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.data.FilterConfig;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.data.IndexHistoryData;
import com.garneto.app1.score.data.IndexHistoryTotal;
import com.garneto.app1.score.data.MatchCountryResponse;
import com.garneto.app1.score.data.MatchEventFilterResponse;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.utils.GreenAnchorFillerUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

/**
 * Request wrappers for match, score, index and data-bank endpoints. Each path constant is appended
 * to getBaseUrl(), or to getLiveBaseUrl() for anchors, when the request is built. Each method
 * hands back the Disposable of its request.
 */
public class MatchHttpApi extends BaseHttpApi {

    private static final String SCORE_BOARD_LIST = PREFIX + "/v4/league/teamRank";

    private static final String GET_INTEGRAL_TABS = PREFIX + "/data/bank/soccer/integral/seasonStage";
    private static final String GET_INTEGRAL_CURRENT_TAB_DATA_LIST = PREFIX + "/data/bank/soccer/integral/integralRank";
    private static final String GET_INTEGRAL_PROMOTION_LIST = PREFIX + "/data/bank/soccer/integral/promotionChart";

    private static final String MATCH_TOURNAMENT_MATCH = PREFIX + "/v9/tournamentMatch/getAll";

    /**
     * Paths built from StringChartEncrypt.url_qiu plus "-score" still get getBaseUrl() prepended,
     * just like PREFIX paths.
     */
    private static final String MATCH_FILTER_TAB = StringChartEncrypt.url_qiu + "-score/v9/filter";

    private static final String MATCH_EVENT_PROGRESS_BAR = PREFIX + "/v8/queryMatchEventProgressBar";

    private static final String MATCH_CONTRAST_SOCCER = PREFIX + "/v5/match/contrast/soccer";

    private static final String MATCH_EVENT_ALL = PREFIX + "/soccer/match/events";

    private static final String MATCH_BASEBALL_SCORE = PREFIX + "/v5/match/baseball/score";

    public static final String API_GET_FB_INDEX = StringChartEncrypt.url_qiu + "-score/v5" + StringChartEncrypt.getOds;

    public static final String API_GET_FB_INDEX_DETAIL = PREFIX + "/v5" + StringChartEncrypt.getOdsLog;

    public static final String URL_HOT_SEARCH = PREFIX + "/v10/followTournament/hot";

    private static final String URL_MATCH_LIB_SEASON_DETAIL = PREFIX + "/v9/league/info";

    private static final String URL_MATCH_LIB_DATA_LIST2 = PREFIX + "/data/bank/soccer/data/stat";

    private static final String URL_MATCH_LIB_DATA_TAB2 = PREFIX + "/data/bank/soccer/data/type";

    private static final String MATCH_COUNTRY_FILTER_LIST = StringChartEncrypt.url_qiu + "-score/v2/queryCountryLeft";

    private static final String MATCH_INDEX_HISTORY_BET = StringChartEncrypt.url_qiu + "-score/v10/historySameOdd"; // 让球历史同赔
    private static final String MATCH_INDEX_HISTORY_BET_TATOL = StringChartEncrypt.url_qiu + "-score/v10/historySameO/info"; //让球同时历史同赔
    public static final String MATCH_HOT_SEARCH = StringChartEncrypt.url_qiu + "-score/v1/app/searchMatch";

    private static final String FootBall_HomePage_GaiKuang_MatchData = StringChartEncrypt.url_qiu + "-score/data/bank/soccer/survey/digital";

    /**
     * This field is public and not final, so any assignment to it changes the URL used by
     * getMatchBBHalfFullInfo.
     */
    public static String DATA_BBBALL_ANALYZE_HALF_Full = PREFIX + "/match/basketball/analyze/halfFullStat";//篮球上下半场大小分

    /**
     * 热门赛事
     */
    public Disposable getHotSearch(String key, ApiCallback<List<HotMatchScoreBean>> callback) {
        // Searches matches by keyword, then marks each result as followed or not from locally
        // stored follow records before sorting by match time.
        return getApi(RxHttp.v(getBaseUrl() + MATCH_HOT_SEARCH))
                .a("key", key)
                .r(SearchScheduleListItemBean.class)
                .I(searchScheduleListItemBeans -> {
                    try {
                        List<HotMatchScoreBean> beanList = new ArrayList<>();
                        ArrayList<Integer> matchIds = new ArrayList<>();
                        // On a null response, beanList and matchIds stay empty. The follow lookup
                        // below still runs, with an empty id list, and the method returns an empty
                        // list.
                        if (null != searchScheduleListItemBeans) {
                            for (SearchScheduleListItemBean searchScheduleListItemBean : searchScheduleListItemBeans) {
                                // One HotMatchScoreBean is built per search item, in response
                                // order. Its match id is collected for the two local lookups.
                                HotMatchScoreBean hotMatchScoreBean = new HotMatchScoreBean(searchScheduleListItemBean);
                                beanList.add(hotMatchScoreBean);
                                matchIds.add(searchScheduleListItemBean.matchId);
                            }
                            // mergeDataResponse is called on both outcomes. On error it gets null
                            // instead of the map, so it must handle a missing result.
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
                        // Exactly one of userId and deviceId is set. A logged-in user is looked up
                        // by uid, anyone else by device id.
                        String userId = null;
                        String deviceId = null;
                        if (LoginManager.getUserInfo() != null) {
                            userId = getUidStr();
                        } else {
                            deviceId = getDeviceId();
                        }
                        // The follow lookup reports back through a callback, so its result is
                        // written into this one-slot array and the latch (count 1) is released on
                        // both success and error. That way the wait below ends as soon as either
                        // callback fires.
                        final HashMap[] hief = {null};
                        CountDownLatch hiefLatch = new CountDownLatch(1);
                        // If user info exists but getUidStr() is empty, the device branch runs
                        // with deviceId still null.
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
                        // If the lookup failed or did not answer within the wait, hief[0] is still
                        // null here and every listed match is marked focus 0, not followed.
                        for (HotMatchScoreBean hot : beanList) {
                            // Entries without a match object are skipped and keep whatever focus
                            // value they were built with.
                            if (hot.match == null) {
                                continue;
                            }
                            // hief[0] is a raw HashMap, so the entry needs a cast. It is keyed by
                            // the Integer match id, the same ids collected from the response.
                            FollowedEntity followedEntity = hief[0] == null ? null : (FollowedEntity) hief[0].get(hot.match.matchId);
                            if (followedEntity != null) {
                                hot.match.focus = 1;
                            } else {
                                hot.match.focus = 0;
                            }
                        }

                        // Earliest match time comes first. For example, times 2000 and 1000
                        // compare as 1000, so the second item moves ahead.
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
                    return null;
                })
                .e0(SchedulersUtils.io())
                .N(AndroidSchedulers.mainThread())
                .b0(data -> {
                    callback.onSuccess(data);
                }, new ApiErrorRelay(callback));
    }

    /**
     * 热门赛事
     */
    public Disposable getHotSearchKey(ScopeCallback<List<String>> callback) {
        // Fetches the hot search keywords as a list of plain strings. It takes no parameters.
        return getApi(RxHttp.t(getBaseUrl() + URL_HOT_SEARCH))
                .r(String.class)
                .d(RxLife.e(callback.getOwner()))

                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler48(callback));
    }


    /**
     * 足球模块 指数
     *
     * @param matchId  比赛ID
     */
    public Disposable getIndex(String matchId, String userName,
                               Function<String, Map<String, List<MatchIndex>>> function,
                               ScopeCallback<Map<String, List<MatchIndex>>> callback) {
        // Parsing is left to the caller's function, which turns the raw string response into the
        // per-key index lists. userName is sent under the key "userId".
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_INDEX))
                .a("matchId", matchId)
                .a("userId", userName)
                .q(String.class)
                .I(function)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelay6(callback));
    }


    /**
     * 获取详情赔率
     */
    public Disposable getIndexDetail(String matchId, String companyId, String oddsType, ScopeCallback<List<MatchIndex>> callback) {

        // The server keys differ from the parameter names: companyId goes out as bookId and
        // oddsType as typeId.
        return getApi(RxHttp.t(getBaseUrl() + API_GET_FB_INDEX_DETAIL))
                .a("matchId", matchId)
                .a("bookId", companyId)
                .a("typeId", oddsType)
                .r(MatchIndex.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler55(callback));
    }

    //让球历史同赔
    public Disposable getIndexHistory(Map<String, String> map, ScopeCallback<IndexHistoryData> callback) {
        // type is read before the request because every returned item needs it. The whole map,
        // type included, is also sent as query parameters.
        String type = map.get("type");
        return getApi(RxHttp.t(getBaseUrl() + MATCH_INDEX_HISTORY_BET))
                .c(map)
                .q(IndexHistoryData.class)
                .I(data -> {
                    // Each history item gets the same type through setOddOdds2. An empty item list
                    // comes back unchanged.
                    for (int i = 0; i < data.items.size(); i++) {
                        data.items.get(i).setOddOdds2(type);
                    }
                    return data;
                })
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorSearchHandler(callback));
    }

    //让球同时历史同赔
    public Disposable getIndexHistoryAll(String matchId, String bookId, String type, ScopeCallback<List<IndexHistoryTotal>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_INDEX_HISTORY_BET_TATOL))
                .a("matchId", matchId)
                .a("bookId", bookId)
                .a("type", type)
                .r(IndexHistoryTotal.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler16(callback));
    }


    /**
     * 足球模块 积分冠军
     */
    public Disposable getIntegralCurrentTabData(String seasonId, long stageId, int type, ScopeCallback<List<ScoreData>> callback) {
        // The arguments map onto different server keys: seasonId is sent as groupId, and stageId
        // as seasonId. Callers must pass them in that sense.
        return getApi(RxHttp.t(getBaseUrl() + GET_INTEGRAL_CURRENT_TAB_DATA_LIST))
                .a("groupId", seasonId)
                .a("seasonId", stageId)
                .a("type", type)
                .r(ScoreData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorSocketHandler(callback));
    }

    /**
     * 足球模块 积分赛程
     */
    public Disposable getIntegralList(String seasonId, int type, ScopeCallback<List<ScoreData>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + SCORE_BOARD_LIST))
                .a("seasonId", seasonId)
                .a("type", type)
                .r(ScoreData.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorNotifier(callback));
    }

    /**
     * 足球模块 积分升级图
     */
    public Disposable getIntegralPromotionDataList(String seasonId, long stageId, ScopeCallback<List<FootballPromotionChart>> callback) {
        // Same key mapping as the current-tab request: seasonId goes out as groupId, and stageId
        // as seasonId.
        return getApi(RxHttp.t(getBaseUrl() + GET_INTEGRAL_PROMOTION_LIST))
                .a("groupId", seasonId)
                .a("seasonId", stageId)
                .r(FootballPromotionChart.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorLoginHandler(callback));
    }

    /**
     * 足球模块 积分tab
     */
    public Disposable getIntegralTabList(String seasonId, ScopeCallback<List<IntegralTabBean>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + GET_INTEGRAL_TABS))
                .a("seasonId", seasonId)
                .r(IntegralTabBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorStateHandler(callback));
    }

    /**
     * 足球模块 裁判信息
     */
    public Disposable getJudgeInfo(int matchId, int refereeId, int companyId, ScopeCallback<FootballJudgeInfo> callback) {
        // companyId is sent under the key "teamId".
        return getApi(RxHttp.t(getBaseUrl() + CommonHttpConstant.getRefereeInfoUrl))
                .a("matchId", matchId)
                .a("refereeId", refereeId)
                .a("teamId", companyId)
                .q(FootballJudgeInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler13(callback));
    }

    /**
     * 比赛库联赛的统计数据
     */
    public Disposable getLeagueDetail(String leagueId, String matchId, ScopeCallback<LeagueInfo> callback) {
        // matchId is sent under the key "userId".
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_SEASON_DETAIL))
                .a("leagueId", leagueId)
                .a("userId", matchId)
                .q(LeagueInfo.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler50(callback));
    }


    /**
     * 获取赛事相关的主播信息
     */
    public Disposable getMatchAnchors(String matchId, ScopeCallback<MatchAnchorGroup> callback) {
        // This is the only request here built on getLiveBaseUrl(). listType comes from
        // GreenAnchorFillerUtil at call time.
        return getApi(RxHttp.t(getLiveBaseUrl() + "/anonymous/app/match/live"))
                .a("matchId", matchId)
                .a("listType", GreenAnchorFillerUtil.instance.getListType())
                .q(MatchAnchorGroup.class)

                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler20(callback));
    }

    /**
     * 篮球 获取半全场 大小分
     */
    public Disposable getMatchBBHalfFullInfo(Map<String, String> map, ScopeCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + DATA_BBBALL_ANALYZE_HALF_Full))
                .c(map)
                .r(MatchHalfFullInfoBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler3(callback));
    }

    /**
     * 足球模块 棒球 各节比分数据
     */
    public Disposable getMatchBaseballScore(int matchId, ScopeCallback<BaseballAllScore> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_BASEBALL_SCORE))
                .a("matchId", matchId)
                .q(BaseballAllScore.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelay28(callback));
    }

    /**
     * 获得，足球，半场比分和全场数据
     */
    public Disposable getMatchContrastSoccer(int matchId, ScopeCallback<FootballStatisticsSoccer> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_CONTRAST_SOCCER))
                .a("matchId", matchId)
                .q(FootballStatisticsSoccer.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelay14(callback));
    }

    //足球模块-综合数据
    public Disposable getMatchData(String seasonId, ScopeCallback<SoccerSurveyDigital> callback) {
        return getApi(RxHttp.t(getBaseUrl() + FootBall_HomePage_GaiKuang_MatchData))
                .a("seasonId", seasonId)
                .q(SoccerSurveyDigital.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler9(callback));
    }

    /**
     * 比赛库赛季详情的各个小统计（积分榜，射手榜等）
     */
    public Disposable getMatchDataList(Map<String, String> map, int statType, ScopeCallback<List<MatchLibData>> callback) {
        // statType is sent as a string next to the caller's map entries.
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_DATA_LIST2))
                .c(map)
                .a("statType", statType + "")
                .r(MatchLibData.class)
                .I(new Function<List<MatchLibData>, List<MatchLibData>>() {
                    @Override
                    public List<MatchLibData> apply(@NonNull List<MatchLibData> matchLibData) throws Exception {
                        // getHeaderList is only called for a non-empty result, and its return
                        // value is not used here.
                        if (null != matchLibData && !matchLibData.isEmpty()) {
                            MatchDataParamsUtils.getHeaderList(statType);
                        }

                        // The list, null or not, always passes through DefaultV.defaultIfNullList
                        // before reaching the callback.
                        return DefaultV.defaultIfNullList(matchLibData);
                    }
                })

                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelay8(callback));
    }

    /**
     * 比赛库赛季详情的tab
     */
    public Disposable getMatchDataTab(int type, ScopeCallback<List<MatchLibDataTab>> callback) {
        // The type argument is sent under the key "sportType".
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_DATA_TAB2))
                .a("sportType", type)
                .r(MatchLibDataTab.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorRelaySix(callback));
    }

    /**
     * 足球模块 获取所有事件
     */
    public Disposable getMatchEvent(int matchId, ScopeCallback<List<EventPhraseBean>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_EVENT_ALL))
                .a("matchId", matchId)
                .r(EventPhraseBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler38(callback));
    }


    /**
     * The caller's map is sent as the full parameter set for the country filter list.
     */
    public Disposable getMatchEventFilterCountryResult(HashMap<String, String> map, ScopeCallback<MatchCountryResponse> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_COUNTRY_FILTER_LIST))
                .c(map)
                .q(MatchCountryResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorDownloadHandler(callback));
    }

    public Disposable getMatchEventFilterTab(int tabIndex, ScopeCallback<List<FilterConfig>> callback) {
        // tabIndex is sent under the key "type".
        return getApi(RxHttp.t(getBaseUrl() + MATCH_FILTER_TAB))
                .a("type", tabIndex)
                .r(FilterConfig.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorFileHandler(callback));
    }

    /**
     * 返回赛事下的比赛项目
     */
    public Disposable getMatchEventFilterTournamentMatchResult(HashMap<String, String> map, ScopeCallback<MatchEventFilterResponse> callback) {
        // The caller's map is sent as the full parameter set. The response lists the matches under
        // the selected tournaments.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_TOURNAMENT_MATCH))
                .c(map)
                .q(MatchEventFilterResponse.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler15(callback));
    }


    /**
     * 足球直播模块 获取事件进度条配置
     */
    public Disposable getMatchEventProgressBar(int matchId, ScopeCallback<List<FootballMatchEventProgressBarBean>> callback) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_EVENT_PROGRESS_BAR))
                .a("matchId", matchId)
                .r(FootballMatchEventProgressBarBean.class)
                .d(RxLife.e(callback.getOwner()))
                .b(data -> {
                    callback.onSuccess(data);
                }, new ScopeErrorHandler11(callback));
    }



}
