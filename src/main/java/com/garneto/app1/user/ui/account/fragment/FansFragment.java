/*
 * Shows a paged list of users tied to one user id, in fans mode or follow mode, loading pages
 * through FollowVM and appending each page to the adapter. A pull-to-refresh sets isReset, so the
 * next result clears the old rows before it appends. Tapping a row's follow button toggles that
 * relationship through the view model and then broadcasts a FollowState tagged with this
 * fragment's hashCode. Incoming FollowState events from other pages update the matching row, and
 * the fragment skips its own events by comparing that hash. In fans mode only, a topic-attention
 * bus event reloads the list from the first page.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.FollowAdapter;
import com.garneto.app1.user.data.Follow;
import com.garneto.app1.user.ui.login.UserLoginActivity;
import com.garneto.app1.user.ui.presenter.FollowVM;

import java.util.List;

/**
 * 粉丝列表
 */
public class FansFragment extends BaseRefreshFragment {

    /**
     * The type chosen here is passed to FollowVM.setType; if the arguments lack it, initVM falls
     * back to TYPE_FOLLOW, and only TYPE_FANS adds the topic-attention subscription.
     */
    public static final int TYPE_FANS = Integer.MIN_VALUE;//粉丝
    public static final int TYPE_FOLLOW = Integer.MAX_VALUE;//关注

    private FollowVM mPresenter;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;
    private FollowAdapter fansAdapter;
    /**
     * Set by resetPage and consumed by the next followData result, which empties the adapter
     * first; the old rows stay visible until that result arrives.
     */
    private boolean isReset;
    private String userId;
    private int type;
    /**
     * Not used for loading; it is passed as the "type" extra when opening a user's personal
     * homepage.
     */
    private int from;

