/*
 * Backs a news article detail screen: the article comes either from a preloader result or from a
 * request, and is published through articleData, while comment pages load through the LoadMoreVM
 * hook load(). Call init before anything else, because every request reads newsId from it. When an
 * article arrives, infoDataCallback starts a timer sized from its preview length, and the timer
 * then sends a read-completion statistics report. Report reasons are fetched into two LiveDataWrap
 * fields, and report submissions show a toast. Like, follow and favorite calls forward to the HTTP
 * API objects, and deleteTopic turns the JSON reply into a success or failure message.
 */
package com.garneto.app1.information.ui.detail;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnoria.lib.preloader.Preloader;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataListener;
import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.StatisticsHttpApi;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.utils.MD5Utils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.ArticleDetailBean;
import com.garneto.app1.information.data.CommitBean;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rxhttp.wrapper.entity.Response;

/**
 * 资讯详情的ViewModel
 */
public class NewsTextDetailVM extends LoadMoreVM<CommitBean> {

    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();

    private StatisticsHttpApi statisticsHttpApi = new StatisticsHttpApi();

    private PersonalHttpApi personalHttpApi = new PersonalHttpApi();

    /**
     * 首屏数据的
     */
    public LiveDataWrap<ArticleDetailBean> articleData = new LiveDataWrap<>();

    public LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();

    public LiveDataWrap<List<ReportAuthorReason>> commentReasonData = new LiveDataWrap<>();

    /**
     * Set only by init. It stays null until then and is passed unchanged to every request that
     * takes an article id.
     */
    private String newsId = null;

    final int INFOR_DETAIL = 0;

    final int INFOR_COMMITS = 1;

    /**
     * Defaults to heat sorting. setHeatSort only flips this flag, so the new order applies from
     * the next load() call.
     */
    private boolean isHeat = true;


    public NewsTextDetailVM(@NonNull Application application) {
        super(application);
    }

    public boolean isHeatSort() {
        return isHeat;
    }

    public void setHeatSort(boolean heat) {
        isHeat = heat;
    }

    @Override
    protected void load() {
        // LoadMoreVM calls this for each page. Paging arguments come from getParams, and results
        // go to the callback from getScopeCallback.
        inforMationHttpApi.loadComments(newsId, isHeatSort(), getParams(), getScopeCallback());
    }

    public void loadInfo() {

        // The request handle goes to onScopeStart. Success goes through infoDataCallback so the
        // read timer starts as well, and failure stores code and message in articleData as an
        // error.
        onScopeStart(inforMationHttpApi.loadArticleDetail(newsId, new ScopeCallback<ArticleDetailBean>(this) {

            @Override
            public void onSuccess(ArticleDetailBean data) {
                infoDataCallback(data);
            }

            @Override
            public void onFailed(int code, String message) {
                articleData.setError(code, message);
            }
        }));

        // Posted right after the request starts, not when it finishes, so listeners get newsId
        // even if the load later fails.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);

    }

