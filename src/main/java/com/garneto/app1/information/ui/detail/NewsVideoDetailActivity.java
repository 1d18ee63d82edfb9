/*
 * Shows a news item that leads with a video: a player on top, then a list whose header holds the
 * HTML body, tags and author row, followed by related articles and a paged comment section, plus a
 * bottom bar for like, collect, comment and share. initData starts the view model load, and its
 * articleData result fills the header and player and then starts the first comment refresh. The
 * refreshData and loadMoreData results rebuild or extend the comment rows, which sit after the
 * related articles as one comment header, the comments and a single footer. Published comments
 * return through onActivityResult, and a static counter lets a close event finish extra pages.
 */
package com.garneto.app1.information.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.manager.levitation.suspension.SuspensionWindow;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.common.sharesdk.TopicDetailShareDialog;
import com.garneto.app1.common.thirdparty.umeng.UmengUtil;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.webview.HtmlParseData;
import com.garneto.app1.common.webview.HtmlWebView;
import com.garneto.app1.common.webview.OnElementClickListener;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.common.widget.bubbleview.BubblePopupWindow;
import com.garneto.app1.common.widget.bubbleview.BubbleTextView;
import com.garneto.app1.common.widget.bubbleview.RelativePos;
import com.garneto.app1.common.widget.dialog.ConfirmCancleDialog;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.ArticleBean;
import com.garneto.app1.information.data.ArticleDetailBean;
import com.garneto.app1.information.data.CommentRootBean;
import com.garneto.app1.information.data.CommitBean;
import com.garneto.app1.information.data.RootBean;
import com.garneto.app1.information.ui.community.view.NewsCommentBlockProvider;
import com.garneto.app1.information.ui.event.InforCommentCountEvent;
import com.garneto.app1.information.ui.home.bean.CollectBottomBean;
import com.garneto.app1.information.ui.home.bean.IndexLableDetailBean;
import com.garneto.app1.information.ui.home.bean.InfoDetailUserFollowBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.view.PublishCommentActivity;
import com.garneto.app1.information.ui.home.widget.InfoDetailUserFollowView;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.FlowTagLayout;
import com.garneto.app1.information.widget.MyLinearLayoutManager;
import com.garneto.app1.information.widget.NewsDetailBottomLayout;
import com.garneto.app1.information.widget.TagAdapter;
import com.garneto.app1.information.widget.TipOffDialog;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.micro_video.cache.ProxyVideoCacheManager;
import com.garneto.app1.skin.SkinUpdateManager;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.entity.Response;

/**
 * 带头视频的详情界面
 */
@Route(path="/INFORMATION/InformationDetailActivity")
public class NewsVideoDetailActivity extends BaseRefreshActivity implements OnElementClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener, RecyclerView.OnItemTouchListener {
    /**
     * Allowed values for the TopPage source annotation declared at the end of the class.
     */
    public final static int INFORMATION_INDEXHOT = 0;
    public final static int INFORMATION_VIDEOAUTO_PLAY = 1;

    /**
     * Stays null until initView looks it up, which is why onFinish and onDestroy check it before
     * use.
     */
    private DKVideoView dkVideoView = null;
    private RecyclerView recyclerView;
    private NewsDetailBottomLayout newsDetailBottomLayout;
    private NewsVideoDetailVM newsVideoDetailVM;
    private SmartRefreshLayout mSmartRefreshLayout;
    private NewsVideoDetailQuickAdapter mNewsAdapter;
    private HtmlWebView htmlWebView;
    private TextView tvPublisher; // 发布者
    private TextView tvPublishTime; // 发布时间
    private TextView tvDetailTitle;  //视频简介
    private TextView tvAboutInfo; // 相关视频
    private InfoDetailUserFollowView followView;
    private View inforDetailTitleLayout; // 相关视频标题布局
    private SkeletonScreen skeletonScreen;
    private ArticleBean article;
    private View articleLike;
    private ImageView ivArticleLike;
    private TextView articleLikeCount;
    private String newsId = null;
    NewsVideoController newsVideoController;

    private FlowTagLayout flowTagLayout;
    private TagAdapter mTagAdapter;
    /**
     * Related-article rows added by showNewsDetailData; its size tells onActivityResult whether
     * the adapter already holds more than those rows.
     */
    private List<MultiItemEntity> mMultiList = new ArrayList<>();
    /**
     * Counts pages of this activity created in the process. It goes up in onBeforeCreate and goes
     * down once per page, either when the close event finishes it or in onDestroy.
     */
    public static int COUNT;
    /**
     * Makes sure each page lowers COUNT only once, whichever of the close event or onDestroy comes
     * first.
     */
    private boolean countedDown = false;

    private ShareSdkParamBean mShareSdkParamBean = null;
    /**
     * Ids of comments the user published here since the last comment refresh, so that a later
     * load-more page does not show them a second time.
     */
    private List<Integer> myCommitList = new ArrayList<>();
    /**
     * True when the intent's review status is anything other than "2"; it disables the bottom bar
     * and makes processClick ignore every click.
     */
    private boolean isReview = false;
    private String reviewStatus = "2";
    /**
     * Playback position handed in through the intent; the player skips to it on start, and
     * onFinish reports it back when the player never moved.
     */
    private long pos=0;
    /**
     * True while the last adapter row is the comment footer (a RootBean of type 5); every method
     * that appends comments removes that row first and adds a new footer after.
     */
    private boolean hasFooter = false;
    /**
     * The comment rows from the last refresh plus later pages and local posts, kept so a refresh
     * can remove exactly these rows before adding fresh ones.
     */
    private List<CommitBean> lastComment = new ArrayList<>();
    /**
     * Keeps the comment header row (CommentRootBean type 6) from being added twice across refresh,
     * empty and local-publish paths.
     */
    private boolean hasAddCommentHead;
    private NewsCommentBlockProvider commentBlockProvider;

    /**
     * Last touch point inside the list, recorded in onInterceptTouchEvent and used to place the
     * reply bubble near the press.
     */
    private int clickX;
    private int clickY;
    private BubblePopupWindow mBubblePopupWindow;
    private BubbleTextView bubbleView;
    /**
     * Comment id sent with the last publish request; onActivityResult compares it with the
     * returned reply id to tell replies from new top-level comments.
     */
    private int replyId = 0;

