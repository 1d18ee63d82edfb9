/*
 * Pages the replies of one comment through InforMationHttpApi and hands each result or failure to
 * commentData. Callers set commentId, targetId and heatSort, then call initLoad, followed by
 * pullUp for further pages. pageNum and hasMore are shared between these calls and change only on
 * success. The view model also sends likes without waiting for the answer, loads report reasons
 * into reportReasonData, and submits reports with a toast for the outcome.
 */
package com.garneto.app1.information.ui.detail;

import android.app.Application;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommitBeanList;
import com.garneto.app1.information.data.SonCommentList;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import rxhttp.wrapper.entity.Response;

/**
 * The replies of one news comment, a page at a time, in heat or time order. Each result carries
 * as tag whether it is a first page (Boolean). The reply count starts at the parent comment's
 * count and is then kept here as the screen adds replies.
 */
public class InfoCommentVM extends BaseViewModel {
    /** Report type of a news comment. */
    private static final int REPORT_TYPE_COMMENT = 2;
    private final InforMationHttpApi httpApi = new InforMationHttpApi();
    private final PersonalHttpApi personalHttpApi = new PersonalHttpApi();
    /**
     * Observers read the Boolean tag of each LiveDataResult to tell a first page, which replaces
     * the list, from a later page, which is appended.
     */
    public LiveDataWrap<SonCommentList> commentData = new LiveDataWrap<>();
    public LiveDataWrap<List<ReportAuthorReason>> reportReasonData = new LiveDataWrap<>();
    private String newsId;
    private int commentId;
    private String targetId = "";
    /**
     * Sent with each request; heat order is the default.
     */
    private boolean heatSort = true;
    private boolean fristPage = true;
    private boolean hasMore;
    /**
     * Next page to request; initLoad resets it to 1, and it grows only when a page brings replies.
     */
    private int pageNum = 1;
    private final int pageSize = 15;
    /**
     * Set from the parent's son count on a successful first-page load; otherwise it changes only
     * through setTotalcount.
     */
    private int totalcount;

    public InfoCommentVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the first page again. */
    public void initLoad() {
        pageNum = 1;
        // Resetting pageNum before the load makes every initLoad request page 1, whatever was
        // loaded before.
        load(true);
    }

    /** Loads the next page, if there is one. */
    public void pullUp() {
        // hasMore is false until a successful load reports more pages, so pullUp does nothing
        // before initLoad has succeeded.
        if (hasMore) {
            load(false);
        }
    }

    private void load(boolean first) {
        onScopeStart(httpApi.loadSonComments(commentId, pageNum, pageSize, heatSort, targetId, new ScopeCallback<SonCommentList>(this) {
            @Override
            public void onSuccess(SonCommentList data) {
                CommitBeanList page = data == null ? null : data.getSonComments();
                // Computed before pageNum moves: with totalPage 3, loading page 2 sets hasMore
                // true and pageNum to 3, and loading page 3 sets hasMore false.
                hasMore = page != null && pageNum < page.totalPage;
                // An empty or missing page leaves pageNum where it is.
                if (page != null && page.list != null && !page.list.isEmpty()) {
                    pageNum++;
                }
                // Only first-page loads reset the count, so load-more does not overwrite the
                // replies the screen has added since.
                if (first && data != null && data.getParent() != null) {
                    totalcount = data.getParent().getSonNum();
                }
                LiveDataResult<SonCommentList> result = new LiveDataResult<>();
                result.setTag(first);
                result.setData(data);
                commentData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The failure keeps the first flag as its tag, so the observer knows which kind of
                // load failed; pageNum and hasMore stay unchanged.
                LiveDataResult<SonCommentList> result = new LiveDataResult<>();
                result.setTag(first);
                result.setError(code, msg);
                commentData.setValue(result);
            }
        }));
    }

    /** Likes a reply; the screen has already shown the like, so the answer is not awaited. */
    public void addCommitLike(int id) {
        // Both callbacks are empty, so a failed like is neither reported nor undone here.
        onScopeStart(httpApi.likeCommentWithScope(id, new ScopeCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /** The reasons offered when reporting a comment; a failure keeps the previous ones. */
    public void getReasonForReport() {
        onScopeStart(personalHttpApi.getCommentReportReasons(new ScopeCallback<List<ReportAuthorReason>>(this) {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                reportReasonData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    public void report(ReportAuthorReason reason, String commentId) {
        // Sends the reason text, the comment id and the reason id; reason must not be null because
        // its getters are called before the request starts.
        onScopeStart(personalHttpApi.submitReport(reason.getReason(), commentId, reason.getId(), REPORT_TYPE_COMMENT, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response data) {
                // A success with a code other than 200 shows no toast; only the failure callback
                // shows the error text.
                if (data.getCode() == 200) {
                    ToastUtils.show(AppUtils.getString2(R.string.d_3));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(AppUtils.getString2(R.string.o_2));
            }
        }));
    }

    public boolean hasPullUpMore() {
        return hasMore;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setTargetId(int targetId) {
        // Stored as text for the request, so 0 becomes "0" rather than the default empty string.
        this.targetId = String.valueOf(targetId);
    }

    public void setHeatSort(boolean heatSort) {
        this.heatSort = heatSort;
    }

    public boolean isFristPage() {
        return fristPage;
    }

    public void setFristPage(boolean fristPage) {
        this.fristPage = fristPage;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }
}
