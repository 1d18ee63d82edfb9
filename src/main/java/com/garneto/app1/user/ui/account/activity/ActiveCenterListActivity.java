/*
 * Shows a refreshable list of activity banners and opens a tapped one in the in-app web page.
 * initView finds the views and builds the adapter over activeInfoList. bindEvent then wires the
 * title bar, pull-to-refresh, the view model's centerList result, item taps and the error retry,
 * so initView and initVM must run before it. Loading starts in initData and on each refresh. Each
 * result ends the refresh and the loading state before showing the list, the empty page or the
 * error page.
 */
package com.garneto.app1.user.ui.account.activity;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.garneto.app1.baselib.base.recycler.header.CommonRefreshHeader;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.activity.vm.ActiveCenterVM;
import com.garneto.app1.user.ui.account.adapter.ActiveCenterRcvAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActiveCenterListActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView containerRcv;
    private ActiveCenterRcvAdapter rcvAdapter;
    /**
     * Handed to the adapter's constructor. The centerList observer refills this same instance
     * instead of replacing it, then notifies the adapter.
     */
    private List<CommonBannerInfo> activeInfoList = new ArrayList<>();

    private ActiveCenterVM mPresenter;

    private void initRecyclerView() {
        containerRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvAdapter = new ActiveCenterRcvAdapter(getContext(), activeInfoList);
        containerRcv.setAdapter(rcvAdapter);

    }

    /**
     * Guarded because it can run before initRecyclerView has created the adapter. It redraws every
     * row because the whole list is replaced.
     */
    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener((view, i, s) -> {
            if (i == 2 || i == 1) {
                finish();
            }
        });

        // Pull-to-refresh also shows the page loading state and reloads the whole list. Load-more
        // is switched off in initView.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            showPageLoading();
            mPresenter.getListData();
        });

        // Runs for each list result. A successful but empty list leaves the previous items in
        // place and shows the empty page with a fixed message. A failure shows the error page with
        // the result's message.
        mPresenter.centerList.observe(this, result -> {
            refreshLayout.finishRefresh();
            hidePageLoading();
            if (result.isSucceeded()) {
                List<CommonBannerInfo> data = result.getData();
                if (!data.isEmpty()) {
                    activeInfoList.clear();
                    activeInfoList.addAll(data);
                    updateRcv();
                } else {
                    showPageEmpty("\u6682\u65e0\u6d3b\u52a8");
                }
            } else {
                showPageError(result.getErrorMsg());
            }
        });

        rcvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Skips the tap when the list is empty or the row holds no item. Any exception
                    // from parsing or opening the link is caught and printed, so one bad link does
                    // not crash the screen.
                    if (activeInfoList.isEmpty() || activeInfoList.get(position) == null) return;
                    Uri link = Uri.parse(activeInfoList.get(position).getLink());
                    // Example: on an app host, a link whose query is id=3 ends with
                    // id=3&token=…&phone=…&areaNo=…&client_type=android. On any other host it only
                    // gains client_type=android.
                    Uri.Builder builder = link.buildUpon();
                    // The session token and phone go only to the app's own API or H5 host.
                    if (isAppHost(link.getHost())) {
                        builder.appendQueryParameter("token", LoginManager.getToken())
                                .appendQueryParameter("phone", LoginManager.getPhoneNum())
                                .appendQueryParameter("areaNo", LoginManager.getAreaCode());
                    }
                    Uri uri = builder.appendQueryParameter("client_type", "android").build();
                    WebActivity.start(mContext, uri.toString(), "", true, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Retrying from the error page repeats the first load: the loading state, then
        // getListData.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    /**
     * Compares only the host part, ignoring case, with the hosts of the API base URL and the H5
     * URL. A link without a host yields null here and never counts as an app host.
     */
    private static boolean isAppHost(String host) {
        return host != null && (host.equalsIgnoreCase(Uri.parse(BaseHttpApi.getBaseUrl()).getHost())
                || host.equalsIgnoreCase(Uri.parse(BaseHttpApi.getH5url()).getHost()));
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_center_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Subclasses may return null to keep the layout's own header, because initView installs only a
     * non-null one.
     */
    protected RefreshHeader getRefreshHeader() {
        return new CommonRefreshHeader(this);
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.getListData();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ActiveCenterVM.class);
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        placeholderView = findViewById(R.id.placeholder);
        refreshLayout = (SmartRefreshLayout) findView(R.id.srl_account_refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        containerRcv = (RecyclerView) findView(R.id.rcv_account_container);
        RefreshHeader refreshHeader = getRefreshHeader();
        if (refreshHeader != null) {
            refreshLayout.setRefreshHeader(refreshHeader);
        }
        initRecyclerView();
    }

    @Override
    protected void processClick(View view) {

    }
}