    /**
     * Time of the last accepted sort tap, used to drop taps that come within 500 ms.
     */
    private long lastClickTime;
    /**
     * Comment last opened or long-pressed; comment-count events and reply results are matched
     * against it and its position.
     */
    private CommitBean parentCommit = null;
    private int parentCommitPosition = 0;


    /**
     * Opens the comment editor for this news item with request code 1001, which onActivityResult
     * checks. The reply id is kept in the field so the returned comment can be recognised as a
     * reply.
     */
    private void gotoPublish(int replyId) {
        Intent intent = new Intent(this, PublishCommentActivity.class);
        intent.putExtra("news_id", newsVideoDetailVM.getNewsId());
        //二级评论传递此id;
        this.replyId = replyId;
        intent.putExtra("reply_id", String.valueOf(replyId));
        intent.putExtra("RESOURCE_TYPE","1");
        intent.putExtra("type",1);
        startActivityForResult(intent, 1001);
    }

    /**
     * False while the article has not loaded; otherwise compares the author id with the logged-in
     * user id.
     */
    private boolean isSelf() {
        return article != null && article.getUserId() == LoginManager.getUid2();
    }

    /**
     * 收藏和取消请求
     */
    private void reqCollectOrCancel(String newsId, boolean isCollect, View clickView, CollectBottomBean collectBottomBean) {
        // The loading dialog is shown before the request and hidden in both callbacks. The bean
        // and icon change only when the response code is 200; any other code shows the server
        // message, or a fallback string when it is empty. On failure the toast text depends on
        // whether the user was collecting or uncollecting.
        showDialogLoading();
        newsVideoDetailVM.collectAction(newsId, isCollect, new ApiCallback<Response>() {
            @Override
            public void onSuccess(Response response) {
                hideDialogLoading();
                if (200 == response.getCode()) {
                    collectBottomBean.setCollect(isCollect);
                    newsDetailBottomLayout.updateCollectImage(clickView,collectBottomBean);

                    if (!isCollect) {
                        ToastUtils.show(getResources().getString(R.string.s_4));
                    } else {
                        ToastUtils.show(getResources().getString(R.string.s_o));
                    }
                } else {
                    String msg = response.getMsg();
                    ToastUtils.show(TextUtils.isEmpty(msg)? getResources().getString(R.string.s_s):msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                if (!isCollect) {
                    ToastUtils.show(getResources().getString(R.string.s_b));
                } else {
                    ToastUtils.show(getResources().getString(R.string.s_3));
                }
            }
        });
    }


    /**
     * 关注和取消请求
     */
    private void reqFollowOrCancel(int userId, boolean hasFollow, View clickView, InfoDetailUserFollowBean infoDetailUserFollowBean) {
        // Unlike the collect request, onSuccess takes no response code into account: any success
        // callback stores the requested follow state in the bean and redraws the button. A failed
        // call leaves the bean unchanged, so the next click sends the same request.
        showDialogLoading();
        newsVideoDetailVM.attentionAction(userId, hasFollow, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult attentionResult) {
                hideDialogLoading();
                infoDetailUserFollowBean.setHasFollow(hasFollow);
                followView.updateFollowState(clickView,infoDetailUserFollowBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                if (!hasFollow) {
                    ToastUtils.show(getResources().getString(R.string.s_a));
                } else {
                    ToastUtils.show(getResources().getString(R.string.s_d));
                }
            }
        });
    }
    /**
     * 设置收藏信息
     */
    private void setCollectView(boolean isCollect) {
        // The bean created here is captured by the listener and is the only record of the collect
        // state, so each click reads it to pick the request: collected leads to uncollect,
        // otherwise collect. Users who are not logged in are sent to the login route first.
        CollectBottomBean collectBottomBean = new CollectBottomBean();
        collectBottomBean.setCollect(isCollect);
        newsDetailBottomLayout.setCollectInfo(collectBottomBean);
        newsDetailBottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.OnCollectClickListener() {
            @Override
            public void onCollectClick(View v) {
                if (!NavigateToDetailUtil.isLoggedIn()) {
                    toLogin();
                    return;
                }
                //调用收藏接口
                if (collectBottomBean.isCollect()) {
                    reqCollectOrCancel(newsId, false, v, collectBottomBean);
                } else {
                    reqCollectOrCancel(newsId, true, v, collectBottomBean);
                }
            }
        });
    }
    /**
     * 设置关注信息头
     */
    private void setFollowView(int userId, String nickName, String time, String headImgUrl, boolean hasFollow) {
        // The bean is captured by the click listener and updated by reqFollowOrCancel, so it
        // always holds the state shown on screen. Unfollowing first asks for confirmation, and the
        // request is sent only when the dialog reports true; following is sent at once.
        InfoDetailUserFollowBean infoDetailUserFollowBean = new InfoDetailUserFollowBean();
        infoDetailUserFollowBean.setUserHeadImg(headImgUrl);
        infoDetailUserFollowBean.setTime(time);
        infoDetailUserFollowBean.setUserName(nickName);
        infoDetailUserFollowBean.setUserId(String.valueOf(userId));
        infoDetailUserFollowBean.setHasFollow(hasFollow);
        infoDetailUserFollowBean.setStatus(reviewStatus);

        followView.setUserInfo(infoDetailUserFollowBean);
        followView.setOnFollowClickListener(view -> {
            if (!NavigateToDetailUtil.isLoggedIn()) {
                toLogin();
                return;
            }
            //调用关注接口
            if (infoDetailUserFollowBean.isHasFollow()) { //已经关注
                ConfirmCancleDialog dialog = new ConfirmCancleDialog(this, ShareTextUitl.wrapInQuotes(nickName), getResources().getString(R.string.c_z), (dialog1, which) -> {
                    dialog1.dismiss();
                    if (which)
                        reqFollowOrCancel(userId, false, view, infoDetailUserFollowBean);
                });
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
            } else {//未关注
                reqFollowOrCancel(userId, true, view, infoDetailUserFollowBean);
            }
        });
    }

