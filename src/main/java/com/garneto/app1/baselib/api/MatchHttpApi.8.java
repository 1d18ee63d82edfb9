package com.garneto.app1.baselib.api;
import android.text.TextUtils;
import android.util.Log;

import capture.utils.SchedulersUtils;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgress;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.MatchLibInfo;
import com.garneto.app1.baselib.api.data.MatchLibInfoBarStat;
import com.garneto.app1.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.PtMatchBean;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.api.data.TennisMatchEventBean;
import com.garneto.app1.baselib.api.data.WorldCupBean;
import com.garneto.app1.baselib.api.entity.HotSchedule;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.FollowedEntity;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.baselib.repository.FollowedRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.AppendFile;
import com.garneto.app1.material.entity.BarInfo;
import com.garneto.app1.score.data.MatchItemBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttp;

public class MatchHttpApi extends BaseHttpApi {

    public static final String MATCH_LABLE_LIST = StringChartEncrypt.url_qiu + "-score/lable/matchLableList";

    private static final String MATCH_PHRASEvent = PREFIX + "/v1/match/event/prase";

    private static final String MATCH_PHRASE_INCREASE = StringChartEncrypt.url_qiu
        + "-score/v1/increment/queryMatchPhrase";
    private static final String MATCH_PHRASE_V8 = PREFIX + "/v8/queryMatchPhrase";

    private static final String MATCH_PHRASE = PREFIX + "/v7/queryMatchPhrase";

    private static final String MATCH_LINE_UP = StringChartEncrypt.url_qiu + "-score/soccer/match/lineup/new";

    private static final String MATCH_TENNIS_EVENT = PREFIX + "/match/tennis/event";


    public static final String MATCH_PLAY = PREFIX + "/v5/match/match";


    //足球 事件+比分
    private static final String MATCH_EVENT_PROGRESS_BAR_2 = StringChartEncrypt.url_qiu
        + "-score/app/soccer/match/trendChart";


    //PT 网球 比分数据
    private static final String MATCH_TENNIS_SCORE = PREFIX + "/v5/match/contrast/tennis";

    //网球 统计数据
    private static final String MATCH_TENNIS_CONTRAST6 = PREFIX + "/v6/match/contrast/tennis/stat";
    public static String DATA_FOOTBALL_ANALYZE_HALF_Full = PREFIX + "/match/soccer/analyze/halfFull";


    public Disposable getMatchHalfFullInfo(Map<String, String> params, @NonNull final ScopeCallback<List<MatchHalfFullInfoBean>> call) {
        return getApi(RxHttp.t(getBaseUrl() + DATA_FOOTBALL_ANALYZE_HALF_Full))
            .c(params)
            .r(MatchHalfFullInfoBean.class)
            .d(RxLife.e(call.getOwner()))
            .b(list -> onMatchHalfFullInfoResult(call, list),
                new ScopeErrorHandler33(call));
    }


    public Disposable getMatchEventProgressBar1(int matchId, @NonNull final ScopeCallback<FootballMatchEventProgress> call) {

        return getApi(RxHttp.t(getBaseUrl() + MATCH_EVENT_PROGRESS_BAR_2))
            .a("matchId", matchId)
            .q(FootballMatchEventProgress.class)
            .d(RxLife.e(call.getOwner()))
            .b(r -> onMatchEventProgressBar1Result(call, r),
                new ScopeErrorRouter(call));
    }

