/*
 * Builds the personal-page, report, like and favorite requests. Each public method chooses a URL
 * and its query or form fields, then hands off to a private helper that subscribes. ApiCallback
 * calls use onMain or the same chain written inline: background subscription with main-thread
 * delivery. ScopeCallback list calls bind to RxLife.asOnMain(callback.getOwner()). Many public
 * methods are plain aliases that forward their arguments unchanged, so editing a shared helper
 * changes every alias at once. Failures go to handler objects built around the callback; the two
 * static dispatch methods turn an ErrorInfo into onFailed(code, message).
 */
package com.garneto.app1.information.http;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.garneto.app1.anchor.AnchorRecordGroup;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.ui.personal.bean.community.PostReleaseList;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;
import com.garneto.app1.information.ui.personal.bean.info.InfoCommentBeanEntity;
import com.garneto.app1.information.ui.personal.bean.info.InfoNewsList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * 个人主页（资讯、帖子、主播动态）、举报与收藏点赞相关http接口。ApiCallback 回调在主线程；
 * ScopeCallback 的列表请求随 callback.getOwner() 结束。
 */
public class PersonalHttpApi extends BaseHttpApi {
    /**
     * Every URL is the shared url_qiu prefix plus a path. Those ending in %s are completed with
     * String.format by the method that uses them: postLikeUrl with postId 42 becomes the prefix
     * plus "-news/app/post/like/42".
     */
    private static final String personalInfoUrl = StringChartEncrypt.url_qiu + "-news/app/author/info";
    private static final String reportReasonsUrl = StringChartEncrypt.url_qiu + "-news/app/report/reasons";
    private static final String reportUrl = StringChartEncrypt.url_qiu + "-news/app/report";
    private static final String postReleaseUrl = StringChartEncrypt.url_qiu + "-news/app/post/personal/release";
    private static final String postHistoryUrl = StringChartEncrypt.url_qiu + "-news/app/post/personal/history";
    private static final String postReplyUrl = StringChartEncrypt.url_qiu + "-news/app/post/personal/reply";
    private static final String postCollectionUrl = StringChartEncrypt.url_qiu + "-news/app/post/personal/favorites";
    private static final String userPostsUrl = StringChartEncrypt.url_qiu + "-news/app/post/personal/list";
    private static final String postLikeUrl = StringChartEncrypt.url_qiu + "-news/app/post/like/%s";
    private static final String anchorRecordsUrl = StringChartEncrypt.url_qiu + "-news/app/anchor/records";
    private static final String newsLikeUrl = StringChartEncrypt.url_qiu + "-news/app/news/like/%s";
    /**
     * praiseArticle formats its int id into this comment-like path; praiseInfo uses newsLikeUrl
     * instead.
     */
    private static final String commentLikeUrl = StringChartEncrypt.url_qiu + "-news/app/news/commentlike/%s";
    private static final String newsFavoritesUrl = StringChartEncrypt.url_qiu + "-news/app/news/favorites/%s";
    private static final String newsRemoveFavoritesUrl = StringChartEncrypt.url_qiu + "-news/app/news/favorites/removeConcerns/%s";
    private static final String infoPublishUrl = StringChartEncrypt.url_qiu + "-news/app/news/personal/release";
    private static final String infoCommentUrl = StringChartEncrypt.url_qiu + "-news/app/news/personal/comments";
    /**
     * loadInfoComment picks this URL or infoCommentUrl depending on its isHomePageComment flag.
     */
    private static final String homePageCommentUrl = StringChartEncrypt.url_qiu + "-news/app/personal/comments";
    private static final String infoCollectionUrl = StringChartEncrypt.url_qiu + "-news/app/news/personal/favorites";
    /**
     * Both collection URLs feed the same loadNews call; loadInfoCollection chooses between them
     * with isIndex.
     */
    private static final String indexCollectionUrl = StringChartEncrypt.url_qiu + "-news/app/index/favorites";
    private static final String infoFootprintUrl = StringChartEncrypt.url_qiu + "-news/app/news/personal/footprint";
    private static final String footprintDeleteUrl = StringChartEncrypt.url_qiu + "-news/app/news/footprint/delete/%s";
    private static final String infoAuditUrl = StringChartEncrypt.url_qiu + "-news/app/news/personal/audit";

