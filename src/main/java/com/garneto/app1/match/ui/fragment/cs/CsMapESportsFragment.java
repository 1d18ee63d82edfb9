/*
 * Shows a match's CS map list, loaded through CsMatchDetailVM by match id. The match is read from
 * the fragment arguments. initData shows loading and requests the maps. The observer registered in
 * observeEvent fills the adapter or shows the empty or error placeholder. Retrying from the error
 * page restarts through initData, and refreshes reuse onRefreshData with the same matchInfo.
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
import com.garneto.app1.match.model.cs.CsMap;
import com.garneto.app1.match.ui.adapter.cs.CsMapRcvAdapter;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.cs.CsMatchDetailVM;

import java.util.List;

/**
 * @Description: CS地图页面
 */
@Route(path = "/E_MATCH/CS_MAP_FRAGMENT")
public class CsMapESportsFragment extends BaseMatchESportsFragment {

    private CsMatchDetailVM csMatchDetailVM;

    private CsMapRcvAdapter rcvAdapter;

    private MatchInfo matchInfo;

    /**
     * Puts the match under "MATCH_INFO", the key getIntentData expects.
     */
    public static CsMapESportsFragment newInstance(MatchInfo info) {
        CsMapESportsFragment fragment = new CsMapESportsFragment();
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
        // Missing arguments leave matchInfo null, which makes onRefreshData a no-op. A missing
        // parcel falls back to an empty MatchInfo, which still triggers a request.
        if (arguments == null) return;
        matchInfo = arguments.getParcelable("MATCH_INFO");
        if (matchInfo == null) matchInfo = new MatchInfo();
    }

    @Override
    protected void initData() {
        // The placeholder is shown first so the page is not blank while getCsGoMapData runs.
        showPageLoading();
        onRefreshData();
    }


    @Override
    protected void initVM() {
        csMatchDetailVM = getViewModel(CsMatchDetailVM.class);
    }

    @Override
    protected void setListener() {
        // Retry calls initData so the loading state is shown again before the new request.
        placeholderView.setPageErrorRetryListener(view -> initData());
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rcvAdapter = new CsMapRcvAdapter(getContext());
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRefreshData() {
        // Guards the case where getIntentData found no arguments and matchInfo stayed null.
        if (matchInfo == null) return;
        csMatchDetailVM.getCsGoMapData(matchInfo.getMatchId());
    }


    @Override
    protected void observeEvent() {
        csMatchDetailVM.csMapListResult.observe(this, new LiveDataObserver<List<CsMap>>() {


            @Override
            public void onSuccess(List<CsMap> csMaps) {
                hidePageLoading();
                stopRefresh();
                // Null data, or an adapter not yet created by initRecyclerView, shows the empty
                // page and keeps any earlier rows.
                if (csMaps == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                // The old maps are cleared before adding, so a refresh replaces the list. For
                // example, a later result of two maps leaves exactly two rows, and an empty result
                // leaves none and shows the empty page.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(csMaps);
                if (rcvAdapter.getData().isEmpty()) {
                    showPageEmpty();
                }
            }

            @Override
            public void onFailed(int code, @Nullable String message) {
                // The refresh indicator is stopped before the error page is shown, using the
                // message mapped by ErrorUtil.
                stopRefresh();
                showPageError(ErrorUtil.getErrorMsg(message));
            }

        });

    }
}
