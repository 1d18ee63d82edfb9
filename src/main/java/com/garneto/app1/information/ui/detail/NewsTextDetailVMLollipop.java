/*
 * Drives a news article detail screen: it loads the article from a preloader result or by request
 * into articleData, and pages comments through the LoadMoreVM hook load() in heat or other order.
 * init must run first, because every request uses newsId. Each delivered article starts a timer
 * based on its preview length, which then sends a read-completion statistics report. Report
 * reasons feed reportReasonData and commentReasonData, report submissions show a toast, and the
 * like, follow and favorite calls forward to the HTTP APIs.
 */
package com.garneto.app1.information.ui.detail;

import android.app.Application;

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

import rxhttp.wrapper.entity.Response;

/**
 * 资讯详情的ViewModel
 */
public class NewsTextDetailVMLollipop extends LoadMoreVM<CommitBean> {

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
     * Assigned only in init and read by every article request, so it is null until init runs.
     */
    private String newsId = null;

    final int INFOR_DETAIL = 0;

    final int INFOR_COMMITS = 1;

    /**
     * Starts as true; setHeatSort changes only the flag, and the next load() reads it.
     */
    private boolean isHeat = true;


    public NewsTextDetailVMLollipop(@NonNull Application application) {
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
        // Each page request takes its paging parameters from getParams and delivers results
        // through getScopeCallback.
        inforMationHttpApi.loadComments(newsId, isHeatSort(), getParams(), getScopeCallback());
    }

    public void loadInfo() {

        // Success routes through infoDataCallback, which also starts the read timer. Failure
        // records code and message on articleData as an error.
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

        // Fires as soon as the request is issued, whatever its outcome.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);

    }

    public void handlerPreloadData(int preloaderId) {
        // The preloader entry is destroyed on arrival. A missing or failed result falls back to
        // loadInfo, which posts the same refresh event itself.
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

    private void infoDataCallback(ArticleDetailBean data) {
        articleData.setData(data);
        // Example: a 100-character preview waits 100 * 3 / 100 = 3 seconds, and a preview under 34
        // characters waits 0.
        if (data != null && data.getNews() != null) {
            //按预览文本长度计算阅读完成前的等待秒数
            newsLookCompleted(data.getNews().getPreview().length() * 3/ 100);

        }
    }

    public void getCommentReasonForReport() {
        // This request uses a plain ApiCallback, not a ScopeCallback tied to this model. Failures
        // are dropped, and commentReasonData keeps its old value.
        personalHttpApi.getCommentReportReasons(new ApiCallback<List<ReportAuthorReason>>() {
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

        // Only success writes reportReasonData; failures leave it unchanged.
        personalHttpApi.getAuthorReportReasons(new ScopeCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {

                reportReasonData.setData(data);

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    public void report(ReportAuthorReason reason, String commitId, int type) {
        // Both the reason text and the reason id come from the chosen reason, while commitId and
        // type pass straight through.
        personalHttpApi.submitReport(reason.getReason(), commitId, reason.getId(), type, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                // A toast appears only when getCode() equals 200. Other values are silent, and transport
                // failures show the failure toast.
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
        // The timer and the report request are both handed to onScopeStart. The report carries the
        // current millisecond timestamp and an MD5 of it joined with a fixed suffix, and both
        // replies are ignored.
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
        // The reply is discarded, so like state is not updated from here.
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
        // Only status goes to the request; this method passes no comment id.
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
        // true follows, false unfollows, and the caller's callback gets the reply.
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
        // true calls removeFavorite and false calls cancelFavorite, with the callback passed
        // through.
        if (isCollect) {
            inforMationHttpApi.removeFavorite(collectId, callback);
        } else {
            inforMationHttpApi.cancelFavorite(collectId, callback);
        }
    }
}
