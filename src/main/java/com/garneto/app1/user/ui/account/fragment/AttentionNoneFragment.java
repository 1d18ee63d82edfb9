/*
 * Shows a paged list of attention items for a user through AttentionVM and lets the viewer follow
 * or unfollow each row. The list type and user id come from the arguments. initData and the retry
 * button pass them to the view model before each refresh, and the list type is also handed to the
 * adapter as its show type. Refresh results replace the rows and load-more results are appended,
 * while the placeholder and refresh layout follow each result. When zone config is enabled, a row
 * tap opens the user's personal homepage through ARouter. Follow toggles update the row, post a
 * FollowState event, and the fragment applies events from other pages and skips its own.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.config.zone.ZoneConfig;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.adapter.AttentionNoneAdapter;
import com.garneto.app1.user.data.AttentionItemData;
import com.garneto.app1.user.ui.login.UserLoginActivity;
import com.garneto.app1.user.ui.presenter.AttentionVM;

import java.util.ArrayList;
import java.util.List;

public class AttentionNoneFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAttentionList;

    private AttentionVM mPresenter;
    /**
     * Read from the arguments, defaulting to 1 when absent. It goes to both the view model and the
     * adapter's setShowType.
     */
    private int listType;
    /**
     * May be null when the argument is missing. It is passed as is to setParams.
     */
    private String uid;

    /**
     * Both values are kept in the arguments bundle so getIntentData can read them back after the
     * fragment is recreated.
     */
    public static AttentionNoneFragment Instance(final int listType, final String userId) {
        AttentionNoneFragment fragment = new AttentionNoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listType", listType);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts with an empty list. The observers later swap it or append to it.
     */
    private AttentionNoneAdapter adapter = new AttentionNoneAdapter(new ArrayList<AttentionItemData>());


    /**
     * 获取页面占位图
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefreshData() {
        // This clears rows and notifies the adapter. The refresh observer repaints the list
        // and sets the final load-more state.
        clearAdapterData();
        mPresenter.refresh();
        // Set on while the refresh runs. The refresh observer then decides the final value from
        // the row count.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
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
        // The empty-state image is set as soon as the placeholder is found, before the other views
        // are looked up.
        getPlaceholderView().getEmptyImageView().setImageResource(R.drawable.k_83);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_attention_layout);
        rvAttentionList = (RecyclerView) findViewById(R.id.rv_attention_list);
        // 初始化列表刷新
        initRefreshView();
        enableRefresh(true);
        // Load-more stays off until a refresh returns rows.
        enableLoadMore(false);
        // The show type is set before the adapter is attached, so the first bind already sees it.
        adapter.setShowType(listType);
        rvAttentionList.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        showPageLoading();
        // setParams must come before refresh so that the request carries this list type and user
        // id.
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
                // Both indicators are finished whichever gesture is pending, and a null result
                // stops after that.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (result == null) {
                    return;
                }

                // 请求结果正确
                if (result.isSucceeded()) {

                    // The old rows are cleared and the adapter notified before setNewData installs
                    // the new page.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(result.getData());
                    // True when the refresh returned any rows. For example, 0 rows disables paging
                    // and shows the empty page, while 15 rows enables paging.
                    boolean hasMore = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(hasMore);

                    if (!hasMore) {
                        // Every list type uses the same empty text here.
                        showPageEmpty(AppUtils.getString(R.string.k_nn));
                    }

                } else {
                    // 请求结果错误
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    // An error text equal to the empty-list string shows the empty page. Any other
                    // text shows the error page with retry.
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
                    // With no list in the adapter, the page becomes the list. Otherwise its rows
                    // are appended and everything is redrawn.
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
                AttentionItemData data2 = (AttentionItemData) adapter.getData().get(position);
                if (data2 == null) {
                    return;
                }
                // When zone config is disabled, row taps do nothing.
                if (!ZoneConfig.isZoneEnabled()) {
                    return;
                }
                // Item type 4 opens the homepage with type 0 and every other item type uses type
                // 1. Both pass the row's userId and request code 0.
                if (data2.getItemType() == 4) {
                    ARouter.getInstance().build("/USER/PersonalHomepageActivity").withString("userId", data2.getUserId()).
                            withInt("type", 0).navigation(getActivity(), 0);
                } else {
                    ARouter.getInstance().build("/USER/PersonalHomepageActivity").withString("userId", data2.getUserId()).
                            withInt("type", 1).navigation(getActivity(), 0);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AttentionItemData data = (AttentionItemData) adapter.getData().get(position);
            if (data == null) {
                return;
            }
            // The login check comes before the view id check, so a logged-out user who taps any
            // child view is sent to log in.
            if (!LoginManager.isLogin()) {   // 未登录，跳登录页面
                startActivity(new Intent(getContext(), UserLoginActivity.class));
                return;
            }

            // Only the follow view toggles the follow state, after a vibration.
            if (view.getId() == R.id.flow_none_attention) {
                VibratorManager.INSTANCE.vibrate();
                onAttentionClick(data, position);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Repeats the initData sequence with the current parameters.
                showPageLoading();
                mPresenter.setParams(listType, uid);
                mPresenter.refresh();
            }
        });

        // 注册关注状态变更监听
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {

            @Override
            public void onChanged(@Nullable FollowState state) {
                // Events tagged with this fragment's hashCode came from attentionAction, which has
                // already changed the row, so they are skipped.
                if (state == null || state.getPageHashCode() == AttentionNoneFragment.this.hashCode()) {
                    return;
                }
                List<AttentionItemData> dataList = adapter.getData();
                String userId = state.getUserId();
                if (TextUtils.isEmpty(userId) || dataList == null || dataList.isEmpty()) {
                    return;
                }

                for (int i = 0; i < dataList.size(); i++) {

                    AttentionItemData data = dataList.get(i);
                    // The row id is turned into a String to match the event's string id.
                    if (data == null || !userId.equals("" + data.getUserId())) {
                        continue;
                    }

                    // A row already in the posted state is skipped, so its count is not adjusted
                    // twice.
                    if (data.isIsAttention() == state.isFollow()) {
                        continue;
                    }
                    // For example, "7" becomes 6 on unfollow or 8 on follow, and "0" on unfollow
                    // is clamped to "0".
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
                    // Only the first matching row that changed is updated.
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
            // Following oneself is blocked. Unfollowing skips this check, and the ids are compared
            // as strings.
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
        // isAttention is the state before the tap, and the row changes only in onSuccess.
        mPresenter.attentionAction(item.getUserId(), isAttention, new LifecycleCallback(this) {

            @Override
            public void onSuccess(Object data) {
                hideDialogLoading();

                List<AttentionItemData> dataList = adapter.getData();
                // Uses the position captured at tap time. The update is skipped only when the list
                // is empty or has no row at that position.
                if (dataList.isEmpty() || position >= dataList.size()) {
                    return;
                }

                AttentionItemData data2 = dataList.get(position);
                data2.setIsAttention(!isAttention);
                adapter.notifyItemChanged(position);
                int count = StringParser.parseInt(data2.getFansCount());
                // For example, unfollowing a row showing "3" leaves "2" and following it shows
                // "4", each with its own toast.
                if (isAttention) {
                    count = --count;
                    data2.setFansCount(("" + (count < 0 ? 0 : count)));
                    ToastUtils.show(AppUtils.getString(R.string.k_xt));
                } else {
                    count = ++count;
                    data2.setFansCount(String.valueOf(count));
                    ToastUtils.show(AppUtils.getString(R.string.k_xf));
                }

                // 发送关注状态变更事件
                FollowState.postFollowChangeEvent(!isAttention, "" + item.getUserId(), AttentionNoneFragment.this.hashCode());
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                hideDialogLoading();
                // On failure the row is left unchanged, and the toast text depends on the
                // direction that was attempted.
                if (isAttention) {
                    ToastUtils.show(AppUtils.getString(R.string.k_xq));
                } else {
                    ToastUtils.show(AppUtils.getString(R.string.k_xo));
                }
            }
        });
    }

    /**
     * Clears only a non-empty list and then notifies the adapter. onRefreshData calls it before
     * refreshing.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }
}
