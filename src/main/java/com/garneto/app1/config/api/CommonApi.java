/*
 * HTTP calls built with RxHttp through BaseHttpApi's getApi wrapper. reportBandwidth fires a
 * report whose success is ignored and whose errors go to a handler that discards them. The banner
 * list request comes in three forms: a raw Observable on the worker scheduler, a subscription
 * bound to an owner's lifecycle, and a plain subscription observed on the main thread. Banner
 * failures reach the caller's callback through ApiCallbackErrorHandler and failCallback.
 */
package com.garneto.app1.config.api;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.utils.GreenAnchorFillerUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

import rxhttp.RxHttp;

public class CommonApi extends BaseHttpApi {

    /**
     * Both paths are appended to StringChartEncrypt.url_qiu; the report is posted to getBaseUrl()
     * plus this path, while banners are requested with the path alone.
     */
    public static final String bandwidthReportUrl = StringChartEncrypt.url_qiu + "-support/client/live/source/bandwidth/report";
    public static final String bannerUrl = StringChartEncrypt.url_qiu + "-news/v2/banner/find/position";

    /**
     * anchorId is sent only when it is non-zero; every other field is always included. The
     * returned Disposable is not kept.
     */
    public void reportBandwidth(int liveType, int anchorId, int matchId, String tournamentId, long bandwidthConsumption) {
        getApi(RxHttp.postJson(getBaseUrl() + bandwidthReportUrl))
                .add("bandwidthConsumption", bandwidthConsumption)
                .add("deviceId", AppUtils.getDeviceId32())
                .add("liveType", liveType)
                .add("matchId", matchId)
                .add("anchorId", anchorId, anchorId != 0)
                .add("tournamentId", tournamentId)
                .add("userId", LoginManager.getUid2())
                .asResponse(String.class)
                .subscribe(data -> {
                }, new CommonApiErrorHandler());
    }

    /**
     * Cold: nothing is requested until something subscribes. The work runs on
     * SchedulersUtils.workerScheduler, and the caller picks the observing thread.
     */
    public Observable<List<CommonBannerInfo>> getBannerList(int position) {
        return getApi(RxHttp.get(bannerUrl))
                .add("client", "APP/H5")
                .add("position", position)
                .add("listType", GreenAnchorFillerUtil.instance.getListType())
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.workerScheduler());
    }

    /**
     * The banners of a position, delivered to the callback while its owner lives.
     */
    public Disposable getBannerList(int position, ScopeCallback<List<CommonBannerInfo>> callback) {
        // RxLife.asOnMain delivers on the main thread and disposes the subscription when the
        // callback's owner is destroyed.
        return getBannerList(position)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler(callback));
    }

    /**
     * Same request as getBannerList, but not lifecycle-bound; the caller must dispose the returned
     * Disposable itself.
     */
    public Disposable loadBanners(int position, ApiCallback<List<CommonBannerInfo>> callback) {
        return getApi(RxHttp.get(bannerUrl))
                .add("client", "APP/H5")
                .add("position", position)
                .add("listType", GreenAnchorFillerUtil.instance.getListType())
                .asResponseList(CommonBannerInfo.class)
                .subscribeOn(SchedulersUtils.workerScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler(callback));
    }

    // Errors of the bandwidth report are ignored.
    public static void reportErrorSilently(ErrorInfo errorInfo) {
    }

    /**
     * Passes the error code and message straight to onFailed; the callback must not be null.
     */
    public static void failCallback(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

}