    /**
     * 填充自定义头部
     */
    private void setHeader(RecyclerView parent) {
        // The header is inflated against the list without attaching it, then handed to the
        // adapter, so it takes adapter position 0 ahead of every data row. The tag layout starts
        // hidden until showNewsDetailData has labels or keywords to show.
        View header = LayoutInflater.from(this).inflate(R.layout.k_e3, parent, false);
        htmlWebView = header.findViewById(R.id.htmlWebView);
        htmlWebView.setOnElementClick(this);
        mNewsAdapter.setHeaderView(header);
        tvPublisher = header.findViewById(R.id.tvPublisher);
        tvPublishTime = header.findViewById(R.id.tvPublishTime);
        tvAboutInfo = header.findViewById(R.id.inforDetail_title);
        tvAboutInfo.setText(R.string.s_t);
        inforDetailTitleLayout = header.findViewById(R.id.inforDetail_titleLayout);
        flowTagLayout = header.findViewById(R.id.inforDetail_flowTagLayout);
        flowTagLayout.setTagCheckedMode(0);
        mTagAdapter = new TagAdapter<>(this);
        flowTagLayout.setAdapter(mTagAdapter);
        flowTagLayout.setVisibility(View.GONE);
        // Unlike the fields above, these two views are looked up in the activity layout rather
        // than in the header.
        tvDetailTitle = findViewById(R.id.tvDetailTitle);
        followView = findViewById(R.id.follow_view_info_user);
    }

    /**
     * 显示气泡菜单
     *
     * @param anchor    气泡菜单显示在view旁边
     * @param commentId 评论id
     */
    private void showBubble(View anchor, int commentId) {
        // The popup is built once and reused. Each call only updates the tag that holds the
        // comment id, which the bubble's click handler passes to gotoPublish as the reply id. The
        // view is disabled around that call so a second tap is ignored while it runs.
        if (mBubblePopupWindow == null) {
            View rootView = LayoutInflater.from(this).inflate(R.layout.k_1z, null);
            bubbleView = rootView.findViewById(R.id.popup_bubble);
            mBubblePopupWindow = new BubblePopupWindow(rootView, bubbleView);
            bubbleView.setOnClickListener(v -> {
                v.setEnabled(false);
                gotoPublish((Integer) v.getTag());
                v.setEnabled(true);
            });
            //设置触摸消失及自动消失时间（毫秒）
            mBubblePopupWindow.setDismissOnTouchOutside(true);
            mBubblePopupWindow.setDismissOnTouch(true);
            mBubblePopupWindow.setAutoDismissDelay(3000L);
        }
        bubbleView.setTag(commentId);
        // Negative offsets from the recorded touch point move the bubble from the list's corner
        // toward where the user pressed.
        mBubblePopupWindow.showAt(anchor, new RelativePos(0, 1), -clickX, -clickY);
    }

