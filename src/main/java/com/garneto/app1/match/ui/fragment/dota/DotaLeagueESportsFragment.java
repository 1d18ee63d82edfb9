/*
 * Shows the league standings list for a Dota match, using the league view model and adapter with
 * the Dota 2 league type. initData shows the loading state and calls onRefreshData, which asks
 * KogDetailVM for league data for this match. The result comes back through getLeagueResult, which
 * bindVM observes to fill the adapter or to switch to an empty or error page. A retry on the error
 * page runs initData again, so the loading state is shown before the new request.
 */
package com.garneto.app1.match.ui.fragment.dota;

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
 * Dota - 积分榜 - fragment
 *
 */
@Route(path = "/E_MATCH/DOTA_LEAGUE_FRAGMENT")
public class DotaLeagueESportsFragment extends BaseMatchESportsFragment {

    /**
     * vm 详情
     */
    private KogDetailVM kogDetailVM;

    /**
     * rcv 适配器
     */
    private KogLeagueRcvAdapter rcvAdapter;

    /**
     * 初始 rcv
     */
    private void initRecyclerView() {

        // The adapter is created in initView; the null-adapter check in onSuccess covers a result
        // that arrives before this has run.
        rcvAdapter = new KogLeagueRcvAdapter(getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(rcvAdapter);
    }

    public static DotaLeagueESportsFragment newInstance(MatchInfo info) {

        Bundle bundle = new Bundle();

        bundle.putParcelable("MATCH_INFO", info);

        // "MATCH_INFO" is the same key the other match fragments use to pass their match info.
        DotaLeagueESportsFragment fragment = new DotaLeagueESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // 获取布局 id
    @Override
    protected int getLayoutId() {
        return R.layout.w_0;
    }

    // 初始化数据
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
    protected void bindVM() {

        kogDetailVM.getLeagueResult.observe(this, new LiveDataObserver<List<KogLeague>>() {
            @Override
            public void onFailed(int code, @Nullable String errorMsg) {

                // On failure only the refresh indicator is stopped, and the error page shows a
                // message produced by ErrorUtil from the server text.
                stopRefresh();

                showPageError(ErrorUtil.getErrorMsg(errorMsg));
            }

            @Override
            public void onSuccess(List<KogLeague> data) {

                hidePageLoading();

                stopRefresh();

                if (data == null || rcvAdapter == null) {

                    showPageEmpty();

                } else {

                    // Clearing first makes each result replace the standings instead of adding to
                    // them; an empty list ends on the empty page.
                    rcvAdapter.getData()
                              .clear();

                    rcvAdapter.addData(data);

                    if (rcvAdapter.getData()
                                  .isEmpty()) {

                        showPageEmpty();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {

        super.initView();

        initRecyclerView();
    }

    @Override
    protected void onRefreshData() {

        // The type string selects Dota 2 standings from the shared league request, and the
        // observer in bindVM handles its outcome.
        kogDetailVM.getLeagueByType(getMatchInfo(), "ES_League_Type_Dota2");
    }

    @Override
    protected void setListener() {

        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