    /** Report reason lists, told apart by their type parameter. */
    private static final int REASON_AUTHOR = 1;
    /**
     * Each value is sent unchanged as the type query field of reportReasonsUrl; getReportReasons
     * and getAuthorReportReasons both send 1.
     */
    private static final int REASON_COMMENT = 2;
    private static final int REASON_BLOCK = 3;
    private static final int REASON_AUTHOR_BLOCK = 4;

    /*** 个人资料 **/
    public Disposable getPersonalInfo(String userId, ApiCallback<PersonalInfo> callback) {
        // The only query field is userId; the response is parsed as PersonalInfo and delivered
        // through onMain.
        return onMain(getApi(RxHttp.get(personalInfoUrl)).add("userId", userId).asResponse(PersonalInfo.class), callback);
    }

    /**
     * fetchPersonalInfo and getUserInfo build exactly the same request as getPersonalInfo.
     */
    public Disposable fetchPersonalInfo(String userId, ApiCallback<PersonalInfo> callback) {
        return getPersonalInfo(userId, callback);
    }

    public Disposable getUserInfo(String userId, ApiCallback<PersonalInfo> callback) {
        return getPersonalInfo(userId, callback);
    }

    /*** 举报原因 **/
    public Disposable getReportReasons(ApiCallback<List<ReportAuthorReason>> callback) {
        return loadReasons(REASON_AUTHOR, callback);
    }

    public Disposable getAuthorReportReasons(ApiCallback<List<ReportAuthorReason>> callback) {
        return loadReasons(REASON_AUTHOR, callback);
    }

    public Disposable getCommentReportReasons(ApiCallback<List<ReportAuthorReason>> callback) {
        return loadReasons(REASON_COMMENT, callback);
    }

    public Disposable getBlockReasons(ApiCallback<List<ReportAuthorReason>> callback) {
        return loadReasons(REASON_BLOCK, callback);
    }

    public Disposable getAuthorBlockReasons(ApiCallback<List<ReportAuthorReason>> callback) {
        return loadReasons(REASON_AUTHOR_BLOCK, callback);
    }

    /**
     * Shared by the five reason getters. The type (1 to 4) alone selects which list the server
     * returns, and the parsed list reaches the callback through onMain.
     */
    private Disposable loadReasons(int type, ApiCallback<List<ReportAuthorReason>> callback) {
        return onMain(getApi(RxHttp.get(reportReasonsUrl)).add("type", type).asResponseList(ReportAuthorReason.class), callback);
    }

