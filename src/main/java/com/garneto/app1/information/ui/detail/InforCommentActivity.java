/*
 * Shows one root comment with its replies in a paged list. From there the user can switch between
 * heat and newest order, reply, like, copy, report or block a reply. initVM hands the entry data
 * from the Intent to InfoCommentVM, and initData seeds the list and asks for the first page. The
 * commentData observer then sends each result to showCommits, showEmpty or showError, which
 * rebuild the adapter list with a trailing RootBean(5, …) footer. The fields hasFooter,
 * lastComment and myCommitList carry footer, page and locally posted reply state between loads and
 * posts. finish broadcasts the reply count, comment id and like state through LiveEventBus.
 */
package com.garneto.app1.information.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.input.SimpleInputView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.webview.OnElementClickListener;
import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommitBean;
import com.garneto.app1.information.data.CommitBeanList;
import com.garneto.app1.information.data.RootBean;
import com.garneto.app1.information.data.SonCommentList;
import com.garneto.app1.information.ui.community.view.NewsCommentBlockProvider;
import com.garneto.app1.information.ui.event.InforCommentCountEvent;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.view.PublishCommentHelper;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.widget.MyLinearLayoutManager;
import com.garneto.app1.information.widget.NewsDetailBottomLayout;
import com.garneto.app1.information.widget.TipOffDialog;
import com.garneto.app1.information.widget.TopicCommentDialog;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 评论中心
 */

