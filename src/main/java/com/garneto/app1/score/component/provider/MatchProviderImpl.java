/*
 * Match data service that other modules reach through its route path. Three methods block and
 * return a PreloaderResult: success wrapping the first item, or failure() if the stream completes
 * empty. An error is rethrown by blockingFirst instead. Three fire-and-forget loaders build
 * request parameters from the football filter config, post to their endpoints on the
 * SchedulersUtils scheduler, map the raw strings through a response function, and deliver on the
 * main thread. The extends and odds loaders stamp the repository update time only when data comes
 * back. All three send their errors to package-private callback classes.
 */
package com.garneto.app1.score.component.provider;

import android.content.Context;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.data.match.MatchOdsBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.baselib.entity.MatchExtendsEntity;
import com.garneto.app1.baselib.provider.IMatchProvider;
import com.garneto.app1.baselib.repository.MatchExtendsRepository;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.score.data.MatchItemBean;
import com.garneto.app1.score.ui.match.scorelist.vm.MatchListExtendsResponseFunction;
import com.garneto.app1.score.ui.match.scorelist.vm.MatchListOdsResponseFunction;
import com.garneto.app1.score.ui.match.scorelist.vm.MatchListResponseFunction;
import com.garneto.app1.score.ui.match.scorelist.vm.MatchListStaticInfoResponseFunction;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * Registered with ARouter under this path, so callers can obtain the service by path instead of by
 * class.
 */
@Route(path = "/MATCH/match_service")
public class MatchProviderImpl implements IMatchProvider {

    /**
     * One HTTP API instance per provider, shared by every request below.
     */
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    @Override
    public void init(Context context) {

    }

    @Override
    public PreloaderResult getMatchDetail(int matchId) {
        // blockingFirst makes the calling thread wait for the first mapped item.
        return matchHttpApi.getMatchPlayInfo(matchId)
                .map(new Function<MatchItemBean, PreloaderResult<MatchItemBean>>() {
                    @Override
                    public PreloaderResult<MatchItemBean> apply(@NonNull MatchItemBean matchItemBean) {
                        return PreloaderResult.success(matchItemBean);
                    }
                })
                .blockingFirst(PreloaderResult.failure());
    }

    /**
     * 加载首页比赛列表
     */
    @Override
    public PreloaderResult loadMatchDataList() {
        // The same filter config and parameter map are built again by each of the list loaders
        // below.
        MatchFilterConfig mTempMap = ScoreListUtil.loadFootFilterConfig();
        Map<String, Object> params = ScoreListUtil.buildParamMap(mTempMap);
        // subscribeOn moves the request onto the scheduler, but blockingFirst still holds the
        // caller until a result or an error arrives.
        return matchHttpApi.getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_QUERY_ALL_BY_STATUS_V10))
                .addAll(params)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(new MatchListResponseFunction(true, 1))
                .map(new Function<MatchScheduleTodayResponse, PreloaderResult>() {
                    @Override
                    public PreloaderResult<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse response) {
                        return PreloaderResult.success(response);
                    }
                })
                .blockingFirst(PreloaderResult.failure());

    }


    /**
     * 扩展数据
     */

    @Override
    public void loadMatchListExtends() {
        MatchFilterConfig mTempMap = ScoreListUtil.loadFootFilterConfig();
        Map<String, Object> params = ScoreListUtil.buildParamMap(mTempMap);
        // A new response function is created on each call, so no parse state is carried between
        // requests.
        MatchListExtendsResponseFunction function = new MatchListExtendsResponseFunction();
        matchHttpApi.getApi(RxHttp
                .postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_EXTENDS))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(function)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        HashMap<Integer, MatchExtendsEntity> matchList = response.dataList;
                        // The time is stamped only when dataList has entries. For example, an
                        // empty map or a null dataList leaves the last update time unchanged.
                        if (matchList != null && matchList.size() > 0) { // 有数据更新时间
                            // The odds loader stamps the same key 1 with the current time, so a
                            // success on either path refreshes this one timestamp.
                            MatchExtendsRepository.setLastUpdateTime(1, System.currentTimeMillis()); // 更新时间
                        }
                    }
                }, new MatchListExtendsErrorCallback());
    }


    /**
     * Receives every failure of the extends request through MatchListExtendsErrorCallback. It is
     * package-private so that only this package's callbacks reach it.
     */
    final static void handleListExtendsError(@NonNull ErrorInfo info) {
    }

    /**
     * 处理赔率
     */

    @Override
    public void loadMatchListOds() {
        MatchFilterConfig mTempMap = ScoreListUtil.loadFootFilterConfig();
        Map<String, Object> params = ScoreListUtil.buildParamMap(mTempMap);
        MatchListOdsResponseFunction function = new MatchListOdsResponseFunction();
        matchHttpApi.getApi(RxHttp
                .postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_ODS))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(function)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response != null) {
                        HashMap<Integer, MatchOdsBean> matchList = response.dataList;
                        // As with extends, the timestamp moves only when at least one odds entry
                        // arrived.
                        if (matchList != null && matchList.size() > 0) { // 有数据更新时间
                            MatchExtendsRepository.setLastUpdateTime(1, System.currentTimeMillis()); // 更新时间
                        }
                    }
                }, new MatchListOdsErrorCallback());
    }

    /**
     * Receives every failure of the odds request through MatchListOdsErrorCallback.
     */
    final static void handleListOdsError(@NonNull ErrorInfo info) {
    }


    /**
     * 处理静态数据
     */

    @Override
    public void loadMatchListStaticInfo() {
        MatchFilterConfig mTempMap = ScoreListUtil.loadFootFilterConfig();
        Map<String, Object> params = ScoreListUtil.buildParamMap(mTempMap);
        MatchListStaticInfoResponseFunction function = new MatchListStaticInfoResponseFunction();
        matchHttpApi.getApi(RxHttp
                .postJson(BaseHttpApi.getBaseUrl() + MatchHttpApi.MATCH_LIST_STATIC_INFO))
                .addAll(params)
                .asResponseList(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .map(function)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, new MatchListStaticInfoErrorCallback());
    }


    /**
     * Receives every failure of the static-info request through MatchListStaticInfoErrorCallback.
     */
    final static void handleListStaticInfoError(@NonNull ErrorInfo info) {
    }


    /**
     * 检查 是否有提示赛程
     */

    @Override
    public PreloaderResult checkMatchTip(long matchId) {
        // The URL is built by formatting MATCH_HAS_TIPS with matchId alone, without the
        // BaseHttpApi.getBaseUrl() prefix used elsewhere in this class.
        return matchHttpApi.getApi(RxHttp.get(String.format(MatchHttpApi.MATCH_HAS_TIPS, matchId)))
                .asResponse(Integer.class)
                .map(new Function<Integer, PreloaderResult<Integer>>() {
                    @Override
                    public PreloaderResult<Integer> apply(@NonNull Integer result) {
                        return PreloaderResult.success(result);
                    }
                })
                .blockingFirst(PreloaderResult.failure());
    }
}
