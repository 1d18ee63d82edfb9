/*
 * Shows a user's published posts as a pull-to-refresh, paged list whose paging lives in
 * PersonalPostReleasePresenter. initVM reads the params and hands them to the presenter. initView
 * builds the list, bindEvent observes the presenter's refresh and load-more results, and initData
 * starts the first refresh. bindEvent uses both mPresenter and adapter, so it must run after
 * initVM and initView. Like taps are gated by sign-in and only ever add a like.
 */
package com.garneto.app1.information.ui.personal.view.community;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.ui.community.view.TopicDetailActivity;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.adapter.community.PostReleaseAdapter;
import com.garneto.app1.information.ui.personal.vm.community.PersonalPostReleasePresenter;
import com.garneto.app1.information.utils.CommunityLikeUtil;
import com.garneto.app1.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The posts a user published, in the community tab of the homepage (params: ZoneParams under
 * "params"). After each refresh the total goes to the zone page as a {@link Count}.
 */
@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class PersonalPostReleaseFragment extends BaseRefreshFragment {
    /**
     * The adapter's starting list. Later contents come from setNewData and addData.
     */
    private final List<CommunityPost> dataList = new ArrayList<>();
    private PersonalPostReleasePresenter mPresenter;
    private PostReleaseAdapter adapter;
    private ZoneParams params;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    public static PersonalPostReleaseFragment newInstance(ZoneParams params) {
        PersonalPostReleaseFragment fragment = new PersonalPostReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t_n;
    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        // Missing arguments or a value of the wrong type fall back to an empty ZoneParams, so
        // params is never null when bindEvent reads its hash code and index.
        Serializable serializable = bundle == null ? null : bundle.getSerializable("params");
        params = serializable instanceof ZoneParams ? (ZoneParams) serializable : new ZoneParams();
        mPresenter = getViewModel(PersonalPostReleasePresenter.class);
        mPresenter.setZoneParams(params);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PostReleaseAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        // Every refresh result, whether it succeeded or failed, ends the pull animation first.
        mPresenter.refreshData.observe(this, result -> {
            stopRefresh();
            // The count is posted before the result is checked, so the zone page gets it even
            // after an error. The key ends with the parent's hash code so only the owning page
            // hears it, and the index tells which tab it is for.
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                    .post(new Count(mPresenter.getTotalCount(), params.getIndex()));
            // A null result counts as an error, with an empty message.
            if (result == null || !result.isSucceeded()) {
                showPageError(result == null ? "" : result.getErrorMsg());
                return;
            }
            List<CommunityPost> data = result.getData();
            // An empty or null list clears the rows with a fresh list and shows the empty page
            // instead of stale posts.
            if (data == null || data.isEmpty()) {
                adapter.setNewData(new ArrayList<>());
                showPageEmpty();
            } else {
                hidePageLoading();
                adapter.setNewData(data);
            }
            // Reached only after a successful refresh. The error path returns early and leaves the
            // load-more state as it was.
            enableLoadMore(mPresenter.isEnableLoadMore());
        });
        // A failed or empty page is dropped without a message, but stopLoadMore always runs so the
        // footer does not keep spinning.
        mPresenter.loadMoreData.observe(this, result -> {
            stopLoadMore();
            if (result != null && result.isSucceeded() && result.getData() != null) {
                adapter.addData(result.getData());
            }
            enableLoadMore(mPresenter.isEnableLoadMore());
        });
        adapter.setOnItemClickListener((a, view, position) -> openPost(position));
        adapter.setOnItemChildClickListener((BaseQuickAdapter a, View view, int position) -> {
            CommunityPost item = (CommunityPost) a.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.rlLike) {
                // Signed-out users go to login. An already liked post ignores the tap, so this
                // path never unlikes.
                if (LoginManager.getUserInfo() == null) {
                    NavigateToDetailUtil.toLogin(getActivity());
                } else if (!item.isLike()) {
                    CommunityLikeUtil.toggleLike(item.getPostId(), view, item, this);
                }
            } else if (view.getId() == R.id.rlComment) {
                // The comment button opens the same detail page as a tap on the row.
                openPost(position);
            }
        });
        // Retry on the error page runs a refresh like a pull does.
        placeholder.setPageErrorRetryListener(v -> mPresenter.refresh());
    }

    /**
     * getItem gives null for a position outside the data, and that case opens nothing.
     */
    private void openPost(int position) {
        CommunityPost item = adapter.getItem(position);
        if (item != null) {
            // The post id is turned into a string by concatenating it with an empty string.
            TopicDetailActivity.start(getContext(), item.getPostId() + "");
        }
    }

    @Override
    protected void initData() {
        // The loading page stays up until the first refresh result shows the list, the empty page
        // or the error page.
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
