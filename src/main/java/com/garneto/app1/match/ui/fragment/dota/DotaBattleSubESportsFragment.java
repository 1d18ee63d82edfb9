/*
 * Shows the detail list for one battle of a Dota match, with one instance per ViewPager page.
 * newInstance stores the match info and the page index in the arguments, and getIntentData maps
 * that index to a battle id from the match's battle id list. initData shows the loading state and
 * calls onRefreshData, which asks DotaDetailVM for that battle's data. The result arrives through
 * the LiveData observer registered in bindVM, which replaces the adapter contents or shows an
 * empty or error page.
 */
package com.garneto.app1.match.ui.fragment.dota;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.lol.DotaBattle;
import com.garneto.app1.match.ui.adapter.dota.DotaBattleRcvAdapter;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.dota.DotaDetailVM;

import java.util.List;

/**
 * Dota  单局战况 - 子 - fragment
 *
 */
public class DotaBattleSubESportsFragment extends BaseMatchESportsFragment {

    /**
     * vm 详情
     */
    private DotaDetailVM dotaDetailVM;

    /**
     * rcv 适配器
     */
    private DotaBattleRcvAdapter rcvAdapter;

    /**
     * 每局 对局 ID
     */
    private String battleId = "";

    /**
     * 初始 rcv
     */
    private void initRecyclerView() {

        // The adapter is built from the activity and the match info, so the match info has to be
        // available when the view is created.
        rcvAdapter = new DotaBattleRcvAdapter(getBaseActivity(), getMatchInfo());

        recyclerView.setAdapter(rcvAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * index is the page position; getIntentData uses it under the "pageIndex" key to pick the
     * battle id at that same position.
     */
    public static DotaBattleSubESportsFragment newInstance(MatchInfo info, int index) {

        DotaBattleSubESportsFragment fragment = new DotaBattleSubESportsFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("MATCH_INFO", info);

        bundle.putInt("pageIndex", index);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void bindVM() {

        // 单局战况数据回调
        dotaDetailVM.getBattleInfoResult.observe(this, new LiveDataObserver<List<DotaBattle>>() {
            @Override
            public void onFailed(int code, @Nullable String errorMsg) {

                stopRefresh();

                showPageError(ErrorUtil.getErrorMsg(errorMsg));
            }

            @Override
            public void onSuccess(List<DotaBattle> data) {

                hidePageLoading();

                stopRefresh();

                // A null list, or a result that arrives when the adapter has not been created, is
                // treated as no data.
                if (data == null || rcvAdapter == null) {

                    showPageEmpty();

                } else {

                    // Clearing before adding makes each refresh replace the list rather than
                    // append to it; a non-null but empty result still ends on the empty page.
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
    protected void getIntentData() {

        super.getIntentData();

        Bundle arguments = getArguments();

        if (arguments == null) {
            return;
        }

        // getInt returns 0 when the key is missing, so a fragment without an index resolves to the
        // first battle.
        int pageIndex = arguments.getInt("pageIndex");

        List<String> battleIds = getMatchInfo().getBattleIds();

        // An out-of-range index leaves battleId as "". For example, ids [a, b] with pageIndex 1
        // give "b", but pageIndex 2 keeps "".
        if (battleIds == null || battleIds.isEmpty() || pageIndex >= battleIds.size()) {
            return;
        }

        battleId = battleIds.get(pageIndex);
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
    public void initVM() {

        dotaDetailVM = getViewModel(DotaDetailVM.class);
    }

    @Override
    protected void initView() {

        super.initView();

        initRecyclerView();
    }

    @Override
    protected void onRefreshData() {

        // This runs both on first load and on refresh; battleId may still be "" if getIntentData
        // found no id for this page.
        dotaDetailVM.getBattleInfo(battleId, getMatchInfo().getMatchId(), getMatchInfo().getHostId());
    }

    // 设置监听
    @Override
    protected void setListener() {

        // 设置页面错误的重试动作
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
