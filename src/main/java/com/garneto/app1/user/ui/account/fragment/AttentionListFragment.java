/*
 * Shows one user's paged attention list and keeps each row's follow flag and fan count in step
 * with follow actions. getIntentData reads the list type and user id from the arguments. initData
 * and the retry button pass them to AttentionVM through setParams and then call refresh. Refresh
 * and load-more results arrive through two LiveData observers, which replace or append the adapter
 * rows and switch the placeholder between loading, empty and error. Tapping a row's follow button
 * calls the view model, updates that row, and posts a FollowState event tagged with this
 * fragment's hashCode. The fragment also listens for these events and applies changes from other
 * pages while skipping its own. initVM must set mPresenter before initData, bindEvent or the
 * refresh callbacks use it.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NavigationUtils;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.AttentionListAdapter;
import com.garneto.app1.user.data.AttentionItemData;
import com.garneto.app1.user.ui.login.UserLoginActivity;
import com.garneto.app1.user.ui.presenter.AttentionVM;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;

    private AttentionVM mPresenter;
    /**
     * Read from the arguments, defaulting to 1 when the key is absent. The value 2 selects a
     * different empty-state text and a visible empty button in initView and in the refresh
     * observer.
     */
    private int listType;
    /**
     * May be null if the argument was never set. It is passed unchanged to setParams on every full
     * reload.
     */
    private String uid;

    /**
     * Puts both values in the arguments bundle rather than in fields, so they are still there when
     * the framework recreates the fragment. getIntentData reads them back.
     */
    public static AttentionListFragment Instance(final int listType, final String userId) {
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Built once with an empty list. The observers later swap its rows with setNewData or change
     * getData() in place.
     */
    private AttentionListAdapter adapter = new AttentionListAdapter(new ArrayList<AttentionItemData>());


    /**
     * 获取页面占位图
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // This clears the backing list and notifies the adapter. The refresh observer
        // repaints it when the result arrives.
        clearAdapterData();
        mPresenter.refresh();
        // Load-more is switched on here while the refresh is in flight. The refresh observer then
        // sets the final state from whether any rows came back.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
        // Results go to the loadMoreData observer, which appends them to the current rows instead
        // of replacing them.
        mPresenter.loadMore();
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            listType = getArguments().getInt("listType", 1);
            uid = getArguments().getString("userId");
        }
    }

    /**
     * 获取布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.k_h3;
    }

    /**
     * 实例化ViewModel
     */
    @Override
    public void initVM() {
        mPresenter = getViewModel(AttentionVM.class);
    }


    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        placeholderView = (PlaceholderView) findViewById(R.id.placeholder);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_attention_layout);
        rvAttentionList = (RecyclerView) findViewById(R.id.rv_attention_list);
        // 初始化列表刷新
        initRefreshView();
        // Load-more stays off until a refresh returns at least one row, so an empty first page
        // cannot trigger paging.
        enableRefresh(true);
        enableLoadMore(false);
        rvAttentionList.setAdapter(adapter);
        // The empty-state button posts a navigation event for a main tab. It is visible only when
        // listType is 2.
        getPlaceholderView().getEmptyButton().setOnClickListener(v -> {
            NavigationUtils.postTaskIntegralEvent(NavigationUtils.MainTab.tabLabel6);
        });
        getPlaceholderView().getEmptyImageView().setImageResource(R.drawable.k_83);
        // Only listType 2 gets the custom empty text and a visible button. Every other value hides
        // the button.
        if (2 == listType) {
            getPlaceholderView().getEmptyTextView().setText("暂无关注，去关注喜欢的主播");
            getPlaceholderView().getEmptyButton().setText("去找主播");
            getPlaceholderView().getEmptyButton().setVisibility(View.VISIBLE);
        } else {
            getPlaceholderView().getEmptyButton().setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        showPageLoading();
        // setParams must come before refresh so that the request uses this fragment's list type
        // and user id.
        mPresenter.setParams(listType, uid);
        mPresenter.refresh();
    }

    /**
     * 事件绑定
     */
    @Override
    protected void bindEvent() {

        // 刷新数据结果
        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {

            @Override
            public void onChanged(@Nullable LiveDataResult<List<AttentionItemData>> result) {

                // A result that arrives while the host activity is finishing is dropped before any
                // view is touched.
                if (getActivity().isFinishing()) {
                    return;
                }

                // Both indicators are finished so that no spinner is left running. A null result
                // stops only after this step.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (result == null) {
                    return;
                }

                // 请求结果正确
                if (result.isSucceeded()) {

                    // The old rows are cleared and the adapter notified before setNewData installs
                    // the new list.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setNewData(result.getData());

                    // This means only that the refresh returned at least one row. For example, 0
                    // rows turns load-more off and shows the empty page, while 20 rows turns it
                    // on.
                    boolean hasMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(hasMore);
                    if (!hasMore) {
                        if (2 == listType) {
                            showPageEmpty("暂无关注，去关注喜欢的主播");
                        } else {
                            showPageEmpty(AppUtils.getString(R.string.k_nn));
                        }
                    }

                } else {
                    // 请求结果错误
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // An error message that exactly matches the empty-list string is shown as an
                    // empty page. Any other message shows the error page, whose retry listener
                    // reloads.
                    if (result.getErrorMsg().equals(AppUtils.getString(R.string.k_nn))) {
                        showPageEmpty(result.getErrorMsg());
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                }
            }
        });

        // 更多数据结果
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<AttentionItemData>>>() {

            @Override
            public void onChanged(@Nullable LiveDataResult<List<AttentionItemData>> result) {

                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (result == null) {
                    return;
                }

                // 请求结果正确
                if (result.isSucceeded()) {
                    // With no list in the adapter, the page becomes the list. Otherwise the rows
                    // are appended and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // 请求结果错误
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 防止数组越界
                AttentionItemData data = null;
                // A position that is out of range, or a row of another type, leaves data null, and
                // the tap is ignored.
                try {
                    data = (AttentionItemData) adapter.getData().get(position);
                } catch (Exception e) {

                }
                if (data == null) {
                    return;
                }
                // A row with no anchor id shows a toast and goes no further.
                if (TextUtils.isEmpty(data.getAnchorId())) {
                    showToastMsgShort(AppUtils.getString(R.string.k_ne));
                    return;
                }
                "1".equals(data.getLiveStatus());
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 防止数组越界
            AttentionItemData data = null;
            try {
                data = (AttentionItemData) adapter.getData().get(position);
            } catch (Exception e) {
            }
            if (data == null) {
                return;
            }
            // The login check runs before the view id check, so a logged-out user who taps any
            // child view is sent to the login page.
            if (!LoginManager.isLogin()) {   // 未登录，跳登录页面
                startActivity(new Intent(getContext(), UserLoginActivity.class));
                return;
            }
            // Only the follow button layout toggles the follow state. It vibrates first as
            // feedback.
            if (view.getId() == R.id.layout_follow) {
                VibratorManager.INSTANCE.vibrate();
                onAttentionClick(data, position);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Repeats the initData sequence so the retry uses the same parameters.
                showPageLoading();
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        // 注册关注状态变更监听
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {

            @Override
            public void onChanged(@Nullable FollowState state) {
                // Events this fragment posted carry its own hashCode and are ignored, because
                // attentionAction has already updated that row.
                if (state == null || state.getPageHashCode() == AttentionListFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> dataList = adapter.getData();
                String userId = state.getUserId();
                if (TextUtils.isEmpty(userId) || dataList == null || dataList.isEmpty()) {
                    return;
                }

                for (int i = 0; i < dataList.size(); i++) {

                    AttentionItemData data = dataList.get(i);
                    // getUserId() is concatenated into a String so that it can be compared with
                    // the event's string id.
                    if (data == null || !userId.equals("" + data.getUserId())) {
                        continue;
                    }

                    // Rows already in the posted state are skipped, so the fan count is not
                    // changed twice.
                    if (data.isIsAttention() == state.isFollow()) {
                        continue;
                    }
                    // For example, fans "10" becomes 9 on unfollow and 11 on follow, and "0" on
                    // unfollow becomes -1, which is clamped to "0".
                    int count = StringParser.parseInt(data.getFansCount());
                    if (!state.isFollow()) {
                        count = --count;
                        data.setFansCount(("" + (count < 0 ? 0 : count)));
                    } else {
                        count = ++count;
                        data.setFansCount(String.valueOf(count));
                    }
                    data.setIsAttention(state.isFollow());

                    adapter.notifyItemChanged(i);
                    // Stops at the first row that changed, so a later duplicate row for the same
                    // user is left as it was.
                    break;
                }
            }
        });
    }

    /**
     * 关注按钮点击
     */
    private void onAttentionClick(AttentionItemData data, final int position) {
        // 是否关注
        final boolean isAttention = data.isIsAttention();
        // 不能关注自己
        if (!isAttention) {
            // The self-check runs only when following, not when unfollowing. It compares the row's
            // user id with the logged-in uid as strings.
            if (data.getUserId().equals(String.valueOf(LoginManager.getUid2()))) {
                ToastUtils.show(AppUtils.getString(R.string.k_xb));
                return;
            }
        }
        attentionAction(isAttention, data, position);
    }


    /**
     * 关注和取消关注
     */
    private void attentionAction(boolean isAttention, final AttentionItemData item, final int position) {
        showDialogLoading();
        // isAttention is the row's state before the tap and is passed with the user id. The row
        // changes only after success.
        mPresenter.attentionAction(item.getUserId(), isAttention, new LifecycleCallback(this) {

            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();

                List<AttentionItemData> dataList = adapter.getData();
                // The row is looked up again, because a refresh may have cleared or reordered
                // the list while the request ran.
                int index = dataList.indexOf(item);
                if (dataList.isEmpty() || index < 0) {
                    return;
                }

                AttentionItemData data2 = dataList.get(index);
                // Flips the flag and adjusts the count. For example, a followed row with "5"
                // becomes unfollowed with "4".
                data2.setIsAttention(!isAttention);
                int count = StringParser.parseInt(data2.getFansCount());
                if (isAttention) {
                    count = --count;
                    data2.setFansCount(("" + (count < 0 ? 0 : count)));
                    ToastUtils.show(AppUtils.getString(R.string.k_xt));
                } else {
                    count = ++count;
                    data2.setFansCount(String.valueOf(count));
                    ToastUtils.show(AppUtils.getString(R.string.k_xf));
                }

                // Notifies at the index found again, not at the tap position.
                adapter.notifyItemChanged(index);

                // 发送关注状态变更事件
                FollowState.postFollowChangeEvent(!isAttention, "" + item.getUserId(), AttentionListFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                // On failure the row keeps its state, and the toast text depends on the direction
                // that was attempted.
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString(R.string.k_xq));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.k_xo));
                }
            }
        });
    }

    /**
     * Called from onRefreshData so that old rows vanish while the new page loads.
     */
    private void clearAdapterData() {
        // The list is only cleared when it has rows, and the adapter is notified.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

}
