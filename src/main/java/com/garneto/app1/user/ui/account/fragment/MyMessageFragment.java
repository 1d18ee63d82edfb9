/*
 * Lists a user's messages of a given type through MyMessageVM. Refresh results replace the
 * adapter's data, and load-more results append to it. Error codes decide between the empty page,
 * the error page, or marking that no more data remains. Tapping the middle area or the root of a
 * row opens a topic detail or news detail screen, chosen by the message's type and media type.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.MessageInfo;
import com.garneto.app1.user.ui.account.adapter.MyMessageAdapter;
import com.garneto.app1.user.ui.presenter.MyMessageVM;

import java.util.ArrayList;

public class MyMessageFragment extends BaseRcvFragment {

    private String userId;
    private int type;
    private PlaceholderView placeholder;
    private MyMessageVM mPresenter;

    /**
     * The arguments written here are read back in getIntentData.
     */
    public static MyMessageFragment newInstance(int type, String userId) {

        MyMessageFragment fragment = new MyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        // A null result is ignored, but only after the loader and the refresh indicators have been
        // stopped.
        mPresenter.refreshData.observe(this, data -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (data == null) {
                return;
            }
            if (data.isSucceeded()) {
                adapter.setNewData(data.getData());
                // Load-more is enabled only when the refreshed list has rows; an empty success
                // shows the empty page with the "暂无数据" text.
                boolean enableLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                getSmartRefreshLayout().setEnableLoadMore(enableLoadMore);
                if (!enableLoadMore) {
                    showPageEmpty("暂无数据");
                }

            } else {
                // A failed refresh replaces the list with an empty one and turns load-more off.
                adapter.setNewData(new ArrayList<>());
                getSmartRefreshLayout().setEnableLoadMore(false);
                // Integer.MIN_VALUE selects the empty page, and any other error code selects the
                // error page.
                if (data.getErrorCode() == Integer.MIN_VALUE) {
                    showPageEmpty(data.getErrorMsg());
                } else {
                    showPageError(data.getErrorMsg());
                }

            }
        });

        mPresenter.loadMoreData.observe(this, data -> {
            hidePageLoading();
            getSmartRefreshLayout().finishLoadMore();
            getSmartRefreshLayout().finishRefresh();
            if (data == null) {
                return;
            }
            if (data.isSucceeded()) {
                // Appended rows are followed by a full notifyDataSetChanged, so every row is
                // rebound.
                if (adapter.getData() == null) {
                    adapter.setNewData(data.getData());
                } else {
                    adapter.getData().addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Only Integer.MAX_VALUE marks the end of the data; any other load-more failure
                // just stops the indicator.
                if (data.getErrorCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter receives the type and userId fields as they stand when the base class calls
        // this method.
        return new MyMessageAdapter(new ArrayList<>(), type, userId);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        userId = bundle.getString("userId");
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initData() {
        // The view model receives the list type and user id before the base class's initData runs.
        mPresenter.setDataParam(type, userId);
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyMessageVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        placeholder = findView(R.id.placeholder);
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MessageInfo.MessageBean messageBean = (MessageInfo.MessageBean) adapter.getItem(position);
        // A message type of 2 opens topic detail and returns; otherwise a media type of 1 opens
        // information detail, and any other media type opens the text detail screen, all with
        // IS_REVIEW set to "2".
        if (view.getId() == R.id.clt_middle || view.getId() == R.id.view_item_root) {
            Integer mediaType = messageBean.getMediaType();
            Integer integer = messageBean.getType();
            // 话题跳转
            if (integer == 2) {
                ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                        .withString("topicId", messageBean.getId())
                        .withBoolean("isToFirst", true)
                        .navigation(getContext());
                return;
            }
            if (1 == mediaType) {
                ARouter.getInstance().
                        build("/INFORMATION/InformationDetailActivity").
                        withString("NEWS_ID", messageBean.getId()).
                        withString("IS_REVIEW", "2").
                        navigation(getContext());

            } else {
                // Devices above LOLLIPOP (API 21) use NewsTextDetailActivity, and API 21 or lower
                // uses the Lollipop variant route.
                ARouter.getInstance()
                        .build((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) ? "/INFORMATION/NewsTextDetailActivity" : "/INFORMATION/NewsTextDetailActivityLollipop")
                        .withString("NEWS_ID", messageBean.getId())
                        .withString("IS_REVIEW", "2")
                        .navigation(getContext());
            }
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }
}
