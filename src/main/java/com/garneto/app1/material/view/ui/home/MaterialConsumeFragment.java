/*
 * Shows the material consumption history of the user named in MaterialParams, using
 * ConsumeMaterialVM as presenter. On top of the base class it adds an extra layout with a forward
 * button to the empty page, reloads when the placeholder retry is tapped, and reloads when a
 * follow-state change concerns the same user. Either bus event from the base class triggers a
 * plain refresh.
 */
package com.garneto.app1.material.view.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.vm.ConsumeMaterialVM;
import com.garneto.app1.material.view.ui.adapter.MaterialAdapter;

/**
 * @describe:素材消费历史页面
 */
@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialListFragment {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private Button btForward;

    private ConsumeMaterialVM mPresenter;

    /**
     * The params are stored under "params", the key the base initVM reads back.
     */
    public static MaterialConsumeFragment newInstance(MaterialParams params) {
        MaterialConsumeFragment fragment = new MaterialConsumeFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定事件
     */
    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Retry on the error page repeats the full initial load, including the loading page.
        placeholder.setPageErrorRetryListener(view -> {
            initData();
        });

        // Reloads only when the changed follow state belongs to the user whose history is shown;
        // params is non-null here because initVM runs its fallback.
        FollowState.registerFollowChangeEvent(this, followState -> {
            if (followState != null && params.getUserId().equals(followState.getUserId())) {
                initData();
            }
        });

        btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button lives in the empty-page container, so it is reachable only when the
                // list has no items.
                NavigationUtils.navigateToMainTab(NavigationUtils.MainTab.tabLabel4);
            }
        });
    }


    /**
     * @return 暂无数据 提示文案
     */
    @Override
    protected String getEmptyMsg() {
        return getString(R.string.l_l);
    }

    /**
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.t_q;
    }


    /**
     * @return PlaceholderView
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * @return LoadMoreVM;
     */
    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }

    /**
     * @return SmartRefreshLayout
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * 请求数据;
     */
    @Override
    protected void initData() {
        // The result comes back through the base refreshData observer, which hides the loading
        // page in handleRefresh.
        showPageLoading();
        mPresenter.refresh();
    }

    /**
     * 初始化 ViewModel
     */
    @Override
    public void initVM() {
        // super must run first so that params is filled before its user id is handed to the
        // presenter.
        super.initVM();
        mPresenter = getViewModel(ConsumeMaterialVM.class);
        mPresenter.setUserId(params.getUserId());
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        placeholder = (PlaceholderView) findView(R.id.placeholder);
        // The extra layout is inflated into the placeholder's empty container, and btForward is
        // looked up there, not in the fragment's root layout.
        LinearLayout mllContainer = (LinearLayout) placeholder.findViewById(R.id.ll_place_holder_empty_container);
        LayoutInflater.from(getActivity()).inflate(R.layout.k_eb, mllContainer, true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        btForward = (Button) mllContainer.findViewById(R.id.btForward);
        btForward.setText(getString(R.string.p_n));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshView();
        enableRefresh(true);
        // Load-more starts off; the base handleRefresh turns it on once a non-empty first page
        // arrives.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.p_z));
    }

    @Override
    protected void onEventRefresh(String proId, int index) {
        // Ignores proId and index, so buy success and publish success both simply reload the first
        // page.
        mPresenter.refresh();
    }
}
