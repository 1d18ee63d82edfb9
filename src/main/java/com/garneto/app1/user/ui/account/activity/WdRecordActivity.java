/*
 * Shows a paged list of remittance records together with two amounts passed in by the caller.
 * initView wires the views and an empty adapter, then initData prints the two amounts and loads
 * page 1. Later pages come from the refresh layout: load-more bumps mPage and appends, while
 * pull-to-refresh resets mPage to 1 and replaces the rows. loadWdPage is the single network path,
 * and its boolean picks append (true) or replace (false). mPage is the page cursor that both paths
 * and the failure handler move, and a refresh also refetches the account to update the
 * already-paid amount and post it on LiveEventBus.
 */
package com.garneto.app1.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.InviteBean;
import com.garneto.app1.user.data.RemittanceRecord;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.adapter.WdRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class WdRecordActivity extends BaseRefreshActivity {

    private CommonTitleBar commonTitleBar;
    private TextView tvTotalCommiss;
    private TextView tvAlreadyMoney;
    private UserHttpApi userHttpApi = new UserHttpApi();
    private HomePlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private WdRecordAdapter mAdapter;
    private int mPage = 1;
    private int pageSize = 10;
    private boolean hasLoadData;

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action codes 1 and 2 both close the screen; any other code is ignored.
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_va;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Missing extras read as 0. Both values go through integer division by 100, so 12345 shows
        // as "123" and 99 shows as "0".
        int totalCommiss = getIntent().getIntExtra("totalCommiss", 0);
        int alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        tvTotalCommiss.setText(totalCommiss / 100 + "");
        tvAlreadyMoney.setText(alreadyMoney / 100 + "");

        // The first load appends into the adapter and writes to views, so it needs initView to
        // have run before it.
        loadWdPage(true);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        tvTotalCommiss = findViewById(R.id.totalCommiss);
        tvAlreadyMoney = findViewById(R.id.alreadyMoney);
        placeholderView = findViewById(R.id.placeholder);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        recyclerView = findViewById(R.id.recycler);
        // The adapter starts empty; loadWdPage later fills it through getData and addData instead
        // of creating a new list.
        List<RemittanceRecord.RecordsBean> list = new ArrayList<>();
        mAdapter = new WdRecordAdapter(list);
        recyclerView.setAdapter(mAdapter);

        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getSmartRefreshLayout().setEnableLoadMore(true);

        commonTitleBar.setCenterTitle(StringChartEncrypt.tx + "记录");
        ((TextView) findViewById(R.id.tv_tx)).setText("已" + StringChartEncrypt.tx);
    }

    /**
     * isHuaxian true appends the fetched page, which the first load and load-more use. False is
     * used by pull-to-refresh: it clears the adapter after a successful response, then adds the
     * page. The page requested is whatever mPage holds when the call is made.
     */
    public void loadWdPage(boolean isHuaxian) {
        userHttpApi.getRemittanceRecord(pageSize, mPage, new LifecycleCallback<RemittanceRecord>(this) {
            @Override
            public void onSuccess(RemittanceRecord bean) {
                // A null body only closes both spinners; the loading state, the rows and mPage are
                // left as they are.
                if (bean == null) {
                    getSmartRefreshLayout().finishRefresh();
                    getSmartRefreshLayout().finishLoadMore();
                    return;
                }
                // Loading is hidden before the branches below, so an empty first page switches
                // straight to the empty placeholder.
                hidePageLoading();
                getSmartRefreshLayout().finishRefresh();
                List<RemittanceRecord.RecordsBean> records = bean.getRecords();
                //设置空页面和有数据页面
                if (mPage == 1) {
                    // An empty first page clears the old rows, shows the empty placeholder and
                    // returns before anything is appended.
                    if (records == null || records.size() == 0) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        showPageEmpty("没有数据");
                        return;
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    }
                } else {
                    getSmartRefreshLayout().setEnableLoadMore(true);
                }
                // The page count arrives as a string, and parseInt throws on non-numeric text.
                // With pages "3", loading page 3 marks no more data.
                if (mPage >= Integer.parseInt(bean.getPages())) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMore();
                }

                // On refresh the rows are cleared only here, after the new page has arrived, so
                // the old list stays visible while the request runs. An empty first page returns
                // earlier and so also skips this account refetch.
                if (!isHuaxian) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    userHttpApi.getAccount(new LifecycleCallback<InviteBean>(WdRecordActivity.this) {
                        @Override
                        public void onSuccess(InviteBean bean) {
                            if (bean != null) {
                                try {
                                    // Uses the same integer division by 100 as initData, but the
                                    // raw value is what gets posted under KEY_WD_ALREADYMONEY. Any
                                    // exception here is dropped, leaving the old text in place.
                                    tvAlreadyMoney.setText(bean.getAlreadyMoney() / 100 + "");
                                    LiveEventBus.get("KEY_WD_ALREADYMONEY", Integer.class).post(bean.getAlreadyMoney());
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMsg) {
                        }
                    });
                }
                // On page 1 an empty or null list has already returned above, so a null skipped
                // here can only come from a later page.
                if (records != null) {
                    mAdapter.addData(records);
                    hasLoadData = true;
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Only an append load rolls the cursor back: if page 3 fails, mPage returns to 2
                // and the next load-more asks for page 3 again. A failed refresh leaves mPage at
                // 1, as set by onRefreshData.
                if (isHuaxian && mPage > 1) {
                    mPage--;
                }
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().finishLoadMore();
            }
        });
    }

    boolean isLoadMore;

    /**
     * Advances the cursor before the request so loadWdPage reads the new page number; onFailed
     * undoes the step on failure.
     */
    public void onLoadMore() {
        mPage++;
        isLoadMore = true;
        loadWdPage(true);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        onLoadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Resets the cursor before refreshDataFromNet so the replace load asks for page 1.
        mPage = 1;
        refreshDataFromNet();
    }

    @Override
    public void initVM() {

    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void processClick(View v) {
    }

    private void refreshDataFromNet() {
        isLoadMore = false;
        loadWdPage(false);
    }

    //requestCode=1100
    public static void startActivity(Activity mContext, int totalCommiss, int alreadyMoney) {
        Intent intent = new Intent();
        intent.setClass(mContext, WdRecordActivity.class);
        // These keys must match the getIntExtra keys in initData; a missing one reads as 0 there.
        intent.putExtra("totalCommiss", totalCommiss);
        intent.putExtra("alreadyMoney", alreadyMoney);
        mContext.startActivityForResult(intent, 1100);
    }
}
