/*
 * Post list page for one circle, filled by CircleVM. Its query bean arrives in the fragment
 * arguments. Later sort updates, app bar state and tab re-taps arrive on the event bus from
 * CircleDetailActivity. A sort update is copied into the bean and calls refresh, which pushes the
 * bean into CircleVM before reloading. Refresh and load-more results are observed separately:
 * refresh replaces the list and chooses between data, empty and error pages, while load-more
 * appends. Newly posted items are cloned and inserted at the top.
 */
package com.garneto.app1.circle.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.circle.model.entity.CircleSortBean;
import com.garneto.app1.circle.model.entity.Constants;
import com.garneto.app1.circle.model.presenter.CircleVM;
import com.garneto.app1.circle.ui.widget.AppBarStateChangeListener;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.baserx.OnRxMainListener;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityHotAdapter;
import com.garneto.app1.information.ui.community.view.CommunityBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailFragment extends CommunityBaseFragment {

    private boolean initLoad = true;

    private CircleVM circleVM;
    /**
     * Fallback until initData reads the arguments: no circle (-1), all posts, reply-time order.
     */
    private CircleSortBean circleSortBean = new CircleSortBean(-1, Constants.RecommendStatus.ALL, Constants.Sort.RESP);

    /**
     * Passes the bean through the arguments Bundle, so it survives fragment recreation.
     */
    public static CircleDetailFragment newInstance(CircleSortBean circleSortBean) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleSortBean", circleSortBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBusObserver() {
        super.initBusObserver();
        //接收发帖后发送的帖子，插入列表实时更新
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, communityPost -> {
            // Ignores posts that arrive before the adapter exists.
            if (communityPost == null || mAdapter == null) return;
            // The clone is delivered to onMainThread, where the adapter is updated.
            CommunityPost.clone(communityPost, new OnRxMainListener<CommunityPost>() {
                @Override
                public void onMainThread(@Nullable CommunityPost communityPost) {
                    if (communityPost == null) return;
                    // Type 2 matches the type given to loaded posts, so the new item uses the same
                    // row layout.
                    communityPost.setItemViewType(2);
                    // 0 inserts at the top of a non-empty list. -1 means the list is empty, so the
                    // loading view is hidden and the post becomes the only item.
                    int index = mAdapter.getData() != null && mAdapter.getData().size() > 0 ? 0 : -1;
                    if (index > -1) {
                        mAdapter.addData(index, communityPost);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        hidePageLoading();
                        mAdapter.addData(communityPost);
                    }
                }
            });
        });
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class).observe(this, new Observer<CircleSortBean>() {
            @Override
            public void onChanged(CircleSortBean sort) {
                // Fields are copied into the existing bean, then refresh sends it to CircleVM.
                circleSortBean.setCircleId(sort.getCircleId());
                circleSortBean.setRecommendStatus(sort.getRecommendStatus());
                circleSortBean.setSort(sort.getSort());
                refresh();
            }
        });
        LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", AppBarStateChangeListener.State.class).observe(this, state -> {
            // Only the expanded header allows pull-to-refresh; the collapsed state disables it.
            if (state == AppBarStateChangeListener.State.EXPANDED) {
                setEnableRefresh(true);
            } else {
                setEnableRefresh(false);
            }
        });
        LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Hidden pages and pages without a list ignore the re-tap; any exception from
                // scrolling or refreshing is only printed.
                if (!isVisible || mListView == null) {
                    return;
                }
                try {
                    mListView.scrollToPosition(0);
                    mLayoutRefresh.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces the default before the base initData runs, so anything started there sees
            // this circle's bean.
            circleSortBean = (CircleSortBean) bundle.getSerializable("circleSortBean");
        }
        super.initData();
    }

    @Override
    public CommunityHotAdapter getAdapter() {
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    protected void initVM() {
        super.initVM();
        // refresh, loadMore and the result observers all dereference circleVM, so they depend on
        // this assignment.
        circleVM = getViewModel(CircleVM.class);
    }

    @Override
    public void initDataObserver() {
        circleVM.refreshData.observe(this, result -> {
            // Runs for every result, including null ones.
            onDataLoadComplete();
            if (result == null) return;

            if (result.isSucceeded()) {
                List<CommunityPost> list = result.getData();
                circleVM.ifShowCircleJc(list);
                // Every post is given type 2 before display.
                for (int i = 0, len = list.size(); i < len; i++) {
                    list.get(i).setItemViewType(2);
                }

                mAdapter.replaceData(list);
                // Load-more is allowed only when the refreshed list has items; an empty list shows
                // the empty page.
                boolean isHasData = mAdapter.getData() != null && mAdapter.getData().size() > 0;
                setEnableLoadMore(isHasData);
                if (!isHasData) {
                    showPageEmpty();
                }
            } else {
                // MIN_VALUE, or any error while the network is connected, clears the list and
                // shows the empty page. Only an error while offline shows the error page with the
                // message.
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty();
                } else {
                    if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        showPageEmpty();
                    } else
                        showPageError(result.getErrorMsg());
                }
            }
        });

        circleVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) return;

            if (result.isSucceeded()) {
                List<CommunityPost> list = result.getData();
                // A null or empty page changes nothing.
                if (list != null && list.size() > 0) {
                    circleVM.ifShowCircleJc(list);
                    for (int i = 0, len = list.size(); i < len; i++) {
                        list.get(i).setItemViewType(2);
                    }
                    // With existing data, the new posts are appended in place and the whole list
                    // is redrawn.
                    if (mAdapter.getData() == null) {
                        mAdapter.replaceData(list);
                    } else {
                        mAdapter.getData().addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // MAX_VALUE ends paging with the no-more-data state; other failures do nothing
                // beyond onDataLoadComplete.
                if (result.getErrorCode() == Integer.MAX_VALUE) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // Always requests fresh data rather than cache.
        circleVM.setFromCache(false);
        circleVM.loadMore();
    }

    @Override
    public void refresh() {
        // Pushes the current bean into CircleVM before reloading, so a new sort or filter applies
        // from the first page.
        circleVM.setLoadParams(circleSortBean);
        circleVM.setFromCache(false);
        circleVM.refresh();
        if (initLoad) {
            initLoad = false;
        }
    }


}
