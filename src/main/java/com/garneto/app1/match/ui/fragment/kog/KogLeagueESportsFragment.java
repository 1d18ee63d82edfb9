/*
 * Shows the league list for the match given at creation. onRefreshData asks
 * KogDetailVM.getLeagueByType for that match with the type "ES_League_Type_Kog", and the observer
 * registered in bindVM loads the result into KogLeagueRcvAdapter or switches the page to its empty
 * or error state. initVM must run before bindVM and onRefreshData, because both read kogDetailVM.
 */
package com.garneto.app1.match.ui.fragment.kog;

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

@Route(path = "/E_MATCH/KOG_LEAGUE_FRAGMENT")
public class KogLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    public static KogLeagueESportsFragment newInstance(MatchInfo MatchInfo) {
        Bundle bundle = new Bundle();
        // The match is stored in the arguments Bundle under "MATCH_INFO", which survives
        // recreation of the fragment by the framework.
        bundle.putParcelable("MATCH_INFO", MatchInfo);
        KogLeagueESportsFragment fragment = new KogLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindVM() {
        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onSuccess(List<KogLeague> kogLeagueList) {
                hidePageLoading();
                stopRefresh();
                // The loader and refresh indicator stop before the list is checked. A null list,
                // or an adapter that initView has not built yet, shows the empty page.
                if (kogLeagueList == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                // Clear-then-add replaces the rows on each refresh instead of appending to them.
                // An empty result list then ends on the empty page.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(kogLeagueList);
                if (rcvAdapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                stopRefresh();
                showPageError(ErrorUtil.getErrorMessage(message));
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.w_0;
    }

    @Override
    protected void initData() {
        // The error page's retry listener calls initData too, so a retry shows the loader again
        // and refetches.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        kogDetailVM = getViewModel(KogDetailVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    @Override
    protected void onRefreshData() {
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_Kog");
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
