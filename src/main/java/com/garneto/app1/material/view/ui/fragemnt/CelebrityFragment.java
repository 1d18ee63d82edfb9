/*
 * Shows a pull-to-refresh, paged ranking list backed by ExpertCelebrityVM. initView wires the
 * views and refresh listeners, and initData sets the query parameters and starts the first
 * refresh. bindEvent observes two LiveData streams: refreshData replaces the list or shows an
 * empty page, and loadMoreData appends rows or marks the end. Follow taps go through
 * attentionAction, and the result is broadcast as a FollowState event, which this fragment also
 * listens to so that every row for that user stays in sync. mPresenter is set in initVM and must
 * exist before initData, bindEvent or any refresh callback uses it.
 */
package com.garneto.app1.material.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garneto.app1.base.user.bean.AttentionResult;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.model.vm.ExpertCelebrityVM;
import com.garneto.app1.material.view.ui.adapter.CelebrityAdapter;
import com.garneto.app1.material.view.widget.MaterialTabLayout;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

public class CelebrityFragment extends BaseRefreshFragment {

    /**
     * Supplies the refresh and load-more streams and the follow call; null until initVM runs.
     */
    private ExpertCelebrityVM mPresenter;

    private MaterialTabLayout mtlTab;
    private SmartRefreshLayout smRefresh;
    private RecyclerView rvMaterialList;
    private PlaceholderView placeholder;

    /**
     * Sent to the ViewModel with an empty first parameter in loadData; no shown code changes it
     * from "WEEK".
     */
    private String dateRange = "WEEK";

    /**
     * One adapter instance is kept for the fragment's life, starts with an empty list and is
     * refilled on each refresh.
     */
    private CelebrityAdapter adapter = new CelebrityAdapter(new ArrayList<ProphecyListBean.RankingBean>());

    /**
     * Attaches an empty arguments bundle; no arguments are read back in the shown code.
     */
    public static CelebrityFragment newInstance() {
        CelebrityFragment fragment = new CelebrityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_v;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(ExpertCelebrityVM.class);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smRefresh;
    }

    @Override
    protected void initView() {
        mtlTab = (MaterialTabLayout) findView(R.id.mtl_Tab);
        // Hidden here, so this screen shows no tabs.
        mtlTab.setVisibility(View.GONE);

        smRefresh = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        enableRefresh(true);
        // This is immediately overridden by enableLoadMore(false) inside initRefreshView. Load
        // more is switched back on only by onRefreshData or by a refresh result that has rows.
        enableLoadMore(true);
        initRefreshView();

        rvMaterialList = (RecyclerView) findView(R.id.recyclerView);
        rvMaterialList.setAdapter(adapter);
        placeholder = (PlaceholderView) findView(R.id.placeholder);

        // On a non-default skin the placeholder gets a fixed light background instead of its
        // layout background.
        if (!SkinUpdateManager.getInstance().isDefaultSkinActive()){
            placeholder.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
        }
    }