    //全部热门数据接口
    public Disposable getMatchHotScheduleList(@NonNull ApiCallback<List<HotSchedule>> call) {
        // Fetches the hot tags and reorders them before delivery. Entries with an empty id or name
        // are dropped, entries with unEditableFlag 1 move to the front in their server order, and
        // a synthetic "全部热门" entry always goes first.
        return getApi(RxHttp.u(getBaseUrl() + MATCH_HOT_SCHEDULE_LIST))
            .r(HotSchedule.class)
            .I(new Function<List<HotSchedule>, List<HotSchedule>>() {
                @Override
                public List<HotSchedule> apply(List<HotSchedule> hotSchedules) throws Exception {
                    // A null body yields an empty list, without the synthetic first entry added
                    // below.
                    if (hotSchedules == null) {
                        return new ArrayList<>();
                    }
                    // The list received is changed in place and returned as the result.
                    List<HotSchedule> unEditableTagList = new ArrayList<>();
                    // Walks from the end so that remove(i) never shifts an element that has not
                    // been visited yet.
                    for (int i = hotSchedules.size() - 1; i >= 0; i--) {
                        HotSchedule hotSchedule = hotSchedules.get(i);
                        if (TextUtils.isEmpty(hotSchedule.getId()) || TextUtils.isEmpty(hotSchedule.getName())) {
                            hotSchedules.remove(i);
                            continue;
                        }
                        // Because the walk is backwards, pinned entries are collected in reverse
                        // order. Example: [A(1), B, C(1), D] leaves [B, D] and collects [C, A].
                        if (hotSchedule.getUnEditableFlag() == 1) {
                            unEditableTagList.add(hotSchedule);
                            hotSchedules.remove(i);
                        }
                    }
                    // Restores the server order of the pinned entries. Continuing the example, [A,
                    // C] is inserted to give [A, C, B, D].
                    Collections.reverse(unEditableTagList);
                    hotSchedules.addAll(0, unEditableTagList);
                    // Added after the pinned entries so it ends up ahead of them, giving [全部热门, A,
                    // C, B, D]. Its id is "0".
                    HotSchedule globalRank = new HotSchedule("0", "全部热门", -1, 1, 1);
                    hotSchedules.add(0, globalRank);
                    return hotSchedules;
                }
            })
            .e0(SchedulersUtils.a())
            .N(AndroidSchedulers.a())
            .b0(hotScheduleList -> onMatchHotScheduleListResult(call, hotScheduleList), new ApiErrorHandler2(call));
    }

    public static final String MATCH_HOT_SCHEDULE_LIST = StringChartEncrypt.url_qiu
        + "-score/v1/app/match/hotTag";

