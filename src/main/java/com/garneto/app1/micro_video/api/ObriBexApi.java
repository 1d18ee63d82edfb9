/*
 * Wraps the micro-video HTTP endpoints on RxHttp: each method formats an endpoint URL, sends the
 * request through BaseHttpApi.getApi and delivers the parsed result to the callback on the main
 * thread. Methods that take a ScopeCallback tie the request to the callback owner's lifecycle with
 * RxLife. ApiCallback methods switch schedulers themselves and return a Disposable as their only
 * way to cancel. Failures are handed to obribex error handler classes, one per request method.
 */
package com.garneto.app1.micro_video.api;

import android.annotation.SuppressLint;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleDownloadCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.micro_video.bean.ObriBexResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import obribex.ScopeCallbackErrorRouter;
import obribex.ScopeCallbackErrorReporter;
import obribex.ScopeCallbackErrorNotifier;
import obribex.ScopeCallbackErrorForwarder;
import obribex.ApiCallbackErrorRouter;
import obribex.ApiCallbackErrorReporter;
import obribex.ScopeCallbackErrorDispatcher;
import obribex.ScopeCallbackErrorPresenter;
import obribex.ApiCallbackErrorDispatcher;
import obribex.ScopeCallbackErrorSink;

import org.json.JSONArray;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.Response;

public class ObriBexApi extends BaseHttpApi {

    /* 微视频首页 */
    public static final String MICRO_VIDEO_PAGE_URL = StringChartEncrypt.url_qiu + "-news/app/v2/micro/videor/page";

    /* 点赞 */
    public static final String LIKE_URL = StringChartEncrypt.url_qiu + "-news/app/news/like/%s";

    /* 取消点赞 */
    public static final String UNLIKE_URL = StringChartEncrypt.url_qiu + "-news/app/news/unlike/%s";

    /* 删除微视频 */
    public static final String DELETE_URL = StringChartEncrypt.url_qiu + "-news/app/news/delete/%s";

    //微视频收藏
    public static final String FAVORITES_URL = StringChartEncrypt.url_qiu + "-news/app/news/favorites/%s";

    //微视频取消收藏
    public static final String REMOVE_FAVORITES_URL = StringChartEncrypt.url_qiu + "-news/app/news/favorites/removeConcerns/%s";

    //关注
    private static final String ATTENTION_URL = StringChartEncrypt.url_qiu + "-news/app/post/attention/%s";

    //取消关注
    private static final String CANCEL_ATTENTION_URL = StringChartEncrypt.url_qiu + "-news/app/post/attention/%s/cancel";

    //微视频个人空间
    public static final String PERSONAL_VIDEOS_URL = StringChartEncrypt.url_qiu + "-news/app/query/video/personal";

    /* 生成浏览量 */
    public static final String VIEWS_URL = StringChartEncrypt.url_qiu + "-news/app/micro/views/%s";

