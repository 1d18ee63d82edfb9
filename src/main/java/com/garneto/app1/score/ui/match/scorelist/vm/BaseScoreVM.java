/*
 * Shared base for score list view models. Its observable builders POST the caller's parameter map
 * as JSON to match-list endpoints, and its public LiveDataWrap holders carry the results. Each
 * get...Observable method runs on the scheduler from SchedulersUtils and maps the list-of-string
 * response through its own response Function, leaving subscription to the caller.
 * getMatchDataListEvents is the one request subscribed here; its result reaches
 * matchEventListResult on the main thread. The small get... helpers read typed values from the
 * same parameter maps and fall back to defaults.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchEventListResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

public abstract class BaseScoreVM extends BaseViewModel {

    /**
     * One client per view model instance, used by every observable builder to wrap its RxHttp
     * request.
     */
    protected MatchHttpApi matchHttpApi = new MatchHttpApi();

    public LiveDataWrap<MatchListPeriodAndStatsResponse> matchDataListAssistResult = new LiveDataWrap<>();

    public LiveDataWrap<MatchListOdsResponse> matchDataListOdsResult = new LiveDataWrap<>();

    public LiveDataWrap<MatchListStaticInfoResponse> matchDataListStaticInfoResult = new LiveDataWrap<>();

    public LiveDataWrap<MatchListExtendsResponse> matchDataListExtendsResult = new LiveDataWrap<>();

    public LiveDataWrap<MatchEventListResponse> matchEventListResult = new LiveDataWrap<>();

    public BaseScoreVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Records the failure's code and message on the event result together with the refresh type
     * that triggered the request.
     */
    private void onMatchEventError(RefreshType type, final ErrorInfo info) throws Exception {
        matchEventListResult.setError(info.getErrorCode(), info.getErrorMsg(), type);
    }

    /**
     * Returns "" when the map has no date, when the value is not a String (ClassCastException) or
     * when the map itself is null (NullPointerException). Both exceptions are caught and printed.
     */
    protected String getDate(Map<String, Object> paramMap) {
        String date = "";
        try {
            if (paramMap.get("date") != null) {
                date = (String) paramMap.get("date");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The request is only built here and is not sent until subscribed; every map entry is added as
     * a JSON body field.
     */
    protected Observable<MatchListExtendsResponse> getExtendsObservable(Map<String, Object> paramMap) {
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_EXTENDS))
                .addAll(paramMap)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchListExtendsResponseFunction());
    }

    /**
     * The map passed in is modified: userId is added only for a positive uid, and isFormated is
     * always set to 1, so a reused map keeps these keys. A null map is replaced with a new HashMap
     * first.
     */
    public void getMatchDataListEvents(Map<String, Object> paramMap, RefreshType type) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        if (BaseHttpApi.getUid() != null && BaseHttpApi.getUid() > 0) {
            paramMap.put("userId", BaseHttpApi.getUid());
        }
        paramMap.put("isFormated", 1);

        // The response is delivered on the main thread and stored with the refresh type, even when
        // it is null. Errors go to a BaseScoreErrorHandler holding this view model and the same
        // type. The subscription is handed to onScopeStart.
        onScopeStart(getMatchEventsObservable(paramMap).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response != null) {
                HashMap<Integer, MatchEventBean> dataList = response.dataList;
                if (dataList != null) {
                    dataList.size();
                }
            }
            matchEventListResult.setData(response, type);
        }, new BaseScoreErrorHandler(this, type)));
    }

    protected Observable<MatchEventListResponse> getMatchEventsObservable(Map<String, Object> paramMap) {
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_FOLLOW_EVENTS))
                .addAll(paramMap)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchEventListResponseFunction());
    }

    protected Observable<MatchListOdsResponse> getOdsObservable(Map<String, Object> paramMap) {
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_ODS))
                .addAll(paramMap)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchListOdsResponseFunction());
    }

    protected Observable<MatchListPeriodAndStatsResponse> getPeriodObservable(Map<String, Object> paramMap) {
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_PERIOD))
                .addAll(paramMap)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchListPeriodAndStatsResponseFunction());
    }

    /**
     * Defaults to 1 when sportType is absent, null or not an Integer, or when the map is null. For
     * example, a map holding 2 returns 2, and an empty map returns 1.
     */
    protected int getSportType(Map<String, Object> paramMap) {
        int sportType = 1;
        try {
            if (paramMap.get("sportType") != null) {
                sportType = (int) paramMap.get("sportType");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return sportType;
    }

    protected Observable<MatchListStaticInfoResponse> getStaticInfoObservable(Map<String, Object> paramMap) {
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_STATIC_INFO))
                .addAll(paramMap)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchListStaticInfoResponseFunction());
    }

    /**
     * Same fallback pattern as getDate: "" for a missing key, a non-String value or a null map.
     */
    protected String getStatus(Map<String, Object> paramMap) {
        String status = "";
        try {
            if (paramMap.get("status") != null) {
                status = (String) paramMap.get("status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    // Entry point for BaseScoreErrorHandler; rethrows checked exceptions unchecked.
    public static void dispatchMatchEventError(BaseScoreVM vm, RefreshType type, ErrorInfo info) {
        // Lets static code reach the private handler of the given instance, and lets any exception
        // it throws escape unwrapped.
        try {
            vm.onMatchEventError(type, info);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type parameter T is erased at runtime, so a checked exception is thrown
     * as-is, without being declared or wrapped. The RuntimeException return type only lets callers
     * write throw rethrow(...); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
