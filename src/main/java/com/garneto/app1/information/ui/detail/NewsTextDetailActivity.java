/*
 * Shows one text news item as the header row of a paged comment list and lets a signed-in user
 * like the news, like comments, collect the news and write comments. All data access goes through
 * a TextDetailModel made by createModel, so a subclass can swap the view model while reusing every
 * view and handler here. initVM has to run before initData and bindEvent, because both use model
 * and newsId. The article arrives through articleData. Comments arrive through refreshData and
 * loadMoreData, which replace or extend the adapter rows. Likes change local state first and then
 * call the model. The collect state changes only after the server answers with success. A comment
 * written in PublishCommentActivity comes back through onActivityResult and is put at the top of
 * the list.
 */
package com.garneto.app1.information.ui.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.data.ArticleBean;
import com.garneto.app1.information.data.ArticleDetailBean;
import com.garneto.app1.information.data.CommitBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.view.PublishCommentActivity;
import com.garneto.app1.information.ui.home.widget.InfoDetailUserFollowView;
import com.garneto.app1.information.ui.home.bean.InfoDetailUserFollowBean;
import com.garneto.app1.information.widget.SimplePage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Response;

/**
 * A text news item: title, author and body, then its comments a page at a time. Extras: NEWS_ID,
 * PRELOAD_ID (data preloaded by the list, else the news is loaded here). The bar below likes and
 * collects the news and writes a comment; a tap on a comment opens its replies.
 */
@Route(path = "/INFORMATION/NewsTextDetailActivity")
public class NewsTextDetailActivity extends BaseRefreshActivity {
    /**
     * Tags the comment editor launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_COMMENT = 1001;
    private SimplePage page;
    private TextView titleView;
    private InfoDetailUserFollowView authorView;
    private WebView contentView;
    private TextView likeButton;
    private TextView collectButton;
    private TextView commentButton;
    /**
     * Holds the header (title, author and body) plus the comment rows. Positions inside the
     * comment data are therefore offset from adapter positions by the header count.
     */
    private InforCommentQuickAdapter adapter;
    /**
     * Set in initVM from createModel and used by every load and action.
     */
    private TextDetailModel model;
    private String newsId;
    /**
     * Stays null until articleData delivers a news item; while null, the like button ignores taps.
     */
    private ArticleBean article;
    /**
     * Local collect state. It is seeded from isFavorites in showArticle and afterwards flipped
     * only in a successful collect callback.
     */
    private boolean collected;

    /**
     * What this screen needs of its view model; the Lollipop screen gives the same through its own
     * view model.
     */
    protected interface TextDetailModel {
        /**
         * The paged comment view model whose refresh and loadMore feed refreshData and
         * loadMoreData.
         */
        LoadMoreVM<CommitBean> vm();

        void init(String newsId);

        void loadInfo();

        /**
         * Fills articleData from data preloaded under the given id instead of loading it again.
         */
        void handlerPreloadData(int preloaderId);

        LiveDataWrap<ArticleDetailBean> articleData();

        void addArticleLike();

        void addCommitLike(int commentId);

        void collectAction(String newsId, boolean isCollect, ApiCallback<Response> callback);
    }

    /**
     * Wraps NewsTextDetailVM so that each interface method forwards one to one. A subclass
     * overrides this hook to use another view model.
     */
    protected TextDetailModel createModel() {
        NewsTextDetailVM vm = getViewModel(NewsTextDetailVM.class);
        return new TextDetailModel() {
            public LoadMoreVM<CommitBean> vm() {
                return vm;
            }

            public void init(String id) {
                vm.init(id);
            }

            public void loadInfo() {
                vm.loadInfo();
            }

            public void handlerPreloadData(int preloaderId) {
                vm.handlerPreloadData(preloaderId);
            }

            public LiveDataWrap<ArticleDetailBean> articleData() {
                // Returns the view model's own live data, so the observer in bindEvent is attached
                // to it directly.
                return vm.articleData;
            }

            public void addArticleLike() {
                vm.addArticleLike();
            }

            public void addCommitLike(int commentId) {
                vm.addCommitLike(commentId);
            }

            public void collectAction(String id, boolean isCollect, ApiCallback<Response> callback) {
                vm.collectAction(id, isCollect, callback);
            }
        };
    }