    /**
     * The keys written here must match the ones initVM reads back from the arguments.
     */
    public static FansFragment newInstance(String userId, int type, int from) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("type", type);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry calls getList without resetPage, so rows already shown are kept and not
                // cleared.
                showPageLoading();
                mPresenter.getList();
            }
        });

        //关注按钮点击
        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Follow item = (Follow) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.layout_follow) {
                    // Logged-out users are sent to the login screen, and the row is left
                    // unchanged.
                    if (LoginManager.isLogin()) {
                        attentionAction(item, position);
                    } else {
                        startActivity(new Intent(getContext(), UserLoginActivity.class));
                    }
                }
            }
        });
        //跳转个人页面
        fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Follow item = (Follow) adapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // When zones are disabled, tapping a row does nothing.
                if (!ZoneConfig.isZoneEnabled()) {
                    return;
                }
                ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                        .withString("userId", String.valueOf(item.getUserId()))
                        .withInt("type", from)
                        .navigation(getActivity(), 0);
            }
        });
        //刷新
        mPresenter.followData.observe(this, new Observer<LiveDataResult<List<Follow>>>() {
            @Override
            public void onChanged(LiveDataResult<List<Follow>> data) {
                // Every result, success or failure, first stops the page loader and both refresh
                // indicators.
                hidePageLoading();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // The clear runs before the success check, so a failed refresh still empties the
                // list and then shows the empty or error page.
                if (isReset) {
                    isReset = false;
                    List<Follow> d = fansAdapter.getData();
                    if (d != null) {
                        d.clear();
                        fansAdapter.notifyDataSetChanged();
                    }
                }
                if (data.isSucceeded()) {
                    List<Follow> d = fansAdapter.getData();
                    if (d == null) {
                        fansAdapter.setNewData(data.getData());
                    } else {
                        // Appends in place and notifies only the new range; for example, 20
                        // existing rows plus a page of 10 gives notifyItemRangeInserted(20, 10).
                        int size = d.size();
                        d.addAll(data.getData());
                        fansAdapter.notifyItemRangeInserted(size, d.size() - size);
                    }
                    // Loading more stays enabled only while the view model reports further pages.
                    enableLoadMore(mPresenter.hasMore());
                } else {
                    // An error code of Integer.MIN_VALUE shows the empty page, and any other code
                    // shows the error page with the message.
                    if (data.getErrorCode() == Integer.MIN_VALUE) {
                        showPageEmpty(data.getErrorMsg());
                    } else {
                        showPageError(data.getErrorMsg());
                    }
                }
            }
        });

        if (type == TYPE_FANS) {
            //收到关注用户事件后刷新列表
            LiveEventBus.get("KEY_TOPIC_ATTENTION_USER_SPACE", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
                @Override
                public void onChanged(CommunityPost post) {
                    // Any non-null post reloads from the first page; the post's content is not
                    // read.
                    if (post != null) {
                        resetPage();
                        showPageLoading();
                        mPresenter.getList();
                    }
                }
            });
        }

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events carrying this fragment's hashCode came from attentionAction, which has
                // already updated its own row, so they are ignored.
                if (followState == null || followState.getPageHashCode() == FansFragment.this.hashCode()) {
                    return;
                }
                List<Follow> d = fansAdapter.getData();
                String userId = followState.getUserId();
                if (TextUtils.isEmpty(userId) || d == null || d.isEmpty()) {
                    return;
                }
                // Only the first row whose user id matches and whose attention differs from the
                // event is changed; the loop breaks after it.
                for (int i = 0; i < d.size(); i++) {
                    Follow item = d.get(i);
                    if (item != null && userId.equals(item.getUserId() + "")
                            && item.getIsAttention() != followState.isFollow()) {
                        if (!followState.isFollow()) {
                            // An unfollow lowers the fans count but clamps it at zero, so a count
                            // of 0 stays 0 instead of -1.
                            int v = item.getFansCount() - 1;
                            item.setFansCount(v >= 0 ? v : 0);
                        } else {
                            item.setFansCount(item.getFansCount() + 1);
                        }
                        item.setIsAttention(followState.isFollow());
                        item.setMutualConcern(followState.isFollow());
                        fansAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    private void attentionAction(Follow item, int pos) {
        showDialogLoading();
        // Requests the opposite of the row's current attention; the row itself is changed only in
        // onSuccess.
        mPresenter.attentionAction(item.getUserId() + "", !item.getIsAttention(), new LifecycleCallback(FansFragment.this) {
            @Override
            public void onFailed(int state, String msg) {
                hideDialogLoading();
                // The item has not been flipped yet on failure, so true here means an unfollow
                // attempt failed.
                if (item.getIsAttention()) {
                    ToastUtils.show(AppUtils.getString2(R.string.unfollow_failed));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.follow_failed));
                }
            }

            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();
                // Branches on the state before the flip; for example, a followed user with 5 fans
                // drops to 4, loses mutual concern, and is then set to not followed.
                if (item.getIsAttention()) {
                    //已关注
                    ToastUtils.show(AppUtils.getString2(R.string.unfollow_success));
                    int countFans = item.getFansCount() - 1;
                    item.setFansCount(countFans < 0 ? 0 : countFans);
                    item.setMutualConcern(false);
                } else {
                    //未关注
                    ToastUtils.show(AppUtils.getString2(R.string.follow_success));
                    item.setFansCount(item.getFansCount() + 1);
                    item.setMutualConcern(true);
                }
                //状态更新
                item.setIsAttention(!item.getIsAttention());
                fansAdapter.notifyItemChanged(pos);

                // Posted after the flip so it carries the new state, tagged with this fragment's
                // hashCode so the fragment's own observer skips it.
                FollowState.postFollowChangeEvent(item.getIsAttention(), item.getUserId() + "", FansFragment.this.hashCode());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getList();
    }

    @Override
    public void initVM() {
        // Missing arguments fall back to an empty userId, TYPE_FOLLOW, and a from value of 0.
        Bundle d = getArguments();
        if (d == null) {
            d = new Bundle();
        }
        userId = d.getString("userId", "");
        type = d.getInt("type", TYPE_FOLLOW);
        from = d.getInt("from");
        mPresenter = getViewModel(FollowVM.class);
        // The view model is configured with the focused user id and list type from the arguments.
        mPresenter.setFocusUserId(userId);
        mPresenter.setType(type);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        smartRefreshLayout.setEnableAutoLoadMore(true);
        initRefreshView();
        enableRefresh(true);
        // Load-more starts off and is turned on only when a successful page reports hasMore.
        enableLoadMore(false);

        RecyclerView recyclerview = findViewById(R.id.rv_fans_list);
        fansAdapter = new FollowAdapter(R.layout.item_follow);
        recyclerview.setAdapter(fansAdapter);
        placeholderView = findViewById(R.id.placeholder);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        mPresenter.getList();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // The view model's page is reset before fetching, so the response replaces the current
        // rows instead of being appended.
        resetPage();
        mPresenter.getList();
    }

    private void resetPage() {
        mPresenter.resetPage();
        isReset = true;
    }
}