    public void handlerPreloadData(int preloaderId) {
        // The preloader entry is destroyed as soon as its data arrives. A null or unsuccessful
        // result falls back to loadInfo, which posts the refresh event itself; the success branch
        // posts it here instead.
        Preloader.listenData(preloaderId, new DataListener<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onDataArrived(PreloaderResult<ArticleDetailBean> data) {
                Preloader.destroy(preloaderId);
                if (data != null && data.isSuccess()) {
                    infoDataCallback(data.getData());
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
                } else {
                    loadInfo();
                }
            }
        });
    }

    /**
     * Both the request path and the preloader path end here. articleData is set even when data is
     * null, but the read timer starts only when news is present.
     */
    private void infoDataCallback(ArticleDetailBean data) {
        articleData.setData(data);
        // Example: a 250-character preview gives 250 * 3 / 100 = 7 seconds after integer division,
        // and anything under 34 characters gives 0, so the report fires at once.
        if (data != null && data.getNews() != null) {
            //按预览文本长度计算阅读完成前的等待秒数
            newsLookCompleted(data.getNews().getPreview().length() * 3/ 100);

        }
    }

    public void getCommentReasonForReport() {
        // Failures are ignored, so commentReasonData keeps whatever it held before.
        personalHttpApi.getCommentReportReasons(new ScopeCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                commentReasonData.setData(data);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    /**
     * 作者举报的原因
     */
    public void getReasonForReport() {

        personalHttpApi.getAuthorReportReasons(new ScopeCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {

                // Only success updates reportReasonData; the empty onFailed leaves it as it was.
                reportReasonData.setData(data);

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    public void report(ReportAuthorReason reason, String commitId, int type) {
        // The reason supplies both the text and the id sent with the report. commitId and type are
        // passed through unchanged.
        personalHttpApi.submitReport(reason.getReason(), commitId, reason.getId(), type, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                // The success toast shows only when getCode() is 200. Any other value shows nothing,
                // while onFailed always shows the failure toast.
                if (data.getCode() == 200) {
                    ToastUtils.show(AppUtils.getString2(R.string.d_3));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(AppUtils.getString2(R.string.o_2));
            }
        });
    }

    /**
     * 获取文章ID
     */
    public String getNewsId() {
        return newsId;
    }

    /**
     * 设置文章ID
     */
    public void init(String newsId) {
        this.newsId = newsId;
    }

    /**
     * 等待指定秒数后上报阅读新闻完成
     */
    private void newsLookCompleted(int seconds){
        // The timer subscription and the later report request are each handed to onScopeStart. The
        // report is signed with a fresh millisecond timestamp and an MD5 of that timestamp joined
        // with a fixed suffix, and both replies are ignored.
        onScopeStart(Flowable.timer(seconds, TimeUnit.SECONDS)
                .subscribe(aLong->{
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    String device = MD5Utils.md5(timestamp + "YOUR_SIGN_SALT");
                    onScopeStart(statisticsHttpApi.reportIntegralLook(newsId, device, timestamp, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {

                        }

                        @Override
                        public void onFailed(int code, String message) {

                        }
                    }));
                }));
    }


    /**
     * 点赞文章
     */
    public void addArticleLike () {
        // Sends newsId through loadLikeStatus. The reply is discarded, and nothing here updates
        // any LiveData.
        onScopeStart(inforMationHttpApi.loadLikeStatus(newsId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        }));
    }

    /**
     * 点赞评论
     */
    public void addCommitLike (int status) {
        // Only status is sent; no comment id is passed from this method.
        onScopeStart(inforMationHttpApi.likeCommentWithScope(status, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        }));
    }

    /**
     * 关注操作
     */
    public void attentionAction(int focus, boolean focused, ApiCallback<AttentionResult> callback) {
        // focused true calls followPost and false calls cancelFollowPost. The caller's callback
        // receives the reply directly.
        if (focused) {
            inforMationHttpApi.followPost(focus, callback);
        } else {
            inforMationHttpApi.cancelFollowPost(focus, callback);
        }
    }

    /**
     * 收藏操作
     */
    public void collectAction(String collectId, boolean isCollect, ApiCallback<Response> callback) {
        // isCollect true calls removeFavorite and false calls cancelFavorite, each with the
        // caller's callback.
        if (isCollect) {
            inforMationHttpApi.removeFavorite(collectId, callback);
        } else {
            inforMationHttpApi.cancelFavorite(collectId, callback);
        }
    }

    /**
     * Every failure path reports code 0 with the d_b message. A null callback makes the whole
     * reply silent.
     */
    public void deleteTopic(String topicId, LifecycleCallback<String> callback) {
        inforMationHttpApi.deletePost(topicId, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    if (callback == null) {
                        return;
                    }

                    if (TextUtils.isEmpty(data)) {
                        callback.onFailed(0, AppUtils.getString2(R.string.d_b));
                        return;
                    }

                    JSONObject object = new JSONObject(data);
                    // Success needs a "code" field that reads as the string "200". optString
                    // returns an empty string for a missing field, so that case falls to failure.
                    String code = object.optString("code");
                    if ("200".equals(code)) {
                        callback.onSuccess(AppUtils.getString2(R.string.d_d));
                    } else {
                        callback.onFailed(0, AppUtils.getString2(R.string.d_b));
                    }
                } catch (Exception e) {
                    // JSON parse errors land here and produce the same failure message as a
                    // non-200 code.
                    if (callback != null) {
                        callback.onFailed(0, AppUtils.getString2(R.string.d_b));
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFailed(0, AppUtils.getString2(R.string.d_b));
                }
            }
        });
    }
}
