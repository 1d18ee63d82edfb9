/*
 * Lists materials for the user in params through SubscribeMaterialVM, with pull-down refresh and
 * no paging. The empty placeholder gets an extra inflated layout whose button appears only when
 * that user is the signed-in user; it opens tab 0. The empty message differs in the same way, and
 * both rely on isSelf. The list reloads on a bus event carrying 111, on follow changes for the
 * same user, on error retry and on onEventRefresh.
 */
package com.garneto.app1.material.view.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.vm.SubscribeMaterialVM;
import com.garneto.app1.material.view.ui.adapter.MaterialAdapter;

@Route(path = "/INFORMATION/MaterialSubscribeFragment")

public class MaterialSubscribeFragment extends BaseMaterialListFragment {
    
    private SubscribeMaterialVM mPresenter;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private Button btForward;
    
    public static MaterialSubscribeFragment newInstance(MaterialParams params) {
        MaterialSubscribeFragment fragment = new MaterialSubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.t_b;
    }
    
    @Override
    protected void initView() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        placeholder = findView(R.id.placeholder);
        LinearLayout mLinNullData = placeholder.findViewById(R.id.ll_place_holder_empty_container);
        // The layout is attached inside the placeholder's empty container, so btForward must be
        // looked up in mLinNullData and not in the fragment root.
        LayoutInflater.from(getActivity()).inflate(R.layout.k_eb, mLinNullData, true);
        
        recyclerView = findView(R.id.recyclerView);
        btForward = mLinNullData.findViewById(R.id.btForward);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        setFooterNoMoreDataMsg(getString(R.string.p_1));
        // Visibility is set once here, and a later login or logout does not update it.
        if (isSelf(params.getUserId())) {
            btForward.setVisibility(View.VISIBLE);
        } else {
            btForward.setVisibility(View.GONE);
        }
        
    }
    
    @Override
    protected void onEventRefresh(String key, int cmd) {
        mPresenter.refresh();
    }
    
    @Override
    protected void bindEvent() {
        super.bindEvent();
        placeholder.setPageErrorRetryListener(view -> initData());
        LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer o) {
                        // Only the value 111 reloads the list; any other value is ignored.
                        if (o == 111) {
                            initData();
                        }
                    }
                });
        FollowState.registerFollowChangeEvent(this, followState -> {
            // params.getUserId must be non-null here; only follow changes for that same user
            // reload the list.
            if (followState != null && params.getUserId().equals(followState.getUserId())) {
                initData();
            }
        });
        btForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index 0 is passed to navigateToTab with the current activity.
                NavigateToDetailUtil.navigateToTab(getActivity(), 0);
            }
        });
    }
    
    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }
    
    @Override
    public void initVM() {
        super.initVM();
        mPresenter = getViewModel(SubscribeMaterialVM.class);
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
        // The signed-in user viewing their own list sees one message, and everyone else sees
        // another.
        if (isSelf(params.getUserId())) {
            return getString(R.string.p_t);
        } else {
            return getString(R.string.m_y);
        }
    }
    
    
    /**
     * Null or empty ids return false. The id is compared with the uid as a String, for example
     * "42" against uid 42 gives true. With no user or a null uid the comparison is against an
     * empty string, which a non-empty id never matches.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        return userId.equals(userInfo != null && userInfo.getUid() != null ? userInfo.getUid() + "" : "");
    }
}
