/*
 * Shows live rooms that match a search query in a two-column grid. The query travels from the
 * fragment arguments into the view model. The refreshData result either replaces the adapter
 * contents or shows an empty or error page. Tapping a row opens that room's live screen.
 */
package com.garneto.app1.main.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchLive;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.search.vm.LiveSearchResultLiveVM;
import com.garneto.app1.main.ui.adapter.LiveSearchResultLiveAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultLiveFragment extends BaseRcvFragment {

    private LiveSearchResultLiveVM mPresenter;
    /**
     * Starts empty so getAdapter has something to return before data arrives. setNewData swaps in
     * each result.
     */
    private LiveSearchResultLiveAdapter adapter = new LiveSearchResultLiveAdapter(new ArrayList<>());

    public static LiveSearchResultLiveFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultLiveFragment fragment = new LiveSearchResultLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultLiveVM.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String s = bundle.getString("search");
            mPresenter.setSearch(s);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // The grid gets 5dp of padding on the left and right, 10dp on top and none at the bottom.
        // Dimension values are cast to int, which drops any fraction of a pixel.
        recyclerView.setPadding(
                (int) getResources().getDimension(R.dimen.dp_5),
                (int) getResources().getDimension(R.dimen.dp_10),
                (int) getResources().getDimension(R.dimen.dp_5),
                0);

        // Two items per row.
        recyclerView.setLayoutManager(RecyclerViewLayoutManagerUtil.createGridLayoutManager(getContext(), 2));

        // Uses the same empty image as the other search result lists.
        placeholderView.setEmptyImage(R.drawable.k_q8);

        // Gestures are disabled, so loading is driven only by the view model and refreshSearch.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<LiveSearchLive> data = ((LiveSearchResultLiveAdapter) adapter).getData();
        // Ignores positions outside the current list, which can happen after the data has been
        // replaced.
        if (data == null || position >= data.size()) {
            return;
        }
        LiveSearchLive live = data.get(position);
        if (live != null) {
            // Every live result opens with type "聊天". The anchor list, by contrast, chooses the
            // type from the anchor's live flag.
            LiveLauncher.openLiveRoom(getActivity(), new LiveParams(live.getAnchorId(), "聊天"));
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        mPresenter.refreshData.observe(this, liveDataResult -> {
            // Called before any check, so loading ends even when the result is null.
            onDataLoadComplete();
            if (liveDataResult == null) {
                return;
            }
            if (liveDataResult.isSucceeded()) {
                List data = (List) liveDataResult.getData();
                if (data != null && data.size() > 0) {
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关主播");
                }
            } else {
                // When a request fails but the network is available, the user sees the empty page.
                // The error page is shown only when offline.
                if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    adapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关主播");
                } else {
                    adapter.setNewData(new ArrayList<>());
                    showPageError(liveDataResult.getErrorMsg());
                }
            }
        });
    }

    /**
     * Child views in this list have no click handling.
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Sets the new query and reloads right away. The result comes back through the observer
     * registered in bindEvent.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }
}