    @Override
    public int getLayoutId() {
        // Returns no layout resource id; viewBindRootView builds the views.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // SimplePage supplies the root, the list, the refresh layout and the placeholder used
        // throughout this class.
        page = new SimplePage(this, "");
        LinearLayout bar = new LinearLayout(this);
        likeButton = button(bar, "点赞");
        collectButton = button(bar, "收藏");
        commentButton = button(bar, "写评论");
        page.root.addView(bar);
        return page.root;
    }

    private TextView button(LinearLayout bar, String text) {
        TextView button = new TextView(this);
        button.setText(text);
        // Each button gets width 0 and weight 1, so the three buttons share the bar evenly.
        bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void initVM() {
        model = createModel();
        // May be null or empty; initData then shows the empty page and requests nothing.
        newsId = getIntent().getStringExtra("NEWS_ID");
        model.init(newsId);
    }

    @Override
    protected void initView() {
        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        header.addView(titleView);
        authorView = new InfoDetailUserFollowView(this);
        header.addView(authorView);
        contentView = new WebView(this);
        header.addView(contentView);
        // The adapter starts with an empty list. The article views go in as a header, so they
        // scroll together with the comments.
        adapter = new InforCommentQuickAdapter(new ArrayList<>(), this);
        adapter.addHeaderView(header);
        page.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        page.recyclerView.setAdapter(adapter);
        initRefreshView();
    }

    @Override
    protected void initData() {
        // Without a news id no request is made: the empty placeholder is shown and the method
        // returns early.
        if (TextUtils.isEmpty(newsId)) {
            showPageEmpty();
            return;
        }
        showPageLoading();
        // PRELOAD_ID defaults to -1, and only positive ids use preloaded data. For example, 0 or a
        // missing extra falls back to loadInfo.
        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadId > 0) {
            model.handlerPreloadData(preloadId);
        } else {
            model.loadInfo();
        }
        // Comments are requested on both branches, alongside the article load.
        model.vm().refresh();
    }

