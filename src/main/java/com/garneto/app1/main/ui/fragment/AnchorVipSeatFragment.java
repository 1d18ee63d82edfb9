/*
 * Shows a paged list of VIP seat entries for one anchor, fed by two LiveData streams on a view
 * model. newInstance stores the anchor id in the arguments, and initVM reads it back and passes it
 * to the view model. bindEvent dereferences mPresenter, so initVM has to run before it. The
 * refreshData and loadMoreData overrides forward to the view model, whose results come back
 * through the two observers: a refresh replaces the adapter's list, and a load-more page is
 * appended to it.
 */
package com.garneto.app1.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.main.ui.adapter.AnchorVipSeatAdapter;
import com.garneto.app1.main.vm.AnchorVipSeatVM;

import java.util.ArrayList;
import java.util.List;

public class AnchorVipSeatFragment extends BaseRcvFragment {

    /**
     * Starts with an empty list so that getAdapter returns a usable adapter before any result
     * arrives.
     */
    private AnchorVipSeatAdapter adapter = new AnchorVipSeatAdapter(new ArrayList<>());
    private AnchorVipSeatVM mPresenter;
    private String anchorId;

    public AnchorVipSeatFragment() {
    }

    public static AnchorVipSeatFragment newInstance(String anchorId) {
        AnchorVipSeatFragment fragment = new AnchorVipSeatFragment();
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Every refresh result first ends the loading indicator through onDataLoadComplete, even a
        // null one, and then chooses between showing data, the empty page and the error page.
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(@Nullable LiveDataResult data) {
                onDataLoadComplete();
                if (null == data) {
                    return;
                }
                if (data.isSucceeded()) {
                    List list = (List) data.getData();
                    // An empty successful refresh clears the list, turns off load-more and shows
                    // the empty page.
                    if (list != null && list.size() > 0) {
                        adapter.setNewData(list);
                        enableLoadMore(true);
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty("");
                    }
                } else if (data.getErrorCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty("");
                } else {
                    // For any other failure, the empty page is shown while the network is
                    // reachable, so the error message is displayed only when the device is
                    // offline.
                    if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty("");
                    } else {
                        showPageError(data.getErrorMsg());
                    }
                }
            }
        });
        // A failed or empty load-more page leaves the current list untouched, unless the error
        // code is Integer.MAX_VALUE.
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(@Nullable LiveDataResult data) {
                onDataLoadComplete();
                if (null == data) {
                    return;
                }
                if (data.isSucceeded()) {
                    List list = (List) data.getData();
                    if (list != null && list.size() > 0) {
                        // If the adapter has no list, replaceData installs the page as its data;
                        // otherwise the items are appended in place and every row is redrawn.
                        if (adapter.getData() == null) {
                            adapter.replaceData(list);
                        } else {
                            adapter.getData().addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (data.getErrorCode() == Integer.MAX_VALUE) {
                    // An error code of Integer.MAX_VALUE means there are no more pages, so the
                    // footer switches to its no-more-data state.
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AnchorVipSeatVM.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // anchorId stays null when the fragment has no arguments, and is an empty string when
            // the arguments lack the key.
            anchorId = bundle.getString("anchorId", "");
        }
        // The id must be set before refresh or loadMore is called, because those calls read it
        // from the view model.
        mPresenter.setAnchorId(anchorId);
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }
}
