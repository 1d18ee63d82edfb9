/*
 * Shows a community post as the list header with its replies below, loaded page by page with the
 * pull-to-refresh and load-more hooks of the base refresh activity. Each load returns the parent
 * post, which is rebound to the header every time, and a page of replies that replaces the list on
 * refresh or is appended on load-more. pageNum advances only when a page brings replies, and
 * load-more stays enabled while the requested page is below totalPage. Replying requires login and
 * goes through PublishCommentActivity, whose returned post is inserted at the top. Subclasses can
 * change the title and the targetId sent with every request.
 */
package com.garneto.app1.information.ui.community.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.ui.community.bean.TopicComment;
import com.garneto.app1.information.ui.community.bean.TopicCommentList;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.view.PublishCommentActivity;
import com.garneto.app1.information.ui.personal.adapter.community.PostReplyAdapter;
import com.garneto.app1.information.utils.CommunityLikeUtil;
import com.garneto.app1.information.widget.CommunityContentView;
import com.garneto.app1.information.widget.SimplePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * A community post with its replies, newest first, a page at a time. Extras: topicId (the post),
 * isToFirst (open scrolled to the replies), publishStatus (10086 for an anchor's dynamic). The
 * reply button opens the reply editor; a published reply is put at the top of the list.
 */
@Route(path = "/INFORMATION/TopicDetailActivity")
public class TopicDetailActivity extends BaseRefreshActivity {
    /**
     * Number of replies requested per page.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * Request code that onActivityResult matches to take the reply editor's result.
     */
    private static final int REQUEST_REPLY = 1001;
    private final InforMationHttpApi httpApi = new InforMationHttpApi();
    private SimplePage page;
    private CommunityContentView postView;
    private TextView replyButton;
    private PostReplyAdapter adapter;
    private BaseViewModel scope;
    /**
     * Held as a string and converted with StringParser.parseInt for each request; subclasses may
     * set it themselves.
     */
    protected String topicId;
    /** The reply the list is about, when opened for one reply; empty for the whole post. */
    protected String targetId = "";
    private boolean isToFirst;
    /**
     * Next page for load-more; refresh always asks for page 1 and then resets this from the
     * result.
     */
    private int pageNum = 1;
    /**
     * Last parent post received; it is replaced on every successful load.
     */
    private CommunityPost post;

    public static void start(Context context, String topicId) {
        start(context, topicId, false);
    }

    public static void start(Context context, String topicId, boolean isToFirst) {
        context.startActivity(intent(context, topicId).putExtra("isToFirst", isToFirst));
    }

    public static void start(Context context, String topicId, int publishStatus) {
        context.startActivity(intent(context, topicId).putExtra("publishStatus", publishStatus));
    }

    /** Opened from an anchor's dynamics: a dynamic post. */
    public static void startFromAnchor(Context context, String topicId) {
        start(context, topicId, 10086);
    }

    /**
     * Shared builder for all start variants; it adds FLAG_ACTIVITY_NEW_TASK when the context is
     * not an activity, which Android requires for such starts.
     */
    private static Intent intent(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicId", topicId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // page holds the list, refresh layout and placeholder that the overrides below return, so
        // it must exist before initView and the base class use them.
        page = new SimplePage(this, getPageTitle());
        replyButton = new TextView(this);
        replyButton.setText("写回复");
        page.root.addView(replyButton);
        return page.root;
    }

    /**
     * Overridable title; CommunityCommentActivity returns its own text.
     */
    protected String getPageTitle() {
        return "帖子详情";
    }

    @Override
    protected void getIntentData() {
        // Subclasses call this and then overwrite topicId and targetId from their own extras.
        topicId = getIntent().getStringExtra("topicId");
        isToFirst = getIntent().getBooleanExtra("isToFirst", false);
    }

    @Override
    protected void initView() {
        scope = getViewModel(BaseViewModel.class);
        adapter = new PostReplyAdapter(new ArrayList<>(), this);
        postView = new CommunityContentView(this);
        // The post view is the adapter header, so reply positions in the RecyclerView are offset
        // by getHeaderLayoutCount.
        adapter.addHeaderView(postView);
        page.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        page.recyclerView.setAdapter(adapter);
        initRefreshView();
    }

    @Override
    protected void bindEvent() {
        replyButton.setOnClickListener(v -> {
            // Without login the user is sent to login and no editor opens.
            if (!LoginManager.isLogin()) {
                NavigateToDetailUtil.toLogin(this);
                return;
            }
            Intent intent = new Intent(this, PublishCommentActivity.class);
            // The editor gets the post id under both keys with type 2; the reply it returns is
            // handled in onActivityResult.
            intent.putExtra("news_id", topicId);
            intent.putExtra("reply_id", topicId);
            intent.putExtra("type", 2);
            startActivityForResult(intent, REQUEST_REPLY);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CommunityPost reply = adapter.getItem(position);
            // Only a reply not yet liked is handled, so tapping a liked reply does nothing; login
            // is checked through the presence of user info.
            if (reply != null && !reply.isLike()) {
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.toLogin(this);
                } else {
                    CommunityLikeUtil.toggleLike(reply.getPostId(), view, reply, this);
                }
            }
        });
        // Retrying after a page error reloads from page 1.
        page.placeholder.setPageErrorRetryListener(v -> load(true));
    }

    @Override
    protected void initData() {
        // Without a post id the empty state is shown and no request is made.
        if (TextUtils.isEmpty(topicId)) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        load(true);
    }

    private void load(boolean refresh) {
        // Refresh always asks for page 1, and load-more asks for pageNum.
        int requestPage = refresh ? 1 : pageNum;
        scope.onScopeStart(httpApi.loadTopicComments(StringParser.parseInt(topicId), requestPage, PAGE_SIZE, true, targetId,
                new ScopeCallback<TopicCommentList>(scope) {
                    @Override
                    public void onSuccess(TopicCommentList data) {
                        stopRefresh();
                        stopLoadMore();
                        // Without a parent post the page shows as empty, even if replies came
                        // back.
                        if (data == null || data.getParent() == null) {
                            showPageEmpty();
                            return;
                        }
                        hidePageLoading();
                        post = data.getParent();
                        postView.bindPost(post);
                        TopicComment replies = data.getSon();
                        // hasReplies is false for a null page, a null list or an empty list.
                        boolean hasReplies = replies != null && replies.list != null && !replies.list.isEmpty();
                        if (refresh) {
                            // Refresh replaces the list and clears it when there are no replies;
                            // load-more appends only pages that have replies.
                            adapter.setNewData(hasReplies ? replies.list : new ArrayList<>());
                        } else if (hasReplies) {
                            adapter.addData(replies.list);
                        }
                        // For example, a refresh that returns 15 replies sets pageNum to 2, while
                        // a load-more of page 2 that returns none leaves it at 2, so the same page
                        // is requested next time.
                        pageNum = requestPage + (hasReplies ? 1 : 0);
                        // With totalPage 3, requesting page 3 disables load-more; a null reply
                        // page disables it as well.
                        enableLoadMore(replies != null && requestPage < replies.totalPage);
                        if (refresh && isToFirst && hasReplies) {
                            // Scrolls past the header to the first reply, only on a refresh with
                            // isToFirst set and replies present.
                            page.recyclerView.scrollToPosition(adapter.getHeaderLayoutCount());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        stopRefresh();
                        stopLoadMore();
                        // Refresh and load-more failures both show the error page, whose retry
                        // listener reloads page 1.
                        showPageError(msg);
                    }
                }));
    }

    @Override
    protected void onRefreshData() {
        load(true);
    }

    @Override
    protected void onLoadMoreData() {
        load(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CommunityPost under return_data is added, at data index 0 just below the header;
        // any other result adds nothing.
        if (requestCode == REQUEST_REPLY && data != null && data.getSerializableExtra("return_data") instanceof CommunityPost) {
            adapter.addData(0, (CommunityPost) data.getSerializableExtra("return_data"));
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return page.placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return page.refreshLayout;
    }
}
