/*
 * Shows a match's CS log entries as a vertical list, loaded through CsMatchDetailVM by match id.
 * The match comes from the fragment arguments and is stored in matchInfo. initData shows the
 * loading placeholder and starts a request. The observer registered in bindVM then either replaces
 * the adapter's rows or switches to the empty or error placeholder. onRefreshData relies on
 * csMatchDetailVM having been set in initVM and on matchInfo having been read in getIntentData.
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
import com.garneto.app1.match.model.cs.CsLogData;
import com.garneto.app1.match.ui.adapter.cs.CsLogAdapter;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.cs.CsMatchDetailVM;

import java.util.List;

/**
 * @Description: CS日志页面
 */
@Route(path = "/E_MATCH/CS_LOG_FRAGMENT")
public class CsLogESportsFragment extends BaseMatchESportsFragment {

    private CsMatchDetailVM csMatchDetailVM;

    private CsLogAdapter rcvAdapter;

    private MatchInfo matchInfo;

    /**
     * Stores the match under "MATCH_INFO", the same key getIntentData reads back.
     */
    public static CsLogESportsFragment newInstance(MatchInfo info) {
        CsLogESportsFragment fragment = new CsLogESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("MATCH_INFO", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_list;
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        // With no arguments bundle, matchInfo stays null and onRefreshData does nothing. A bundle
        // lacking the match instead gets a default MatchInfo, so a request is still sent with that
        // object's id.
        if (arguments == null) return;
        matchInfo = arguments.getParcelable("MATCH_INFO");
        if (matchInfo == null) matchInfo = new MatchInfo();
    }

    @Override
    protected void initData() {
        // Both observer callbacks call stopRefresh, so a first load and a pull-to-refresh end the
        // same way.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void setListener() {
        // Retry goes through initData rather than onRefreshData, so the loading placeholder
        // replaces the error page before refetching.
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rcvAdapter = new CsLogAdapter(getContext());
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRefreshData() {
        if (matchInfo == null) return;
        csMatchDetailVM.getCsLogData(matchInfo.getMatchId());
    }


    @Override
    protected void bindVM() {
        csMatchDetailVM.csLogData.observe(this, new LiveDataObserver<List<CsLogData>>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                super.onFailed(code, message);
                stopRefresh();
                showPageError(ErrorUtil.getErrorMsg(message));
            }

            @Override
            public void onSuccess(List<CsLogData> data) {
                stopRefresh();
                hidePageLoading();
                // A null list, or a result arriving before initRecyclerView built the adapter,
                // shows the empty page and leaves the rows untouched.
                if (data == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                // Clearing before adding replaces the list instead of appending, so repeated
                // refreshes do not duplicate entries. A successful empty result clears the old
                // rows and then shows the empty page.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(data);
                if (rcvAdapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }
        });
    }
}