    /*** 提交举报：content 为原因文字，reportId 为被举报对象，type 为对象类别 **/
    public Disposable report(String content, String reportId, int reasonId, int type, ApiCallback<Response> callback) {
        // Unlike onMain's callers, this uses asObject, so the whole reply is parsed as a Response
        // and onSuccess receives it with its code left for the caller to inspect. The scheduling
        // and error handler match onMain but are written out inline.
        return getApi(RxHttp.postForm(reportUrl))
                .add("content", content)
                .add("reportId", reportId)
                .add("reasonId", reasonId)
                .add("type", type)
                .asObject(Response.class)
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler(callback));
    }

    /**
     * These three aliases pass all five arguments straight through; which kind of object is
     * reported comes only from type, not from which alias is called.
     */
    public Disposable reportAuthor(String content, String reportId, int reasonId, int type, ApiCallback<Response> callback) {
        return report(content, reportId, reasonId, type, callback);
    }

    public Disposable submitReport(String content, String reportId, int reasonId, int type, ApiCallback<Response> callback) {
        return report(content, reportId, reasonId, type, callback);
    }

    public Disposable submitBlockReport(String content, String reportId, int reasonId, int type, ApiCallback<Response> callback) {
        return report(content, reportId, reasonId, type, callback);
    }

    /*** 帖子：发布 / 浏览历史 / 回帖 / 收藏 **/
    public Disposable loadPostRelease(int userId, Map<String, String> params, ScopeCallback<PostReleaseList> callback) {
        // The four post lists differ only in URL. Each adds the int userId after the caller's
        // params.
        return loadPosts(postReleaseUrl, userId, params, callback);
    }

    public Disposable loadPostHistory(int userId, Map<String, String> params, ScopeCallback<PostReleaseList> callback) {
        return loadPosts(postHistoryUrl, userId, params, callback);
    }

    public Disposable loadPostReply(int userId, Map<String, String> params, ScopeCallback<PostReleaseList> callback) {
        return loadPosts(postReplyUrl, userId, params, callback);
    }

    public Disposable loadPostCollection(int userId, Map<String, String> params, ScopeCallback<PostReleaseList> callback) {
        return loadPosts(postCollectionUrl, userId, params, callback);
    }

    /**
     * Reads callback.getOwner() when the call is made, so callback must be non-null.
     * RxLife.asOnMain delivers results on the main thread and stops delivery once that owner ends.
     */
    private Disposable loadPosts(String url, int userId, Map<String, String> params, ScopeCallback<PostReleaseList> callback) {
        return getApi(RxHttp.get(url))
                .addAll(params)
                .add("userId", userId)
                .asResponse(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new PersonalScopeErrorHandler(callback));
    }

    /*** 用户的帖子（主播动态） **/
    public Disposable getUserPosts(Map<String, String> params, String userId, String type, String order, String orderField,
                                   ScopeCallback<PostReleaseList> callback) {
        // userId, type, order and orderField are strings sent as given, after the entries of
        // params.
        return getApi(RxHttp.get(userPostsUrl))
                .addAll(params)
                .add("userId", userId)
                .add("type", type)
                .add("order", order)
                .add("orderField", orderField)
                .asResponse(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new PersonalScopeErrorHandler(callback));
    }

    /*** 点赞帖子 **/
    public Disposable likePost(int postId, ApiCallback<String> callback) {
        // The postId is formatted into the path and the form body is empty; the reply is parsed as
        // a String.
        return onMain(getApi(RxHttp.postForm(String.format(postLikeUrl, postId))).asResponse(String.class), callback);
    }

    public Disposable postLike(int postId, ApiCallback<String> callback) {
        return likePost(postId, callback);
    }

    /*** 主播开播记录 **/
    public Disposable getAnchorRecords(Map<String, String> params, String anchorId, ScopeCallback<AnchorRecordList> callback) {
        // anchorId is a query field; each page is parsed as AnchorRecordList, the ResponseListBean
        // subclass declared at the end of this class.
        return getApi(RxHttp.get(anchorRecordsUrl))
                .addAll(params)
                .add("anchorId", anchorId)
                .asResponse(AnchorRecordList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new PersonalScopeErrorHandler(callback));
    }

    /*** 资讯点赞、收藏：结果为原始响应，由调用方检查 code **/
    public Disposable praiseInfo(String newsId, ApiCallback<Response> callback) {
        // newsId is inserted into newsLikeUrl, so "abc" produces a path ending in "like/abc".
        return post(String.format(newsLikeUrl, newsId), callback);
    }

    /**
     * Despite the parameter name, the int is formatted into commentLikeUrl, not newsLikeUrl.
     */
    public Disposable praiseArticle(int articleId, ApiCallback<Response> callback) {
        return post(String.format(commentLikeUrl, articleId), callback);
    }

    public Disposable collect(String newsId, ApiCallback<Response> callback) {
        return post(String.format(newsFavoritesUrl, newsId), callback);
    }

    /**
     * Posts to the removeConcerns path; collectionDelete below is an alias for it.
     */
    public Disposable removeCollect(String newsId, ApiCallback<Response> callback) {
        return post(String.format(newsRemoveFavoritesUrl, newsId), callback);
    }

    public Disposable collectionDelete(String newsId, ApiCallback<Response> callback) {
        return removeCollect(newsId, callback);
    }

    public Disposable footprintDelete(String newsId, ApiCallback<Response> callback) {
        return post(String.format(footprintDeleteUrl, newsId), callback);
    }

    /**
     * Sends an empty form POST, parses the whole reply as Response and runs it through onMain.
     * Shared by the like, favorite and footprint calls.
     */
    private Disposable post(String url, ApiCallback<Response> callback) {
        return onMain(getApi(RxHttp.postForm(url)).asObject(Response.class), callback);
    }

    /*** 资讯：发布、评论、收藏、足迹、审核中 **/
    public Disposable loadInfoPublish(Map<String, String> params, ScopeCallback<InfoNewsList> callback) {
        return loadNews(infoPublishUrl, params, callback);
    }

    public Disposable loadInfoCollection(boolean isIndex, Map<String, String> params, ScopeCallback<InfoNewsList> callback) {
        return loadNews(isIndex ? indexCollectionUrl : infoCollectionUrl, params, callback);
    }

    public Disposable loadInfoFootprint(Map<String, String> params, ScopeCallback<InfoNewsList> callback) {
        return loadNews(infoFootprintUrl, params, callback);
    }

    /**
     * Writes userId into the caller's map before sending, so params must be non-null and mutable,
     * and it keeps that entry after this call returns.
     */
    public Disposable loadInfoAudit(String userId, Map<String, String> params, ScopeCallback<InfoNewsList> callback) {
        params.put("userId", userId);
        return loadNews(infoAuditUrl, params, callback);
    }

    /**
     * Shared news-list loader: it sends only the given params, with no extra fields, and binds
     * delivery to the callback owner's lifetime.
     */
    private Disposable loadNews(String url, Map<String, String> params, ScopeCallback<InfoNewsList> callback) {
        return getApi(RxHttp.get(url))
                .addAll(params)
                .asResponse(InfoNewsList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new PersonalScopeErrorHandler(callback));
    }

    /*** 评论：主页的评论含帖子回复，资讯页只含资讯评论 **/
    public Disposable loadInfoComment(Map<String, String> params, boolean isHomePageComment, ScopeCallback<InfoCommentBeanEntity> callback) {
        // When isHomePageComment is true it loads homePageCommentUrl; otherwise it loads
        // infoCommentUrl. The params are sent unchanged either way.
        return getApi(RxHttp.get(isHomePageComment ? homePageCommentUrl : infoCommentUrl))
                .addAll(params)
                .asResponse(InfoCommentBeanEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback::onSuccess, new PersonalScopeErrorHandler(callback));
    }

    /**
     * The observable's element type must match the callback's type. subscribeOn runs the request
     * on the background scheduler, and observeOn then moves both onSuccess and the error path onto
     * the Android main thread.
     */
    private <T> Disposable onMain(Observable<T> observable, ApiCallback<T> callback) {
        return observable
                .subscribeOn(SchedulersUtils.background())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new ApiCallbackErrorHandler(callback));
    }

    /** Used by PersonalScopeErrorHandler: forwards the ErrorInfo code and message. **/
    public static void dispatchScopeFailure(ScopeCallback callback, ErrorInfo it) {
        // it must be non-null; its code and message are passed to onFailed exactly as read.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /** Used by ApiCallbackErrorHandler: forwards the ErrorInfo code and message. **/
    public static void dispatchApiFailure(ApiCallback callback, ErrorInfo it) {
        // Same forwarding as dispatchScopeFailure, but for an ApiCallback; a null ErrorInfo would
        // fail on getErrorCode.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * A page of an anchor's live records.
     */
    public static class AnchorRecordList extends ResponseListBean<AnchorRecordGroup> {
    }
}
