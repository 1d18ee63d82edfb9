/*
 * ViewModel that loads the hot-match list. loadHotData builds one shared parameter map and
 * triggers throttled refreshes of static info and extends data. It then sends the main POST
 * request, whose String body is parsed off the main thread by HotMatchResponseFunction. That
 * result is merged with the period/stats and odds requests into one stream handled by
 * HotMatchConsumer. Errors from the period and odds requests are replaced by empty results, so
 * only a failure of the main request reaches handleLoadError. There it is posted into
 * hotMatchDataResult as an error tagged with the refresh type.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.api.HotScheduleManager;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.response.HotMatchResponse;
import com.garneto.app1.baselib.entity.MatchLib;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.baselib.repository.StaticInfoRepository;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.garneto.app1.score.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class HotMatchVM extends BaseScoreVM {

    /**
     * Within this class only handleLoadError writes to it, setting the error code and message with
     * the refresh type.
     */
    public LiveDataWrap<List<HotMatchScoreBean>> hotMatchDataResult = new LiveDataWrap<List<HotMatchScoreBean>>();

    public HotMatchVM(@NonNull Application application) {
        super(application);
    }


    private void handleLoadError(RefreshType refreshType, ErrorInfo errorInfo) {
        Logan.d("hot-->" + " reqeust end");
        hotMatchDataResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), refreshType);
    }


    /**
     * Its subscriber only records a last-update time, so the call matters for what the extends
     * observable itself does. Errors are swallowed by the empty OnError.
     */
    public void getMatchDataListExtends(Map<String, Object> paramLinkedHashMap, RefreshType refreshType, int sportType) {
        // A null map is replaced by a fresh one. A non-null map is changed in place, so the caller
        // sees the userId, isFormated and sportType entries added here.
        Map<String, Object> paramMap = paramLinkedHashMap;
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // userId is written only for a positive uid; a null or non-positive uid leaves any
        // existing userId entry as it was.
        if (BaseHttpApi.getUid() != null) {
            if (BaseHttpApi.getUid() > 0) {
                paramMap.put("userId", BaseHttpApi.getUid());
            }
        }
        paramMap.put("isFormated", 1);
        paramMap.put("sportType", sportType);
        // 轮询时, 3分钟内已更新过则跳过
        if (refreshType == RefreshType.TIMER_LOADING) {
            // 180000 ms is three minutes, and a stored time of 0 counts as never updated. Example:
            // last update 100 s ago gives 100000 < 180000, so the call returns; 200 s ago lets the
            // request go out.
            long updateExtendsLong = MatchExtendsRepository.getLastUpdateTime(sportType);
            if (System.currentTimeMillis() - updateExtendsLong < 180000L && updateExtendsLong > 0) {
                return;
            }
        }
        onScopeStart(getExtendsObservable(paramMap)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MatchListExtendsResponse>() {
                    @Override
                    public void accept(MatchListExtendsResponse response) throws Exception {
                        // The time is recorded only for non-empty data, so an empty reply lets the
                        // next timer tick try again.
                        if (response != null && response.dataList != null && response.dataList.size() > 0) {
                            MatchExtendsRepository.setLastUpdateTime(sportType, System.currentTimeMillis());
                        }
                    }
                }, (OnError) errorInfo -> { }));
    }

    /**
     * Mirrors getMatchDataListExtends for static info, with its own timestamp kept in
     * StaticInfoRepository and the same three-minute skip on timer refreshes.
     */
    public void getMatchDataListStaticInfo(Map<String, Object> paramLinkedHashMap, RefreshType refreshType, int sportType) {
        Map<String, Object> paramMap = paramLinkedHashMap;
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        if (BaseHttpApi.getUid() != null) {
            if (BaseHttpApi.getUid() > 0) {
                paramMap.put("userId", BaseHttpApi.getUid());
            }
        }
        paramMap.put("isFormated", 1);
        paramMap.put("sportType", sportType);
        // 轮询时, 3分钟内已更新过则跳过
        if (refreshType == RefreshType.TIMER_LOADING) {
            long updateStaticInfoLong = StaticInfoRepository.getLastUpdateTime(sportType);
            if (System.currentTimeMillis() - updateStaticInfoLong < 180000L && updateStaticInfoLong > 0) {
                return;
            }
        }
        onScopeStart(getStaticInfoObservable(paramMap)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MatchListStaticInfoResponse>() {
                    @Override
                    public void accept(MatchListStaticInfoResponse response) throws Exception {
                        if (response != null && response.dataList != null && response.dataList.size() > 0) {
                            StaticInfoRepository.setLastUpdateTime(sportType, System.currentTimeMillis());
                        }
                    }
                }, (OnError) errorInfo -> { }));
    }

    /**
     * Returns 1 when the match-sort setting is on, otherwise 2; loadHotData sends it as sortType.
     */
    public int getSortType() {
        if (Constants.ScoreSetConstant.Companion.getMatch_sort()) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * The same map instance feeds the two refresh calls, the main request, the period and odds
     * observables and the consumer key.
     */
    public void loadHotData(MatchLib matchLib, RefreshType refreshType) {
        final Map<String, Object> paramLinkedHashMap = new HashMap<>();
        if (LoginManager.isLogin()) {
            paramLinkedHashMap.put("userId", BaseHttpApi.loadUserId());
        } else {
            paramLinkedHashMap.put("userId", BaseHttpApi.getDeviceId());
        }
        paramLinkedHashMap.put("date", TimeUtils.getCurrentDate());
        // This starts as the string "-1". The two refresh calls below overwrite it with the
        // integer -1 in this same map before the main request is built.
        paramLinkedHashMap.put("sportType", "-1");
        paramLinkedHashMap.put("bookId", String.valueOf(Constants.ScoreSetConstant.Companion.getFootball_ods_company_id()));
        paramLinkedHashMap.put("sortType", getSortType());
        // A tournament id of 0 means no single tournament, giving an empty string; leagueIds then
        // comes from HotScheduleManager's cached selection.
        String tournamentIdStr = matchLib.getTournamentId() == 0 ? "" : String.valueOf(matchLib.getTournamentId());
        paramLinkedHashMap.put("tournamentId", tournamentIdStr);
        if (!tournamentIdStr.equals("")) {
            paramLinkedHashMap.put("leagueIds", new String[]{tournamentIdStr});
        }
        paramLinkedHashMap.put("isFormated", 1);
        //全部筛选
        paramLinkedHashMap.put("status", "");
        paramLinkedHashMap.put("isComplete", 1);

        if (matchLib.getTournamentId() == 0) {
            paramLinkedHashMap.put("leagueIds", HotScheduleManager.getSelectCacheIds());
        }
        // Both calls change paramLinkedHashMap (sportType, isFormated and possibly userId), so
        // moving them after the request is built would change what the main request sends.
        getMatchDataListStaticInfo(paramLinkedHashMap, refreshType, -1);
        getMatchDataListExtends(paramLinkedHashMap, refreshType, -1);

        // 时间参数: 当前时间-1秒
        Observable<String> s = matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_QUERY_ALL_BY_STATUS_V10
                + "?time=" + (System.currentTimeMillis() - 1000L))).addAll(paramLinkedHashMap).asResponse(String.class);
        // The time query value is the current time minus 1000 ms. The map runs on the background
        // scheduler because HotMatchResponseFunction blocks on latches.
        Observable<HotMatchResponse> map = s.subscribeOn(SchedulersUtils.backgroundScheduler())
                .map(new HotMatchResponseFunction());

        Logan.d("hot" + "-->" + " reqeust start");
        // merge emits the three results in arrival order, not a fixed one. The consumer is keyed
        // by the map's toString, and RxLife ties the subscription to this ViewModel.
        onScopeStart(Observable.merge(map,
                getPeriodObservable(paramLinkedHashMap).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsResponseFunction.buildEmpty())),
                getOdsObservable(paramLinkedHashMap).onErrorResumeNext(Observable.just(MatchListOdsResponseFunction.buildEmpty())))
                .observeOn(AndroidSchedulers.mainThread()).as(RxLife.asOnMain(HotMatchVM.this))
                .subscribe(new HotMatchConsumer(paramLinkedHashMap.toString(), HotMatchVM.this, refreshType),
                        (OnError) errorInfo -> handleLoadError(refreshType, errorInfo)));
    }
}
