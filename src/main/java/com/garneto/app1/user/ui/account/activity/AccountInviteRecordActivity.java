/*
 * Shows the invite record screen: the visit and reward totals passed in by the launcher, above a
 * paged list of visitor records loaded through InviteRecordVM. mPage and isLoadMore are shared
 * between the refresh and load-more callbacks and the matchData observer. The callbacks set both
 * before each request, and the observer uses them to choose between replacing and appending, to
 * detect an empty first page and to decide whether more pages remain.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.VisitorRecord;
import com.garneto.app1.user.ui.account.activity.vm.InviteRecordVM;
import com.garneto.app1.user.ui.account.adapter.VisitorRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountInviteRecordActivity extends BaseRefreshActivity {
    private RecyclerView recyclerView;
    private VisitorRecordAdapter mAdapter;
    private InviteRecordVM mPresenter;
    private TextView tvVisit, tvaward;
    private boolean hasLoadData;
    /**
     * Set true by onLoadMore and false by refreshDataFromNet. It is false for the first load from
     * initData as well.
     */
    boolean isLoadMore;//为了使用分页加载更多的一个标准
    private HomePlaceholderView placeholderView;
    private CommonTitleBar commonTitleBar;
    private SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_invite_record;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * A 1-based page number that also names the page most recently requested, or the last page
     * loaded after a failed load-more.
     */
    private int mPage = 1;

    /**
     * Requests the page held in mPage, which onRefreshData has just reset to 1.
     */
    private void refreshDataFromNet() {
        isLoadMore = false;
        mPresenter.loadVisitRecord(mPage, false);
    }

    /**
     * award must be a string of digits, because initData parses it as an int.
     */
    public static void startActivity(Context context, String uid, String visit, String award) {
        Intent intent = new Intent();
        intent.setClass(context, AccountInviteRecordActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("visit", visit);
        intent.putExtra("award", award);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String visit = getIntent().getStringExtra("visit");
        String award = getIntent().getStringExtra("award");

        tvVisit.setText(visit);
        // Integer division by 100 truncates: an award of "1250" shows as 12.
        tvaward.setText(Integer.parseInt(award) / 100 + "");
        // This first request runs with isLoadMore still false, so its result replaces the list.
        mPresenter.loadVisitRecord(mPage, true);

        mPresenter.matchData.observe(this, new Observer<LiveDataResult<VisitorRecord>>() {
            @Override
            public void onChanged(LiveDataResult<VisitorRecord> listLiveDataResult) {
                /*判断数据是否为空*/
                if (listLiveDataResult.getData() == null) {
                    // A failed load-more undoes the increment made in onLoadMore, so the same page
                    // is asked for again next time. For example, mPage 3 fails and falls back to
                    // 2, and the next load-more requests 3.
                    if (isLoadMore && mPage > 1) {
                        mPage--;
                    }
                    getSmartRefreshLayout().finishRefresh();
                    getSmartRefreshLayout().finishLoadMore();
                    return;
                }
                hidePageLoading();
                getSmartRefreshLayout().finishRefresh();

                List<VisitorRecord.RecordsBean> list = listLiveDataResult.getData().getRecords();
                // On page 1, a missing or empty list shows the empty placeholder and returns
                // without touching the adapter or the load-more state.
                if (mPage == 1) {
                    if (list == null || list.size() == 0) {
                        showPageEmpty(AppUtils.getString2(R.string.visit_record_empty));
                        return;
                    } else {
                        getSmartRefreshLayout().setEnableLoadMore(true);
                    }
                } else {
                    getSmartRefreshLayout().setEnableLoadMore(true);
                }
                // pages arrives as a string. With pages "3", mPage 4 marks the end of the data,
                // while mPage 3 still finishes normally and leaves load-more open.
                if (mPage > Integer.parseInt(listLiveDataResult.getData().getPages())) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    getSmartRefreshLayout().finishLoadMore();
                }

                // A refresh or the first load clears the existing rows before adding, while
                // load-more appends to them.
                if (!isLoadMore) {
                    mAdapter.getData().clear();
                }

                if (list != null) {
                    mAdapter.addData(list);
                    hasLoadData = true;
                }
            }
        });
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(InviteRecordVM.class);
    }

    @Override
    protected void initView() {
        // initData writes to tvVisit and tvaward and relies on mAdapter, so these lookups have to
        // run before it.
        placeholderView=(HomePlaceholderView)findViewById(R.id.placeholder);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.smartRefreshLayout);
        commonTitleBar = findViewById(R.id.commonTitleBar);
        TextView title = commonTitleBar.getCenterTextView();
        title.setText(AppUtils.getString2(R.string.invite_record_title));
        title.setTextColor(Color.parseColor("#555555"));
        commonTitleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));

        tvVisit = findViewById(R.id.tv_visit);
        tvaward = findViewById(R.id.award);

        recyclerView = findViewById(R.id.recycler);
        List<VisitorRecord.RecordsBean> list = new ArrayList<>();
        mAdapter = new VisitorRecordAdapter(list);
        recyclerView.setAdapter(mAdapter);
        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getSmartRefreshLayout().setEnableLoadMore(true);

        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 1 and 2 are the left side of the title bar
                if (action == 2 || action == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View view) {

    }

    public void onLoadMore() {
        isLoadMore = true;
        // The pre-increment makes this request ask for the next page, and the observer rolls mPage
        // back if the result has no data.
        mPresenter.loadVisitRecord(++mPage, true);
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        onLoadMore();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Resetting to 1 makes the observer treat the result as a first page, including the
        // empty-page check.
        mPage = 1;
        refreshDataFromNet();
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
