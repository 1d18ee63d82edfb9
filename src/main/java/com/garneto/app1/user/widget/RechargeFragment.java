/*
 * Shows a paged list of recharge records in a pull-to-refresh list backed by RechargeVM. initData
 * and the error-retry button show a page loader, empty the adapter and request the first page.
 * Pull-to-refresh asks for the first page and load-more asks for the next one. Every result
 * arrives through the rechargeData LiveData observer, which stops the refresh and load-more
 * animations, fills the adapter and chooses between the empty, error and no-more-data states. A
 * copy button in each row puts that row's pay order id on the clipboard.
 */
package com.garneto.app1.user.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.RechargeListAdapter;
import com.garneto.app1.user.data.WallRechargeData;
import com.garneto.app1.user.ui.presenter.RechargeVM;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseRefreshFragment {
    /**
     * Request code that, when it comes back to onActivityResult, makes the fragment reload the
     * first page whatever the result code is.
     */
    public static int REQUEST_CODE_FRESH_LIST = 1000;
    private RechargeVM mPresenter;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRecharge;
    private RechargeListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.k_ls;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(RechargeVM.class);
    }

    @Override
    protected void initView() {
        smartRecharge = (SmartRefreshLayout) findViewById(R.id.smart_spend);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView rvSpend = (RecyclerView) findViewById(R.id.rv_spend);
        // The adapter starts with an empty list rather than null, so the observer normally takes
        // its clear-and-add branch.
        adapter = new RechargeListAdapter(new ArrayList<>());
        rvSpend.setAdapter(adapter);
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
    }

    @Override
    protected void initData() {
        showPageLoading();
        // The list is cleared without a notify; the rows are redrawn by the observer when the
        // first page arrives.
        clearAdapterData();
        mPresenter.getRechargeList(true);
    }

    @Override
    protected void bindEvent() {
        smartRecharge.setOnRefreshLoadMoreListener_2(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                mPresenter.getRechargeList(true);
                // A refresh turns load-more back on, because the observer may have switched it off
                // after an empty list, an error or the end of the data.
                smartRecharge.setEnableLoadMore_2(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRechargeList(false);
            }
        });
        placeholder.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showPageLoading();
                clearAdapterData();
                mPresenter.getRechargeList(true);
            }
        });

        // One sink serves the initial, refresh and load-more requests, so it stops both the
        // refresh and the load-more indicators before it looks at the result.
        mPresenter.rechargeData.observe(this, new Observer<LiveDataResult<List<WallRechargeData.RecordsBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WallRechargeData.RecordsBean>> data) {
                hidePageLoading();
                smartRecharge.finishRefresh_2();
                smartRecharge.finishLoadMore_2();
                if (data == null) {
                    showPageEmpty("暂无相关记录");
                    smartRecharge.setEnableLoadMore_2(false);
                } else {
                    if (data.isSucceeded()) {
                        if (data.getData() != null) {
                            if (adapter.getData() == null) {
                                adapter.setNewData(data.getData());
                            } else {
                                // The shown rows are replaced by the delivered list rather than
                                // appended to: the list is cleared, all delivered items are added,
                                // and then the whole list is redrawn once.
                                clearAdapterData();
                                adapter.getData().addAll(data.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            showPageEmpty("暂无相关记录");
                        }
                        // Load-more stays on only while the list has rows. For example, a first
                        // page of 0 records leaves it off until the next pull-to-refresh turns it
                        // back on.
                        boolean isEnable = false;
                        if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                            isEnable = true;
                        }
                        smartRecharge.setEnableLoadMore_2(isEnable);
                    } else {
                        // Code 101 shows the empty message only when no rows are showing, and it
                        // turns load-more off. Code 102 keeps the rows and marks the footer as
                        // having no more data. Any other code shows the error page with the server
                        // message.
                        if (data.getErrorCode() == 101) {
                            if (adapter.getData() != null && adapter.getData().isEmpty()) {
                                showPageEmpty("暂无相关记录");
                            }
                            smartRecharge.setEnableLoadMore_2(false);
                        } else if (data.getErrorCode() == 102) {
                            smartRecharge.finishLoadMoreWithNoMoreData_2();
                        } else {
                            showPageError(data.getErrorMsg());
                            smartRecharge.setEnableLoadMore_2(false);
                        }
                    }
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_copy) {
                    // Copies the payOrderId of the tapped row's RecordsBean to the clipboard, then
                    // confirms with a toast.
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", ((WallRechargeData.RecordsBean) adapter.getItem(position)).getPayOrderId());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showToast(BaseCommonConstant.MSG_COPIED);
                }
            }
        });
    }

    /**
     * Empties the adapter's backing list in place without notifying the adapter, so callers must
     * trigger a redraw themselves. Does nothing when the adapter or its list is null.
     */
    private void clearAdapterData() {
        if (adapter != null) {
            if (adapter.getData() != null) {
                if (adapter.getData().size() > 0) {
                    adapter.getData().clear();
                }
            }
        }
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FRESH_LIST) {
            // The null check covers a result arriving before initVM has set mPresenter.
            if (mPresenter != null) {
                mPresenter.getRechargeList(true);
            }
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
}
