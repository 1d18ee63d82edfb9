/*
 * Lists community posts from followed users, on top of CommunityBaseFragment, which owns mAdapter
 * and the refresh, paging and placeholder controls. refresh and loadMore ask CommunityFollowVM for
 * data, and two observers handle its results: a refresh replaces the whole list, while load-more
 * appends. Each post is given item view type 2 before it is shown. Login and logout events both
 * trigger a new refresh, and the publish button is hidden on this tab.
 */
package com.garneto.app1.information.ui.community.view;

import android.view.View;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityFollowAdapter;
import com.garneto.app1.information.ui.community.CommunityHotAdapter;
import com.garneto.app1.information.ui.community.presenter.CommunityFollowVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class CommunityFollowFragment extends CommunityBaseFragment {
    private CommunityFollowVM followVM;

    @Override
    public CommunityHotAdapter getAdapter() {
        // Returns a new follow adapter with an empty list on each call.
        return new CommunityFollowAdapter(new ArrayList<>());
    }

    @Override
    public String showEmptyMsg() {
        return getString(R.string.n_y);
    }

    @Override
    public void loadMore() {
        followVM.loadMore();
    }

    @Override
    public void refresh() {
        followVM.refresh();
    }

    @Override
    public void initDataObserver() {
        followVM.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                List<CommunityPost> data = result.getData();
                // Every post of the page is passed to ifShowCircleJc and then given item view type
                // 2 before the list is replaced.
                followVM.ifShowCircleJc(data);
                int distance = data.size();
                for (int i = 0; i < distance; i++) {
                    data.get(i).setItemViewType(2);
                }
                mAdapter.replaceData(data);
                // Load-more is enabled only while rows are present; an empty result shows the
                // empty page instead.
                setEnableLoadMore(mAdapter.getData() != null && mAdapter.getData().size() > 0);
                if (!(mAdapter.getData() != null && mAdapter.getData().size() > 0)) {
                    showPageEmpty();
                }
            } else {
                // A refresh failure with Integer.MIN_VALUE clears the list and shows the empty
                // page. Any other failure does the same while the device is online; offline, it
                // shows the error page with the server message.
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty();
                } else {
                    if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        showPageEmpty();
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                }
            }
        });

        followVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSucceeded()) {
                List<CommunityPost> data = result.getData();
                // An empty or null page leaves the current list untouched.
                if (data != null && data.size() > 0) {
                    followVM.ifShowCircleJc(data);
                    int distance = data.size();
                    for (int i = 0; i < distance; i++) {
                        data.get(i).setItemViewType(2);
                    }
                    if (mAdapter.getData() == null) {
                        mAdapter.replaceData(data);
                    } else {
                        mAdapter.getData().addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only Integer.MAX_VALUE ends paging with "no more data"; other load-more failures
                // change nothing on screen.
                if (result.getErrorCode() == Integer.MAX_VALUE) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initBusObserver() {
        super.initBusObserver();
        // Hidden after the base class has set up its observers.
        btnPublish.setVisibility(View.GONE);
        //登录成功
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                refresh();
            }
        });
        //退出登录回调
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                refresh();
            }
        });
    }

    @Override
    protected void initVM() {
        // The view model is fetched after the base class's own setup, and the observers and paging
        // calls above rely on it.
        super.initVM();
        followVM = getViewModel(CommunityFollowVM.class);
    }

    public static CommunityFollowFragment newInstance() {
        CommunityFollowFragment fragment = new CommunityFollowFragment();
        return fragment;
    }
}