    @Override
    protected void bindEvent() {
        LifecycleOwner owner = this;
        model.articleData().observe(owner, new LiveDataObserver<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean data) {
                // A null result or a result without news counts as empty. The loading placeholder
                // is cleared only when there is an article to show.
                if (data == null || data.getNews() == null) {
                    showPageEmpty();
                } else {
                    hidePageLoading();
                    showArticle(data.getNews());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
        // Refresh results replace the rows; load-more results are appended.
        model.vm().refreshData.observe(owner, result -> showComments(result, true));
        model.vm().loadMoreData.observe(owner, result -> showComments(result, false));
        adapter.setOnItemClickListener((a, view, position) -> {
            MultiItemEntity item = adapter.getItem(position);
            if (item instanceof CommitBean) {
                // Only CommitBean rows open the reply screen; taps on other rows are ignored.
                NavigateToDetailUtil.navigateToCommentDetail(this, newsId, (CommitBean) item);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MultiItemEntity item = adapter.getItem(position);
            // The order of the checks matters: signedIn runs, and may redirect to login, only for
            // a LIKE tap on a comment. A comment already liked is not liked again.
            if (item instanceof CommitBean && adapter.getChildEventType(view) == InforCommentQuickAdapter.ItemEvent.LIKE
                    && signedIn() && !((CommitBean) item).isLike()) {
                CommitBean comment = (CommitBean) item;
                // The flag and the count change locally before addCommitLike is called; nothing
                // here reverts them if the call fails.
                comment.setLike(true);
                comment.setLikeCount(comment.getLikeCount() + 1);
                // position counts within the data list, so the header count is added to reach the
                // adapter row. With one header, comment 0 is row 1.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                model.addCommitLike(comment.getId());
            }
        });
        likeButton.setOnClickListener(v -> {
            // Needs a signed-in user and a loaded article that is not yet liked, so the like is
            // sent at most once per loaded article.
            if (signedIn() && article != null && !article.isLike()) {
                article.setLike(true);
                likeButton.setSelected(true);
                model.addArticleLike();
            }
        });
        collectButton.setOnClickListener(v -> {
            if (signedIn()) {
                // Requests the opposite of the current state. collected and the button change only
                // in onSuccess, so a failure leaves both as they were.
                boolean collect = !collected;
                model.collectAction(newsId, collect, new ApiCallback<Response>() {
                    @Override
                    public void onSuccess(Response data) {
                        collected = collect;
                        collectButton.setSelected(collected);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
            }
        });
        commentButton.setOnClickListener(v -> {
            if (signedIn()) {
                Intent intent = new Intent(this, PublishCommentActivity.class);
                intent.putExtra("news_id", newsId);
                intent.putExtra("reply_id", "");
                intent.putExtra("RESOURCE_TYPE", "1");
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_COMMENT);
            }
        });
    }

    /**
     * With no user info this opens the login screen and returns false. Every action guarded by it
     * therefore redirects instead of acting.
     */
    private boolean signedIn() {
        if (LoginManager.getUserInfo() == null) {
            NavigateToDetailUtil.toLogin(this);
            return false;
        }
        return true;
    }

    private void showArticle(ArticleBean news) {
        article = news;
        // Seeds the local collect state from the server value each time an article is shown.
        collected = news.isFavorites();
        titleView.setText(news.getTitle());
        InfoDetailUserFollowBean author = new InfoDetailUserFollowBean();
        author.setUserName(news.getNickName());
        author.setUserHeadImg(news.getHeadImgUrl());
        author.setTime(news.getCreatedDate());
        author.setHasFollow(news.isAttention());
        author.setStatus("2");
        authorView.setUserInfo(author);
        // Null content is loaded as an empty string, so the body shows blank instead of failing.
        contentView.loadDataWithBaseURL(null, news.getContent() == null ? "" : news.getContent(), "text/html", "utf-8", null);
        likeButton.setSelected(news.isLike());
        collectButton.setSelected(collected);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever request finished. A null
     * result or null data gives no rows: a refresh then clears the list and a load-more adds
     * nothing. Load-more is re-enabled or disabled as the view model reports.
     */
    private void showComments(LiveDataResult<List<CommitBean>> result, boolean refresh) {
        stopRefresh();
        stopLoadMore();
        List<CommitBean> comments = result == null ? null : result.getData();
        List<MultiItemEntity> rows = new ArrayList<>();
        if (comments != null) {
            rows.addAll(comments);
        }
        if (refresh) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        enableLoadMore(model.vm().isEnableLoadMore());
    }

    @Override
    protected void onRefreshData() {
        model.vm().refresh();
    }

    @Override
    protected void onLoadMoreData() {
        model.vm().loadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the comment editor's result when it carries data; the result code is not
        // checked.
        if (requestCode == REQUEST_COMMENT && data != null) {
            PublishCommentResBean saved = data.getParcelableExtra("return_data");
            if (saved != null) {
                Gson gson = new Gson();
                // Turns the returned PublishCommentResBean into a CommitBean by writing it to JSON
                // and reading it back, so fields with matching names carry over. The new comment
                // goes in at data index 0, directly under the header.
                adapter.addData(0, gson.fromJson(gson.toJson(saved), CommitBean.class));
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Gives the base class the page's placeholder for its loading, empty and error states.
        return page.placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        // Gives the base class the page's refresh layout for its refresh and load-more controls.
        return page.refreshLayout;
    }
}
