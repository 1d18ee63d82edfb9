/*
 * Builds and sends the information module's HTTP requests for article details, comments,
 * favorites, follows, likes, replies, hot lists and uploads, and delivers each result to a
 * callback the caller supplies. Every request first goes through getApi, getUpApi or
 * attachUserHeader, which add an x-user-header JSON header carrying the uid. ScopeCallback and
 * LifecycleCallback requests are bound with RxLife to the callback's owner and observed on the
 * main thread. ApiCallback requests set background and main-thread schedulers explicitly. Failures
 * go to OnError handler objects, and some of those call the static dispatch methods at the bottom,
 * which pass the error code and message on to onFailed.
 */
package com.garneto.app1.information.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.data.ArticleDetailBean;
import com.garneto.app1.information.data.CommentList;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.SonCommentList;
import com.garneto.app1.information.ui.community.bean.TopicCommentList;
import com.garneto.app1.information.ui.community.data.CommunityPostBean;
import com.garneto.app1.information.ui.home.bean.FileDataBean;
import com.garneto.app1.information.ui.home.bean.SonCommentBeanList;
import com.garneto.app1.information.ui.home.bean.hot.InfoHotList;
import com.garneto.app1.information.utils.WebViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * Overrides BaseHttpApi's getApi and getUpApi to add the user header and declares no instance
 * fields, so one instance can serve many requests.
 */
public class InforMationHttpApi extends BaseHttpApi {

    /**
     * Each path is appended to StringChartEncrypt.url_qiu, and String.format fills the %s or %d
     * placeholder with an id; for example, an id of 7 turns the like path into
     * ...-news/app/news/like/7.
     */
    private static final String newsDetailUrl = StringChartEncrypt.url_qiu + "-news/app/news/%s";
    private static final String newsLikeUrl = StringChartEncrypt.url_qiu + "-news/app/news/like/%s";
    private static final String newsCommentsUrl = StringChartEncrypt.url_qiu + "-news/app/news/comments";
    /**
     * A %d placeholder takes only an integer argument; likeComment and likeCommentWithScope pass
     * an int comment id, whereas a String argument would make String.format throw.
     */
    private static final String commentLikeUrl = StringChartEncrypt.url_qiu + "-news/app/news/commentlike/%d";
    private static final String sonCommentsUrl = StringChartEncrypt.url_qiu + "-news/app/news/soncomments";
    private static final String newsFavoritesUrl = StringChartEncrypt.url_qiu + "-news/app/news/favorites/%s";
    private static final String newsRemoveConcernsUrl = StringChartEncrypt.url_qiu + "-news/app/news/favorites/removeConcerns/%s";
    private static final String postRemoveConcernsUrl = StringChartEncrypt.url_qiu + "-news/app/post/favorites/removeConcerns/%s";
    private static final String postFavoritesUrl = StringChartEncrypt.url_qiu + "-news/app/post/favorites/%s";
    private static final String postDeleteUrl = StringChartEncrypt.url_qiu + "-news/app/post/delete";
    /**
     * These paths are public, so other classes can read them; replyPost posts JSON to the v2 path,
     * and loadTopicComments sends a GET to the older one.
     */
    public static final String postReplyV2Url = StringChartEncrypt.url_qiu + "-news/app/post/reply/v2";
    public static final String postReplyUrl = StringChartEncrypt.url_qiu + "-news/app/post/reply";
    public static final String postLikeUrl = StringChartEncrypt.url_qiu + "-news/app/post/like/%s";
    private static final String postAttentionUrl = StringChartEncrypt.url_qiu + "-news/app/post/attention/%s";
    private static final String postCancelAttentionUrl = StringChartEncrypt.url_qiu + "-news/app/post/attention/%s/cancel";
    /**
     * uploadBackground sends this path with a BaseHttpApi.getBaseUrl() prefix, as deletePost does
     * with postDeleteUrl; the other paths go to RxHttp without that prefix.
     */
    private static final String authorSpaceBackgroundUrl = StringChartEncrypt.url_qiu + "-news/app/post/author/space/background";
    private static final String hotInfoUrl = StringChartEncrypt.url_qiu + "-news/app/index";
    private static final String communityInfoUrl = StringChartEncrypt.url_qiu + "-news/app/post/hot/list";

