/*
 * Shows the KogData rows for the match given at creation. onRefreshData asks KogDetailVM.getData
 * for that match, and the observer registered in bindVM fills KogDataRcvAdapter or switches the
 * page to its empty or error state. bindVM and onRefreshData both read kogDetailVM, so initVM must
 * run before either of them. Tapping a row that is not of the content type opens
 * KogDetailESportsActivity with that row's match id.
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
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.kog.KogData;
import com.garneto.app1.match.ui.activity.KogDetailESportsActivity;
import com.garneto.app1.match.ui.adapter.kog.KogDataRcvAdapter;
import com.garneto.app1.match.ui.fragment.BaseMatchESportsFragment;
import com.garneto.app1.match.vm.kog.KogDetailVM;
import com.garneto.app1.utils.ViewUtil;

import java.util.List;

@Route(path = "/E_MATCH/KOG_DATA_FRAGMENT")
public class KogDataESportsFragment extends BaseMatchESportsFragment {

    private KogDetailVM kogDetailVM;
    private KogDataRcvAdapter rcvAdapter;

    private void initRecyclerView() {
        rcvAdapter = new KogDataRcvAdapter(getContext());
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rapid repeat taps, as judged by ViewUtil.isFastClick, are dropped. A position outside
        // the data list, such as -1 or one equal to its size, is rejected before getItem is
        // called.
        rcvAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (position < 0 || position >= rcvAdapter.getData().size()) {
                return;
            }
            KogData kogData = rcvAdapter.getItem(position);
            // Only rows whose item type differs from ListItemType.contentItemType navigate, and
            // content rows do nothing when tapped.
            if (kogData != null && kogData.getItemType() != ListItemType.contentItemType) {
                KogDetailESportsActivity.start(getBaseActivity(), kogData.getMatchId());
            }

        });

    }

    public static KogDataESportsFragment newInstance(MatchInfo MatchInfo) {
        Bundle bundle = new Bundle();
        // The match travels in the arguments Bundle under "MATCH_INFO", which the framework keeps
        // when it recreates the fragment.
        bundle.putParcelable("MATCH_INFO", MatchInfo);
        KogDataESportsFragment fragment = new KogDataESportsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindVM() {
        kogDetailVM.getDataResult.observe(this, new LiveDataObserver<List<KogData>>() {
            @Override
            public void onSuccess(List<KogData> kogDataList) {
                stopRefresh();
                hidePageLoading();
                // A null list, or an adapter that initView has not built yet, ends on the empty
                // page. The loader and refresh indicator are already stopped by then.
                if (kogDataList == null || rcvAdapter == null) {
                    showPageEmpty();
                    return;
                }
                // Clearing the adapter's list before addData replaces the rows instead of
                // appending them, so a refresh does not duplicate them. A result with zero items
                // then falls through to the empty page.
                rcvAdapter.getData().clear();
                rcvAdapter.addData(kogDataList);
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
        // The error page's retry listener also calls initData, so a retry shows the loader again
        // before it refetches.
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
        kogDetailVM.getData(getMatchInfo());
    }

    @Override
    protected void setListener() {
        getPlaceholderView().setPageErrorRetryListener(view -> initData());
    }
}
