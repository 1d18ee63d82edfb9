/*
 * Builds community requests and keeps a small cache of JSON strings in SpUtil under the three
 * cache keys. The cache holds the hot-post first page, the recommended posts and the raw config.
 * getHotPosts and getRecommendPosts can answer from that cache and skip the network, while
 * loadCommunityData and loadCommunityConfig fill it without any callback. Video upload is a chain
 * the caller must order: getUploadId, then uploadPart for each piece with that upId, then
 * completeUpload with the collected tags and the same upId. Every callback-taking request passes
 * failures to a handler object that wraps the callback.
 */
package com.garneto.app1.information.ui.community;

import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.VoteResult;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.ui.community.bean.UpPartBean;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.data.CommunityBlockData;
import com.garneto.app1.information.ui.community.data.CommunityBlockPop;
import com.garneto.app1.information.ui.community.data.CommunityPostBean;
import com.garneto.app1.information.ui.community.data.CommunityRecommendBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;

/**
 * 社区（帖子、投票、禁言、视频分片上传）相关http接口。热门帖子首页和推荐帖子会缓存，
 * isFromCache 为 true 时先读缓存，没有再请求网络。
 */
public class CommunityHttpApi extends BaseHttpApi {
    /**
     * Each URL is the url_qiu prefix plus a path; likePost fills the %s in postLikeUrl with its
     * postId.
     */
    private static final String hotPostsUrl = StringChartEncrypt.url_qiu + "-news/app/post/hot/list";
    private static final String recommendPostsUrl = StringChartEncrypt.url_qiu + "-news/app/post/recommend";
    private static final String followPostsUrl = StringChartEncrypt.url_qiu + "-news/app/post/follow/list";
    private static final String userFreezeUrl = StringChartEncrypt.url_qiu + "-news/app/post/user/freeze";
    private static final String communityConfigUrl = StringChartEncrypt.url_qiu + "-news/app/post/config";
    private static final String postLikeUrl = StringChartEncrypt.url_qiu + "-news/app/post/like/%s";
    private static final String publishPostUrl = StringChartEncrypt.url_qiu + "-news/app/post/save";
    private static final String voteUrl = StringChartEncrypt.url_qiu + "-news/app/post/vote";
    private static final String blockHistoryUrl = StringChartEncrypt.url_qiu + "-news/app/post/banned/list";
    private static final String banStatusUrl = StringChartEncrypt.url_qiu + "-news/app/post/banned/status";
    private static final String banUserUrl = StringChartEncrypt.url_qiu + "-news/app/post/banned";
    private static final String adminDeleteUrl = StringChartEncrypt.url_qiu + "-news/app/post/admin/delete";
    /**
     * The three upload URLs are built with getUpApi rather than getApi.
     */
    private static final String uploadIdUrl = StringChartEncrypt.url_qiu + "-news/app/upload/init";
    private static final String uploadPartUrl = StringChartEncrypt.url_qiu + "-news/app/upload/part";
    private static final String uploadCompleteUrl = StringChartEncrypt.url_qiu + "-news/app/upload/complete";

    /**
     * Package-private SpUtil keys, so other classes in this package can read the same entries.
     */
    static final String HOT_POSTS_CACHE = "community_hot_posts";
    static final String RECOMMEND_POSTS_CACHE = "community_recommend_posts";
    static final String COMMUNITY_CONFIG_CACHE = "community_config";

    /**
     * A single instance per CommunityHttpApi writes beans to the cache and reads them back.
     */
    private final Gson gson = new Gson();

