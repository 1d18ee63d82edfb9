/*
 * Lists leagues for the match given at creation. It uses the same KogDetailVM and
 * KogLeagueRcvAdapter as the Kog league page, but requests the type "ES_League_Type_Lol". The
 * observer registered in bindVM fills the adapter or switches to the empty or error page. initVM
 * must run before bindVM and onRefreshData, because both dereference kogDetailVM.
 */
package com.garneto.app1.match.ui.fragment.lol;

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

@Route(path = "/E_MATCH/LOL_LEAGUE_FRAGMENT")
public class LolLeagueESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM kogDetailVM;
    private KogLeagueRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        rcvAdapter = new KogLeagueRcvAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(rcvAdapter);
    }

    public static LolLeagueESportsFragment newInstance(MatchInfo MatchInfo) {
        Bundle bundle = new Bundle();
        // The match is kept in the fragment arguments under "MATCH_INFO", so it is still present
        // after the framework recreates the fragment.
        bundle.putParcelable("MATCH_INFO", MatchInfo);
        LolLeagueESportsFragment fragment = new LolLeagueESportsFragment();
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
                // The refresh indicator and loader are already stopped at this point. A null list,
                // or a callback that arrives before initView creates the adapter, ends on the
                // empty page.
                if (kogLeagueList == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                // Clearing the adapter's list before addData makes each refresh replace the rows
                // rather than accumulate them. A result with zero items still reaches the empty
                // page.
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
        // initData is also the retry action of the error page, so retrying shows the loader again
        // and reruns the request.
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
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_Lol");
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
