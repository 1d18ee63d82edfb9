/*
 * Base for match list screens. It inflates a layout holding a recycler list, a pull-to-refresh
 * container and a placeholder, and switches between them as the page state changes. Loading, error
 * and empty states show the placeholder and hide the list, and hidePageLoading reverses that. The
 * match passed in the arguments is read once and exposed through getMatchInfo.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseRefreshESportsFragment;

public abstract class BaseMatchESportsFragment extends BaseRefreshESportsFragment {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected PlaceholderView placeholderView;
    private MatchInfo matchInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_match_esports;
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.rcv_recycler);
        refreshLayout = findView(R.id.srl_refresh);
        // Load-more is switched off here, so only pull-to-refresh is active by default.
        refreshLayout.setEnableLoadMore(false);
        placeholderView = findView(R.id.pv_placeholder);
        initRefreshLayout();
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        matchInfo = arguments.getParcelable("MATCH_INFO");
    }


    @Override
    public void showPageLoading() {
        if (getPlaceholderView() != null)
            getPlaceholderView().showLoading();
        // INVISIBLE rather than GONE keeps the list's layout space while the placeholder covers
        // it; the null checks let these state methods run before initView has bound the views.
        if (recyclerView != null) recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPageError(String error) {
        if (getPlaceholderView() != null)
            getPlaceholderView().showError(ErrorUtil.getErrorMessage(error));
        if (recyclerView != null) recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPageEmpty() {
        if (getPlaceholderView() != null)
            getPlaceholderView().showEmpty("暂无比赛数据");
        if (recyclerView != null) recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hidePageLoading() {
        if (getPlaceholderView() != null) getPlaceholderView().stopAndHide();
        if (recyclerView != null) recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    protected MatchInfo getMatchInfo() {
        // Falls back to an empty MatchInfo when there were no arguments or no MATCH_INFO entry, so
        // callers never receive null; that one instance is then reused.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        return matchInfo;
    }

}