    /*** 热门帖子列表 **/
    public void getHotPosts(boolean isFromCache, Map<String, String> params, ScopeCallback<CommunityPostBean> callback) {
        // With isFromCache, a non-null cached bean is delivered at once on the calling thread and
        // no request is sent. A missing or unparsable entry falls through to the network.
        if (isFromCache) {
            CommunityPostBean cached = readCache(HOT_POSTS_CACHE, CommunityPostBean.class);
            if (cached != null) {
                callback.onSuccess(cached);
                return;
            }
        }
        getApi(RxHttp.get(hotPostsUrl))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    // The callback is served before the cache write, so a Gson failure while
                    // writing cannot delay the delivered data.
                    callback.onSuccess(data);
                    // Only the first page is kept, so the next launch opens on it.
                    if (params != null && "1".equals(params.get("pageNum"))) {
                        SpUtil.putString(HOT_POSTS_CACHE, gson.toJson(data));
                    }
                }, new ScopeErrorHandler(callback));
    }

    /*** 推荐帖子 **/
    public void getRecommendPosts(boolean isFromCache, ScopeCallback<CommunityRecommendBean> callback) {
        // Same cache-first rule as hot posts, but with no paging, so every successful network
        // reply replaces the cached copy.
        if (isFromCache) {
            CommunityRecommendBean cached = readCache(RECOMMEND_POSTS_CACHE, CommunityRecommendBean.class);
            if (cached != null) {
                callback.onSuccess(cached);
                return;
            }
        }
        getApi(RxHttp.get(recommendPostsUrl))
                .asResponse(CommunityRecommendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(data -> {
                    callback.onSuccess(data);
                    SpUtil.putString(RECOMMEND_POSTS_CACHE, gson.toJson(data));
                }, new CommunityScopeErrorHandler(callback));
    }

    /*** 关注的人的帖子 **/
    public Disposable getFollowPosts(Map<String, String> params, ScopeCallback<CommunityPostBean> callback) {
        // No cache is read or written; results stop arriving once the callback's owner ends.
        return getApi(RxHttp.get(followPostsUrl))
                .addAll(params)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new CommunityScopeErrorLogHandler(callback));
    }

    /*** 启动时预取热门帖子首页和推荐帖子到缓存 **/
    public void loadCommunityData() {
        // Prefetch with fixed pageNum 1 and pageSize 15. It has no owner binding and no callback,
        // so success only rewrites the cache. The two requests are separate subscriptions and may
        // finish in either order. The method returns nothing, so the caller cannot dispose them.
        getApi(RxHttp.get(hotPostsUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .asResponse(CommunityPostBean.class)
                .subscribe(data -> SpUtil.putString(HOT_POSTS_CACHE, gson.toJson(data)), new CommunityErrorHandler());
        getApi(RxHttp.get(recommendPostsUrl))
                .asResponse(CommunityRecommendBean.class)
                .subscribe(data -> SpUtil.putString(RECOMMEND_POSTS_CACHE, gson.toJson(data)), new DefaultErrorHandler());
    }

    /*** 社区配置，原样存入缓存 **/
    public void loadCommunityConfig() {
        // The reply is kept as the raw String it parses to, without Gson; no method of this class
        // reads COMMUNITY_CONFIG_CACHE back.
        getApi(RxHttp.get(communityConfigUrl))
                .asResponse(String.class)
                .subscribe(data -> SpUtil.putString(COMMUNITY_CONFIG_CACHE, data), new DefaultErrorHandler());
    }

    /*** 当前用户是否被禁言（冻结） **/
    public Disposable judgeUserFreeze(ApiCallback<Boolean> callback) {
        // Subscribes on the background scheduler and delivers the Boolean on the main thread, not
        // bound to any owner.
        return getApi(RxHttp.get(userFreezeUrl))
                .asResponse(Boolean.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new CommunityApiCallbackErrorHandler(callback));
    }

    /*** 点赞帖子 **/
    public Disposable likePost(String postId, LifecycleCallback<String> callback) {
        return getApi(RxHttp.postForm(String.format(postLikeUrl, postId)))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new LifecycleErrorHandler(callback));
    }

    /*** 发帖：circleId 小于等于 0 时不属于任何圈子 **/
    public Disposable publishPost(long circleId, String content, ScopeCallback<String> callback) {
        // A circleId of 0 or less leaves the field out of the body instead of sending it, so
        // circleId 0 sends only content.
        JSONObject body = new JSONObject();
        try {
            if (circleId > 0) {
                body.put("circleId", circleId);
            }
            body.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as a JSON string through setJsonParams rather than as form fields.
        return getApi(RxHttp.postJson(publishPostUrl))
                .setJsonParams(body.toString())
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new CommunityScopeErrorRetryHandler(callback));
    }

    /*** 投票 **/
    public Disposable vote(String uid, String voteId, String optionId, LifecycleCallback<VoteResult> callback) {
        // uid, voteId and optionId are sent as given form fields, and the reply is parsed into
        // VoteResult.
        return getApi(RxHttp.postForm(voteUrl))
                .add("uid", uid)
                .add("voteId", voteId)
                .add("optionId", optionId)
                .asResponse(VoteResult.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new CommunityLifecycleErrorHandler(callback));
    }

    /*** 禁言记录 **/
    public Disposable getBlockHistory(String userId, String pageNum, String pageSize, ScopeCallback<CommunityBlockData> callback) {
        // pageNum and pageSize arrive as strings and are passed through untouched.
        return getApi(RxHttp.get(blockHistoryUrl))
                .add("userId", userId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(CommunityBlockData.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new ScopeFailureHandler(callback));
    }

    /*** 用户的禁言状态 **/
    public Disposable getBanStatus(String userId, LifecycleCallback<CommunityBlockPop> callback) {
        return getApi(RxHttp.get(banStatusUrl))
                .add("userId", userId)
                .asResponse(CommunityBlockPop.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new CommunityLifecycleErrorLogHandler(callback));
    }

    /*** 禁言用户 **/
    public Disposable banUser(CommunityBlockBean bean, LifecycleCallback<String> callback) {
        // Copies five fields of bean into a JSON body, so bean must be non-null.
        JSONObject body = new JSONObject();
        try {
            body.put("userId", bean.getUserId());
            body.put("postId", bean.getPostId());
            body.put("nickName", bean.getNickName());
            body.put("bannedType", bean.getBannedType());
            body.put("dayNum", bean.getDayNum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getApi(RxHttp.postJson(banUserUrl))
                .setJsonParams(body.toString())
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new CommunityLifecycleErrorRetryHandler(callback));
    }

    /*** 管理员删除帖子 **/
    public Disposable deletePostByAdmin(String postId, String content, String source, LifecycleCallback<String> callback) {
        // Form POST with postId, content and source as given; delivery is bound to the callback's
        // owner.
        return getApi(RxHttp.postForm(adminDeleteUrl))
                .add("postId", postId)
                .add("content", content)
                .add("source", source)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new CommunityLifecycleErrorNotifyHandler(callback));
    }

    /*** 分片上传：按文件 md5 取上传 id **/
    public Disposable getUploadId(String md5, ApiCallback<String> callback) {
        // md5 identifies the whole file; the String reply is the upId that uploadPart and
        // completeUpload must both receive.
        return getUpApi(RxHttp.postForm(uploadIdUrl))
                .add("md5", md5)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiErrorHandler(callback));
    }

    /*** 分片上传：上传一片，md5 为空时不校验 **/
    public Observable<UpPartBean> uploadPart(File part, long length, String md5, int partNumber, String upId) {
        // Returns the Observable without subscribing, so nothing is sent until the caller
        // subscribes; the caller also picks the schedulers and handles disposal.
        RxHttp rxHttp = getUpApi(RxHttp.postForm(uploadPartUrl))
                .addFile("file", part)
                .add("length", length)
                .add("partNumber", partNumber)
                .add("upId", upId);
        // TextUtils.isEmpty treats null and "" alike, so either one sends the part without an md5
        // field.
        if (!TextUtils.isEmpty(md5)) {
            rxHttp.add("md5", md5);
        }
        return rxHttp.asResponse(UpPartBean.class);
    }

    /*** 分片上传：提交全部分片标记，返回视频地址 **/
    public Disposable completeUpload(List<String> tags, String upId, ApiCallback<String> callback) {
        // Each tag must itself be JSON object text. If one fails to parse, the loop stops in the
        // catch before upId and parts are put, so the body is sent as an empty object.
        JSONObject body = new JSONObject();
        try {
            JSONArray parts = new JSONArray();
            for (String tag : tags) {
                parts.put(new JSONObject(tag));
            }
            body.put("upId", upId);
            body.put("parts", parts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Delivers the completed upload's String reply on the main thread, not bound to any owner.
        return getUpApi(RxHttp.postJson(uploadCompleteUrl))
                .setJsonParams(body.toString())
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new CommunityApiCallbackErrorRetryHandler(callback));
    }

    /**
     * Returns null for a missing or empty value and for text Gson cannot parse, so callers treat a
     * bad entry the same as a cache miss.
     */
    private <T> T readCache(String key, Class<T> type) {
        String json = SpUtil.getString(key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a new map on every call, so callers may change it freely; only four URLs are given
     * labels.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(hotPostsUrl, "社区-热门帖子");
        map.put(recommendPostsUrl, "社区-推荐帖子");
        map.put(followPostsUrl, "社区-关注帖子");
        map.put(voteUrl, "社区-投票");
        return map;
    }

    /*
     * The handle* methods are the failure paths of the handler classes of this package. Those with
     * a callback pass the ErrorInfo code and message to onFailed; the others only log.
     */

    public static void handleApiError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleApiCallbackError(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleApiCallbackErrorRetry(ApiCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleScopeError(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Logs first and then forwards, so the code and message are printed before onFailed runs.
     */
    public static void handleScopeErrorLog(ScopeCallback callback, ErrorInfo error) {
        logError(error);
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleScopeErrorRetry(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleScopeFailure(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleLifecycleError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Same log-then-forward order as handleScopeErrorLog, for a LifecycleCallback.
     */
    public static void handleLifecycleErrorLog(LifecycleCallback callback, ErrorInfo error) {
        logError(error);
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleLifecycleErrorRetry(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleLifecycleErrorNotify(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void handleLifecycleCallbackError(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Neither this method nor handleDefaultError takes a callback; they only log, so a failure
     * that reaches them is reported to no caller.
     */
    public static void handleError(ErrorInfo error) {
        logError(error);
    }

    public static void handleDefaultError(ErrorInfo error) {
        logError(error);
    }

    /**
     * A null error prints nothing; otherwise a single line with the code and message goes to
     * standard output.
     */
    private static void logError(ErrorInfo error) {
        if (error != null) {
            System.out.println("CommunityHttpApi error " + error.getErrorCode() + ": " + error.getErrorMsg());
        }
    }
}