    public Disposable getMatchTennisContrast(int matchId, @NonNull final ScopeCallback<TennisStat> call) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_TENNIS_CONTRAST6))
            .a("matchId", matchId)
            .q(TennisStat.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchTennisContrast -> onMatchTennisContrastResult(call, matchTennisContrast), new ScopeErrorHandler21(call));
    }

    /**
     * Returns nothing and binds no lifecycle owner, so the caller has no handle to dispose of this
     * request.
     */
    public void getMatchLableList(int type, final ApiCallback<List<WorldCupBean>> call) {
        getApi(RxHttp.t(getBaseUrl() + MATCH_LABLE_LIST))
            .a("type", type)
            .r(WorldCupBean.class)
            .b0(list ->
                    onMatchLableListResult(call, list),
                new ApiErrorHandler(call));
    }

    public static final String MATCH_HAS_TIPS = PREFIX + "/v1/tips/%s";

    public Disposable getMatchItemWithTip(int matchId, @NonNull final LifecycleCallback<Integer> call) {
        // The match id is formatted into the path rather than sent as a parameter.
        return getApi(RxHttp.t(getBaseUrl() + String.format(MATCH_HAS_TIPS, matchId)))
            .q(Integer.class)
            .d(RxLife.d(call.getOwner()))
            .b(index -> onMatchItemWithTipResult(call, index),  new LifecycleErrorHandler4(call));
    }

    //================================= 联赛库 变量 开始 ============================================
    public static final String URL_MATCH_LIB_LIST = PREFIX + "/v10/followTournament/all";
    public static final String URL_MATCH_LIB_FOLLOW_LIST = PREFIX + "/v10/followTournament/list";
    public static final String URL_MATCH_LIB_NEAR_LIST = StringChartEncrypt.url_qiu
        + "-score/recentTournament/list";
    private static final String URL_MATCH_LIB_ARCHIVE_LIST = PREFIX + "/v10/bestStat/type";
    private static final String URL_MATCH_LIB_BEST_LIST = PREFIX + "/v10/bestStat";
    private static final String URL_MATCH_LIB_INFO = StringChartEncrypt.url_qiu
        + "-score/V10/survey/info";
    private static final String URL_MATCH_LIB_INFO_STAT = StringChartEncrypt.url_qiu
        + "-score/V10/survey/stat";
    private static final String URL_MATCH_LIB_SEASON_SURVEY_BEST = StringChartEncrypt.url_qiu
        + "-score/V10/survey/best";
    //================================= 联赛库 变量 结束 ============================================


    private static final String FootBall_HomePage_GaiKuang_MatchList = StringChartEncrypt.url_qiu
        + "-score/data/bank/soccer/survey/schedule";

    public static String PT_MATCH_PTS = PREFIX + "/openai/matches/" + StringChartEncrypt.pts + "/%s";



    //事件统计
    public Disposable getMatchTennisEvent(int matchId, @NonNull final ScopeCallback<Map<String, List<TennisMatchEventBean>>> call) {
        // The body is requested as a raw String. Building the event map the callback expects is
        // left to onMatchTennisEventResult.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_TENNIS_EVENT))
            .a("matchId", matchId)
            .q(String.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchTennisEventListMapResult -> onMatchTennisEventResult(call, matchTennisEventListMapResult),
                new TennisEventErrorRelay(call));
    }

    //阵容数据
    public Disposable getMatchLineup(int matchId, @NonNull final ScopeCallback<MatchLineup> call) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_LINE_UP))
            .a("matchId", matchId)
            .q(MatchLineup.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLineup -> onMatchLineupResult(call, matchLineup),  new ScopeErrorHandler5(call));

    }

    /* 比赛播报*/
    public Disposable getMatchPhrase(final int matchId, int eventId, final int matchstatuckey, @NonNull final ScopeCallback<List<MatchPhraseBean>> call) {

        return getApi(RxHttp.t(getBaseUrl() + MATCH_PHRASE))
            .a("matchId", matchId)
            .r(MatchPhraseBean.class)
            .d(RxLife.e(call.getOwner()))
            .b(list -> onMatchPhraseResult(matchId, call, list),
                new ScopeErrorRelay18(call));

    }

    public Disposable getMatchPhraseV8(final int matchId, int eventId, final int matchstatuckey, @NonNull final ScopeCallback<List<MatchPhraseBean>> call) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_PHRASE_V8))
            .a("matchId", matchId)
            .r(MatchPhraseBean.class)
            .d(RxLife.e(call.getOwner()))
            .b(list -> onMatchPhraseV8Result(matchId, call, list),
                new ScopeErrorHandler30(call));
    }

    public Disposable getMatchPhraseIncrease(final int matchId, int lastPhraseId, @NonNull final ScopeCallback<List<MatchPhraseBean>> call) {

        // Sends lastPhraseId under the key "id" alongside matchId.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_PHRASE_INCREASE))
            .a("matchId", matchId)
            .a("id", lastPhraseId)
            .r(MatchPhraseBean.class)
            .d(RxLife.e(call.getOwner()))
            .b(list -> onMatchPhraseIncreaseResult(call, list),
                new ScopeErrorHandler6(call));
    }


    /****事件统计显示*/

    public Disposable getMatchPhraseEvent(final int matchId, @NonNull final ScopeCallback<List<MatchPhraseBean>> call, int matchstatus) {

        // The body is requested as a raw String. matchstatus is not sent to the server; it only
        // goes to the result method.
        return getApi(RxHttp.t(getBaseUrl() + MATCH_PHRASEvent))
            .a("matchId", matchId)
            .q(String.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchPhraseEventListMapResult -> onMatchPhraseEventResult(call, matchstatus, matchPhraseEventListMapResult)
                , new ScopeErrorRelayOne(call));

    }

    public Disposable getMatchLibFollow(String userId, @NonNull final ScopeCallback<List<MatchLib>> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_FOLLOW_LIST))
            .a("userId", userId)
            .r(MatchLib.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLibList -> call.onSuccess(matchLibList), new ScopeErrorHandler29(call));
    }

    public Disposable getMatchLib(String continent, String sportId, @NonNull final ScopeCallback<List<MatchLibGroup>> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_LIST))
            .a("continent", continent)
            .a("sportId", sportId)
            .r(MatchLibGroup.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLibGroupList -> call.onSuccess(matchLibGroupList), new ScopeErrorHandler12(call));
    }

    public Disposable getMatchLibNearMatch(String sportId, @NonNull final ScopeCallback<List<MatchLib>> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_NEAR_LIST))
            .a("sportId", sportId)
            .r(MatchLib.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLibList -> call.onSuccess(matchLibList), new ScopeErrorHandler41(call));
    }

    public Disposable getMatchLibDetailInfo(String seasonId, @NonNull final ScopeCallback<MatchLibInfo> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_INFO))
            .a("seasonId", seasonId)
            .q(MatchLibInfo.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLibInfo -> call.onSuccess(matchLibInfo), new ScopeErrorRelay3(call));
    }

    public Disposable getMatchLibDetailInfoBarStat(String seasonId, BaseMatchLibInfoVM.MatchTask task, @NonNull final ScopeCallback<List<List<BarInfo>>> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_INFO_STAT))
            .a("seasonId", seasonId)
            .q(MatchLibInfoBarStat.class)
            .I(new Function<MatchLibInfoBarStat, List<List<BarInfo>>>() {
                @Override
                public List<List<BarInfo>> apply(@NonNull MatchLibInfoBarStat matchLibInfoBarStat) throws Exception {
                    // Starts as an empty list, so the callback gets an empty list rather than null
                    // when either task or the parsed stat is null.
                    List<List<BarInfo>> barListList = new ArrayList<>();
                    if (task != null && matchLibInfoBarStat != null) {
                        barListList = task.doTask(matchLibInfoBarStat);
                    }
                    return barListList;
                }
            })
            .d(RxLife.e(call.getOwner()))
            .b(barListList -> call.onSuccess(barListList), new ScopeErrorHandler24(call));
    }

    public Disposable getMatchLibDetailInfoSeasonSurveyBest(String seasonId, @NonNull final ScopeCallback<MatchLibInfoSeasonTeamStat> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_SEASON_SURVEY_BEST))
            .a("seasonId", seasonId)
            .q(MatchLibInfoSeasonTeamStat.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLibInfoSeasonTeamStat -> call.onSuccess(matchLibInfoSeasonTeamStat), new ScopeErrorDismissHandler(call));
    }

    public Disposable getMatchLibArchiveList(int type, int sportType, @NonNull final ScopeCallback<List<TeamArchive>> call) {
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_ARCHIVE_LIST))
            .a("type", type)
            .a("sportType", sportType)
            .r(TeamArchive.class)
            .d(RxLife.e(call.getOwner()))
            .b(teamArchiveList -> call.onSuccess(teamArchiveList), new ScopeErrorHandler57(call));
    }

    public Disposable getMatchLibBestList(String seasonId, int statType, int sportType, int type, @NonNull final ScopeCallback<List<MatchLibBest>> call) {
        // Always asks for page 1 with a limit of 50, so at most the first 50 rows come back.
        // Paging is not a parameter.
        return getApi(RxHttp.t(getBaseUrl() + URL_MATCH_LIB_BEST_LIST))
            .a("seasonId", seasonId)
            .a("statType", statType)
            .a("sportType", sportType)
            .a("type", type)
            .a("page", 1)
            .a("limit", 50)
            .r(MatchLibBest.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchLibBestList -> call.onSuccess(matchLibBestList), new ScopeErrorHandler7(call));
    }


    //获取比分计划表
    public Disposable getMatchPlanList(String seasonId, @NonNull final ScopeCallback<List<MatchPlanBean>> call) {
        return getApi(RxHttp.t(getBaseUrl() + FootBall_HomePage_GaiKuang_MatchList))
            .a("seasonId", seasonId)
            .r(MatchPlanBean.class)
            .d(RxLife.e(call.getOwner()))
            .b(matchPlanList -> onMatchPlanListResult(call, matchPlanList), new ScopeErrorHandler42(call));
    }

    /**
     * Nothing is requested until the caller subscribes. No lifecycle owner is bound here, so the
     * subscriber is responsible for disposing.
     */
    public Observable<MatchItemBean> getMatchPlayInfo(int matchId) {
        // Millisecond timestamp used as a tag, so the start line and the result line in the
        // AppendFile log can be paired.
        String tag = "" + System.currentTimeMillis();
        AppendFile.c("[" + tag + "],start: --------------------------\n");
        return getApi(RxHttp.t(getBaseUrl() + MATCH_PLAY))
            .a("id", matchId)
            .a("userId", loadUserId())
            .q(MatchItemBean.class)
            .I(new Function<MatchItemBean, MatchItemBean>() {
                // Sets the follow flag from the local store before the bean is passed on. The
                // lookup answers through a callback, so a latch of 1 holds this mapping thread
                // until either callback counts it down.
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // 使用CountDownLatch同步异步操作
                    CountDownLatch latch = new CountDownLatch(1);

                    UserInfo userInfo = LoginManager.i();

                    // 查询关注状态
                    if (userInfo != null) {
                        // A logged-in user is looked up by uid; otherwise the device id is used.
                        FollowedRepository.m(matchItemBean.getMatchId(), matchItemBean.sportId, String.valueOf(userInfo.getUid()), new DatabaseManager.DatabaseCallback<FollowedEntity>() {
                            @Override
                            public void onSuccess(FollowedEntity result) {
                                // Focus is 1 when a follow record exists for this match and sport,
                                // and 0 when none does.
                                matchItemBean.setFocus(result != null ? 1 : 0);
                                latch.countDown();
                            }

                            @Override
                            public void onError(Exception e) {
                                // Counting down on error too releases the wait at once. Focus then
                                // keeps the value parsed from the response.
                                latch.countDown();
                            }
                        });
                    } else {
                        FollowedRepository.k(matchItemBean.getMatchId(), matchItemBean.sportId, getDeviceId(), new DatabaseManager.DatabaseCallback<FollowedEntity>() {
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

                    // Waits at most 2 seconds, and the result of the wait is not checked. On
                    // timeout or interruption the bean goes on with the focus it already has, and
                    // a late callback can still change it afterwards.
                    try {
                        // 等待查询完成
                        latch.await(2, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Log.e("MatchHttpApi", "Error waiting for follow status", e);
                    }

                    LiveHttpApi.b = matchItemBean.getSportId();
                    return matchItemBean;
                }
            })
            .I(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // Logs the bean as it leaves the chain, under the same tag as the start line.
                    if (matchItemBean == null) {
                        AppendFile.c("[" + tag + "],matchItemBean: is null\n");
                    } else {
                        AppendFile.c("[" + tag + "],matchItemBean: " + new Gson().toJson(matchItemBean) + "\n");
                    }
                    return matchItemBean;
                }
            });
    }


    //PLAY
    public Disposable getMatchPlayPlaceInfo(String matchId, @NonNull final ScopeCallback<MatchItemBean> call) {
        final String tag = System.currentTimeMillis() + "";

        return getApi(RxHttp.t(MATCH_PLAY))
            .a("id", matchId)
            .a("userId", loadUserId())
            .q(MatchItemBean.class)
            .I(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // Unlike getMatchPlayInfo, the lookup here is a direct call that takes both
                    // the user id and the device id, with no latch or timeout. Either way, focus
                    // ends as 1 when followed and 0 otherwise.
                    boolean isFocus = FollowedRepository.j(matchItemBean.getMatchId(), matchItemBean.sportId, loadUserId(), getDeviceId());
                    if (isFocus) {
                        matchItemBean.setFocus(isFocus ? 1 : 0);
                    } else {
                        matchItemBean.setFocus(0);
                    }

                    LiveHttpApi.b = matchItemBean.getSportId();

                    return matchItemBean;
                }
            })
            .I(new Function<MatchItemBean, MatchItemBean>() {
                @Override
                public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                    // The JSON is built only when this flag is set, so the serialisation cost is
                    // skipped otherwise.
                    if (AppendFile.b) {
                        if (matchItemBean == null) {
                            AppendFile.c(tag + ", end matchItemBean: is null\n");
                        } else {
                            AppendFile.c(tag + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                        }
                    }
                    return matchItemBean;
                }
            })
            .d(RxLife.e(call.getOwner()))
            .b(matchItemBean -> onMatchPlayPlaceInfoResult(call, matchItemBean)
                , new ScopeErrorRelay21(call));
    }

    public Disposable getMatchTennisScore(int matchId, @NonNull final ScopeCallback<TennisMatchScore> call) {
        return getApi(RxHttp.t(getBaseUrl() + MATCH_TENNIS_SCORE))
            .a("matchId", matchId)
            .q(TennisMatchScore.class)
            .d(RxLife.e(call.getOwner()))
            .b(tennisMatchScore -> onMatchTennisScoreResult(call, tennisMatchScore),
                new ScopeErrorCacheHandler(call));
    }

    public <T> Disposable getMatchPtResult(String matchId, @NonNull final ScopeCallback<PtMatchBean> call) {
        // The match id is formatted into the path after the PT_MATCH_PTS prefix.
        return getApi(RxHttp.t(getBaseUrl() + String.format(PT_MATCH_PTS, matchId)))
            .q(PtMatchBean.class)
            .d(RxLife.e(call.getOwner()))
            .b(ptMatchBean -> onMatchPtResult(call, ptMatchBean),
                new ScopeErrorHandler23(call));
    }
}
