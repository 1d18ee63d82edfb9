package com.garneto.app1.score.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.dao.DatabaseManager;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.utils.Constants;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.zalmebex.sncomponent.loglib.Logan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * View model of the score lists. The main list is published once it and its period scores are
 * in (see MatchConsumer), with the odds merged; static info and extends data follow on their own
 * results. Each result carries the RefreshType that started it.
 */
public class ScoreListVM extends BaseScoreVM {

    public LiveDataWrap<MatchScheduleTodayResponse> matchDataListResult = new LiveDataWrap<>();

    public LiveDataWrap<List<MultiItemEntity>> matchCacheDataResult = new LiveDataWrap<>();

    public ScoreListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A null map is replaced; a given one gains userId (for a positive uid) and isFormated.
     */
    private Map<String, Object> withCommonParams(Map<String, Object> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            paramMap.put("userId", BaseHttpApi.getUid());
        }
        paramMap.put("isFormated", 1);
        return paramMap;
    }

    /**
     * Loads the list of one tab. status 0 is the complete list of the day; its rows also replace
     * the stored ones of the sport.
     */
    public void getMatchDataList(Map<String, Object> paramLinkedHashMap, RefreshType refreshType, int status) {
        Map<String, Object> paramMap = withCommonParams(paramLinkedHashMap);
        boolean isComplete = status == 0;
        if (isComplete) {
            paramMap.put("isComplete", 1);
        }
        int sportType = getSportType(paramMap);
        onScopeStart(getStaticInfoObservable(paramMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> matchDataListStaticInfoResult.setData(response, refreshType), new SimpleErrorHandler()));
        onScopeStart(getExtendsObservable(paramMap).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> matchDataListExtendsResult.setData(response, refreshType), new SimpleErrorHandler()));

        Observable<MatchScheduleTodayResponse> main = matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl()
                        + MatchHttpApi.MATCH_QUERY_ALL_BY_STATUS_V10 + "?time=" + (System.currentTimeMillis() - 1000L)))
                .addAll(paramMap)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.backgroundScheduler())
                .map(new MatchListResponseFunction(isComplete, sportType));
        Logan.d("scorelist--> getMatchDataList, sportType:" + sportType + ", status:" + status);
        onScopeStart(Observable.merge(main,
                        getPeriodObservable(paramMap).onErrorResumeNext(Observable.just(MatchListPeriodAndStatsResponseFunction.buildEmpty())),
                        getOdsObservable(paramMap).onErrorResumeNext(Observable.just(MatchListOdsResponseFunction.buildEmpty())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MatchConsumer(paramMap.toString(), matchDataListResult, matchDataListOdsResult, refreshType),
                        new RefreshErrorHandler(this, refreshType)));
    }

    public void getMatchDataListPeriod(Map<String, Object> paramLinkedHashMap, RefreshType refreshType) {
        onScopeStart(getPeriodObservable(withCommonParams(paramLinkedHashMap)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> matchDataListAssistResult.setData(response, refreshType), new SimpleErrorHandler()));
    }

    public void getMatchDataListOds(Map<String, Object> paramLinkedHashMap, RefreshType refreshType) {
        onScopeStart(getOdsObservable(withCommonParams(paramLinkedHashMap)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    MatchConsumer.putMatchOdsResponse(response);
                    matchDataListOdsResult.setData(response, refreshType);
                }, new SimpleErrorHandler()));
    }

    /**
     * A list handed over by the preloader takes the place of the main request.
     */
    public void handlerMatchResponse(PreloaderResult response, RefreshType refreshType) {
        matchDataListResult.setData((MatchScheduleTodayResponse) response.getData(), refreshType);
    }

    /**
     * Rebuilds a tab's rows from the matches the sport's data manager holds from the last load.
     */
    public void getMatchCacheData(int sportType, int matchListType) {
        ScoreDataManager manager = ScoreDataManager.getScoreDataManager(sportType);
        if (manager == null) {
            matchCacheDataResult.setData(null);
            return;
        }
        switch (matchListType) {
            case Constants.MatchListType.MATCH_TYPE_GOING:
                matchCacheDataResult.setData(manager.getGoingDataList());
                break;
            case Constants.MatchListType.MATCH_TYPE_SCHEDULE:
                matchCacheDataResult.setData(manager.getUncomingAndUnknownDataList());
                break;
            case Constants.MatchListType.MATCH_TYPE_FINISHED:
                manager.getFinishedAndUnknownDataList(new DatabaseManager.DatabaseCallback<List<MultiItemEntity>>() {
                    @Override
                    public void onSuccess(List<MultiItemEntity> list) {
                        matchCacheDataResult.postData(list);
                    }

                    @Override
                    public void onError(Exception e) {
                        matchCacheDataResult.postData(null);
                    }
                });
                break;
            default:
                onScopeStart(Observable.fromCallable(() -> manager.getAllDataList(0, false))
                        .subscribeOn(SchedulersUtils.backgroundScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> matchCacheDataResult.setData(list), new SimpleErrorHandler()));
                break;
        }
    }

    /**
     * A failed main list request reaches the list's observer with its refresh type.
     */
    static void handleOdsError(ScoreListVM vm, RefreshType refreshType, ErrorInfo errorInfo) {
        vm.matchDataListResult.setError(errorInfo.getErrorCode(), errorInfo.getErrorMsg(), refreshType);
    }

    /**
     * The side requests (static info, extends, period, odds) fail quietly: the list keeps what it
     * shows.
     */
    static void handleStaticInfoError(ErrorInfo errorInfo) {
        Logan.d("scorelist--> side request failed: " + errorInfo.getErrorMsg());
    }
}
