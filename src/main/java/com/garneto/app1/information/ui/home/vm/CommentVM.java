/*
 * Drives a comment screen: it publishes new comments, pages through top-level comments and their
 * replies, and sends comment likes, reporting results through LiveData fields the UI observes.
 * Each request is wrapped in onScopeStart with an ApiCallback that turns the outcome into a
 * LiveDataResult. Top-level and reply paging keep separate counters (pageNum with pageSize 15,
 * pageNum1 with pageSize1 100), but both success paths post totals into the same commentCounts
 * stream. resetSon rewinds both page counters before a fresh load.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.ui.home.bean.CommentBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.ui.home.bean.SonCommentBeanList;
import com.garneto.app1.information.ui.obribex.CommentHelper;

import java.util.List;

public class CommentVM extends BaseViewModel {

    /**
     * 评论接口
     **/
    private InfoHttpApi httpApi = new InfoHttpApi();
    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();
    /**
     * Next page to request for top-level comments; advanced only after a non-empty page arrives,
     * and rewound to 1 by resetSon.
     */
    private int pageNum = 1;
    /**
     * Next page for reply comments, advanced the same way in requestNewCommentsSon.
     */
    private int pageNum1 = 1;
    private int pageSize = 15;
    private int pageSize1 = 100;
    /**
     * 评论集合
     **/
    public MutableLiveData<LiveDataResult<List<CommentBean.ListBean>>> commentBeanDatas = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<CommentBean.ListBean>>> commentBeanDatasSon = new MutableLiveData<>();
    /**
     * 评论总量
     **/
    public MutableLiveData<LiveDataResult<Integer>> commentCounts = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<PublishCommentResBean>> publishcommentresbean = new MutableLiveData<>();

    /**
     * Set from the last top-level response: true while pages remain. loadMoreComments checks it
     * before sending a request.
     */
    protected boolean isEnableLoadMore;
    /**
     * Reply-paging counterpart of isEnableLoadMore; it is written by requestNewCommentsSon and
     * cleared by resetSon.
     */
    protected boolean isEnableLoadMore1;
    public MutableLiveData<LiveDataResult<Integer>> commitlike = new MutableLiveData<>();
    /**
     * Receives like updates; it must be set through setHelper before a like succeeds, because the
     * success callback calls it without a null check.
     */
    private CommentHelper helper;


    public CommentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A non-null response goes into publishcommentresbean with a success toast, while a null
     * response only shows the failure toast and posts nothing.
     */
    public void comment(String refId, String targetId, String content, String model) {
        onScopeStart(httpApi.publishComment(refId, targetId, content, model, new ApiCallback<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean resbean) {
                if (resbean != null) {
                    LiveDataResult<PublishCommentResBean> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setData(resbean);
                    publishcommentresbean.setValue(liveDataResult);
                    ToastUtils.show("评论成功");
                } else {
                    ToastUtils.show("评论失败");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<PublishCommentResBean> liveDataResult = new LiveDataResult<>();
                // An empty server message is replaced with a generic network-error text, so
                // observers always get readable text.
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                publishcommentresbean.setValue(liveDataResult);
            }
        }));
    }

    /**
     * commentId is forwarded as the listType argument of requestNewComments.
     */
    public void loadMoreComments(String refId, String commentId, List list, boolean isW) {
        if (isEnableLoadMore) {
            requestNewComments(refId, commentId, list, isW);
        } else {
            LiveDataResult<List<CommentBean.ListBean>> liveDataResult = new LiveDataResult<>();
            // Integer.MAX_VALUE as the error code marks the all-loaded case, separate from the
            // Integer.MIN_VALUE code used for an empty first page.
            liveDataResult.setError(Integer.MAX_VALUE, "已加载全部");
            commentBeanDatas.setValue(liveDataResult);
        }
    }

    /**
     * position is handed back to the helper unchanged. Only a non-empty response string counts as
     * a successful like; an empty one updates nothing and shows no toast.
     */
    public void praiseComment(int position, int id) {
        onScopeStart(inforMationHttpApi.likeComment(id, new ApiCallback<String>() {
            @Override
            public void onSuccess(String resbean) {
                if (!TextUtils.isEmpty(resbean)) {
                    helper.notifyLikeChanged(position);
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show("点赞失败");
            }
        }));
    }

    /**
     * Fetches page pageNum of comments for refId. The first page's result gets a type marker that
     * later pages lack.
     */
    public void requestNewComments(String refId, String listType, List list, boolean isW) {

        onScopeStart(httpApi.fetchComments(refId, listType, pageNum, pageSize, new ApiCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                LiveDataResult<List<CommentBean.ListBean>> liveDataResult = new LiveDataResult<>();
                if (commentBean == null || commentBean.getList() == null || commentBean.getList().isEmpty()) {
                    // An empty page after page 1 means the end was reached: load-more is switched
                    // off and the empty (or null) list is posted as data, not as an error.
                    if (pageNum > 1) {
                        isEnableLoadMore = false;
                        liveDataResult.setData(commentBean == null ? null : commentBean.getList());
                    } else {
                        // An empty first page is reported as the no-data error with code
                        // Integer.MIN_VALUE.
                        liveDataResult.setError(Integer.MIN_VALUE, "暂无数据");
                    }
                } else {
                    LiveDataResult<Integer> commentCount = new LiveDataResult<>();
                    commentCount.setData(commentBean.getTotalCount());
                    commentCounts.setValue(commentCount);
                    // Example: with totalPage 3 and pageNum 1 this gives true and pageNum becomes
                    // 2. On pageNum 3 it gives false, so the next loadMoreComments posts the
                    // all-loaded error.
                    isEnableLoadMore = pageNum < commentBean.getTotalPage();
                    liveDataResult.setSuccess(true);
                    liveDataResult.setData(commentBean.getList());
                    if (pageNum == 1) {
                        liveDataResult.setType(-2147483647);
                    }
                    // The counter advances only on a non-empty page, so a failed or empty request
                    // leaves the same page to be asked for again.
                    pageNum++;
                }
                commentBeanDatas.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CommentBean.ListBean>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                commentBeanDatas.setValue(liveDataResult);
            }
        }));
    }


    public void requestNewCommentsSon(String id, boolean isW) {

        // Replies are requested 100 at a time, with an empty string as the extra argument; isW is
        // passed straight through.
        onScopeStart(inforMationHttpApi.loadSonCommentBeans(id, pageNum1, pageSize1, isW, "", new ApiCallback<SonCommentBeanList>() {
            @Override
            public void onSuccess(SonCommentBeanList commentBean) {
                LiveDataResult<List<CommentBean.ListBean>> liveDataResult = new LiveDataResult<>();
                // Every level of the nested response must be non-null and the list non-empty to
                // count as data. Anything else, on any page, becomes the no-data error.
                if ((commentBean != null && commentBean.getSonComments() != null && commentBean.getSonComments().getList() != null && !commentBean.getSonComments().getList().isEmpty())) {
                    LiveDataResult<Integer> commentCount = new LiveDataResult<>();
                    commentCount.setData(commentBean.getSonComments().getTotalCount());
                    // This reply total overwrites the same commentCounts stream used for top-level
                    // totals.
                    commentCounts.setValue(commentCount);
                    isEnableLoadMore1 = pageNum1 < commentBean.getSonComments().getTotalPage();
                    pageNum1++;
                    liveDataResult.setData(commentBean.getSonComments().getList());
                } else {
                    liveDataResult.setError(Integer.MIN_VALUE, "暂无数据");

                }
                commentBeanDatasSon.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<CommentBean.ListBean>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? "网络异常" : msg);
                commentBeanDatasSon.setValue(liveDataResult);
            }
        }));
    }

    public void setHelper(CommentHelper helper) {
        this.helper = helper;
    }

    /**
     * Rewinds both page counters and disables reply load-more, but leaves isEnableLoadMore for
     * top-level comments as it was.
     */
    public void resetSon() {
        isEnableLoadMore1 = false;
        pageNum1 = 1;
        pageNum = 1;
    }
}
