/*
 * Shows the team results of a search as a list. The fragment passes the query from its arguments
 * to LiveSearchResultTeamhVM and observes that view model's refreshData to fill
 * AnchorSearchTeamAdapter. An empty result, or a failure while the network is up, shows an empty
 * page; a failure while offline shows the server's error message. Tapping a team opens the team
 * detail route with that team's sport and team ids.
 */
package com.garneto.app1.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.live.data.entity.Teams;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.garneto.app1.main.search.vm.LiveSearchResultTeamhVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultTeamFragment extends BaseRcvFragment {

    /**
     * Created with an empty list so the base class has an adapter before data arrives; results
     * replace its data through setNewData.
     */
    private AnchorSearchTeamAdapter matchAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());

    private LiveSearchResultTeamhVM mPresenter;

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // mPresenter must already be set by initVM. onDataLoadComplete runs first for every
        // result, null included, so the loading state always ends.
        mPresenter.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                List<Teams> teams = result.getData();

                if (teams != null && teams.size() > 0) {
                    matchAdapter.setNewData(teams);
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关球队");
                }
            } else {
                // A failure counts as "no teams" while the network is available; the error page
                // and message appear only when the device is offline.
                if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关球队");
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    showPageError(result.getErrorMsg());
                }
            }
        });

    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return matchAdapter;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultTeamhVM.class);

        Bundle args = getArguments();
        if (args != null) {
            mPresenter.setSearch(args.getString("search"));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast requires the RecyclerView's parent to be a FrameLayout. The list gets a 10 dp
        // top margin, converted to pixels by DisplayUtil.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.topMargin = DisplayUtil.dpToPxAlias(10.0F);
        recyclerView.setLayoutParams(layoutParams);
        placeholderView.setEmptyImage(R.drawable.k_q8);
        // Pull-to-refresh and load-more are both disabled for this list.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // There is no bounds check here: an out-of-range position, or a failure while building the
        // route, is caught and printed, and nothing opens.
        try {
            List<Teams> list = matchAdapter.getData();
            Teams leTeams = list.get(position);
            ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", leTeams.getSportId())
                    .withSerializable("teamId", leTeams.getTeamId())
                    .navigation(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clicks on child views of a team row do nothing.
     */
    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    /**
     * Changes the query in place; setSearch must come before refresh so the request carries the
     * new text.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }

    /**
     * Puts the query under the "search" key that initVM reads.
     */
    public static LiveSearchResultTeamFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultTeamFragment fragment = new LiveSearchResultTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
