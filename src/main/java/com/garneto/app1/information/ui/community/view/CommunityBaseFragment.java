/*
 * Abstract base for a scrolling feed of community posts, with pull-to-refresh, load-more, a
 * placeholder page and a list whose adapter each subclass supplies. Subclasses provide getAdapter,
 * refresh, loadMore and initDataObserver, and end each load with onDataLoadComplete. The feed
 * stays in sync with other screens through LiveEventBus observers that remove, relike or recount
 * rows in place, or reload the whole feed. isVisible is set in onResume and onPause, and the
 * scroll-to-top handlers check it so only the resumed fragment reacts. The reply flow keeps
 * replyId and replyPosition from gotoPublish until the 1001 result comes back.
 */
package com.garneto.app1.information.ui.community.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.baselib.data.event.OnActivityResultEvent;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.circle.ui.activity.CircleDetailActivity;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.helper.PersonalInfoHelper;
import com.garneto.app1.information.ui.community.CommunityHotAdapter;
import com.garneto.app1.information.ui.community.bean.CommunityPlayInfo;
import com.garneto.app1.information.ui.community.bean.DeleteTopicDetial;
import com.garneto.app1.information.ui.community.data.CommunityBlockBean;
import com.garneto.app1.information.ui.community.presenter.HomeAutoPlayPresenter;
import com.garneto.app1.information.ui.community.presenter.VotePresenter;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.home.view.PublishCommentActivity;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.information.utils.CommunityLikeUtil;
import com.garneto.app1.information.utils.ShareTextUitl;
import com.garneto.app1.information.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The refresh layout sends its pull and load-more gestures to this fragment, and the adapter sends
 * its child-view clicks here, where they are routed by view id.
 */