    @Override
    protected void initRefreshView() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());
            enableLoadMore(false);
            // Lets the list request the next page on its own when scrolled to the end, once load
            // more is enabled.
            enableAutoLoadMore(true);

            getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    onRefreshData();
                }
            });
            getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreData();
                }
            });
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void onRefreshData() {
        // Empties the visible rows first, so stale entries are not shown while the new first page
        // loads.
        clearAdapterData();
        mPresenter.refresh();
        // Re-enables load more, because an earlier empty or failed refresh may have turned it off.
        smRefresh.setEnableLoadMore(true);
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }
    private void loadData() {
        // The full-page loader is hidden by whichever observer delivers first.
        showPageLoading();
        // Parameters must be set before refresh, because refresh fetches with the values currently
        // stored in the ViewModel.
        mPresenter.setParams("", dateRange);

        clearAdapterData();
        mPresenter.refresh();
    }

    private void clearAdapterData() {
        // This clears the backing list in place and notifies the adapter; the rows reappear when
        // the refresh result arrives.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void bindEvent() {

        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> rankingBeans) {

                // Both refresh and load-more indicators are stopped regardless of which gesture
                // started the request.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                // A null result only stops the indicators and leaves the list unchanged.
                if (rankingBeans == null) {
                    return;
                }

                //刷新
                if (rankingBeans.isSucceeded()) {
                    if (adapter.getData() != null){
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setNewData(rankingBeans.getData());
                    // For example, a successful reply with zero rows disables load more and shows
                    // the empty page. A reply with 20 rows enables paging.
                    boolean isHaveData = adapter.getData() != null && adapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(isHaveData);
                    if (!isHaveData) { //没有数据 显示空状态
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }
                } else {
                    //异常结束
                    adapter.setNewData(new ArrayList<ProphecyListBean.RankingBean>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.m_y));
                }
            }
        });

        //加载更多
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<ProphecyListBean.RankingBean>> rankingBeans) {

                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                if (rankingBeans == null) {
                    return;
                }

                if (rankingBeans.isSucceeded()) {
                    if (adapter.getData() == null) {
                        adapter.setNewData(rankingBeans.getData());
                    } else {
                        // Appends to the adapter's own list, then redraws everything.
                        adapter.getData().addAll(rankingBeans.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Only an error code of Integer.MAX_VALUE marks the end of the data. Any other
                    // failure just stops the footer and keeps the current rows.
                    if (rankingBeans.getErrorCode() == Integer.MAX_VALUE) { //没有更多数据
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Shared by all rows, so the one-second guard below applies across the whole list, not
            // per item.
            private long lastClickTime;
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A bad cast or an out-of-range position is caught below, printed, and the tap
                    // is ignored.
                    ProphecyListBean.RankingBean data = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (data == null) {
                        return;
                    }

                    int id = view.getId();
                    if (id == R.id.iv_expert_icon) {
                        NavigateToDetailUtil.navigateToUserDetail(getActivity(), "" + data.userId, 3);

                    } else if (id == R.id.flow_expert_attention) {
                        // Vibrates before the login check, so logged-out taps also vibrate before
                        // being sent to login.
                        VibratorManager.INSTANCE.vibrate();
                        if (!LoginManager.isLogin()){
                            NavigateToDetailUtil.navigateToLogin(getActivity());
                            return;
                        }

                        // The time is recorded only after a tap passes this check. For example,
                        // taps at 0 ms and 600 ms give only one request, and a third tap at 1200
                        // ms is accepted. Taps rejected for login never set the timer.
                        long timeInterval = System.currentTimeMillis() - lastClickTime;
                        if (timeInterval < 1000){
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();

                        onAttentionClick(data, position );
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the child-click handler, this lookup is not wrapped in try/catch.
                final ProphecyListBean.RankingBean bean = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (bean == null) {
                    return;
                }
                NavigateToDetailUtil.navigateToUserDetail(getActivity(), "" + bean.userId, 3);
            }
        });

        //注册关注事件
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events without a user id are ignored, since nothing could be matched against
                // them.
                if (followState == null || TextUtils.isEmpty(followState.getUserId()) || adapter == null){
                    return;
                }

                List<ProphecyListBean.RankingBean> list = adapter.getData();
                if (list==null||list.isEmpty()){
                    return;
                }

                boolean dataChange = false;
                // Every row is checked, so repeated entries for the same user all change. A single
                // full redraw happens only if at least one value actually changed.
                for (ProphecyListBean.RankingBean bean : list) {
                    if (bean != null) {
                        if (followState.getUserId().equals(bean.getUserId())) {
                            if (bean.isAttention != followState.isFollow()) {
                                bean.setAttention(followState.isFollow());
                                dataChange = true;
                            }
                        }
                    }
                }

                if (dataChange) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns false for an empty uid. With no logged-in user, myUid stays "" and cannot equal a
     * non-empty uid.
     */
    private boolean isSelf(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }

        String myUid = "";
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            myUid = userInfo.getUid() + "";
        }

        return uid.equals(myUid);
    }

    private void onAttentionClick(ProphecyListBean.RankingBean bean, final int position) {
        int userId = 0;
        // An empty or non-numeric userId leaves 0. For example, "abc" sends 0 to the ViewModel.
        try {
            if (!TextUtils.isEmpty(bean.userId)){
                userId = Integer.parseInt(bean.userId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Compares the parsed number rendered back as text, so a stored id of "007" is checked as
        // "7".
        if (isSelf(userId + "")) {
            ToastUtils.showToast(AppUtils.getString2(R.string.x_5));
            return;
        }

        // Sends the row's current follow state together with the numeric id.
        mPresenter.attentionAction(userId, bean.isAttention, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                if (data == null) {
                    return;
                }
                List<ProphecyListBean.RankingBean> list = adapter.getData();
                // The position was captured at click time; if the list has shrunk since, the
                // update and toast are skipped. The reply goes to the clicked bean, and its row is
                // redrawn only if it still holds that bean; the event below updates a new list.
                if (!list.isEmpty() && position < list.size()) {
                    ProphecyListBean.RankingBean rankingBean = bean;
                    rankingBean.isAttention = data.isIsAttention();
                    if (list.get(position) == bean) {
                        adapter.notifyItemChanged(position);
                    }

                    // The toast reflects the state the server returned, not the one the user
                    // requested.
                    if (data.isIsAttention()) {
                        ToastUtils.showToast(AppUtils.getString2(R.string.x_b));
                    } else {
                        ToastUtils.showToast(AppUtils.getString2(R.string.x_s));
                    }
                    // The observer registered in bindEvent receives this. It finds the clicked
                    // bean already updated, so only other rows for the same user change.
                    FollowState.postFollowChangeEvent(rankingBean.isAttention,bean.userId + "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Shows the server's message when there is one, otherwise a default string.
                String defaultMsg = AppUtils.getString2(R.string.m_w);
                ToastUtils.showToast(TextUtils.isEmpty(errMsg) ? defaultMsg : errMsg);
            }
        });
    }


}