    /**
     * Adds the x-user-header only when the uid is positive. With uid 42 the header value is
     * {"uid":42}; with a uid of 0 or less the request carries no user header at all. The header is
     * set on the argument, and the base class's result is returned.
     */
    @Override
    public RxHttp getApi(RxHttp rxHttp) {
        RxHttp httpApi = super.getApi(rxHttp);
        long uid = LoginManager.getUid2();
        if (uid > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(
                        "uid",
                        uid
                );
            } catch (JSONException e) {
                // A JSON failure is only printed; the header is still added with whatever the
                // object holds at that point.
                e.printStackTrace();
            }
            rxHttp.addHeader("x-user-header", jsonObject.toString());
        }
        return httpApi;
    }

    /**
     * Follows the same positive-uid header rule as getApi but builds on the base class's upload
     * variant, which uploadFile uses for its multipart post.
     */
    @Override
    public RxHttp getUpApi(RxHttp rxHttp) {
        RxHttp httpApi = super.getUpApi(rxHttp);
        long uid = LoginManager.getUid2();
        if (uid > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(
                        "uid",
                        uid
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            rxHttp.addHeader("x-user-header", jsonObject.toString());
        }
        return httpApi;
    }

    /*** 添加用户信息请求头 **/
    public RxHttp attachUserHeader(RxHttp rxHttp) {
        // Calls super.getUpApi directly, so this class's getUpApi override and its uid-only header
        // are skipped. Unlike getApi, this method adds the header even when the uid is zero or
        // less, and it also includes the device id; a uid of 0 is therefore still sent as 0.
        RxHttp httpApi = super.getUpApi(rxHttp);
        long uid = LoginManager.getUid2();
        String deviceId = AppUtils.getDeviceId32();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(
                    "uid",
                    uid
            );
            jsonObject.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        rxHttp.addHeader("x-user-header", jsonObject.toString());
        return httpApi;
    }

    /*** 取消关注帖子 **/
    public Disposable cancelFollowPost(int postId, ApiCallback<AttentionResult> callback) {
        // The %s placeholder formats the int post id as decimal text for the cancel-attention
        // path.
        RxHttp rxHttp = attachUserHeader(RxHttp.postForm(String.format(postCancelAttentionUrl, postId)));
        // Runs the request on SchedulersUtils.background() and delivers the result on the main
        // thread. Nothing binds it to a lifecycle, so the caller owns the returned Disposable and
        // must dispose it to drop a late result.
        return rxHttp.asResponse(AttentionResult.class).subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback::onSuccess, new InformationApiErrorHandlerTwo(callback));
    }

    /**
     * This helper and each fail...WithInfo helper below pass the error's code and message to the
     * callback's onFailed. Each one is private and declared to throw Exception, and each is called
     * only from its public dispatch wrapper near the end of the class.
     */
    private static void failApiWithInfo(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failApiWithInfoOnce(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failApiWithInfoAlt(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failApiWithInfoRetry(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failApiWithInfoFinal(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failApiWithInfoThird(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failApiWithInfoLast(ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    /**
     * Success relay for deletePost: it hands the raw response body to the callback unchanged.
     */
    private static void succeedApi(ApiCallback callback, String resultBody) throws Exception {
        callback.onSuccess(resultBody);
    }

    private static void failLifecycleWithInfoAlt(LifecycleCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failLifecycleWithInfo(LifecycleCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failLifecycleWithInfoThird(LifecycleCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    /**
     * Turns an error into a success. The error info is discarded and the callback receives a new,
     * empty CommentList, so loadComments callers see an empty list instead of an onFailed call.
     */
    private static void succeedScopeWithEmptyComments(ScopeCallback callback, ErrorInfo ignored) throws Exception {
        callback.onSuccess(new CommentList());
    }

    private static void failScopeWithInfoAlt(ScopeCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failScopeWithInfoLast(ScopeCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failScopeWithInfoNext(ScopeCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failScopeWithInfoThird2(ScopeCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failScopeWithInfoFourth(ScopeCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    private static void failScopeWithInfoFifth(ScopeCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(
                error.getErrorCode(),
                error.getErrorMsg()
        );
    }

    /*** 资讯详情 **/
    public Observable<ArticleDetailBean> fetchArticleDetail(String articleId) {
        // Built with getApi, so the uid header is sent only for a positive uid. The returned
        // Observable sets no scheduler, so the subscriber chooses the threads.
        RxHttp rxHttp = getApi(
                RxHttp.get(
                        String.format(newsDetailUrl, articleId)
                )
        );
        return rxHttp.
                asResponse(String.class).
                map(new Function<String, ArticleDetailBean>() {
                    @Override
                    public ArticleDetailBean apply(String string) throws Exception {
                        // Starts as null, so an empty body and a null result from Gson (a body
                        // that is literally null) both reach the fallback below.
                        ArticleDetailBean bean = null;
                        if (!TextUtils.isEmpty(string)) {
                            // If the body is not valid JSON for ArticleDetailBean, Gson throws,
                            // and the stream ends with an error instead of emitting a bean.
                            bean = new Gson().fromJson(string, ArticleDetailBean.class);
                        }
                        if (bean != null) {
                            // The HTML is parsed only when the bean has news with non-empty
                            // content; otherwise htmlParseData stays unset.
                            if (bean.getNews() != null && !TextUtils.isEmpty(bean.getNews().getContent())) {
                                bean.setHtmlParseData(WebViewUtils.parseHtmlData(bean.getNews()));
                            }
                        }

                        // RxJava's map may not return null, so an empty bean is emitted in that
                        // case; a successful response therefore always yields a non-null bean.
                        if (null == bean) {
                            bean = new ArticleDetailBean();
                        }
                        return bean;
                    }
                });
    }

    /*** 加载资讯详情 **/
    @SuppressLint("DefaultLocale")
    public Disposable loadArticleDetail(String articleId, ScopeCallback<ArticleDetailBean> callback) {
        // RxLife.asOnMain observes on the main thread and ties the subscription to
        // callback.getOwner(), so the subscription ends with that owner without manual disposal.
        return fetchArticleDetail(articleId).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new ArticleDetailErrorHandler(callback));
    }

    /*** 点赞资讯 **/
    public Disposable loadLikeStatus(String articleId, ScopeCallback<String> callback) {
        // Posts a like for the article to newsLikeUrl; the response data reaches
        // callback.onSuccess as a String.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(String.format(newsLikeUrl, articleId)));
        return rxHttp.
                asResponse(String.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new InformationScopeCallbackErrorRelayTwo(callback));
    }

    /*** 加载资讯评论列表 **/
    public Disposable loadComments(String articleId,
                                   boolean desc,
                                   Map<String, String> extraParams,
                                   ScopeCallback<CommentList> callback) {
        // Comments are ordered by heat when desc is true and by time otherwise; for example,
        // desc=false sends orderField=time.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.get(
                        newsCommentsUrl
                )
        );
        rxHttp.
                add("newsId", articleId).
                add("orderField", desc ? "heat" : "time");
        // extraParams are added after newsId and orderField, so callers can pass extra keys such
        // as paging through this method.
        rxHttp.addAll(extraParams);
        // Errors do not reach onFailed through ScopeCallbackErrorHandler, because that handler
        // reports an empty CommentList as a success.
        return rxHttp.asResponse(CommentList.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new ScopeCallbackErrorHandler(callback));
    }

    /** 点赞评论 **/
    @SuppressLint("DefaultLocale")
    public Disposable likeComment(int commentId, ApiCallback<String> callback) {
        // Uses the same comment-like path as likeCommentWithScope but with an ApiCallback: the
        // request runs on the background scheduler, the result arrives on the main thread, and the
        // caller disposes the returned Disposable.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(commentLikeUrl, commentId)
                )
        );
        return rxHttp.asResponse(String.class).
                subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback::onSuccess, new InformationApiCallbackErrorRelayOne(callback));
    }

    /*** 收藏资讯 **/
    public Disposable removeFavorite(String articleId, ApiCallback<Response> callback) {
        // Posts to the news favorites path, while cancelFavorite uses the removeConcerns path.
        // asObject parses the whole body into an rxhttp Response, which the callback receives as
        // is.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(newsFavoritesUrl, articleId)
                )
        );
        return rxHttp.asObject(Response.class).
                subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback::onSuccess, new InformationApiCallbackErrorRelayTwo(callback));
    }

    /** 点赞评论 **/
    public Disposable likeCommentWithScope(int commentId, ScopeCallback<String> callback) {
        // The lifecycle-bound form of likeComment; its errors go to InformationScopeErrorHandler.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(commentLikeUrl, commentId)
                )
        );
        return rxHttp.asResponse(String.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new InformationScopeErrorHandler(callback));
    }

    /*** 加载子评论列表 **/
    public Disposable loadSonComments(int parentId,
                                      int pageNum,
                                      int pageSize,
                                      boolean desc,
                                      String targetId,
                                      ScopeCallback<SonCommentList> callback) {
        RxHttp rxHttp = attachUserHeader(
                RxHttp.get(
                        sonCommentsUrl
                )
        );
        // Sends the parent id as commentId along with the paging values and targetId. For example,
        // pageNum=2, pageSize=20 and desc=false send orderField=time.
        rxHttp.
                add("commentId", parentId).
                add("pageNum", pageNum).
                add("pageSize", pageSize).
                add("targetId", targetId).
                add("orderField", desc ? "heat" : "time");
        return rxHttp.asResponse(SonCommentList.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new InformationScopeCallbackErrorRelayFour(callback));

    }

    /*** 加载子评论列表 **/
    public Disposable loadSonCommentBeans(String parentId,
                                          int pageNum,
                                          int pageSize,
                                          boolean desc,
                                          String targetId,
                                          ApiCallback<SonCommentBeanList> callback) {
        // Sends the same query as loadSonComments, but takes the parent id as a String, parses a
        // SonCommentBeanList and uses an ApiCallback with explicit schedulers.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.get(
                        sonCommentsUrl
                )
        );
        rxHttp.
                add("commentId", parentId).
                add("pageNum", pageNum).
                add("pageSize", pageSize).
                add("targetId", targetId).
                add("orderField", desc ? "heat" : "time");
        return rxHttp.asResponse(SonCommentBeanList.class).
                subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback::onSuccess, new InformationApiErrorHandlerFour(callback));
    }

    /*** 加载帖子回复列表 **/
    public Disposable loadTopicComments(int topicId,
                                        int pageNum,
                                        int pageSize,
                                        boolean desc,
                                        String targetId,
                                        ScopeCallback<TopicCommentList> callback) {
        RxHttp rxHttp = attachUserHeader(
                RxHttp.get(
                        postReplyUrl
                )
        );
        // Unlike the comment queries, the sort direction goes in order while orderField is always
        // created_date; desc=true sends order=desc.
        rxHttp.
                add("postId", topicId).
                add("pageNum", pageNum).
                add("pageSize", pageSize).
                add("targetId", targetId).
                add("order", desc ? "desc" : "asc").
                add("orderField", "created_date");
        return rxHttp.asResponse(TopicCommentList.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new InformationScopeCallbackErrorRelayThree(callback));
    }

    /*** 取消收藏资讯 **/
    public Disposable cancelFavorite(String articleId, ApiCallback<Response> callback) {
        // Posts to the news removeConcerns path and parses the whole body into a Response for the
        // callback.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(newsRemoveConcernsUrl, articleId)
                )
        );
        return rxHttp.asObject(Response.class).
                subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback::onSuccess, new InformationApiErrorHandler(callback));
    }

    /*** 收藏详情 添加收藏 **/
    public Disposable addPostFavorite(String postId, LifecycleCallback<String> callback) {
        // Reads the raw body as a String; success is decided below from the body's JSON code
        // field.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(postFavoritesUrl, postId)
                )
        );
        return rxHttp.asObject(String.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(new Consumer<String>() {
                     @Override
                     public void accept(String result) {
                         try {
                             // optString turns both a numeric 200 and the string "200" into "200",
                             // so either form counts as success; for example,
                             // {"code":200,"msg":"ok"} calls onSuccess with the whole raw body. A
                             // missing code yields "" and fails.
                             JSONObject jsonObject = new JSONObject(result);
                             String code = jsonObject.optString("code");
                             String msg = jsonObject.optString("msg");
                             if ("200".equals(code)) {
                                 callback.onSuccess(result);
                             } else {
                                 // Server-side failures report code 0 with the server's message,
                                 // or 网络异常 when msg is missing or empty.
                                 callback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                             // A body that is not a JSON object, or an exception thrown by a
                             // callback, also ends here, with code 0 and the fixed message.
                             callback.onFailed(0, "网络异常");
                         }

                     }
                 },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo info) throws Exception {
                                // Errors from the request or parser keep the code and message from
                                // ErrorInfo, unlike the code-0 failures above.
                                callback.onFailed(info.getErrorCode(), info.getErrorMsg());
                            }

                            public void accept(Throwable p0) throws Exception {
                                ErrorDispatcher.dispatchError(this, p0);
                            }

                            public void accept(Object p0) throws Exception {
                                ErrorDispatcher.acceptThrowable(this, p0);
                            }
                        });
    }

    /*** 上传背景 **/
    public void uploadBackground(String backgroundUrl, LifecycleCallback<String> callback) {
        // Sends the background URL as a query parameter on a GET to the base URL plus path; getApi
        // adds the uid header only for a positive uid. No Disposable is returned, so cancellation
        // relies on RxLife and the callback's owner.
        RxHttp rxHttp = getApi(
                RxHttp.get(BaseHttpApi.getBaseUrl() + authorSpaceBackgroundUrl)
        );
        rxHttp.add("background", backgroundUrl).
                asResponse(String.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(result -> succeedLifecycle(callback, result), new InformationLifecycleErrorHandlerTwo(callback));
    }

    /*** 取消收藏帖子 **/
    public Disposable cancelPostFavorite(String postId, LifecycleCallback<String> callback) {
        // Uses the same raw-body code check as addPostFavorite, against the post removeConcerns
        // path; non-200 codes and unparseable bodies call onFailed with code 0.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(postRemoveConcernsUrl, postId)
                )
        );
        return rxHttp.asObject(String.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(new Consumer<String>() {
                     @Override
                     public void accept(String result) {
                         try {
                             JSONObject jsonObject = new JSONObject(result);
                             String code = jsonObject.optString("code");
                             String msg = jsonObject.optString("msg");
                             if ("200".equals(code)) {
                                 callback.onSuccess(result);
                             } else {
                                 callback.onFailed(0, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                             }
                         } catch (Exception e) {
                             e.printStackTrace();
                             callback.onFailed(0, "网络异常");
                         }

                     }
                 },
                        new InformationLifecycleErrorHandler(callback));
    }

    /*** 关注帖子 **/
    public Disposable followPost(int postId, ApiCallback<AttentionResult> callback) {
        // Posts to the attention path for postId and mirrors cancelFollowPost; the caller owns the
        // returned Disposable.
        RxHttp rxHttp = attachUserHeader(RxHttp.postForm(String.format(postAttentionUrl, postId)));
        return rxHttp.asResponse(AttentionResult.class).subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback::onSuccess, new InformationApiErrorHandlerThree(callback));
    }

    /*** 删除帖子 **/
    public Disposable deletePost(String postId, ApiCallback<String> callback) {
        // The value from DefaultV.defaultIfNullEmpty is used twice: appended to the delete path
        // after a slash, and sent as id in the JSON body.
        String targetId = DefaultV.defaultIfNullEmpty(postId);
        // Built with getApi, so unlike most actions here it sends the uid header only for a
        // positive uid and includes no device id.
        RxHttp rxHttp = getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + postDeleteUrl + "/" + targetId)).add("id", targetId);

        // The raw body reaches callback.onSuccess through succeedApi; errors go to
        // InformationApiErrorHandlerFive.
        return rxHttp.asObject(String.class).subscribeOn(SchedulersUtils.background()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(resultBody -> succeedApi(callback, resultBody), new InformationApiErrorHandlerFive(callback));
    }

    /** 点赞帖子 **/
    @SuppressLint("DefaultLocale")
    public Disposable likePost(int postId, ScopeCallback<String> callback) {
        // Errors reach onFailed through InforMationScopeErrorHandler and then
        // dispatchScopeFailureFourth.
        RxHttp rxHttp = attachUserHeader(
                RxHttp.postForm(
                        String.format(postLikeUrl, postId)
                )
        );
        return rxHttp.asResponse(String.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(callback::onSuccess, new InforMationScopeErrorHandler(callback));
    }

    /*** 回复帖子：图片最多三张，视频与封面可为空 **/
    public Disposable replyPost(String postId, String replyId, String content, List<String> imgUrls,
                                String videoUrl, String videoCoverUrl, ScopeCallback<CommunityPost> callback) {
        // The request body is JSON sent to the v2 reply path, with postId, replyId and content put
        // in as given.
        JSONObject body = new JSONObject();
        try {
            body.put("postId", postId);
            body.put("replyId", replyId);
            body.put("content", content);
            // Copies at most three images into imgUrl1, imgUrl2 and imgUrl3. A null list adds
            // none, and with five URLs only the first three are sent.
            for (int i = 0; imgUrls != null && i < imgUrls.size() && i < 3; i++) {
                body.put("imgUrl" + (i + 1), imgUrls.get(i));
            }
            // org.json's put removes the key when the value is null, so a null video URL or cover
            // URL is left out of the body.
            body.put("videoUrl", videoUrl);
            body.put("videoCoverUrl", videoCoverUrl);
        } catch (JSONException e) {
            // On a JSON error, the body is sent with only the fields that were put before the
            // failure.
            e.printStackTrace();
        }
        return attachUserHeader(RxHttp.postJson(postReplyV2Url))
                .setJsonParams(body.toString())
                .asResponse(CommunityPost.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new InformationScopeErrorHandler(callback));
    }

    /*** 首页热门资讯第一页（供其他模块通过 IInfoHttpAPIProvider 使用） **/
    public Disposable loadHotInfo(int pageSize, ScopeCallback callback) {
        // Always requests page 1, with pageSize setting the count. getApi omits the user header
        // for a non-positive uid. The raw ScopeCallback receives an InfoHotList.
        return getApi(RxHttp.get(hotInfoUrl))
                .add("pageNum", 1)
                .add("pageSize", pageSize)
                .asResponse(InfoHotList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new InformationScopeErrorHandler(callback));
    }

    /*** 社区热门帖子第一页（供其他模块通过 IInfoHttpAPIProvider 使用） **/
    public Disposable loadCommunityInfo(int pageSize, ScopeCallback callback) {
        // Sends the same first-page query as loadHotInfo to the community hot-post path and parses
        // the result into a CommunityPostBean.
        return getApi(RxHttp.get(communityInfoUrl))
                .add("pageNum", 1)
                .add("pageSize", pageSize)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new InformationScopeErrorHandler(callback));
    }

    /*** 上传文件 **/
    public void uploadFile(File file, LifecycleCallback<FileDataBean> callback) {
        // Posts multipart form data to the upload base URL through getUpApi, which adds the uid
        // header only for a positive uid.
        RxHttp rxHttp = getUpApi(RxHttp.postForm(BaseHttpApi.getUpBaseUrl()));
        // The file goes under the key file, alongside a uid form field that is sent even when the
        // uid is zero and a type value of 2.
        rxHttp.addFile("file", file).add("uid", LoginManager.getUid2()).add("type", 2).
                asResponse(FileDataBean.class).
                as(RxLife.asOnMain(callback.getOwner())).
                subscribe(result -> succeedLifecycleWithFile(callback, result), new LifecycleCallbackErrorHandler(callback));
    }

    /**
     * Passes the result unchanged to onSuccess. The raw LifecycleCallback parameter lets this
     * helper serve uploadBackground's String result while the next one serves uploadFile's
     * FileDataBean.
     */
    private static void succeedLifecycle(LifecycleCallback callback, String result) throws Exception {
        callback.onSuccess(result);
    }

    private static void succeedLifecycleWithFile(LifecycleCallback callback, FileDataBean result) throws Exception {
        callback.onSuccess(result);
    }

    /**
     * Each public dispatch method below calls one private helper above, so OnError handler classes
     * can report through it without declaring checked exceptions. Any throwable from the helper,
     * such as one thrown inside onFailed, is rethrown as is rather than wrapped.
     */
    public static void dispatchLifecycleFailureAlt(LifecycleCallback callback, ErrorInfo it) {
        try {
            failLifecycleWithInfoAlt(callback, it);
        } catch (Throwable ERROR) {
            // rethrow never returns; the leading throw lets Java see that the catch block ends
            // here.
            throw rethrow(ERROR);
        }
    }

    public static void dispatchScopeFailureAlt(ScopeCallback callback, ErrorInfo it) {
        try {
            failScopeWithInfoAlt(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureFinal(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfo(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    /**
     * Called by LifecycleCallbackErrorHandler.onError on uploadFile's error path.
     */
    public static void dispatchLifecycleFailure(LifecycleCallback callback, ErrorInfo it) {
        try {
            failLifecycleWithInfoThird(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchScopeFailureThird(ScopeCallback callback, ErrorInfo it) {
        try {
            failScopeWithInfoThird2(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchScopeFailureNext(ScopeCallback callback, ErrorInfo it) {
        try {
            failScopeWithInfoNext(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchScopeFailureLast(ScopeCallback callback,
                                                ErrorInfo it) {
        try {
            failScopeWithInfoLast(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    /**
     * Called by ScopeCallbackErrorHandler.onError; the error info is passed along but ignored, and
     * the callback receives an empty CommentList as a success.
     */
    public static void dispatchScopeEmptyComments(ScopeCallback callback, ErrorInfo ignored) {
        try {
            succeedScopeWithEmptyComments(callback, ignored);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureAlt(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfoRetry(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchLifecycleFailureSecond(LifecycleCallback callback, ErrorInfo it) {
        try {
            failLifecycleWithInfo(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureFourth(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfoOnce(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureFifth(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfoFinal(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureSecond(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfoAlt(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureThird(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfoThird(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchApiFailureSixth(ApiCallback callback, ErrorInfo it) {
        try {
            failApiWithInfoLast(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    /**
     * Called by InforMationScopeErrorHandler.onError, which is likePost's error path.
     */
    public static void dispatchScopeFailureFourth(ScopeCallback callback, ErrorInfo it) {
        try {
            failScopeWithInfoFourth(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    public static void dispatchScopeFailureFifth(ScopeCallback callback, ErrorInfo it) {
        try {
            failScopeWithInfoFifth(callback, it);
        } catch (Throwable ERROR) {
            throw rethrow(ERROR);
        }
    }

    /** 不包装地重新抛出异常（包括受检异常） **/
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so it never fails. With T inferred as
        // RuntimeException at each call site, Java requires no throws clause there, and the
        // declared return value is never produced.
        throw (T) thrown;
    }

}
