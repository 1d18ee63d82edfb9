/*
 * Holds the state of a news detail screen: the article detail, the comment pages and the report
 * reasons, exposed as LiveDataWrap fields or loaded through the LoadMoreVM base. init must set the
 * news id before loadInfo, load or addArticleLike, since each sends that id. Article data comes
 * either from the network or from a preload entry. Both routes pass through infoDataCallback,
 * which publishes the data and schedules a watch report. The sort flag chosen on screen is stored
 * here and sent with each comment page request.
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

public class NewsVideoDetailVM extends LoadMoreVM<CommitBean> {

    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();
    private StatisticsHttpApi statisticsHttpApi = new StatisticsHttpApi();
    private PersonalHttpApi personalHttpApi = new PersonalHttpApi();

    /**
     * Article detail for the screen, or the error code and message when loading fails.
     */
    public LiveDataWrap<ArticleDetailBean> articleData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();


    private String newsId = null;

    final int INFOR_DETAIL = 0;
    final int INFOR_COMMITS = 1;

    public NewsVideoDetailVM(@NonNull Application application) {
        super(application);
    }

    public void init(String newsId) {
        this.newsId = newsId;
    }

    /**
     * Comment sort order sent with each page request; true means heat.
     */
    private boolean isHeat = true;

    public String getNewsId() {
        return newsId;
    }

    public boolean isHeatSort() {
        return isHeat;
    }

    public void setHeatSort(boolean isHeat) {
        this.isHeat = isHeat;
    }

    /**
     * Called by the LoadMoreVM base for each page; the news id is sent with the sort flag and the
     * current paging parameters.
     */
    @Override
    protected void load() {
        inforMationHttpApi.loadComments(newsId,isHeatSort(), getParams(), getScopeCallback());
    }

    /**
     * Requests the article detail and posts the news id on the read-notice channel at once,
     * without waiting for the result.
     */
    public void loadInfo() {
        onScopeStart(inforMationHttpApi.loadArticleDetail(newsId, new ScopeCallback<ArticleDetailBean>(this) {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                infoDataCallback(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                articleData.setError(code, msg);
            }
        }));

        // 主页新闻已读通知.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
    }

    /**
     * Publishes the article. When it has news, it schedules the watch report after (preview length
     * × 3 / 100) seconds in integer math. For example, a 500-character preview gives 15 seconds,
     * and fewer than 34 characters give 0.
     */
    private void infoDataCallback(ArticleDetailBean data){
        articleData.setData(data);
        if (data != null && data.getNews() != null) {
            videoLookCompleted(data.getNews().getPreview().length()*3/100);
        }
    }


    /**
     * 观看指定时长后上报观看统计
     */
    private void videoLookCompleted(int time){
        // Starts a timer of the given seconds. When it fires, it sends the view statistic with the
        // current millisecond timestamp and an MD5 signature of that timestamp joined with a fixed
        // suffix. Both the timer and the request go through onScopeStart, and the request's result
        // is ignored.
        onScopeStart(
                Flowable.timer(time, TimeUnit.SECONDS)
                        .subscribe(aLong -> {
                            String timestamp= String.valueOf(System.currentTimeMillis());
                            String sign = MD5Utils.md5(timestamp+ "YOUR_SIGN_SALT");
                            onScopeStart(statisticsHttpApi.reportIntegralLook(newsId,sign,timestamp,new ApiCallback<String>() {

                                @Override
                                public void onSuccess(String data) {

                                }

                                @Override
                                public void onFailed(int code, String msg) {

                                }
                            }));
                        })
        );
    }


    /**
     * Sends the article like request. Only on success does it post the news id on the like
     * channel; failures are ignored.
     */
    public void addArticleLike() {
        onScopeStart(inforMationHttpApi.loadLikeStatus(newsId, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String string) {
                LiveEventBus.get("KEY_INFO_LIKE", String.class).post(newsId);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    /**
     * Sends the comment like request; both success and failure are ignored.
     */
    public void addCommentLike(int commentId) {
        //点赞评论，不需要返回结果处理
        onScopeStart(inforMationHttpApi.likeCommentWithScope(commentId, new ScopeCallback<String>(this) {

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    /**
     * The caller's callback receives the result of whichever favorite call the flag selects.
     */
    public void collectAction(String newsId, boolean addCollect, ApiCallback<Response> responseApiCallback) {
        if (addCollect) {
            inforMationHttpApi.removeFavorite(newsId, responseApiCallback);
        } else {
            inforMationHttpApi.cancelFavorite(newsId, responseApiCallback);
        }
    }

    /**
     * True follows the user and false cancels the follow; the caller's callback receives the
     * result.
     */
    public void attentionAction(int userId, boolean addAttention, ApiCallback<AttentionResult> responseApiCallback) {
        if (addAttention) {
            inforMationHttpApi.followPost(userId, responseApiCallback);
        } else {
            inforMationHttpApi.cancelFollowPost(userId, responseApiCallback);
        }
    }

    /**
     * 举报作者
     */
    public void report(ReportAuthorReason authorReason, String reason,int externalInfoId) {
        // Sends the chosen reason's text and id along with the free-text reason and the external
        // id. The success toast appears only when the response code is 200, and any failure
        // callback shows the error toast.
        personalHttpApi.reportAuthor(authorReason.getReason(), reason, authorReason.getId(),externalInfoId,new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (response.getCode() == 200) {
                    //  上报成功.
                    ToastUtils.show(AppUtils.getString2(R.string.d_3));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(AppUtils.getString2(R.string.o_2));
            }
        });
    }

    /**
     * 获取举报原因
     */
    public void getReasonForReport() {
        // Publishes the reason list on success; a failure leaves reportReasonData unchanged.
        personalHttpApi.getReportReasons(new ScopeCallback<List<ReportAuthorReason>>(this) {

            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                reportReasonData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    /**
     * Waits for preloaded article data under the key and destroys that entry as soon as it
     * arrives. A successful result goes through infoDataCallback and posts the read notice. Any
     * other result falls back to loadInfo, which posts the same notice itself, so either path
     * posts it once.
     */
    public void handlerPreloadData(final int preloadKey) {
        Preloader.listenData(preloadKey, new DataListener<PreloaderResult<ArticleDetailBean>>() {
            @Override
            public void onDataArrived(PreloaderResult<ArticleDetailBean> result) {
                Preloader.destroy(preloadKey);
                if (result != null && result.isSuccess()) {
                    infoDataCallback(result.getData());
                    //更新主界面新闻灰掉效果
                    LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).post(newsId);
                } else {
                    loadInfo();
                }
            }
        });
    }
}
