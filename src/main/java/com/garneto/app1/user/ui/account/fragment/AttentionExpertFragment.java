/*
 * Shows one user's list of followed accounts and lets the viewer follow or unfollow each row,
 * keeping rows in step with follow changes made elsewhere. Instance stores the arguments,
 * getIntentData reads them back, and initData passes them to the view model with setParams before
 * requesting a refresh. Results arrive through two LiveData observers: refreshData replaces the
 * rows and loadMoreData appends a page. A follow tap goes through onAttentionClick and
 * attentionAction to the view model. On success the row is flipped and a follow-change event is
 * posted tagged with this fragment's hashCode, so this fragment's own event observer skips it.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.AttentionExpertAdapter;
import com.garneto.app1.user.data.AttentionItemData;
import com.garneto.app1.user.ui.login.UserLoginActivity;
import com.garneto.app1.user.ui.presenter.AttentionVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注专家列表---页面
 */
public class AttentionExpertFragment extends BaseRefreshFragment {

    /**
     * Falls back to 1 when the arguments lack the key, and stays 0 when there are no arguments at
     * all.
     */
    private int listType;

    private AttentionExpertAdapter adapter = new AttentionExpertAdapter(new ArrayList<>());
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;
    private AttentionVM mPresenter;
    private String uid;

    /**
     * Stores listType and userId under the same keys that getIntentData reads back.
     */
    public static AttentionExpertFragment Instance(int listType, String userId) {
        AttentionExpertFragment fragment = new AttentionExpertFragment();
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_h3;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without arguments, uid stays null and listType keeps its default of 0.
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_attention_layout);
        rvAttentionList = (RecyclerView) findViewById(R.id.rv_attention_list);
        // Load more starts disabled here; the refresh observer turns it on only when a refresh
        // returns at least one row.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        rvAttentionList.setAdapter(adapter);
        getPlaceholderView().getEmptyImageView().setImageResource(R.drawable.k_83);
    }

    @Override
    protected void bindEvent() {
        // Stops the page and pull indicators before the null check, so they also stop on a null
        // result. On success the rows are replaced, and an empty list disables load more and shows
        // the empty page. On failure the rows are emptied and either the empty page or the error
        // page is shown.
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> listLiveDataResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(listLiveDataResult.getData());
                    boolean b = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(b);
                    if (!b) {
                        showPageEmpty(AppUtils.getString2(R.string.k_nn));
                    }
                } else {
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // A failure whose message equals the empty-list text is shown as an empty page
                    // instead of an error page with retry.
                    if (listLiveDataResult.getErrorMsg().equals(AppUtils.getString2(R.string.k_nn))) {
                        showPageEmpty(listLiveDataResult.getErrorMsg());
                    } else {
                        showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
            }
        });
        // Appends each page to the current rows. On failure, only error code Integer.MAX_VALUE
        // marks the list as having no more data; any other failure just ends the load-more
        // spinner.
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AttentionItemData>> listLiveDataResult) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(listLiveDataResult.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
        // Opens the tapped user's homepage with type 3, but only when ZoneConfig.isZoneEnabled
        // returns true; null rows are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AttentionItemData itemData = (AttentionItemData) adapter.getData().get(position);
                if (itemData == null) {
                    return;
                }
                if (!ZoneConfig.isZoneEnabled()) {
                    return;
                }
                ARouter.getInstance().build("/USER/PersonalHomepageActivity")
                        .withString("userId", itemData.getUserId())
                        .withInt("type", 3)
                        .navigation(getActivity(), 0);
            }
        });

        // Logged-out users are sent to the login screen for any child tap. Only the follow button
        // view vibrates and toggles the follow state.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            AttentionItemData itemData = (AttentionItemData) adapter1.getData().get(position);
            if (itemData == null) {
                return;
            }
            if (!LoginManager.isLogin()) {
                startActivity(new Intent(getContext(), UserLoginActivity.class));
                return;
            }
            if (view.getId() == R.id.flow_expert_attention) {
                // 关注
                VibratorManager.INSTANCE.vibrate();
                onAttentionClick(itemData, position);
            }
        });

        // Repeats the steps of initData so a retry uses the same list type and user id.
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPageLoading();
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        // Keeps rows in sync with follow changes posted elsewhere. Events carrying this fragment's
        // own hashCode are skipped because attentionAction has already updated that row. Otherwise
        // the first row with a matching user id and a different follow flag is updated and redrawn
        // alone. An empty user id or an empty list changes nothing.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null) {
                    if (followState.getPageHashCode() == AttentionExpertFragment.this.hashCode()) {
                        return;
                    }
                    List<AttentionItemData> dataList = adapter.getData();
                    String userId = followState.getUserId();
                    if (!TextUtils.isEmpty(userId) && dataList != null && !dataList.isEmpty()) {
                        for (int i = 0; i < dataList.size(); ++i) {
                            AttentionItemData item = dataList.get(i);
                            // The row id is compared as a string, so a numeric id 42 matches an
                            // event id of "42".
                            if (item != null && userId.equals(item.getUserId() + "")
                                    && item.isIsAttention() != followState.isFollow()) {
                                item.setIsAttention(followState.isFollow());
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the full-page loader; later pull refreshes rely on the refresh
        // layout's own indicator.
        showPageLoading();
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
    }

    @Override
    protected void onRefreshData() {
        // Rows are cleared and redrawn at once; the refresh observer fills the list when the result
        // arrives.
        clearAdapterData();
        mPresenter.refresh();
        // Load more is enabled before the result arrives; the refresh observer disables it again
        // if the result is empty or failed. setParams is not called here, so the values set in
        // initData are reused.
        refreshLayout.setEnableLoadMore(true);
    }

    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    /**
     * The row's current flag picks the action: true means unfollow. Only a follow is blocked when
     * the row's id equals the logged-in uid as a string, e.g. uid 42 against "42".
     */
    private void onAttentionClick(AttentionItemData itemData, int position) {
        boolean isAttention = itemData.isIsAttention();
        if (!isAttention) {
            if (itemData.getUserId().equals(String.valueOf(LoginManager.getUid2()))) {
                ToastUtils.show("不能关注自己");
                return;
            }
        }
        attentionAction(isAttention, itemData, position);
    }

    /**
     * isCancel true sends an unfollow and false sends a follow. The dialog loader is hidden in
     * both the success and failure callbacks.
     */
    private void attentionAction(boolean isCancel, AttentionItemData itemData, int position) {
        showDialogLoading();
        mPresenter.attentionAction(itemData.getUserId(), isCancel, new LifecycleCallback(this) {
            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();
                List<AttentionItemData> adapterData = adapter.getData();
                // The list may be cleared or replaced by a refresh while the request runs, so the
                // position and its row are checked before use.
                if (adapterData.isEmpty() || position >= adapterData.size() || adapterData.get(position) != itemData) {
                    return;
                }
                AttentionItemData attentionItemData = adapterData.get(position);
                // The new flag is the opposite of isCancel, so an unfollow leaves the row not
                // followed.
                attentionItemData.setIsAttention(!isCancel);
                adapter.notifyItemChanged(position);
                if (isCancel) {
                    ToastUtils.show(AppUtils.getString2(R.string.k_xt));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.k_xf));
                }
                // 通知关注变化
                FollowState.postFollowChangeEvent(!isCancel, itemData.getUserId() + "", AttentionExpertFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                // The failure toast is chosen by the action that was attempted.
                if (isCancel) {
                    ToastUtils.show(AppUtils.getString2(R.string.k_xq));
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.k_xo));
                }
            }
        });
    }
}