public abstract class CommunityBaseFragment extends BaseRefreshFragment
        implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    protected SmartRefreshLayout mLayoutRefresh;
    protected ImageView btnPublish;
    private PlaceholderView placeholderView;
    protected RecyclerView mListView;
    protected CommunityHotAdapter mAdapter;
    private CommunityBlockProvider blockProvider;

    /**
     * True between onResume and onPause; the tab-reselect observers check it so a paused feed does
     * not scroll or refresh.
     */
    protected boolean isVisible;

    /**
     * Null until initView creates it with this fragment and the adapter, so every use checks it
     * first.
     */
    private VotePresenter<CommunityPost> votePresenter;
    /**
     * Attached to the list in initView, released in onPause and destroyed in onDestroy.
     */
    private HomeAutoPlayPresenter playPresenter;
    private LinearLayoutManager layoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.t_m;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return this.mLayoutRefresh;
    }

    @Override
    protected void bindEvent() {
        // Shared bus observers are registered before the subclass's own data observers.
        initBusObserver();
        initDataObserver();
    }

    public abstract void initDataObserver();

    protected void initBusObserver() {
        // Each observer is bound to this fragment's lifecycle through observe(this, ...). A topic
        // deleted elsewhere reloads the whole feed rather than removing one row.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).observe(this, detial -> {
            refresh();
        });
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, aBoolean -> {

            // A fragment that is not resumed ignores the tab reselection.
            if (!isVisible) {
                return;
            }

            try {
                if (mListView != null) {
                    // canScrollVertically(-1) is true only when the list is not already at the
                    // top. autoRefresh then shows the header and reaches refresh() through
                    // onRefresh.
                    if (mListView.canScrollVertically(-1)) {
                        mListView.scrollToPosition(0);
                    }
                    mLayoutRefresh.autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class).observe(this, integer -> {
            if (mAdapter != null) {
                // An isNewsAdmin value of 1 turns on admin mode. Every row is rebound because
                // admin controls can appear on any row.
                mAdapter.setCommunityAdmin(1 == PersonalInfoHelper.getInstance().getPersonalInfo().getIsNewsAdmin());
                mAdapter.notifyDataSetChanged();
            }
        });
        // 广场删除帖子回调
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, postId -> {
                    // Linear scan for the first CommunityPost whose id matches. Rows of other
                    // entity types are skipped.
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                        List<MultiItemEntity> list = mAdapter.getData();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            MultiItemEntity entity = list.get(i);
                            if (entity instanceof CommunityPost) {
                                CommunityPost communityPost = (CommunityPost) entity;
                                if (postId.equals(communityPost.id)) {
                                    try {
                                        // The row is removed from the adapter's own backing list
                                        // and then notified at index i. The break is needed
                                        // because size was read before the removal, so going on
                                        // would step past the shortened list.
                                        mAdapter.getData().remove(communityPost);
                                        mAdapter.notifyItemRemoved(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }

                });
        // 详情里点赞后回调
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, likeId -> {
            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                List<MultiItemEntity> list = mAdapter.getData();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    MultiItemEntity entity = list.get(i);
                    if (entity instanceof CommunityPost) {
                        CommunityPost communityPost = (CommunityPost) entity;
                        // Only the local copy changes, and only the first matching row: it is
                        // marked liked and its count goes up by one. No request is sent from here.
                        if (likeId.equals(communityPost.id)) {
                            communityPost.isLike = true;
                            communityPost.likeCount++;
                            try {
                                mAdapter.notifyItemChanged(i);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        });
        // 详情发表评论里之后
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, post -> {
            // For a reply (postType 1) the feed row to update is its parent. For example, a reply
            // with replyId 42 updates the row whose id is "42"; any other post updates the row
            // with its own id.
            String id = post.getPostType() == 1 ? String.valueOf(post.getReplyId())
                    : String.valueOf(post.getId());

            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {

                List<MultiItemEntity> list = mAdapter.getData();
                int size = list.size();

                for (int i = 0; i < size; i++) {
                    MultiItemEntity entity = list.get(i);
                    if (entity instanceof CommunityPost) {
                        CommunityPost temp = (CommunityPost) entity;
                        String tempId = temp.id;
                        int sonNum = temp.sonNum;
                        if (id.equals(tempId)) {
                            // The reply count goes up by one, for example 3 becomes 4. The return
                            // ends the observer after the first match.
                            temp.sonNum = ++sonNum;
                            try {
                                mAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                    }
                }
            }
        });

        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class)
                .observe(this, new Observer<OnActivityResultEvent>() {
                    @Override
                    public void onChanged(OnActivityResultEvent event) {
                        // Forwards to the event-based overload below, not to the framework's
                        // onActivityResult.
                        onActivityResult(event);

                    }
                });
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Same scroll-to-top and refresh as the home-tab handler, run when the
                        // info tab bar is reselected.
                        if (isVisible && mListView != null) {
                            try {
                                if (mListView.canScrollVertically(-1)) {
                                    mListView.scrollToPosition(0);
                                }
                                mLayoutRefresh.autoRefresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


    }


    protected void initClickListener() {
        // Retry on the error page shows the loading state again before reloading.
        placeholderView.setPageErrorRetryListener(v -> {
                    showPageLoading();
                    refresh();
                }
        );

        // This fragment serves as both the refresh listener and the load-more listener.
        this.mLayoutRefresh.setOnRefreshListener(this);
        this.mLayoutRefresh.setOnLoadMoreListener(this);

        this.mAdapter.setOnItemChildClickListener(this);


        // A tap on a whole row opens the topic detail, but only for post rows.
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            MultiItemEntity socialCircleBean = mAdapter.getItem(position);
            if (socialCircleBean != null) {

                if (socialCircleBean instanceof CommunityPost) {
                    CommunityPost communityPost = (CommunityPost) socialCircleBean;
                    TopicDetailActivity.start(getActivity(), communityPost.id);
                }
            }
        });


        mAdapter.setOnPlayItemChildClickListener(position -> {
        });

        // Vote clicks go to the presenter, which is null-checked because it is created after this
        // method runs.
        mAdapter.setOnVoteItemClickListener((voteContainer, voteInfo, item) -> {
            if (votePresenter != null) {
                votePresenter.submitVote(voteContainer, voteInfo, item);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the loading placeholder. The subclass hides it by calling
        // onDataLoadComplete when its data arrives.
        showPageLoading();
        refresh();

        // Sets the initial admin mode from the stored personal info. The admin-state bus event
        // updates it later.
        mAdapter.setCommunityAdmin(1 == PersonalInfoHelper.getInstance().getPersonalInfo().getIsNewsAdmin());

    }


    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    public abstract void refresh();

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    public abstract void loadMore();

    protected void setEnableRefresh(boolean enableRefresh) {
        this.mLayoutRefresh.setEnableRefresh(enableRefresh);
    }

    protected void setEnableLoadMore(boolean enableLoadMore) {
        this.mLayoutRefresh.setEnableLoadMore(enableLoadMore);
    }


    /**
     * Hides the page loader and ends both header and footer animations, so subclasses can call
     * this after either a refresh or a load-more.
     */
    protected void onDataLoadComplete() {
        hidePageLoading();
        finishLoadMore();
        finishRefresh();

    }

    protected void finishRefresh() {
        this.mLayoutRefresh.finishRefresh();
    }

    protected void finishLoadMore() {
        this.mLayoutRefresh.finishLoadMore();
    }

    /**
     * Ends the load-more and marks the footer as having no more data, so further load-more is not
     * offered.
     */
    protected void finishLoadMoreWithNoMoreData() {
        this.mLayoutRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * Subclasses can override this to change the text of the empty page.
     */
    protected String showEmptyMsg() {
        return getString(R.string.e_i);
    }

    @Override
    public void showPageEmpty() {
        // Uses the overridable message rather than a fixed one.
        showPageEmpty(showEmptyMsg());
    }

    protected String showErrorMsg() {
        return this.getString(R.string.k_s);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Playback is released before the fragment is marked not visible.
        onVisibility(false);
        isVisible = false;
    }

    /**
     * Only the hidden case acts, by releasing the presenter's playback. Passing true does nothing
     * here.
     */
    private void onVisibility(boolean visible) {
        if (playPresenter != null) {
            if (!visible) {
                playPresenter.release();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibility(true);
        isVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            playPresenter.destroy();
        }
    }

    /**
     * Init View
     */
    @Override
    protected void initView() {
        // The order matters here: the refresh layout must exist before initRefreshView, and the
        // placeholder, refresh layout and adapter must all exist before initClickListener
        // registers on them.
        PersonalInfoHelper.getInstance().bind(getActivity());
        this.mLayoutRefresh = findView(R.id.refresh_community);
        initRefreshView();
        this.placeholderView = findView(R.id.placeholder);
        this.mListView = findView(R.id.recycle_community);
        layoutManager = new MyLinearLayoutManager(getContext());
        this.mListView.setLayoutManager(layoutManager);
        // The subclass adapter is fetched once and kept in mAdapter for all later lookups.
        mAdapter = getAdapter();
        this.mListView.setAdapter(mAdapter);
        btnPublish = findView(R.id.iv_publish);
        playPresenter = new HomeAutoPlayPresenter(new CommunityPlayInfo());
        playPresenter.attach(getActivity(), mListView);
        initClickListener();

        // Created after initClickListener. The vote listener reads votePresenter when a click
        // happens, so it sees this instance.
        this.votePresenter = new VotePresenter<>(this, mAdapter);
        blockProvider = new CommunityBlockProvider(getActivity(), this);

        btnPublish.setImageResource(R.drawable.k_2t);
    }

    public abstract CommunityHotAdapter getAdapter();


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The whole dispatch sits in one try block. A bad cast or a missing tag is printed and the
        // click is dropped.
        try {
            int viewId = view.getId();
            Object obj = adapter.getItem(position);
            if (obj == null) {
                return;
            }

            if (obj instanceof CommunityPost) {
                CommunityPost communityPost = (CommunityPost) obj;

                // Avatar or name in the post header opens the author's profile, using mode 1.
                if (viewId == R.id.iv_user_head_info || viewId == R.id.tv_name_info) {

                    if (communityPost.userId != null) {
                        InformationPersonalActivityNew.startActivity(getContext(), communityPost.userId,
                                1);
                    }

                } else if (viewId == R.id.avatar_comment || viewId == R.id.tv_name_comment) {
                    // These ids belong to the latest-comment preview, so the profile opened is
                    // that comment's author, not the post's author.
                    CommunityPost post = communityPost.latestPost;
                    if (post != null && post.userId != null) {
                        InformationPersonalActivityNew.startActivity(getContext(), communityPost.latestPost.userId, 1);
                    }

                } else if (R.id.rlLike == viewId) { /* 点赞*/
                    // Guests are sent to login. Logged-in users can only add a like, and only to a
                    // reviewed post they have not liked yet; unliking never starts here.
                    if (LoginManager.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(view.getContext());
                    } else {
                        if (!communityPost.isLike && communityPost.isReviewed()) {
                            communityLike(position, view);
                        }
                    }

                } else if (R.id.iv_image == viewId) {

                    // The adapter is expected to tag the image view with an Integer row index. A
                    // missing or non-Integer tag throws and is swallowed by the outer catch.
                    int index = (int) view.getTag();
                    // The preview gets the whole adapter list and the clicked position, while the
                    // share text and URL come from the tagged item.
                    List<CommunityPost> list = adapter.getData();

                    CommunityPost temp = (CommunityPost) mAdapter.getItem(index);
                    if (temp != null) {
                        NavigateToDetailUtil.gotoImagePreview(
                                this.getActivity(),
                                (ArrayList<CommunityPost>) list,
                                position,
                                ShareTextUitl.truncateShareText(temp.content),
                                temp.webShareUrl,
                                temp.content,
                                temp.webShareUrl, temp.id,
                                "2");

                    }
                } else if (R.id.tv_item_community_best_topic == viewId) {
                    if (LoginManager.getUserInfo() == null) {
                        NavigateToDetailUtil.gotoLogin(getActivity());
                    } else {
                        // Appending "" turns the id into the String argument that start expects.
                        TopicDetailActivity.start(getActivity(), communityPost.id + "");
                    }

                } else if (R.id.rlComment == viewId) {
                    if (communityPost.isReviewed()) {

                        // The extra true argument opens the detail in its comment mode.
                        TopicDetailActivity.start(getActivity(), communityPost.id, true);
                    }

                } else if (R.id.rlShare == viewId) {
                    if (communityPost.isReviewed()) {
                        // Share data comes from the post: a shortened copy of the text, the web
                        // share URL, the full text, the image, the id and type "2".
                        ShareSdkParamBean param = new ShareSdkParamBean(
                                ShareTextUitl.truncateShareText(communityPost.content),
                                communityPost.webShareUrl,
                                communityPost.content,
                                communityPost.getImgUrl(),
                                communityPost.webShareUrl,
                                communityPost.getId(),
                                "2");
                        ShareSdkUtils.share(getActivity(), param);
                    }
                } else if (R.id.circleTag == viewId) {// 跳转到圈子详情
                    // Opens the circle detail for the post's circleId.
                    CircleDetailActivity.launch(getActivity(), ((CommunityPost) obj).circleId);
                } else if (R.id.ivShowBlock == viewId) {
                    // The popup anchors to the row's block icon. getViewByPosition returns null
                    // when that row has no bound view, and then nothing is shown.
                    View anchorView = mAdapter.getViewByPosition(mListView, position, R.id.ivShowBlock);
                    if (anchorView != null) {
                        CommunityBlockBean bean = new CommunityBlockBean();
                        bean.setUserId(communityPost.userId);
                        bean.setNickName(communityPost.nickname);
                        bean.setPostId(communityPost.id);
                        blockProvider.showActionPopup(bean, anchorView);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gets the post at position and passes its id, the clicked view, the post and this fragment to
     * CommunityLikeUtil.toggleLike.
     */
    private void communityLike(int position, View view) {
        MultiItemEntity socialCircleBean = mAdapter.getItem(position);
        if (socialCircleBean != null) {
            if (socialCircleBean instanceof CommunityPost) {
                CommunityPost communityPost = (CommunityPost) socialCircleBean;
                CommunityLikeUtil.toggleLike(communityPost.getId(), view, communityPost, this);
            }
        }
    }

    public void onActivityResult(OnActivityResultEvent event) {
        // Request code 3000 reloads the feed and jumps back to the top.
        if (event.getRequestCode() == 3000) {
            refresh();
            mListView.scrollToPosition(0);
        }
    }

    /**
     * Set by gotoPublish and read when result 1001 arrives. If the list changes in between,
     * replyPosition may point at a different row, which the id check below guards against.
     */
    private String replyId;
    private int replyPosition;

    private void gotoPublish(String communityParentPostId, int self_position) {
        // An empty or null parent id does nothing.
        if (TextUtils.isEmpty(communityParentPostId)) {
            return;
        }
        // 如果没登陆就去登陆，如果已经登陆 就去评论
        if (LoginManager.isLogin()) {
            replyPosition = self_position;
            replyId = communityParentPostId;
            Intent intent = new Intent(getContext(), PublishCommentActivity.class);
            // The same parent id goes into both news_id and reply_id, with type 2. The result
            // comes back under request code 1001.
            intent.putExtra("news_id", communityParentPostId);
            intent.putExtra("reply_id", communityParentPostId);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1001);
        } else {
            NavigateToDetailUtil.gotoLogin(getActivity());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the reply screen started by gotoPublish.
        if (requestCode == 1001) {
            // 接收 评论 发布成功之后的数据
            if (data != null) {
                try {
                    CommunityPost communityPost = (CommunityPost) data.getSerializableExtra("return_data");
                    if (communityPost != null) {
                        // Reads the row saved in replyPosition. A row that is not a CommunityPost
                        // throws and is caught by the outer catch.
                        CommunityPost comment = (CommunityPost) mAdapter.getItem(replyPosition);
                        // Only a row with no replies yet is updated here: its count becomes 1 and
                        // the new reply becomes its preview. Rows that already have replies keep
                        // their count and preview.
                        if (comment != null && comment.sonNum == 0) {
                            if (!TextUtils.isEmpty(replyId) && replyId.equals(comment.id)) {
                                comment.sonNum = 1;
                                try {
                                    // The Gson round trip builds a separate object, so setting
                                    // view type 2 for the preview does not change the returned
                                    // post.
                                    Gson gson = new Gson();
                                    String json = gson.toJson(communityPost);
                                    CommunityPost temp = gson.fromJson(json, CommunityPost.class);
                                    temp.setItemViewType(2);
                                    comment.latestPost = temp;
                                    mAdapter.notifyItemChanged(replyPosition);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 10086) {
            if (votePresenter != null) {
                votePresenter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
