package com.garneto.app1.baselib.api;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.api.data.FifaRankData;
import com.garneto.app1.baselib.api.data.MatchLibRankData;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.api.data.MatchPhraseEventBean;
import com.garneto.app1.baselib.api.data.PtMatchBean;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.api.data.TennisMatchEventBean;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsBean;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.entity.MatchLibGroup;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballPlayerInfo;
import com.garneto.app1.common.im.entity.TennisMatchScore;
import com.garneto.app1.common.im.entity.TennisStat;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.data.MatchDetailShooterRankBean;
import com.garneto.app1.score.data.MatchItemBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Result and failure adapters for match requests. Most failure handlers pass the error code and
 * message to the callback unchanged; the exceptions are the shooter-rank, tennis-statistics and
 * empty-phrase paths below.
 */
public class MatchHttpApi extends BaseHttpApi {

    private Gson gson = new Gson();

    private static void onMatchLineupSuccess(ScopeCallback<MatchLineup> callback, MatchLineup matchLineup) throws Exception {
        callback.onSuccess(matchLineup);
    }

    private static void onMatchLineupFailed(ScopeCallback<MatchLineup> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * An empty or null phrase list is not reported as success. The request falls back to
     * getMatchPhraseEvent with 2, and the callback gets that call's outcome instead.
     */
    private void onMatchPhraseResult(final int sportId, final ScopeCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> result) throws Exception {
        if (result != null && result.size() != 0) {
            callback.onSuccess(result);
        } else {
            getMatchPhraseEvent(sportId, callback, 2);
        }
    }

    private static void onMatchPhraseFailed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Turns the raw events JSON into phrase beans. Parsing and sorting run in doInThread, and the
     * finished list reaches the callback through doInUIThread. This path never calls onFailed: if
     * the top-level parse fails, the items gathered so far are still delivered, possibly empty and
     * unsorted.
     */
    private void onMatchPhraseEventResult(final ScopeCallback<List<MatchPhraseBean>> callback, final int sportId, String result) throws Exception {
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
                    // Each event is parsed in its own try block. One malformed event is logged and
                    // dropped without losing the rest.
                    for (int i = 0; i < jsonObject.getJSONArray("events").length(); i++) {
                        try {
                            MatchPhraseEventBean dd = new Gson().fromJson(jsonObject.getJSONArray("events").get(i).toString(), MatchPhraseEventBean.class);
                            MatchPhraseBean bean = new MatchPhraseBean();
                            bean.setId((int) dd.eventId);
                            // occurTime is in seconds. For example, 125 gives minutes 2 and
                            // seconds 5.
                            int minutes = dd.occurTime / 60;
                            int seconds = dd.occurTime - (minutes * 60);
                            // When sportId is 2 the time is zero-padded as mm:ss, so 125 becomes
                            // "02:05". Other sports show whole minutes only, so 125 becomes "2".
                            // Minutes are not capped, so 6000 seconds gives "100:00".
                            if (sportId == 2) {
                                bean.setTime((minutes < 10 ? "0" + minutes : minutes + "") + ":" + (seconds < 10 ? "0" + seconds : seconds + ""));
                            } else {
                                bean.setTime(String.valueOf(minutes));
                            }
                            bean.setOccurTime(dd.occurTime);
                            bean.setCnText(dd.content);
                            bean.setSection(dd.statusName);
                            bean.setTeam(dd.team);
                            // A score like "3-1" sets host "3" and guest "1". A score with no dash
                            // sets both to "0". A null score leaves both unset.
                            if (dd.scores != null) {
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
                            // The period is matched by substring, and the first match wins, so the
                            // order of these checks matters. The numbered overtime labels "加时1" to
                            // "加时4" must be tested before the bare "加时", which also maps to 7.
                            // Unrecognised statuses get period 0, and "完场" gets 101.
                            if (dd.statusName == null) {
                                // events without a status are skipped
                                continue;
                            } else if (dd.statusName.contains("一")) {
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
                                bean.setPeriod(7);
                            } else if (dd.statusName.contains("完场")) {
                                bean.setPeriod(101);
                            } else {
                                bean.setPeriod(0);
                            }
                            items.add(bean);
                        } catch (Exception e) {
                            Log.d("MatchEventParse", e.getMessage());
                        }
                    }
                    //排序
                    Collections.sort(items, (o1, o2) -> {
                        if (sportId == 1) {
                            return 0;
                        } else {
                            // For other sports the later period comes first (101 before 6 before
                            // 1). Within one period, events are in ascending occurTime.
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

    private static void onMatchPhraseEventFailed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPhraseIncreaseSuccess(ScopeCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> matchPhraseBeans) throws Exception {
        callback.onSuccess(matchPhraseBeans);
    }

    private static void onMatchPhraseIncreaseFailed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Same fallback as onMatchPhraseResult, but it passes 1 to getMatchPhraseEvent.
     */
    private void onMatchPhraseV8Result(int sportId, ScopeCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> result) throws Exception {
        if (result != null && result.size() != 0) {
            callback.onSuccess(result);
        } else {
            getMatchPhraseEvent(sportId, callback, 1);
        }
    }

    private static void onMatchPhraseV8Failed(ScopeCallback<List<MatchPhraseBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPlanListSuccess(ScopeCallback callback, List matchPlanBeans) throws Exception {
        callback.onSuccess(matchPlanBeans);
    }

    private static void onMatchPlanListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * The emulator report for the room is sent before the item reaches the callback.
     */
    private void onMatchPlayInfoSuccess(ScopeCallback<MatchItemBean> callback, MatchItemBean matchItemBean) throws Exception {
        sendEmulatorReport(matchItemBean.getRoomId());
        callback.onSuccess(matchItemBean);
    }

    private static void onMatchPlayInfoFailed(ScopeCallback<MatchItemBean> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPlayPlaceInfoSuccess(ScopeCallback<MatchItemBean> callback, MatchItemBean matchItemBean) throws Exception {
        callback.onSuccess(matchItemBean);
    }

    private static void onMatchPlayPlaceInfoFailed(ScopeCallback<MatchItemBean> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchPtResultSuccess(ScopeCallback<PtMatchBean> callback, PtMatchBean ptMatchBean) throws Exception {
        callback.onSuccess(ptMatchBean);
    }

    private static void onMatchPtResultFailed(ScopeCallback<PtMatchBean> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchTennisContrastSuccess(ScopeCallback<TennisStat> tennisStatScopeCallback, TennisStat matchTennisContrastBean) throws Exception {
        tennisStatScopeCallback.onSuccess(matchTennisContrastBean);
    }

    private static void onMatchTennisContrastFailed(ScopeCallback<TennisStat> tennisStatScopeCallback, ErrorInfo errorInfo) throws Exception {
        tennisStatScopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Looks up set keys "1" through "99" in numeric order. LinkedTreeMap keeps insertion order, so
     * iteration follows the set number. Keys outside that range or not numeric are ignored. Absent
     * sets get no entry, and an empty object still yields an empty map passed to onSuccess.
     */
    private void onMatchTennisEventResult(ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback, String result) throws Exception {
        JSONObject json = new JSONObject(result);
        Map<String, List<TennisMatchEventBean>> events = new LinkedTreeMap<>();
        for (int i = 1; i < 100; i++) {
            String ps = "" + i;
            if (json.has(ps)) {
                // Each set's event array is parsed with the shared gson field into a list of
                // TennisMatchEventBean.
                List<TennisMatchEventBean> pevents = gson.fromJson(json.getString(ps), new TypeToken<List<TennisMatchEventBean>>() {
                }.getType());
                events.put(ps, pevents);
            }
        }
        callback.onSuccess(events);
    }

    private static void onMatchTennisEventFailed(ScopeCallback<Map<String, List<TennisMatchEventBean>>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchTennisScoreSuccess(ScopeCallback<TennisMatchScore> tennisMatchScoreScopeCallback, TennisMatchScore matchTennisScoreBean) throws Exception {
        tennisMatchScoreScopeCallback.onSuccess(matchTennisScoreBean);
    }

    private static void onMatchTennisScoreFailed(ScopeCallback<TennisMatchScore> tennisMatchScoreScopeCallback, ErrorInfo errorInfo) throws Exception {
        tennisMatchScoreScopeCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchTipsListSuccess(ScopeCallback callback, List matchTipsItems) throws Exception {
        callback.onSuccess(matchTipsItems);
    }

    private static void onMatchTipsListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * A null or empty input is returned as the same reference. Otherwise every group is flagged as
     * an e-sport group in place, and a new list holding the same group objects is returned, so the
     * caller's elements are changed too.
     */
    private static List<MatchLibGroup> markESportGroups(List<MatchLibGroup> data) throws Exception {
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

    private static void onMatchTournamentListFailed(ScopeCallback<List<MatchLibGroup>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMatchZiLiaoSuccess(ScopeCallback<SoccerSurveyInfo> callback, SoccerSurveyInfo matchZiLiaoBean) throws Exception {
        callback.onSuccess(matchZiLiaoBean);
    }

    private static void onMatchZiLiaoFailed(ScopeCallback<SoccerSurveyInfo> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMoreCompanyFailed(ScopeCallback<List<MatchItemBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onMyBookFailed(ScopeCallback<List<MatchItemBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onOdsFilterFailed(ScopeCallback<List<MatchItemBean>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPLMathSuccess(ScopeCallback<String> callback, String matchItemBeans) throws Exception {
        callback.onSuccess(matchItemBeans);
    }

    private static void onPLMathFailed(ScopeCallback<String> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerBallRankSuccess(LifecycleCallback callback, List footballPlayerRanks) throws Exception {
        callback.onSuccess(footballPlayerRanks);
    }

    private static void onPlayerBallRankFailed(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerCarrerTimeSelectFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerInfoSuccess(ScopeCallback<FootballPlayerInfo> callback, FootballPlayerInfo footballPlayerInfo) throws Exception {
        callback.onSuccess(footballPlayerInfo);
    }

    private static void onPlayerInfoFailed(ScopeCallback<FootballPlayerInfo> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerListThisSeasonFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onPlayerShooterRankSuccess(LifecycleCallback<MatchDetailShooterRankBean> callback, MatchDetailShooterRankBean result) throws Exception {
        callback.onSuccess(result);
    }

    /**
     * An error code of 200 is treated as success with no data. The callback must accept a null
     * MatchDetailShooterRankBean.
     */
    private static void onPlayerShooterRankFailed(LifecycleCallback<MatchDetailShooterRankBean> callback, ErrorInfo errorInfo) throws Exception {
        if (errorInfo.getErrorCode() == 200) {
            callback.onSuccess(null);
        } else {
            callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
        }
    }

    /**
     * Each element of "list" is turned back into a string and parsed with Gson into FifaRankData.
     * Response order is kept in the result.
     */
    private static void onRankAllDataResult(ScopeCallback<List<FifaRankData>> callback, com.alibaba.fastjson.JSONObject jsonObject) throws Exception {
        JSONArray array = jsonObject.getJSONArray("list");
        List<FifaRankData> items = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            FifaRankData data = new Gson().fromJson(array.getString(i), FifaRankData.class);
            items.add(data);
        }
        callback.onSuccess(items);
    }

    private static void onRankAllDataFailed(ScopeCallback<List<FifaRankData>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankAllDataSuccess(ScopeCallback callback, List rankAllData) throws Exception {
        callback.onSuccess(rankAllData);
    }

    private static void onRankAllDataFetchFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankAllDataSelectSuccess(ScopeCallback callback, List rankAllData) throws Exception {
        callback.onSuccess(rankAllData);
    }

    private static void onRankAllDataSelectFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankExtendSuccess(ScopeCallback<MatchLibRankData.Extend> callback, MatchLibRankData.Extend data) throws Exception {
        callback.onSuccess(data);
    }

    private static void onRankExtendFailed(ScopeCallback<MatchLibRankData.Extend> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankFifaSuccess(ScopeCallback<List<MatchLibRankData>> callback, List<MatchLibRankData> rankFifaData) throws Exception {
        callback.onSuccess(rankFifaData);
    }

    private static void onRankFifaFailed(ScopeCallback<List<MatchLibRankData>> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRankPlayerSuccess(ScopeCallback callback, List rankPlayerData) throws Exception {
        callback.onSuccess(rankPlayerData);
    }

    private static void onRankPlayerFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRelateLeagueListSuccess(ScopeCallback<String> callback, String matchLibGroup) throws Exception {
        callback.onSuccess(matchLibGroup);
    }

    private static void onRelateLeagueListFailed(ScopeCallback<String> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onRoundListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onScheduleMatchListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onSeasonListFailed(ScopeCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    /**
     * Reads keys "0" to "6" in that order. Missing keys are skipped rather than filled, so a list
     * position need not equal its key. For example, with only "0" and "2" present, index 1 holds
     * key "2".
     */
    private void onTennisMatchStatisResult(LiveDataWrap<List<TennisMatchStatisticsBean>> dataWrap, String result) throws Exception {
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

    /**
     * The server error message is replaced with a fixed user-facing text. Only the error code is
     * passed through.
     */
    private static void onTennisMatchStatisFailed(LiveDataWrap<List<TennisMatchStatisticsBean>> dataWrap, ErrorInfo errorInfo) throws Exception {
        dataWrap.setError(errorInfo.getErrorCode(), "网络异常，请重试！");
    }

    /**
     * A null or empty response string is delivered as onSuccess(null), not as a failure. Otherwise
     * the string is parsed into a PtMatchBean.
     */
    private static void onCanOpenAiSuccess(ScopeCallback<PtMatchBean> callback, String ptMatchInfo) throws Exception {
        if (!TextUtils.isEmpty(ptMatchInfo))
            callback.onSuccess(GsonUtil.fromJson(ptMatchInfo, PtMatchBean.class));
        else
            callback.onSuccess(null);
    }

    private static void onCanOpenAiFailed(ScopeCallback<PtMatchBean> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onModMatchPtStatusSuccess(ScopeCallback<String> callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    private static void onModMatchPtStatusFailed(ScopeCallback<String> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onAppointmentAddFailed(LifecycleCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onAppointmentCancelFailed(ApiCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void onLiveSearchSuccess(ScopeCallback<LiveSearch> callback, LiveSearch liveSearch) throws Exception {
        callback.onSuccess(liveSearch);
    }

    private static void onLiveSearchFailed(ScopeCallback<LiveSearch> callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

}
