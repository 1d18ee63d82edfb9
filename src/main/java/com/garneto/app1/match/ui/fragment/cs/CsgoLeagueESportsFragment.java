/*
 * Shows the league list for a CSGO match, reusing the KOG league view model and adapter.
 * onRefreshData requests leagues by the match info and a CSGO type key. The observer in bindVM
 * replaces the adapter's contents, or shows the empty or error page.
 */
package com.garneto.app1.match.ui.fragment.cs;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.kog.KogLeague;
import com.garneto.app1.match.ui.adapter.kog.KogLeagueRcvAdapter;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.kog.KogDetailVM;

import java.util.List;

/**
 * CSGO赛事 联赛
 */

@Route(path = "/E_MATCH/CSGO_LEAGUE_FRAGMENT")
public class CsgoLeagueESportsFragment extends BaseMatchESportsFragment {
    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    /**
     * Uses the recyclerView supplied by the base class, so it must run after super.initView.
     */
    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    /**
     * The match is stored under "MATCH_INFO" in the arguments.
     */
    public static CsgoLeagueESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", matchInfo);
        CsgoLeagueESportsFragment fragment = new CsgoLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void bindVM() {
        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onFailed(int code, @Nullable String errMsg) {
                stopRefresh();
                showPageError(ErrorUtil.getErrorMsg(errMsg));
            }

            @Override
            public void onSuccess(List<KogLeague> kogLeagueList) {
                hidePageLoading();
                stopRefresh();
                // A null list, or an adapter not yet created, shows the empty page and leaves the
                // current rows as they are.
                if (kogLeagueList == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                rcvAdapter.getData().clear();
                rcvAdapter.addData(kogLeagueList);
                // An empty non-null list clears the old rows first, then shows the empty page.
                if (rcvAdapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w_0;
    }

    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        kogDetailVM = getViewModel(KogDetailVM.class);
    }

    @Override
    protected void initView() {
        // Called first so the base class sets up recyclerView before initRecyclerView uses it.
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void onRefreshData() {
        // The result comes back through getLeagueResult, observed in bindVM.
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_CsGo");
    }

    @Override
    protected void setListener() {
        // Retrying after an error shows the loading page again and re-requests the leagues.
        getPlaceholderView().setPageErrorRetryListener(v -> initData());
    }
}