    /**
     * 显示评论为空布局
     */
    private void showCommentEmpty() {
        // With no comments the list ends with the comment header, showing a count of zero, and a
        // footer whose second argument 0 marks the empty state. The write-comment hint is turned
        // off and paging is disabled, because there is nothing more to load.
        if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
            mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
        }
        if (!hasAddCommentHead) {
            mNewsAdapter.addData(new CommentRootBean(6, 0, 0, false));
            hasAddCommentHead = true;
        }
        mNewsAdapter.addData(new RootBean(5, 0));
        newsDetailBottomLayout.setWriteComment(false);
        hasFooter = true;
        mNewsAdapter.hideSortLoading();
        enableLoadMore(false);
    }

    /**
     * 显示评论错误布局
     */
    private void showCommentError() {
        // Unlike the empty case, no comment header is added, and pull-to-refresh is switched on so
        // the user can retry the comment request.
        if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
            mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
        }
        mNewsAdapter.addData(new RootBean(5, 0));
        newsDetailBottomLayout.setWriteComment(false);
        hasFooter = true;
        mNewsAdapter.hideSortLoading();
        enableRefresh(true);
        ToastUtils.show("拉取评论失败");
    }

    /**
     * 网络请求评论更多的处理
     */
    private void showCommentLoadMoreData(LiveDataResult<List<CommitBean>> liveData) {
        // Going backwards lets items be removed without shifting the indexes still to be checked.
        // Example: with ids [4,7,9] and 7 posted here, index 2 is kept, index 1 is removed and
        // index 0 is kept.
        List<CommitBean> data = liveData.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (myCommitList.contains(data.get(i).getId())) { //过滤app会话期间用户发表的评论
                data.remove(i);
            }
        }
        // The new page goes between the existing comments and a new footer whose second argument 1
        // marks that comments exist.
        if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
            mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
        }
        lastComment.addAll(data);
        mNewsAdapter.addData(data);
        mNewsAdapter.addData(new RootBean(5, 1));

        newsDetailBottomLayout.setWriteComment(true);
        hasFooter = true;
    }

    /**
     * 网络请求评论初始化的处理
     */
    private void showCommentRefreshData(LiveDataResult<List<CommitBean>> liveData) {
        // Works directly on the adapter's list: it drops the footer and every comment tracked in
        // lastComment, keeps the related articles and the comment header, then appends the new
        // page and a footer. Example: 3 related articles, the header and 10 old comments plus
        // footer (15 rows) become 3 + 1 + the new comments + a new footer.
        List<CommitBean> data = liveData.getData();
        List<MultiItemEntity> mu = mNewsAdapter.getData();
        if (mu.size() > 0 && hasFooter) {
            mu.remove(mu.size() - 1);
        }
        if (!lastComment.isEmpty()) {
            mu.removeAll(lastComment);
        }

        if (!hasAddCommentHead) {
            // article is read without a null check; showNewsDetailData sets it before it starts
            // the first refresh.
            mu.add(new CommentRootBean(6, 0, article.getCommentCount()));
            hasAddCommentHead = true;
        }
        int insertItemCount = 0;
        insertItemCount = mu.size();
        mu.addAll(data);
        mu.add(new RootBean(5, data.isEmpty() ? 0 : 1));

        newsDetailBottomLayout.setWriteComment(true);
        hasFooter = true;
        // insertItemCount is the index of the first new comment in the data list. Rows were removed
        // and added, so the whole list is refreshed.
        mNewsAdapter.notifyDataSetChanged();
        // The new page now stands for all shown comments, and the filter of locally posted ids
        // starts over from empty.
        lastComment = data;
        myCommitList.clear();
    }

    /**
     * 加载分享菜单
     */
    private void showShareDialog() {
        // Guests and authors share straight to a platform. Other logged-in users get a dialog that
        // also offers reporting, which needs a news id. Item 7 opens the report dialog when
        // reasons are loaded; otherwise it shows a hint and asks for the reasons again. Item 6
        // does nothing here.
        if (!NavigateToDetailUtil.isLoggedIn()) {//未登录
            ShareSdkUtils.shareToPlatform(this, mShareSdkParamBean);
        } else {//已经登录
            if (isSelf()) {//如果是自己发布的，直接分享到第三方
                ShareSdkUtils.shareToPlatform(this, mShareSdkParamBean);
            } else {//如果不是自己发布的，要支持举报功能
                if (TextUtils.isEmpty(newsId)) {
                    showToastMsgShort(AppUtils.getString2(R.string.o_2));
                    return;
                } else {
                    ShareSdkUtils.shareWithDialog(this, mShareSdkParamBean, false, false, new TopicDetailShareDialog.OnOtherItemClickLister() {
                        @Override
                        public void onClick(int position) {
                            switch (position) {
                                case 6:
                                    break;
                                case 7: // 举报
                                    List<ReportAuthorReason> reasons = dialog.getReasons();
                                    if (reasons != null && reasons.size() > 0) {
                                        dialog.show();
                                    } else {
                                        showToastMsgShort(AppUtils.getString2(R.string.d_n));
                                        newsVideoDetailVM.getReasonForReport();
                                    }
                                    break;
                            }
                        }
                    }, false);
                }
            }
        }
    }

    /**
     * Report dialog built in bindEvent; its reason list comes from reportReasonData through
     * initReport.
     */
    private TipOffDialog dialog;


    /**
     * Request code 3000 is handed to the login route; no branch for it appears in
     * onActivityResult.
     */
    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }
    /**
     * 相关文章/视频布局显示处理
     */
    private void visibleAboutInfoVideo(boolean isVisible) {
        inforDetailTitleLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires the clicks, adds the list header, creates the report dialog and registers the
     * observers that drive the page. Observers are in place before initData requests anything, so
     * the first article result always has somewhere to go.
     */
    @Override
    protected void bindEvent() {
        findView(R.id.infor_titlebar_back).setOnClickListener(this);
        findView(R.id.infor_titlebar_share).setOnClickListener(this);
        if (getPlaceholderView() != null) {
            // A retry from the error placeholder runs the whole initial load again, skeleton
            // included.
            getPlaceholderView().setPageErrorRetryListener(view -> {
                initData();
            });
        }

        mNewsAdapter.setOnItemClickListener(this);
        mNewsAdapter.setOnElementClickListener(this);
        mNewsAdapter.setOnItemChildClickListener(this);
        mNewsAdapter.setOnItemLongClickListener(this);
        recyclerView.addOnItemTouchListener(this);
        setHeader(recyclerView);
        dialog = new TipOffDialog(mContext);
        dialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason data, int pos) {
                dialog.dismiss();
                //执行其他操作
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.navigateToLogin(NewsVideoDetailActivity.this);
                    return;
                }
                newsVideoDetailVM.report(data, newsId, 5);
            }
        });
        //请求举报类型
        newsVideoDetailVM.getReasonForReport();

        articleLike.setOnClickListener(this);
        // A result without a news object counts as empty: the skeleton is hidden but no error
        // toast is shown.
        newsVideoDetailVM.articleData.observe(this, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean articleMd) {
                if (articleMd == null || articleMd.getNews() == null) {
                    showNewsDetailEmpty();
                    return;
                }
                showNewsDetailData(articleMd);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                showNewsDetailError();
            }
        });

        //显示新数据：请求到的评论 + 我的最新评论
        newsVideoDetailVM.refreshData.observe(this, liveData -> {
            stopRefresh();
            mNewsAdapter.hideSortLoading();
            boolean enabled = false;
            if (liveData.isSucceeded()) {
                showCommentRefreshData(liveData);
                enabled = true;
            } else {
                if (liveData.getErrorCode() == Integer.MIN_VALUE) {
                    showCommentEmpty();
                } else {
                    boolean networkAvailable = NetWorkUtils.isNetworkAvailable(AppContext.getContext());
                    if (networkAvailable) {
                        showCommentEmpty();
                    } else {
                        showCommentError();
                    }
                }
            }

            enableLoadMore(enabled);
            mNewsAdapter.setHasMore(enabled);
        });
        //加载更多
        newsVideoDetailVM.loadMoreData.observe(this, liveData -> {
            stopLoadMore();
            boolean hasMore = false;
            if (liveData.isSucceeded()) {
                showCommentLoadMoreData(liveData);
                hasMore = true;
            } else {
                if (liveData.getErrorCode() == Integer.MAX_VALUE) {
                    enableLoadMore(false);
                } else {
                    ToastUtils.show("拉取评论失败");
                }
            }
            mNewsAdapter.setHasMore(hasMore);

        });

        // A failed reason request is ignored; the share dialog's report item requests the reasons
        // again when the list is still empty.
        newsVideoDetailVM.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                initReport(reportAuthorReasons);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        });
    }

    @Override
    protected void getIntentData() {
        LifecycleAutoManager.join(this); //绑定宿主的生命周期
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_w2;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /**
     * The skeleton colour follows the active skin. A PRELOAD_ID above zero loads the detail from
     * the view model's preload data, while the default of -1 or zero makes a fresh request.
     */
    @Override
    protected void initData() {
        int color = R.color.white;
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            color = R.color.color_303340;
        }

        // 骨架屏加载占位
        skeletonScreen = Skeleton.bind(findView(R.id.rootView))
                .load(R.layout.k_nh)
                .duration(1000)
                .shimmer(true)
                .color(color)
                .angle(0)
                .show();
        //获取缓冲器对应数值
        int itemId = getIntent().getIntExtra("PRELOAD_ID",-1);
        if(itemId>0){
            //有缓存
            newsVideoDetailVM.handlerPreloadData(itemId);
        } else{
            //没有缓存
            newsVideoDetailVM.loadInfo();
        }
        commentBlockProvider = new NewsCommentBlockProvider(this, this, 3);
    }

    /**
     * A null or empty list leaves the dialog's current reasons unchanged.
     */
    public void initReport(List<ReportAuthorReason> reportAuthorReasons) {
        if (reportAuthorReasons == null)
            return;
        if (reportAuthorReasons.size() == 0)
            return;
        dialog.setReasons(reportAuthorReasons);
    }

    /**
     * Reads the intent before anything loads: news id, review status (empty counts as "2", the
     * normal state) and an optional start position for the video. Without a news id the page shows
     * a toast and closes through onFinish.
     */
    @Override
    protected void initVM() {
        super.initVM();
        newsVideoDetailVM = getViewModel(NewsVideoDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            newsId = intent.getStringExtra("NEWS_ID");
            reviewStatus = intent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewStatus)) {
                reviewStatus = "2";
            }
            isReview = !"2".equals(reviewStatus);

            if (intent.hasExtra("VIDEO_CUR_POS")) {
                pos = intent.getLongExtra("VIDEO_CUR_POS", 0);
            }
            newsVideoDetailVM.init(newsId);
        }
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.showRes(R.string.s_8);
            onFinish();
        }
    }

    /**
     * Refresh and load-more both start disabled; the comment observers in bindEvent switch them on
     * once comment data is known.
     */
    @Override
    protected void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setRefreshFooter_2(getRefreshFooter());
        mSmartRefreshLayout.setEnableAutoLoadMore(true);

        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);

        ((CommonTitleBar) findView(R.id.infor_titlebar)).setDividerVisible(false);
        dkVideoView = (DKVideoView) findView(R.id.dkVideoView);
        ((CommonTitleBar) findView(R.id.infor_titlebar)).setStatusBarMode(1);
        ((CommonTitleBar) findView(R.id.infor_titlebar)).setStatusBarColor(getResources().getColor(R.color.black_00));

        RecyclerView.LayoutManager myGridLayoutManager = new MyLinearLayoutManager(this);
        //设置水平还是垂直布局
        ((LinearLayoutManager)myGridLayoutManager).setOrientation(RecyclerView.
                VERTICAL);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(myGridLayoutManager);
        mNewsAdapter = new NewsVideoDetailQuickAdapter(new ArrayList<>(), this);
        mNewsAdapter.bindToRecyclerView(recyclerView);

        newsDetailBottomLayout = (NewsDetailBottomLayout) findView(R.id.nbl_view_header2);
        newsDetailBottomLayout.setType(1);
        newsDetailBottomLayout.setBottomState(2);
        newsDetailBottomLayout.setEnabled(!isReview);

        // These views sit inside the bottom bar. showNewsDetailData and showLike update them, and
        // the tag on articleLike holds the article's liked state as a Boolean.
        articleLike = newsDetailBottomLayout.findViewById(R.id.rlInforPraiseCount);
        ivArticleLike = newsDetailBottomLayout.findViewById(R.id.iv_article_like);
        articleLikeCount = newsDetailBottomLayout.findViewById(R.id.tv_article_like);

        // 根据折叠状态调整AppBar阴影
        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = 21)
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The shadow is 0 when the bar is fully expanded and 2 when it is fully collapsed.
                // Offsets in between keep whatever value was set last.
                if (verticalOffset == 0) {
                    appBarLayout.setTranslationZ(0.0F);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    appBarLayout.setTranslationZ(2.0F);
                }
            }
        });
    }


    /**
     * Handles the result of the comment editor only when both the request and result codes are
     * 1001. The returned bean goes through JSON into a CommitBean; if conversion fails, nothing
     * changes. A reply to the comment stored in parentCommit opens that comment's detail page
     * instead of adding a row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // 接收发表评论返回的数据
        if (dataIntent != null && 1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean publishCommentResBean = dataIntent.getParcelableExtra("return_data");
            if (publishCommentResBean != null) {
                CommitBean commitBean = null;
                try {
                    commitBean = JsonUtils.fromJson2(JsonUtils.toJson2(publishCommentResBean), CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (commitBean == null) return;

                if (replyId > 0 && String.valueOf(replyId).equals(commitBean.getReplyId())) { //如果是回复别人的回复，跳转评论详情
                    if (parentCommit != null) {
                        NavigateToDetailUtil.navigateToCommentDetail(this, newsVideoDetailVM.getNewsId(), parentCommit);
                        return;
                    }
                }

                UserInfo userInfo = LoginManager.getUserInfo();
                if (userInfo != null) {
                    commitBean.setHeadImgUrl(userInfo.getImg());
                }

                //如果不为空，且最后一条为底部提示条，则删除
                if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
                    mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                }
                myCommitList.add(commitBean.getId());
                // With no comment header yet, the header is added with the article's count plus
                // one for this comment, and the comment follows it.
                if (!hasAddCommentHead) {
                    mNewsAdapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                    mNewsAdapter.addData(commitBean);
                    hasAddCommentHead = true;
                } else {
                    //设置插入评论的位置
                    if (mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > mMultiList.size()) {
                        // Puts the new comment just before the comments already tracked in
                        // lastComment, that is, right after the comment header. Example: 3 related
                        // articles, the header and 4 comments give 8 rows after the footer is
                        // removed, so it is inserted at 8 - 4 = 4.
                        mNewsAdapter.addData(mNewsAdapter.getData().size() - lastComment.size(), commitBean);
                    }
                }

                mNewsAdapter.addData(new RootBean(5, 1));
                hasFooter = true;

                newsDetailBottomLayout.setWriteComment(true);
                lastComment.add(commitBean);
            }
        }

    }

    /**
     * Registers two bus observers tied to this page's lifecycle: one syncs counts and likes from
     * the comment detail page, the other closes extra detail pages.
     */
    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class).observe(this, new Observer<InforCommentCountEvent>() {
            @Override
            public void onChanged(InforCommentCountEvent commentUpdateEvent) {

                // Only the comment last opened from this list is updated, using the position saved
                // when it was opened. The reply count moves only upward, and only a true liked
                // flag is applied.
                if (parentCommit != null && parentCommit.getId() == commentUpdateEvent.getCommentId()) {
                    if (parentCommit.getSonNum() < commentUpdateEvent.getCount()) {
                        mNewsAdapter.updateCommentCount(parentCommitPosition, commentUpdateEvent.getCount());
                    }
                    if (commentUpdateEvent.isLiked() != null && commentUpdateEvent.isLiked()) {
                        mNewsAdapter.updateCommentLike(parentCommitPosition, commentUpdateEvent.isLiked());
                    }

                }
            }
        });

        // 关闭
        LiveEventBus
                .get("key_close_news_video", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // A page closes only while more than two are counted. Example: with COUNT
                        // at 3, the first page to handle the event finishes and drops COUNT to 2,
                        // so a later handler of the same event leaves its page open.
                        if(COUNT>2 && !countedDown){
                            countedDown = true;
                            onFinish();
                            COUNT--;
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish so the playback position is returned to the caller.
        onFinish();
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        COUNT++;
        return false;
    }

    /**
     * Lowers COUNT unless the close event already did. A page event is sent with -1 when the
     * article loaded, and the player and web view are released, with any exception printed rather
     * than thrown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!countedDown) {
            countedDown = true;
            COUNT--;
        }
        if (article != null) {
            UmengUtil.onPageEvent(mContext, article.getId(), -1, "video");
        }

        if (dkVideoView != null) {
            try {
                dkVideoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (htmlWebView != null) {
            try {
                htmlWebView.releaseWebView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文档元素点击回调
     */
    @Override
    public void onElementClick(@NotNull String url, int position, int totalSize, List<String> imgUrlList) {
        // Element position 2 means an image and 1 means a link. Image taps open the share-capable
        // viewer when share parameters exist and a plain preview otherwise; nothing happens when
        // the image list is empty.
        if (position == 2) { //图片点击
            if (!CommondUtil.isCollectionEmpty(imgUrlList)) {
                if (mShareSdkParamBean != null) {
                    String title = mShareSdkParamBean.getSubtitle();
                    String webShare = mShareSdkParamBean.getWebShareUrl();
                    String contentDesc = mShareSdkParamBean.getPreview();
                    String bmpUrl = mShareSdkParamBean.getImgUrl();

                    NavigateToDetailUtil.navigateToShareImage(
                            this,
                            imgUrlList,
                            totalSize,
                            title,
                            webShare,
                            contentDesc,
                            mShareSdkParamBean.getMpIconUrl(),
                            article.getId(),
                            "1");
                } else {
                    //无分享参数时仅预览图片
                    NavigateToDetailUtil.previewImages(NewsVideoDetailActivity.this,imgUrlList,totalSize);
                }
            }
        } else if (position == 1) { //超链接的点击

            WebActivity.start(this, url, "", true, true, 0);
        }
    }

    /**
     * Returns the video URL, news id and a position to the caller under result code
     * Integer.MAX_VALUE, but only when a URL was set. State 5 reports the current position as is.
     * Otherwise a current position of 0 falls back to the one passed in. Example: opened at 12000
     * and never played returns 12000.
     */
    protected void onFinish() {
        if (dkVideoView != null) {
            String mUrl = dkVideoView.getmUrl();
            if (!TextUtils.isEmpty(mUrl)) {
                long currentPosition = dkVideoView.getCurrentPosition();
                // 未播放完成且当前位置为0时，沿用传入的播放位置
                long finalPos = (dkVideoView.getCurrentPlayState() == 5) ? currentPosition :
                        (currentPosition == 0 ? pos : currentPosition);
                Intent intent = new Intent();
                intent.putExtra("CurrentPosition", finalPos);
                intent.putExtra("KEY_PLAYER_URL_", mUrl);
                intent.putExtra("KEY_PLAYER_NEWS_ID", newsId);
                setResult(Integer.MAX_VALUE, intent);
            }
        }
        finish();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    //记录点击位置
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Only records coordinates and never intercepts, so the list still handles every touch
        // normally.
        clickX = (int) e.getX();
        clickY = (int) e.getY();
        return false;

    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    // 点赞 和 点击展开回复
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NewsVideoDetailQuickAdapter contentCommentAdapter = (NewsVideoDetailQuickAdapter) adapter;
        int eventType = contentCommentAdapter.getChildEventType(view);
        MultiItemEntity cdmdMultiItemEntityBean = contentCommentAdapter.getItem(position);
        if (cdmdMultiItemEntityBean == null) {
            return;
        }
        switch (eventType) {
            case 3: // 点赞
                if (LoginManager.getUserInfo() == null) {
                    //未登录需要登录后进行其他操作
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                if (!((CommitBean) cdmdMultiItemEntityBean).isLike()) {
                    CommitBean commitBean = (CommitBean) cdmdMultiItemEntityBean;
                    //点赞处理
                    newsVideoDetailVM.addCommentLike(commitBean.getId()); //点赞网络请求
                    showLike(1, commitBean.getId(), position, true);
                }
                break;
            case 7:
                //展开或者收起评论
                if (cdmdMultiItemEntityBean instanceof CommitBean) {
                    parentCommit = (CommitBean) cdmdMultiItemEntityBean;
                    parentCommitPosition = position;
                    NavigateToDetailUtil.navigateToCommentDetail(this, newsVideoDetailVM.getNewsId(), (Serializable) cdmdMultiItemEntityBean);
                }
                break;
            case 8: // 举报
                // position + 1 turns the data position into a layout position past the single
                // header view added in setHeader.
                View bubbleView = mNewsAdapter.getViewByPosition(recyclerView, position + 1, R.id.ivBlock);
                if (bubbleView != null) {
                    if (cdmdMultiItemEntityBean instanceof CommitBean && this.commentBlockProvider != null) {
                        String commentId = String.valueOf(((CommitBean) cdmdMultiItemEntityBean).getId());
                        this.commentBlockProvider.showReportPopup(null, null, bubbleView, commentId);
                    }
                }
                break;
            case 6:
                //跳转个人
                InformationPersonalActivityNew.startActivity(this, CommondUtil.nullToEmpty(((CommitBean) cdmdMultiItemEntityBean).getUserId()), 0);
                break;

            // Sort toggle: a tap within 500 ms of the last one, or while a sort is still loading,
            // only hides the loading state. Otherwise it stores the adapter's current sort choice
            // in the view model and reloads the comments through refresh, whose observer hides the
            // loading state again.
            case 5:
               // 判断两次点击的间隔，如果小于500，则认为是多次无效点击
               if (System.currentTimeMillis() - lastClickTime < 500
                       || mNewsAdapter.isSortLoading()) { //点击过于频繁
                   mNewsAdapter.hideSortLoading();
                   return;
               }
               lastClickTime = System.currentTimeMillis();
               newsVideoDetailVM.setHeatSort(mNewsAdapter.isHeat());
               newsVideoDetailVM.refresh();
               contentCommentAdapter.showSortLoading();
            break;
        }
    }

    // 跳转详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on comments remember the comment and its position for later count and reply
        // updates. Taps on related articles open them, passing whether the media type is 1.
        if (adapter.getItemCount() <= position) {
            return;
        }
        MultiItemEntity cdmdMultiItemEntityBean = ((NewsVideoDetailQuickAdapter) adapter).getItem(position);
        if (cdmdMultiItemEntityBean instanceof CommitBean) {
            parentCommit = (CommitBean) cdmdMultiItemEntityBean;
            parentCommitPosition = position;
            NavigateToDetailUtil.navigateToCommentDetail(this, newsVideoDetailVM.getNewsId(), (Serializable) cdmdMultiItemEntityBean);
        } else if (cdmdMultiItemEntityBean instanceof ArticleBean) {
            NavigateToDetailUtil.navigateToNewsDetail(this, ((ArticleBean) (adapter.getItem(position))).getId(), ((ArticleBean) (adapter.getItem(position))).getMediaType() == 1);
        }
    }



    /**
     * Only items of type 1 (comments) show the reply bubble and consume the long press. Any other
     * type, or a missing item, returns false so the press is not consumed.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        NewsVideoDetailQuickAdapter commentRootAdapter = (NewsVideoDetailQuickAdapter) adapter;
        MultiItemEntity cdmdMultiItemEntityBean = commentRootAdapter.getItem(position);
        boolean handled = true;
        if (cdmdMultiItemEntityBean != null) {
            int type = cdmdMultiItemEntityBean.getItemType();
            if (type == 1) {
                CommitBean commitBean = (CommitBean) cdmdMultiItemEntityBean;
                commentRootAdapter.getMediaType(commitBean);
                parentCommit = commitBean;
                parentCommitPosition = position;
                showBubble(recyclerView, commitBean.getId());
            } else {
                handled = false;
            }
        }else{
            handled=false;
        }
        return handled;
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        newsVideoDetailVM.loadMore();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (htmlWebView != null) {
            htmlWebView.onPause();
        }
    }

    /**
     * Orientation handling is turned on while the page is visible and off again in onStop; the
     * player and web view resume with the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (newsVideoController != null) {
            newsVideoController.setEnableOrientation(true);
        }
        //恢复播放器
        if (dkVideoView != null) {
            dkVideoView.resume();
        }
        if (htmlWebView != null) {
            htmlWebView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (newsVideoController != null) {
            newsVideoController.setEnableOrientation(false);
        }
    }

    /**
     * Every click is ignored in review mode, including back. The like button vibrates, sends
     * guests to login and otherwise likes the article only when its tag holds false. A null tag,
     * before the article loads, sends nothing.
     */
    @Override
    protected void processClick(View view) {
        try {
            int id = view.getId();
            if (isReview)
                return;

            if (id == R.id.infor_titlebar_back) {
                onFinish();
            } else if (id == R.id.inforDetail_shareLayout || id == R.id.infor_titlebar_share) {//点击分享
                //分享
                if (mShareSdkParamBean != null) {
                    showShareDialog();
                }
            } else if (id == R.id.rlInforPraiseCount) { //点赞按钮的消息
                VibratorManager.INSTANCE.vibrate();
                if (LoginManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                ivArticleLike.setImageResource(R.drawable.e_st);
                if (articleLike.getTag() != null && !((Boolean) articleLike.getTag())) {
                    articleLike.setTag(true);
                    newsVideoDetailVM.addArticleLike();
                    showLike(0, 0, 0, true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞（0：新闻点赞，1：评论点赞）
     */
    public void showLike(int id, int commitId, int position, boolean isLike) {

        // id 0 updates the article like row and id 1 a comment row. For the article, the shown
        // count is the loaded count plus one. Example: 0 likes gives a formatted 1. The like is
        // also posted on the bus with the news id.
        if (id == 0) {//新闻点赞
            ivArticleLike.setImageResource(isLike ? R.drawable.e_st : R.drawable.e_sx);
            if (isLike) {
                NavigateToDetailUtil.playLikeAnimation(this, ivArticleLike);

                // The count is taken from the loaded article, since the label is formatted.
                int count = article.getLikeCount();

                articleLikeCount.setText((count + 1) > 0 ? CommondUtil.formatCountCompact(count + 1,this) : "");
                articleLikeCount.setSelected(isLike);
                articleLike.setTag(true);
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(newsVideoDetailVM.getNewsId());
            }else{
                ivArticleLike.setTag(false);
            }

        } else if (id == 1) { //根据commitID查找数据，并更新view

            List<MultiItemEntity> tmpData = mNewsAdapter.getData();
            // The fast path trusts the given position when it holds the same comment. If that row
            // is not a comment, every comment in the list with a matching id is updated instead.
            if (!CommondUtil.isCollectionEmpty(tmpData) && position < tmpData.size()) {
                MultiItemEntity itemEntity = mNewsAdapter.getItem(position);
                if (itemEntity == null || !(itemEntity instanceof CommitBean))  { //根据位置获取到的数据不对，则遍历查找
                    CommitBean mCommitBean = null;
                    int index = 0;
                    for (MultiItemEntity root : tmpData) {
                        boolean matched = root instanceof CommitBean && (mCommitBean = (CommitBean) root).getId() == commitId;
                        if (matched) {
                            // Data index plus header count gives the layout position. A view
                            // holder on screen is redrawn in place; otherwise the adapter is told
                            // to rebind the row.
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(mNewsAdapter.getHeaderLayoutCount() + index);
                            mCommitBean.setLike(isLike);
                            mCommitBean.setLikeCount(mCommitBean.getLikeCount()+(isLike?1:0));
                            if (viewHolder != null) {
                                mNewsAdapter.changedLike(mCommitBean, (BaseViewHolder) viewHolder);
                            } else {
                                mNewsAdapter.notifyItemChanged(position);
                            }
                        }
                        index++;
                    }
                } else if (((CommitBean) itemEntity).getId() == commitId) {//本身就是的
                    CommitBean mCommitBean = (CommitBean) itemEntity;
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(mNewsAdapter.getHeaderLayoutCount() + position);
                    mCommitBean.setLike(isLike);
                    mCommitBean.setLikeCount(mCommitBean.getLikeCount()+(isLike?1:0));
                    if (viewHolder != null) {
                        mNewsAdapter.changedLike(mCommitBean, (BaseViewHolder) viewHolder);
                    } else {
                        mNewsAdapter.notifyItemChanged(position);
                    }
                }


            }
        }
    }

    /**
     * 填充详情数据
     */
    public void showNewsDetailData(ArticleDetailBean articleMd) {
        // Fills the page from the loaded detail: follow row, collect state, HTML body, share
        // parameters, player, like state and tags, then related articles. It ends by calling
        // refresh, which starts the first comment request, so comments always come after the
        // article.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        hidePageLoading();
        article = articleMd.getNews();
        // 1) 文档内容展示
        HtmlParseData htmlParseData = articleMd.getHtmlParseData();
        if (article != null) {//填充html数据

            // 2) 页面文章关注数据填充
            setFollowView(article.getUserId(), article.getNickName(), article.getCreatedDate(), article.getHeadImgUrl(), article.isAttention());
            setCollectView(article.isFavorites());

            // The article's item type is set to 2 before the HTML body is handed to the web view.
            article.setItemType(2);
            htmlWebView.setDocHtml(htmlParseData);

            // 3） 页面评论区相关数据设置
            int commentStatus = article.getCommentStatus();
            mShareSdkParamBean = new ShareSdkParamBean(article.getTitle(), article.getWebShareUrl(), article.getPreview(), article.getImgUrl(), article.getWebShareUrl(), article.getId(), "1");
            newsDetailBottomLayout.setNewsInfoExtended(commentStatus, newsId, "", article.isFavorites(),"1");
            newsDetailBottomLayout.setShareSdkParamBean(mShareSdkParamBean);
            newsDetailBottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.OnShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    showShareDialog();
                }
            });

            // 4） 播放器控件加载 和视图显示
            newsVideoController = new NewsVideoController(this);
            CompleteView completeView = new CompleteView(this);
            NewsErrorView errorView = new NewsErrorView(this);

            NewsPrepareView prepareView = new NewsPrepareView(this);
            prepareView.setClickStart();

            NewsTitleView titleView = new NewsTitleView(this);
            titleView.setPortratHintBack(true);
            titleView.setTitle("");
            titleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFinish();
                }
            });
            NewsVodControlView controlView = new NewsVodControlView(this);
            newsVideoController.addControlComponent(completeView);
            newsVideoController.addControlComponent(errorView);
            newsVideoController.addControlComponent(prepareView);
            newsVideoController.addControlComponent(titleView);
            newsVideoController.addControlComponent(controlView);
            newsVideoController.addControlComponent(new NewsGestureView(this)); //手势
            newsVideoController.setAdaptCutout(true); //异形屏幕切面幕效果 刘海屏适配
            newsVideoController.setCanChangePosition(true);
            dkVideoView.setVideoController(newsVideoController);

            dkVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    // 11：全屏状态时隐藏悬浮窗
                    if(11==playerState){
                        SuspensionWindow.getInstance().hideIfPermitted(getContext());
                    }else{
                        SuspensionWindow.getInstance().showIfPermitted(getContext());
                    }

                }

                @Override
                public void onPlayStateChanged(int playState) {

                }


            });

            dkVideoView.setVisibility(View.VISIBLE);
            // Playback resumes from the position passed in the intent, 0 when none was given.
            dkVideoView.skipPositionWhenPlay(pos);

            // 5） 视频封面数据加载
            if(!TextUtils.isEmpty(article.getImgUrl())) {
                ImageView thumbView = newsVideoController.findViewById(R.id.thumb);
                ImgLoadUtil.loadImage(this, article.getImgUrl(), thumbView);
                ImageView videoBg=dkVideoView.getVideoBgView();
                if(videoBg!=null){
                    ImgLoadUtil.loadBlurredBackground(this,article.getImgUrl(),videoBg);
                }
            }
            // 6）视频播放地址设置
            if (!TextUtils.isEmpty(article.getPlayUrl())) {
                // The URL is routed through the local cache proxy. Playback starts on its own only
                // with a connection; otherwise the URL is set but the video waits.
                String proxyUrl = ProxyVideoCacheManager.getProxy(mContext)
                        .getProxyUrl(article.getPlayUrl());
                dkVideoView.setUrl(proxyUrl);

                //判断是否有网络,开始播放
                if(NetWorkUtils.isConnected()){
                 dkVideoView.start();
                }
                controlView.setMute(false); // 默认声音打开
            }
            tvPublisher.setText(article.getNickName());
            tvPublishTime.setText(article.getCreatedDate());
            tvDetailTitle.setText(article.getTitle());
            articleLikeCount.setText(article.getLikeCount() > 0 ? CommondUtil.formatCountCompact(article.getLikeCount(),this) : "");
            articleLikeCount.setSelected(article.isLike());
            ivArticleLike.setImageResource(article.isLike() ? R.drawable.e_st : R.drawable.e_sx);
            // An article already liked makes the button unclickable, and its tag stores the liked
            // flag that processClick reads.
            articleLike.setClickable(!article.isLike());
            articleLike.setTag(article.isLike());

            // Labels from the article win over comma-separated keywords; when neither has entries
            // the tag row stays hidden.
            List<String> tagList = CommondUtil.toList(CommondUtil.splitString(article.getKeywords(), ","));
            List<IndexLableDetailBean> tagList1 = article.getLabels();
            if (tagList1 != null && tagList1.size() != 0) {
                flowTagLayout.setVisibility(View.VISIBLE);
                mTagAdapter.setData(tagList1);
            } else if (tagList != null && tagList.size() != 0) {
                flowTagLayout.setVisibility(View.VISIBLE);
                mTagAdapter.setData(tagList);
            } else {
                flowTagLayout.setVisibility(View.GONE);
            }
        }

        // 7) 相关新闻的处理
        List<MultiItemEntity> aboutNewsItems = new ArrayList<>();
        // Related articles go into both the adapter and mMultiList; the section title is shown
        // only when there is at least one.
        List<ArticleBean> aboutNews = articleMd.getCurrentNews();
        if (!CommondUtil.isCollectionEmpty(aboutNews)) {
            visibleAboutInfoVideo(true);
            findView(R.id.recyclerView).setVisibility(View.VISIBLE);
            aboutNewsItems.addAll(aboutNews);
            mNewsAdapter.setNewsSize(aboutNews.size());

        } else {
            visibleAboutInfoVideo(false);
        }
        mMultiList.addAll(aboutNewsItems);
        mNewsAdapter.addData(aboutNewsItems);
        mNewsAdapter.notifyDataSetChanged(); //刷新所有的数据信息，包括文章和相关新闻
        newsVideoDetailVM.refresh();
    }

    /**
     * 显示新闻为空
     */
    public void showNewsDetailEmpty() {
        // Only the skeleton is hidden; no message or placeholder is shown here.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * 显示新闻错误
     */
    public void showNewsDetailError() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        ToastUtils.show(AppUtils.getString2(R.string.j_v));
    }

    /**
     * Restricts values marked with TopPage to the two constants at compile time; with source
     * retention it does not exist at run time.
     */
    @IntDef({INFORMATION_INDEXHOT, INFORMATION_VIDEOAUTO_PLAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TopPage {
    }
}
