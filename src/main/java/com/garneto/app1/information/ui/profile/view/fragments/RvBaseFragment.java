/*
 * Base for profile tabs that are one list. initView attaches the subclass adapter and sets up
 * pull-to-refresh. initData shows the loading page and calls loadData, and each pull calls
 * loadData again. Subclasses fill the adapter and clear loading and the pull state when their
 * result arrives.
 */
package com.garneto.app1.information.ui.profile.view.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.information.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A profile tab that is one pull-to-refresh list: subclasses give the adapter and load the data;
 * the page shows loading until their result arrives, and a pull reloads.
 */
public abstract class RvBaseFragment extends BaseRefreshFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;

    /**
     * Called once in initView, so it must return an adapter that already exists, not build a new
     * one on each call.
     */
    protected abstract BaseQuickAdapter getAdapter();

    /**
     * Serves both the first load and every pull, so it must handle being called again while rows
     * are already shown.
     */
    protected abstract void loadData();

    @Override
    protected int getLayoutId() {
        return R.layout.t_n;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(getAdapter());
        // Runs after the RecyclerView is set up, once the refresh layout and placeholder fields
        // are assigned.
        initRefreshView();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        showPageLoading();
        loadData();
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }
}
