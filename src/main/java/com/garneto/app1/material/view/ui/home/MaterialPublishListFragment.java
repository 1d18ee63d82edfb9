/*
 * Lists the materials published by the user in params, filtered by the play type and sport tab
 * chosen in the parent MaterialPublishFragment. refreshNewData reads both values from that parent,
 * stores them in MaterialPublishListVM and refreshes. It is reached from initData, from the
 * parent's tab-switch event and from onEventRefresh. Follow changes for the same user reload the
 * list, app-bar offsets resize a spacer view, and every refresh result first posts a refresh-end
 * event keyed by the parent's hash code.
 */
package com.garneto.app1.material.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.vm.MaterialPublishListVM;
import com.garneto.app1.material.view.ui.adapter.MaterialAdapter;
import com.garneto.app1.material.view.ui.fragemnt.MaterialPublishFragment;

import java.util.List;

public class MaterialPublishListFragment extends BaseMaterialListFragment {
    private MaterialPublishListVM mPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    
    public static MaterialPublishListFragment newInstance(MaterialParams params) {
        MaterialPublishListFragment fragment = new MaterialPublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.t_6;
    }
    
    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Author details are turned off on this adapter before it is attached.
        adapter = new MaterialAdapter();
        adapter.setShowUserInfo(false);
        recyclerView.setAdapter(adapter);
        
        initRefreshView();
        // Pull-down is off and paging is on, so new pages come only from load-more or from
        // refreshNewData.
        enableRefresh(false);
        enableLoadMore(true);
        setFooterNoMoreDataMsg(getString(R.string.p_z));
    }
    
    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(view -> initData());
        FollowState.registerFollowChangeEvent(this, followState -> {
            // params.getUserId must be non-null here, or equals throws; only a change for that
            // same user reloads the list.
            if (followState != null && params.getUserId().equals(followState.getUserId())) {
                initData();
            }
        });
        // The key includes the parent fragment's hash code, so only tab switches from this parent
        // arrive here. getParentFragment must be non-null when bindEvent runs.
        LiveEventBus.get("KEY_MATERIAL_ZONE_MATCH_TAB_SWITCH" + getParentFragment().hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        showPageLoading();
                        refreshNewData();
                    }
                });
        //固定头
        View view=  findView(R.id.temp);
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class)
                .observe(this, integer -> {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The height is the absolute value of offset plus 608. An offset of -608 gives
                    // 0, -300 gives 308, and 0 gives 608.
                    layoutParams.height= Math.abs(integer + 608);
                    view.setLayoutParams(layoutParams);
                });
    }
    
    @Override
    protected void onEventRefresh(String key, int cmd) {
        refreshNewData();
    }
    
    
    //刷新调用这
    private void refreshNewData() {
        // With no MaterialPublishFragment parent nothing is requested, and the loading state shown
        // by initData is not cleared here.
        if (getParentFragment() == null || !(getParentFragment() instanceof MaterialPublishFragment)) {
            return;
        }
        int type = ((MaterialPublishFragment) getParentFragment()).getCurrentFilter();
        int sportType = ((MaterialPublishFragment) getParentFragment()).getCurrentTab();
        // If either index is below zero, the request is skipped.
        if (type < 0 || sportType < 0) {
            return;
        }
        mPresenter.setSetPlayType(type);
        // The tab index is zero-based while the view model takes it plus one, so tab 0 becomes
        // sport type 1.
        mPresenter.setSportType(sportType + 1);
        mPresenter.refresh();
    }
    
    @Override
    protected void handleRefresh(LiveDataResult<List<MaterialData>> result) {
        // The event goes out on every result, success or failure, before the base class handles
        // the data.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(1);
        super.handleRefresh(result);
    }
    
    @Override
    protected void initData() {
        showPageLoading();
        refreshNewData();
    }
    
    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(MaterialPublishListVM.class);
        // The user id is fixed when the view model is created; later changes to params are not
        // seen.
        mPresenter.setUserId(params.getUserId());
    }
    
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
    
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }
    
    @Override
    public LoadMoreVM<MaterialData> getPresenter() {
        return mPresenter;
    }
    
    @Override
    protected String getEmptyMsg() {
        return getString(R.string.p_2);
    }
}