@Route(path = "/INFORMATION/InforCommentActivity")
public class InforCommentActivity extends BaseRefreshActivity implements OnElementClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener ,BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Empty-state block; showCommits shows it, and shrinks the refresh layout to wrap_content,
     * only when a refresh returns no replies.
     */
    private ViewGroup ll_empty_comment;
    private TextView tvTitle;
    private ViewGroup layoutRoot;
    private View viewTransparent;
    private SkeletonScreen skeletonScreen;
    private View replaceView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private InforCommentQuickAdapter mNewsAdapter; //评论适配器
    /**
     * Set by showCommentDialog; the report dialog casts it to CommitBean to get the comment id it
     * sends.
     */
    private MultiItemEntity selectedEntity; //选中的对象
    /**
     * Recorded by showCommentDialog but not read anywhere in this class.
     */
    private int parentCommitPosition;  //弹窗函数调用位置
    private TopicCommentDialog commentDialog; //评论弹窗
    /**
     * Receives the two seed items from initData.
     */
    private List<MultiItemEntity> mMultiList = new ArrayList<>();
    private SimpleInputView inputView;
    private PublishCommentHelper publishCommentHelper;
    /**
     * Makes moveToPosition scroll at most once for the whole life of the activity.
     */
    private boolean isChanged = false;
    private String newsId = null;
    /**
     * Both ids default to -1 when the Intent does not carry them.
     */
    private int commentId = -1;
    private int targetId = -1;
    /**
     * True when the Intent carried ids instead of a full CommitBean, so initView must not touch
     * the null commit.
     */
    private boolean isNeedJump = false;
    private ProgressBar progressBarTitle;
    private Selector rgCommentSwitch;
    /**
     * Time of the last accepted sort switch, used to drop taps less than 500 ms apart.
     */
    private long lastClickTime;         //点击时间
    /**
     * Last reply the user opened the action dialog on; a newly posted reply gets it as parent when
     * its replyId equals this id.
     */
    private CommitBean parentCommit = null;
    private NewsDetailBottomLayout newsDetailBottomLayout;
    /**
     * Not read anywhere in this class.
     */
    private boolean isReply = false;
    /**
     * Ids of replies posted here since the last refresh; pull-up pages drop these ids so a posted
     * reply is not shown twice, and a refresh clears the list.
     */
    private List<Integer> myCommitList = new ArrayList<>();

    /**
     * True while the last adapter item is a RootBean(5, …) footer, which must be removed before
     * anything is appended.
     */
    private boolean hasFooter = false;

    /**
     * Replies that removeAll strips on the next refresh and whose count sets the insertion index
     * for new posts: the latest refresh page plus later pull-up pages and locally posted replies.
     */
    private List<CommitBean> lastComment = new ArrayList<>();

    //举报
    private TipOffDialog dialog;
    //屏蔽评论
    private NewsCommentBlockProvider commentBlockProvider;

    /**
     * Locks the screen to portrait before the layout is set; a failure is only logged, so the
     * activity still opens.
     */
    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_f;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    /**
     * Header bar that changeTitle shows once the list scrolls past the root comment header.
     */
    private RelativeLayout rlHeader;
    private CommitBean commit;
    private String newsType;
    private int commentType = -1;
    private InfoCommentVM infoCommentVM;
    /**
     * Supports two entry modes. A serialized CommitBean under "COMMENT" supplies news id and
     * comment id directly. Otherwise the ids come from separate extras, and the main comment id is
     * passed as target only when COMMENT_TYPE is above 0. For example, COMMENT_TYPE -1 (the
     * default) leaves the VM target unset.
     */
    @Override
    protected void initVM() {
        super.initVM();
        infoCommentVM = getViewModel(InfoCommentVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            commit = (CommitBean) intent.getSerializableExtra("COMMENT");
            if(commit != null) {
                infoCommentVM.setNewsId(commit.getNewsId());
                infoCommentVM.setCommentId(commit.getId());
                isNeedJump = false;
            } else {
                isNeedJump = true;
                commentId = intent.getIntExtra("COMMENT_ID", -1);
                commentType = intent.getIntExtra("COMMENT_TYPE", -1);
                targetId = intent.getIntExtra("MAIN_COMMENT_ID", -1);
                newsId = intent.getStringExtra("NEWS_ID");
                newsType = intent.getStringExtra("COMMENT_NEWS_TYPE");
                infoCommentVM.setNewsId(newsId);
                infoCommentVM.setCommentId(commentId);
                if(commentType > 0) {
                    infoCommentVM.setTargetId(targetId);
                }
            }

        }

    }


    /**
     * Binds views and sets up the list, refresh layout and bottom bar; refresh and load-more start
     * disabled, and showCommits later enables load-more from hasPullUpMore.
     */
    @Override
    protected void initView() {
        inputView = findViewById(R.id.inputView);
        // Hidden in a posted runnable so the input view is first laid out, then collapsed until a
        // reply is started.
        inputView.post(() -> {
            inputView.setVisibility(View.GONE);

        });
        publishCommentHelper = new PublishCommentHelper(this, 1);
        viewTransparent = findView(R.id.viewTransparent);
        layoutRoot = (ViewGroup) findView(R.id.layoutRoot);
        LinearLayout.LayoutParams mContentParams = (LinearLayout.LayoutParams) findView(R.id.layoutContent).getLayoutParams();
        // Puts the content below the status bar plus a 44dp title bar; for example, a 24px status
        // bar and 44dp of 132px gives a 156px top margin.
        mContentParams.topMargin = getStatusHeight() + (int) getResources().getDimension(R.dimen.dp_44);

        rlHeader = (RelativeLayout) findView(R.id.rlHeader);
        progressBarTitle = (ProgressBar) findView(R.id.progressBarTitle);
        rgCommentSwitch = (Selector) findView(R.id.rgCommentSwitch);
        rgCommentSwitch.bindClickListeners();
        mSmartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        mSmartRefreshLayout.setRefreshFooter_2(getRefreshFooter());
        mSmartRefreshLayout.setRefreshHeader_2(getRefreshHeader());
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        initRefreshView();
        enableRefresh(false);
        enableLoadMore(false);
        placeholderView = (PlaceholderView) findView(R.id.placeholderView);
        ll_empty_comment = (ViewGroup) findView(R.id.ll_empty_comment);
        tvTitle = (TextView) findView(R.id.tvTitle);
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        mNewsAdapter = new InforCommentQuickAdapter(null, this);
        recyclerView.setAdapter(mNewsAdapter);


        newsDetailBottomLayout = (NewsDetailBottomLayout) findView(R.id.nbl_view_header2);
        newsDetailBottomLayout.setType(1);
        newsDetailBottomLayout.setBottomState(1);
        // Only the full-bean mode knows the news and comment ids at this point; in id mode
        // showCommits sets the bottom layout once the parent arrives.
        if(!isNeedJump) {
            newsDetailBottomLayout.setNewsInfo(1, commit.getNewsId(), String.valueOf(commit.getId()), 1);
            infoCommentVM.setCommentId(commit.getId());
        }
        // The first request must be treated as a first page so showCommits clears loaders and
        // rebuilds the list.
        infoCommentVM.setFristPage(true);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.transparent).navigationBarColor(R.color.white).init();

    }

    /**
     * Wires list, dialog, sort, scroll, LiveData and input callbacks; it reads views and adapter
     * created in initView, so it must run after it.
     */
    @Override
    protected void bindEvent() {
        // Tapping the root layout outside the content closes the screen.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getPlaceholderView() != null) {
            // Retry reruns initData, which requests the first page again.
            getPlaceholderView().setPageErrorRetryListener(v -> {
                initData();
            });
        }
        mNewsAdapter.setOnItemClickListener(this); //列表的点击事件
        mNewsAdapter.setOnElementClickListener(this); //icon表情点击事件
        mNewsAdapter.setOnItemChildClickListener(this); //子条目处理事件
        mNewsAdapter.setOnItemLongClickListener(this);

        commentDialog = new TopicCommentDialog(mContext);
        // Dialog indices match the order showCommentDialog builds: 0 reply, 1 copy text, 2 report,
        // and index 2 exists only for other users' comments.
        commentDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason o, int position) {
                try {
                    commentDialog.dismiss();
                    if (position == 0) {
                        CommitBean commitBean = (CommitBean) o.getEntity();
                        gotoPublish(commitBean.getId());
                    } else if (position == 1) {
                        String copyContent = o.getContent();
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", copyContent));
                        showToastMsgShort(AppUtils.getString2(R.string.z_8));
                    } else if (position == 2) {
                        // Long.parseLong throws on a non-numeric user id; the surrounding catch
                        // only logs it.
                        long uid = Long.parseLong(((CommitBean)o.getEntity()).getUserId());
                        if(!isSelf(uid)) {
                            List<ReportAuthorReason> list = dialog.getReasons();
                            // When no report reasons are loaded yet, a toast is shown and the
                            // reasons are fetched again instead of opening an empty dialog.
                            if (list != null && list.size() > 0) {
                                dialog.show();
                            } else {
                                showToastMsgShort(AppUtils.getString2(R.string.o_2));
                                infoCommentVM.getReasonForReport();
                            }
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //--- 举报
        dialog = new TipOffDialog(mContext);
        dialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason reportAuthorReason, int position) {

                dialog.dismiss();
                // Reporting needs a logged-in user; otherwise the login screen opens and nothing
                // is sent.
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.gotoLogin(InforCommentActivity.this);
                } else {
                    String commentId = String.valueOf(((CommitBean) selectedEntity).getId());
                    infoCommentVM.report(reportAuthorReason, commentId);
                }
            }
        });
        //初始化数据
        infoCommentVM.getReasonForReport();

        // Syncs the selector with the adapter's current order without firing its listener.
        rgCommentSwitch.setSelectItemNoAction(mNewsAdapter.isHeat() ? 1 : 0);
        rgCommentSwitch.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItem(int position) {
                // Drops a tap that comes within 500 ms of the last accepted one, or while a sort
                // load is running, and clears the loading indicators. For example, a tap 300 ms
                // after the previous one reloads nothing.
                if (System.currentTimeMillis() - lastClickTime < 500 || mNewsAdapter.isSortLoading()) {
                    mNewsAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                progressBarTitle.setVisibility(View.VISIBLE);
                // Position 1 means heat order; the adapter and VM both get the new order before
                // the first page is reloaded.
                mNewsAdapter.setHeat(position == 1);
                mNewsAdapter.notifyDataSetChanged();

                infoCommentVM.setHeatSort(mNewsAdapter.isHeat());
                infoCommentVM.setFristPage(true);
                infoCommentVM.initLoad();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll so the header bar follows the root comment header.
                changeTitle();
            }
        });

        infoCommentVM.commentData.observe(this, new LiveDataObserver<SonCommentList>() {
            @Override
            public void onSuccess(SonCommentList data) {
                if (data != null && data.getParent() != null) {
                    // The observer's tag is passed on as isRefreshing, which picks the refresh or
                    // pull-up branch of showCommits.
                    showCommits(data, (boolean) getTag());
                } else {
                    // A null result or a result without a parent comment is treated as empty.
                    showEmpty(1);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showError(1);
            }
        });
        infoCommentVM.reportReasonData.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                // Only a non-empty reason list replaces the report dialog's reasons.
                initReport(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
        // Runs after PublishCommentHelper finishes; the input is collapsed whatever the result.
        publishCommentHelper.setOnPublishResultListener((requestCode, resultCode, data) -> {
            inputView.setVisibility(View.GONE);
            inputView.hideInput();
            // Both codes must be 1001, the result code set before the input is shown, so only
            // reply posts from this screen are inserted.
            if (resultCode == 1001 && requestCode == 1001) {

                PublishCommentResBean resBean = data instanceof PublishCommentResBean ? (PublishCommentResBean) data : null;
                if (resBean != null) {
                    CommitBean commitBean = null;
                    try {
                        // Converts the publish response into a CommitBean by a JSON round trip; if
                        // that throws, commitBean stays null and nothing is inserted.
                        commitBean = JsonUtils.fromJson2(JsonUtils.toJson2(resBean), CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (commitBean != null) {

                        // The footer is removed first so the reply can be placed among the replies
                        // and a fresh footer appended after them.
                        if(mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter){
                            mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                            mNewsAdapter.notifyDataSetChanged();
                        }

                        // The posted reply gets the last opened reply as parent only when its
                        // replyId equals that reply's id.
                        if (parentCommit != null && String.valueOf(parentCommit.getId()).equals(commitBean.getReplyId())) {
                            commitBean.setParent(parentCommit);
                        }

                        // Recorded so a later pull-up page that contains this reply drops it.
                        myCommitList.add(commitBean.getId());

                        // The reply is then inserted at data size minus lastComment size, just
                        // above the tracked replies, so each new post lands directly under the
                        // header.
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo != null) {
                            commitBean.setHeadImgUrl(userInfo.getImg());
                        }

                        //添加到提交评论顶部的位置
                        mNewsAdapter.addData(mNewsAdapter.getData().size() - lastComment.size(), commitBean);

                        // The local total grows by one, and finish reports it.
                        infoCommentVM.setTotalcount(infoCommentVM.getTotalcount() + 1);

                        mNewsAdapter.addData(new RootBean(5, 1));

                        mNewsAdapter.notifyDataSetChanged();


                        hasFooter = true;
                        newsDetailBottomLayout.setWriteComment(true);

                        // Counting this reply in lastComment keeps the next insert index
                        // unchanged. For example, after the footer is removed from [P, H, r1, r2],
                        // index 4−2=2 places c1 after H; the next post lands at 5−3=2, above c1.
                        lastComment.add(commitBean);
                    }
                }
            }
        });

        // Sends text with the reply target set earlier by gotoPublish or the bottom bar callback.
        inputView.setOnSendListener(txt -> { //inputView的发送按钮
            publishCommentHelper.checkAndPublish(txt);
        });
        // The bottom bar supplies news and parent ids, so a reply from it goes to the root comment
        // or whichever parent it passes.
        newsDetailBottomLayout.setOnInputListener((newsId, parentId, commentId) -> {
            publishCommentHelper.setNewsId(newsId);
            publishCommentHelper.setReplyId(parentId);
            publishCommentHelper.setResultCode(1001);
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        });

    }


    /**
     * Seeds the list with the comment from the Intent and a header item holding its reply count,
     * or shows a skeleton when no comment was passed and a non-default skin is active. Either way
     * it then requests the first page.
     */
    @Override
    protected void initData() {
        replaceView = findView(R.id.replaceView);
        int sonNum = 0;
        // With the list seeded here, showCommits finds it non-empty on the first load and only
        // appends replies after these two items.
        if(commit != null) {
            sonNum = commit.getSonNum();
            List<MultiItemEntity> list = new ArrayList();
            list.add(commit);
            list.add(new RootBean(6, 0, sonNum));
            mMultiList.addAll(list);
            mNewsAdapter.addData(list);
            mNewsAdapter.notifyDataSetChanged();
            hidePageLoading();
        }else if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            //开启骨架屏加载动画
            skeletonScreen = Skeleton.bind(replaceView)
                    .load(R.layout.k_yz)
                    .duration(1000)
                    .shimmer(true)
                    .color(R.color.white)
                    .angle(0)
                    .show();
        }

        // Shows "0条回复" until the server answer replaces it, unless a comment with a reply count
        // was passed.
        String countText = sonNum + "条回复";
        tvTitle.setText(countText);
        showDialogLoading();
        onRefreshData();
        // Created last; case 8 of onItemChildClick checks it for null before showing the block
        // popup.
        commentBlockProvider = new NewsCommentBlockProvider(this, this,3);
    }

    @Override
    protected void processClick(View view) {
        int id = view.getId();
        if (id == R.id.infor_titlebar_back) {
            finish();
        }else if (id == R.id.inforDetail_shareLayout || id == R.id.infor_titlebar_share) {
            // Sharing is not offered from this screen; both share views only show a toast.
            ToastUtils.showShort(R.string.s_5);
        } 
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //初始化举报数据
    public void initReport(List<ReportAuthorReason> reasons) {
        // Null or empty reasons leave any earlier reasons in the dialog.
        if (reasons == null) {
            return;
        } else if (reasons.size() == 0) {
            return;
        } else {
            dialog.setReasons(reasons);
        }
    }

    //显示评论列表
    public void showCommits(SonCommentList lists, boolean isRefreshing) {

        if (skeletonScreen != null) {
            skeletonScreen.hide();
            if (replaceView != null) {
                replaceView.setVisibility(View.GONE);//开启skeletonScreen的时候，替换layout隐藏
            }
        }

        // Loading indicators belong only to first-page loads; pull-up pages use the refresh
        // layout's own footer.
        if (infoCommentVM.isFristPage()) {
            hideDialogLoading();

            mNewsAdapter.hideSortLoading();
            progressBarTitle.setVisibility(View.GONE);
        }
        // Load-more stays enabled only while the VM reports more pages.
        mNewsAdapter.setHasMore(infoCommentVM.hasPullUpMore());
        enableLoadMore(infoCommentVM.hasPullUpMore());
        stopLoadMore();
        stopRefresh();

        if (lists != null) {
            int total = 0;
            CommitBean commitBean = lists.getParent();
            if (commitBean != null) {
                // The parent's sonNum becomes the title count, and 0 is shown when the parent is
                // missing.
                total = commitBean.getSonNum();
                mNewsAdapter.setCommentId(commitBean.getId());
                newsDetailBottomLayout.setNewsInfo(1, commitBean.getNewsId(), String.valueOf(commitBean.getId()), 1);
                infoCommentVM.setCommentId(commitBean.getId());
            }

            String countText = total + "条回复";
            tvTitle.setText(countText);

            if (isRefreshing) { // 下拉刷新 or 切换热门最新

                List<MultiItemEntity> list = mNewsAdapter.getData();
                // An empty adapter means nothing was seeded, so the parent and a header item are
                // added before the replies.
                if (list != null && list.isEmpty()) {
                    list.add(lists.getParent());
                    list.add(new RootBean(6, 0, total));

                    list.addAll(lists.getSonComments().getList());
                    mNewsAdapter.notifyDataSetChanged();

                    lastComment = lists.getSonComments().getList();

                } else {
                    // A non-empty list already holds the parent and header; the old footer and the
                    // previous replies are removed so only the new first page follows them.
                    if(isListNotEmpty(lists)) {
                        ///去掉文字footer
                        if(list.size() > 0 && hasFooter) {
                            list.remove(list.size() - 1);
                        }

                        //列表去除自定义评论的项
                        if(!lastComment.isEmpty()) {
                            // removeAll also takes out replies posted here, since they were added
                            // to lastComment.
                            list.removeAll(lastComment);
                        }

                        // oldSize is computed but not used.
                        int oldSize = list.size();

                        list.addAll(lists.getSonComments().getList());
                        list.add(new RootBean(5, 1));
                        newsDetailBottomLayout.setWriteComment(true);
                        hasFooter = true;
                        // The item count may have changed, so the whole list is refreshed.
                        mNewsAdapter.notifyDataSetChanged();
                        lastComment = lists.getSonComments().getList();

                    } else {
                        ///去掉加载中footer
                        if(list.size() > 0 && hasFooter) {
                            list.remove(list.size() - 1);
                        }

                        //列表去除自定义评论的项
                        if(!lastComment.isEmpty()) {
                            list.removeAll(lastComment);
                        }

                        // No replies on refresh: the old replies are removed and a no-reply footer
                        // is added, so the list is parent, header and footer.
                        mNewsAdapter.addData(new RootBean(5, 0));
                        newsDetailBottomLayout.setWriteComment(false);
                        hasFooter = true;
                    }
                }

                // Later loads are no longer first pages, and locally posted ids no longer need
                // filtering because the refresh dropped those rows.
                infoCommentVM.setFristPage(false);
                myCommitList.clear();

                boolean hasComment = false;
                CommitBeanList lstRes = lists.getSonComments();
                if(lstRes != null && lstRes.getList() != null && !lstRes.getList().isEmpty()) {
                    hasComment = true;
                }
                // With replies, the refresh layout takes the remaining height with weight 1;
                // without them it wraps its content so the empty block below stays visible.
                if(hasComment){
                    ll_empty_comment.setVisibility(View.GONE);
                    LinearLayout.LayoutParams mLayParams = (LinearLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                    mLayParams.height = 0;
                    mLayParams.weight = 1.0f;
                    mSmartRefreshLayout.setLayoutParams(mLayParams);
                }else {
                    ll_empty_comment.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams mLayParams = (LinearLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                    mLayParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mSmartRefreshLayout.setLayoutParams(mLayParams);
                }

            } else {//上拉加载数据
                if(isListNotEmpty(lists)){

                    // The loop walks backwards so removing by index does not skip the next
                    // element; it drops every reply whose id is in myCommitList.
                    List<CommitBean> commitBeanList = lists.getSonComments().getList();
                    //去掉重复数据
                    for(int i = commitBeanList.size() - 1; i >= 0; i--) {
                        if (myCommitList.contains(commitBeanList.get(i).getId())) {
                            commitBeanList.remove(i);
                        }
                    }
                    lastComment.addAll(lists.getSonComments().getList());
                    ///去掉文字footer
                    if(mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter) {
                        mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                    }

                    mNewsAdapter.addData(lists.getSonComments().getList());
                    mNewsAdapter.addData(new RootBean(5, 1));
                    newsDetailBottomLayout.setWriteComment(true);
                    hasFooter = true;
                }else {

                    // An empty pull-up page replaces the footer with the no-more-replies footer
                    // and disables writing.
                    List<MultiItemEntity> list = mNewsAdapter.getData();
                    ///去掉文字footer
                    if(list != null && list.size() > 0 && hasFooter) {
                        list.remove(list.size() - 1);
                    }

                    mNewsAdapter.addData(new RootBean(5, 0));
                    newsDetailBottomLayout.setWriteComment(false);
                    hasFooter = true;
                }
            }
        }
    }


    /**
     * 是否有子评论
     */
    private boolean isListNotEmpty(SonCommentList lists) {
        // True only when the result, its reply container and the reply list are all present and
        // the list is non-empty.
        if(lists != null && lists.getSonComments() != null && !CommondUtil.isCollectionEmpty(lists.getSonComments().getList())) {
            return true;
        }
        return false;
    }

    /**
     * 是否是自己
     */
    private boolean isSelf(long uid) {
        // Ids below 1 never count as the current user, and a current uid of 0 means no logged-in
        // user to compare.
        if(uid < 1) {
            return false;
        }
        long selfUid = LoginManager.getUid2();
        if(selfUid == 0l) {
            return false;
        }
        return selfUid == uid;
    }

    /**
     * Scrolls so that position sits at the top edge; -1 is ignored, and after the first call
     * isChanged blocks further scrolls.
     */
    private void moveToPosition(int position) {
        if (position != -1 && !isChanged) {
            isChanged = true;
            recyclerView.scrollToPosition(position);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Type 0 adds one to the like count shown for the news item and broadcasts the news id. Type 1
     * marks a comment liked, trying the given position first and scanning the whole list if that
     * item is not a CommitBean. A visible holder is updated in place; otherwise the row is
     * rebound.
     */
    public void showLike(int type,int  id,int position,boolean isLike) {
        if (type == 0) {
            if (isLike) {
                // An empty count text counts as 0, so the first like shows 1.
                String countText = ((TextView) findView(R.id.inforDetail_likeCount)).getText().toString();
                int count = (!TextUtils.isEmpty(countText) ? Integer.parseInt(countText) : 0) + 1;
                ((TextView) findView(R.id.inforDetail_likeCount)).setText(String.valueOf(count));
 
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(infoCommentVM.getNewsId());
            }
        } else if (type == 1) { 

            //改变指定评论的点赞状态
            List<MultiItemEntity> list = mNewsAdapter.getData();
            // If the item at position is a CommitBean with a different id, nothing is updated and
            // no scan runs.
            if (!CommondUtil.isCollectionEmpty(list) && position < list.size()) {
                MultiItemEntity item = mNewsAdapter.getItem(position);
                if (item != null && item instanceof CommitBean) {
                    CommitBean commment = (CommitBean) item;
                    if (commment.getId() == id) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
                        commment.setLike(isLike);
                        // The count only grows on a like; an unlike leaves it unchanged.
                        commment.setLikeCount(commment.getLikeCount() + (isLike ? 1 : 0));
                        if(holder != null){
                            mNewsAdapter.changedLike(commment, (BaseViewHolder) holder);
                        }else{
                            mNewsAdapter.notifyItemChanged(position);
                        }

                    }
                } else {
                    CommitBean model = null;
                    int index = 0;
                    for (MultiItemEntity iStickModel : list) {
                        // The scan updates every CommitBean with a matching id, and index follows
                        // the adapter position for each one.
                        boolean isContains = iStickModel instanceof CommitBean && (model = (CommitBean) iStickModel).getId() == id;
                        if (isContains) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(index);
                            model.setLike(isLike);
                            model.setLikeCount(model.getLikeCount() + (isLike ? 1 : 0));
                            if(holder != null){
                                mNewsAdapter.changedLike(model, (BaseViewHolder) holder);
                            }else{
                                mNewsAdapter.notifyItemChanged(index);
                            }
                        }
                        index++;
                    }
                }
            }

        }
        // Every call with isLike false shows the toast, for either type.
        if (!isLike) {
            ToastUtils.showShort(R.string.s_f);
        }
    }

    @Override
    public void onElementClick(@NotNull String content, int type, int index, List<String> imgUrls) {
        // Type 2 opens the image viewer at the tapped index when image URLs exist; type 1 opens
        // the content in WebActivity.
        if (type == 2) {
            if (!CommondUtil.isCollectionEmpty(imgUrls)) {
                NavigateToDetailUtil.openImages(this, imgUrls, index);
            }
        } else if (type == 1) {

            WebActivity.start(this, content, "", true, true, 0);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        InforCommentQuickAdapter p_adaper = (InforCommentQuickAdapter) adapter;
        int viewType = p_adaper.getChildEventType(view);
        MultiItemEntity clickItem = p_adaper.getItem(position);
        if(clickItem == null) {
            return;
        }

        // Child view types: 6 opens the author's page, 3 likes, 7 opens the action dialog, 8 shows
        // the block popup anchored to the block icon, 5 reloads in the sort order kept by the
        // adapter.
        switch (viewType) {

            case 6://查看用户个人中心
                InformationPersonalActivityNew.startActivity(this, CommondUtil.nullToEmpty(((CommitBean)clickItem).getUserId()), 0);
                break;
            case 3: // 评论点赞
                //跳转至登录页面
                if(LoginManager.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                //若未点赞
                CommitBean commit = (CommitBean) clickItem;
                // Already liked comments are ignored, so a tap never unlikes; the like is sent to
                // the VM and shown locally without waiting for the reply.
                if (!commit.isLike()) {
                    infoCommentVM.addCommitLike(commit.getId());
                    showLike(1, commit.getId(), position, true);
                }
                break;
            case 7:
            //列表右侧按钮
                onItemLongClick(adapter, view, position);
                break;
            case 8:
                View clickView = p_adaper.getViewByPosition(recyclerView, position, R.id.ivBlock);
                if (clickView != null  && clickItem instanceof CommitBean && commentBlockProvider != null) {
                    String commentId = String.valueOf(((CommitBean) clickItem).getId());
                    commentBlockProvider.showReportPopup(layoutRoot, viewTransparent, clickView, commentId);
                }
                break;
            case 5:
                // 热门最新
                if(System.currentTimeMillis() - lastClickTime < 500 || mNewsAdapter.isSortLoading()) {
                    mNewsAdapter.hideSortLoading();
                    progressBarTitle.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                rgCommentSwitch.setSelectItemNoAction(mNewsAdapter.isHeat() ? 1 : 0);
                //显示进度条
                mNewsAdapter.showSortLoading();
                infoCommentVM.setHeatSort(mNewsAdapter.isHeat());
                infoCommentVM.setFristPage(true);
                infoCommentVM.initLoad();
                break;
        }
    }

    //子项，条目点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a position that is already out of range for the adapter.
        if(adapter.getItemCount() <= position) {
            return;
        }
        InforCommentQuickAdapter p_adaper = (InforCommentQuickAdapter) adapter;
        MultiItemEntity clickItem = p_adaper.getItem(position);
        //点击评论的回复项
        if (position > 0 && clickItem instanceof CommitBean) {
            onItemLongClick(adapter, view, position);
        }
    }


    /**
     * Builds the dialog options from the chosen reply: reply and copy always, and report only when
     * the author is not the current user. Items of type 0 are ignored. A parse or cast failure is
     * caught and the dialog is not shown.
     */
    private void showCommentDialog(int parentPos, MultiItemEntity clickItem) {
        try {
            if (clickItem == null || clickItem.getItemType() == 0) {
                return;
            }
            selectedEntity = clickItem;
            parentCommitPosition = parentPos;
            // An open dialog is dismissed first so the new items replace the old ones.
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            List<ReportAuthorReason> list = new ArrayList<>();
            ReportAuthorReason reason = new ReportAuthorReason();
            ReportAuthorReason reason2 = new ReportAuthorReason();
            ReportAuthorReason reason3 = new ReportAuthorReason();

            reason.setEntity((CommitBean) selectedEntity);
            reason.setContent(((CommitBean)selectedEntity).getContent());
            reason2.setEntity((CommitBean) selectedEntity);
            reason2.setContent(((CommitBean)selectedEntity).getContent());
            reason3.setEntity((CommitBean) clickItem);
            reason3.setContent(((CommitBean) clickItem).getContent());

            reason.setReason(AppUtils.getString2(R.string.q_i));
            reason2.setReason(AppUtils.getString2(R.string.a_i));
            list.add(reason);
            list.add(reason2);
            long uid = Long.parseLong(((CommitBean) clickItem).getUserId());
            if(isSelf(uid)) {
                reason3.setReason(AppUtils.getString2(R.string.z_5));
            } else {
                reason3.setReason(AppUtils.getString2(R.string.d_s));
                list.add(reason3);
            }

            commentDialog.setItems(list);
            commentDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //回复评论
    private void gotoPublish(int commentId) {
        publishCommentHelper.setResultCode(1001);
        publishCommentHelper.setNewsId(infoCommentVM.getNewsId());
        publishCommentHelper.setReplyId(String.valueOf(commentId));
        inputView.postDelayed(() -> {
            inputView.setVisibility(View.VISIBLE);
            inputView.showInput();
        }, 50);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();

        infoCommentVM.pullUp();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        infoCommentVM.setFristPage(true);
        infoCommentVM.initLoad();
    }



    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        InforCommentQuickAdapter p_adaper = (InforCommentQuickAdapter) adapter;
        MultiItemEntity clickItem = p_adaper.getItem(position);

        if(!LoginManager.isLogin()) {
            NavigateToDetailUtil.gotoLogin(this);
            return false;
        }
        if(clickItem != null) {
            if(clickItem.getItemType() == 1 && position > 0) {
                parentCommit = (CommitBean) clickItem;
                showCommentDialog(position, clickItem);
                return true;
            }

            return false;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Broadcasts the reply total, comment id and the root comment's like state before closing with
     * the exit animation. Each step is wrapped separately so a failure in one still lets the
     * activity finish.
     */
    @Override
    public void finish() {
        Boolean isLike = null;
        try {
            List<MultiItemEntity> mdata = mNewsAdapter.getData();
            if(mdata != null && !mdata.isEmpty()) {
                // Assumes the first item is the root CommitBean; if the cast fails, isLike stays
                // null in the event.
                CommitBean commitBean = (CommitBean)mdata.get(0);
                if(commitBean != null) {
                    isLike = commitBean.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(infoCommentVM != null) {
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", InforCommentCountEvent.class).post(new InforCommentCountEvent(infoCommentVM.getTotalcount(), infoCommentVM.getCommentId(), isLike));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            super.finish();
            overridePendingTransition(0, R.anim.info_dialog_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 1001 && requestCode == 1001) {
                PublishCommentResBean resBean = (PublishCommentResBean) data.getParcelableExtra("return_data");
                if (resBean != null) {
                    CommitBean commitBean = null;
                    try {
                        commitBean = JsonUtils.fromJson2(JsonUtils.toJson2(resBean), CommitBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (commitBean != null) {
                        if(mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter){
                            mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                            mNewsAdapter.notifyDataSetChanged();
                        }

                        if (parentCommit != null && String.valueOf(parentCommit.getId()).equals(commitBean.getReplyId())) {
                            commitBean.setParent(parentCommit);
                        }

                        myCommitList.add(commitBean.getId());
                        UserInfo userInfo = LoginManager.getUserInfo();
                        if (userInfo != null) {
                            commitBean.setHeadImgUrl(userInfo.getImg());
                        }
                        // Index is data size minus tracked replies. For example, with the footer
                        // already removed from [P, H, r1, r2] and lastComment of size 2, the reply
                        // goes to index 2, right after the header.
                        mNewsAdapter.addData((mNewsAdapter.getData().size() - lastComment.size()), commitBean);
                        infoCommentVM.setTotalcount(infoCommentVM.getTotalcount() + 1);
                        mNewsAdapter.addData(new RootBean(5, 1));
                        mNewsAdapter.notifyDataSetChanged();
                        hasFooter = true;
                        newsDetailBottomLayout.setWriteComment(true);

                        lastComment.add(commitBean);
                    }
                }
            }
        }

    }

    /**
     * Shows the header bar once the list has scrolled at all while the root comment header is the
     * first visible child. If the second child holds it, the bar is hidden. Any exception, such as
     * no child views, is only logged.
     */
    private void changeTitle() {
        try {
            int offset = recyclerView.computeVerticalScrollOffset();

            View view = recyclerView.getChildAt(0);
            View view2 = recyclerView.getChildAt(1);
            if(view.findViewById(R.id.viewRootCommentHeader) != null) {
                float move = offset > 0 ? offset * 1f : 0;
                // progress is the scroll offset divided by the header height, for example 30/200 =
                // 0.15; any value above 0 shows the bar.
                float progress = move / view.findViewById(R.id.viewRootCommentHeader).getMeasuredHeight();
                if(progress > 0) {
                    rlHeader.setVisibility(View.VISIBLE);
                }else {
                    rlHeader.setVisibility(View.GONE);
                }
            } else if(view2.findViewById(R.id.viewRootCommentHeader) != null) {
                rlHeader.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Only type 1 is handled; it clears loaders and, on a first page, replaces the footer with the
     * no-reply footer. Load-more is always disabled afterwards.
     */
    public void showEmpty(int type) {
        if (type == 1) {
            if (skeletonScreen != null) {
                skeletonScreen.hide();
                if (replaceView != null) {
                    replaceView.setVisibility(View.GONE);//开启skeletonScreen的时候，替换layout隐藏
                }
            }
            if (infoCommentVM.isFristPage()) {
                hideDialogLoading();
                mNewsAdapter.hideSortLoading();
                progressBarTitle.setVisibility(View.GONE);
                if(mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter){
                    mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                }
                mNewsAdapter.addData(new RootBean(5, 0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter = true;
            }
            stopLoadMore();
            stopRefresh();
            enableLoadMore(false);
        }
    }

    /**
     * Hides every loading indicator for any type. Type 1 also shows the page placeholder with an
     * error image and, on a first page, the no-reply footer with writing disabled.
     */
    public void showError(int type) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            if (replaceView != null) {
                replaceView.setVisibility(View.GONE);//开启skeletonScreen的时候，替换layout隐藏
            }
        }
        hideDialogLoading();
        hidePageLoading();
        mNewsAdapter.hideSortLoading();
        progressBarTitle.setVisibility(View.GONE);
        if (type == 1) {
            stopLoadMore();
            stopRefresh();
            placeholderView.setEmptyImage(R.drawable.n_z1);
            showPageEmpty(AppUtils.getString2(R.string.z_v));
            if (infoCommentVM.isFristPage()) {
                if(mNewsAdapter.getData() != null && mNewsAdapter.getData().size() > 0 && hasFooter){
                    mNewsAdapter.getData().remove(mNewsAdapter.getData().size() - 1);
                }
                mNewsAdapter.addData(new RootBean(5, 0));
                newsDetailBottomLayout.setWriteComment(false);
                hasFooter = true;
            }
        }
    }
}