    /**
     * Builds a new map on each call. MICRO_VIDEO_PAGE_URL, DELETE_URL, PERSONAL_VIDEOS_URL and
     * VIEWS_URL are keys as written, so the delete and views keys keep their %s placeholder. Like,
     * unlike, favorites, remove favorites and attention are keyed by their path without the id
     * segment. The cancel attention path has no key of its own and begins with the attention key.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(MICRO_VIDEO_PAGE_URL, "微视频首页");
        map.put(StringChartEncrypt.url_qiu + "-news/app/news/like", "双击点赞");
        map.put(StringChartEncrypt.url_qiu + "-news/app/news/unlike", "取消点赞");
        map.put(DELETE_URL, "删除微视频");
        map.put(StringChartEncrypt.url_qiu + "-news/app/news/favorites", "微视频收藏");
        map.put(StringChartEncrypt.url_qiu + "-news/app/news/favorites/removeConcerns", "微视频取消收藏");
        map.put(StringChartEncrypt.url_qiu + "-news/app/post/attention", "关注微视频作者");
        map.put(PERSONAL_VIDEOS_URL, "微视频个人空间");
        map.put(VIEWS_URL, "微视频浏览量");
        return map;
    }

    public Disposable recordVideoView(String videoId, ScopeCallback<Response> callback) {
        // The id fills the %s of VIEWS_URL. The URL is used as formatted, without the getBaseUrl()
        // prefix that the page and personal-space requests add.
        String url = String.format(VIEWS_URL, videoId);
        // asOnMain delivers on the main thread and drops the result once the callback's owner is
        // gone.
        return getApi(RxHttp.get(url))
                .asObject(Response.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response), new ScopeCallbackErrorReporter(callback));
    }

    public void downloadFile(String url, String destPath, LifecycleDownloadCallback<String> callback) {
        // Each progress tick reaches onProgress on the main thread, and only the completed tick
        // passes the filter and is mapped to its result for onSuccess. Any error becomes
        // onFailed(-1, "下载失败"). No Disposable is returned, so only the owner's lifecycle can end
        // the download early.
        RxHttp.get(url)
                .asDownloadProgress(destPath)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(progress -> callback.onProgress(progress))
                .filter(Progress::isCompleted)
                .map(Progress::getResult)
                .as(RxLife.as(callback.getOwner()))
                .subscribe(s -> callback.onSuccess(s),
                        throwable -> callback.onFailed(-1, "下载失败"));
    }

    //微视频首页不包含多少个video接口
    public Disposable fetchVideoPageExcluding(Map<String, String> map, JSONArray notIds, ScopeCallback<ObriBexResponse> callback) {
        // A null map becomes an empty one so addAll can run. notIds is added to the JSON body next
        // to the map's entries.
        if (map == null) map = new HashMap<>();
        return getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + MICRO_VIDEO_PAGE_URL))
                .addAll(map)
                .add("notIds", notIds)
                .asResponse(ObriBexResponse.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response),
                        new ScopeCallbackErrorRouter(callback));
    }

    //微视频个人空间
    public Disposable fetchPersonalVideos(Map<String, String> map, ApiCallback<ObriBexResponse> callback) {
        if (map == null) map = new HashMap<>();
        // A null map is replaced as above. The request runs on the io scheduler and delivers on
        // main with no lifecycle binding, so the returned Disposable is the only way to cancel it.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + PERSONAL_VIDEOS_URL))
                .addAll(map)
                .asResponse(ObriBexResponse.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response), new ApiCallbackErrorRouter(callback));
    }

    /* 微视频作者关注 */
    public Disposable attentionAuthor(String authorId, ScopeCallback<Response> callback) {
        String url = String.format(ATTENTION_URL, authorId);
        // Posts an empty form to the attention URL built from authorId. cancelAttention below
        // differs only in its /cancel URL and its error handler.
        return getApi(RxHttp.postForm(url))
                .asObject(Response.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response), new ScopeCallbackErrorForwarder(callback));
    }

    /* 取消微视频作者关注 */
    public Disposable cancelAttention(String authorId, ScopeCallback<Response> callback) {
        String url = String.format(CANCEL_ATTENTION_URL, authorId);
        return getApi(RxHttp.postForm(url))
                .asObject(Response.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response), new ScopeCallbackErrorDispatcher(callback));
    }

    /* 微视频删除 */
    public void deleteVideo(String videoId, ScopeCallback<Response> callback) {
        String url = String.format(DELETE_URL, videoId);
        // The Disposable is discarded, so this request stops only when it completes or when the
        // owner's lifecycle ends; addFavorite and likeVideo work the same way.
        getApi(RxHttp.postForm(url))
                .asObject(Response.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response), new ScopeCallbackErrorPresenter(callback));
    }

    /* 微视频收藏 */
    public void addFavorite(String videoId, ScopeCallback<Response> callback) {
        String url = String.format(FAVORITES_URL, videoId);
        // Posts to the favorites URL for the id. removeFavorite undoes it through the ApiCallback
        // style.
        getApi(RxHttp.postForm(url))
                .asObject(Response.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response), new ScopeCallbackErrorNotifier(callback));
    }

    /* 微视频取消收藏 */
    public Disposable removeFavorite(String videoId, ApiCallback<Response> callback) {
        // Without this, String.format would write the text null into the path. An empty id leaves
        // an empty last segment instead, as in .../removeConcerns/.
        if (videoId == null) videoId = "";
        String url = String.format(REMOVE_FAVORITES_URL, videoId);
        return getApi(RxHttp.postForm(url))
                .asObject(Response.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response),
                        new ApiCallbackErrorDispatcher(callback));
    }

    /* 微视频点赞 */
    @SuppressLint("CheckResult")
    public void likeVideo(String videoId, ScopeCallback<Response> callback) {
        // The CheckResult suppression covers the subscribe result, which is discarded here.
        String url = String.format(LIKE_URL, videoId);
        getApi(RxHttp.postForm(url))
                .asObject(Response.class).as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(response -> callback.onSuccess(response), new ScopeCallbackErrorSink(callback));
    }

    /* 微视频取消点赞 */
    public Disposable unlikeVideo(String videoId, ApiCallback<Response> callback) {
        // Same null-to-empty guard as removeFavorite, and like it this request runs from io to
        // main without lifecycle binding.
        if (videoId == null) videoId = "";
        String url = String.format(UNLIKE_URL, videoId);
        return getApi(RxHttp.postForm(url))
                .asObject(Response.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response),
                        new ApiCallbackErrorReporter(callback));
    }

    /*
     * The invoke* methods are the failure paths of the obribex.* error handlers: each passes the
     * ErrorInfo code and message to the callback's onFailed.
     */
    public static void invokeApiFailureA(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeApiFailureC(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeApiFailureR(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * The Scope variants have the same body as the Api ones and differ only in callback type,
     * matching the two callback families the request methods use.
     */
    public static void invokeScopeFailureB(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeScopeFailureD(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeScopeFailureH(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeScopeFailureS(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeScopeFailureU(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeScopeFailureX(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void invokeScopeFailureY(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
