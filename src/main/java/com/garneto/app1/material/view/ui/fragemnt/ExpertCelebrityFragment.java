/*
 * Shows one expert ranking list. The ranking kind comes from the tabIndex argument and the date
 * range comes from the tab widget. Every load goes through loadData or the pull-to-refresh
 * listener: the view model gets the filters, refreshes, and posts results to refreshData or
 * loadMoreData, whose observers in bindEvent apply them to the shared adapter. A follow tap calls
 * the view model's attentionAction, updates the tapped row and broadcasts a FollowState event, and
 * the registered FollowState observer copies such events onto every matching row. Rank rule data
 * arrives separately and decides whether the tab widget shows its rule description.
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
import com.garneto.app1.material.model.entity.MaterialRankRule;
import com.garneto.app1.material.model.entity.ProphecyListBean;
import com.garneto.app1.material.model.vm.ExpertCelebrityVM;
import com.garneto.app1.material.view.ui.adapter.ExpertCelebrityAdapter;
import com.garneto.app1.material.view.widget.MaterialTabLayout;
import com.garneto.app1.material.view.widget.RankingRuleDialog;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家榜单列表
 */
public class ExpertCelebrityFragment extends BaseRefreshFragment {


    private PlaceholderView placeholder;
    private RecyclerView rvMaterialList;
    private MaterialTabLayout mtlTab;
    private SmartRefreshLayout smRefresh;
    private ExpertCelebrityVM mPresenter;
    /**
     * Overwritten by getIntentData from tabIndex, and read only by loadData when it passes params
     * to the view model.
     */
    private String rankType = "RESPONSE";//综合默认
    /**
     * Set to TEN or WEEK by the tab widget's click listener, then passed with rankType in
     * loadData.
     */
    private String dateRange = "WEEK";//天数
    /**
     * Holds the last rule that loaded successfully; a later response with no rule data keeps it.
     */
    private MaterialRankRule rankRule;
    /**
     * Created with the fragment and never reassigned, so the observers and clearAdapterData always
     * have an adapter, and its one list is reused across refreshes.
     */
    private ExpertCelebrityAdapter adapter = new ExpertCelebrityAdapter(new ArrayList<>());
    /**
     * Stays 1 when no argument was given, and is also handed to the adapter as its item type.
     */
    private int tabIndex = 1;

    /**
     * Empties the backing list and notifies the adapter; the rows reappear when the refresh
     * result arrives.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Maps tabIndex to rankType: 1 gives WIN, 3 gives STREAK, and any other value, such as 2,
     * gives RESPONSE. A fragment created without arguments keeps tabIndex 1 and so shows WIN, not
     * the field's initial RESPONSE.
     */
    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            tabIndex = bundle.getInt("tabIndex", 1);
        }
        switch (tabIndex) {
            case 1://胜率榜
                rankType = "WIN";
                break;
            case 3://连红榜
                rankType = "STREAK";
                break;
            default://综合
                rankType = "RESPONSE";
                break;
        }
    }

    /**
     * Stores tabIndex in the arguments so getIntentData can read it back, including when the
     * system recreates the fragment.
     */
    public static ExpertCelebrityFragment newInstance(int tabIndex) {
        ExpertCelebrityFragment fragment = new ExpertCelebrityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initVM() {
        mPresenter = getViewModel(ExpertCelebrityVM.class);
    }


    @Override
    protected void bindEvent() {
        mtlTab.setOnMaterialClickListener(new MaterialTabLayout.onMaterialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VibratorManager.INSTANCE.vibrate();
                // Position 66 selects TEN and 77 selects WEEK; any other position falls back to
                // WEEK, and every tap reloads the first page.
                switch (position) {
                    case 66:
                        //旬
                        dateRange = "TEN";
                        break;
                    case 77:
                        //周
                        dateRange = "WEEK";
                        break;
                    default:
                        dateRange = "WEEK";
                        break;
                }
                loadData();
            }
        });
        mtlTab.addDialogShowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankingRuleDialog dialog = new RankingRuleDialog(mContext);
                dialog.bindRule(rankRule);
            }
        });
        //刷新
        mPresenter.refreshData.observe(this, (Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>)
                result -> {
                    // Both the refresh and load-more indicators are stopped before the null check,
                    // so a null result never leaves a spinner running.
                    hidePageLoading();
                    getSmartRefreshLayout().finishLoadMore();
                    getSmartRefreshLayout().finishRefresh();
                    if (result == null) {
                        return;
                    }
                    // On success the list is replaced, and load more is enabled only when rows
                    // came back; an empty list disables paging and shows the empty placeholder. A
                    // failure clears the rows and shows the same placeholder.
                    if (result.isSucceeded()) {
                        if (adapter.getData() != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setNewData(result.getData());
                        boolean isTotal = adapter.getData() != null && adapter.getData().size() > 0;
                        getSmartRefreshLayout().setEnableLoadMore(isTotal);
                        if (!isTotal) {
                            showPageEmpty(AppUtils.getString2(R.string.m_y));
                        }
                    } else {
                        //刷新失败
                        adapter.setNewData(new ArrayList<>());
                        getSmartRefreshLayout().setEnableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    }

                });
        // 加载更多数据消息监听
        mPresenter.loadMoreData.observe(this, (Observer<LiveDataResult<List<ProphecyListBean.RankingBean>>>)
                result -> {
                    hidePageLoading();
                    getSmartRefreshLayout().finishLoadMore();
                    getSmartRefreshLayout().finishRefresh();
                    if (result == null) {
                        return;
                    }
                    // New rows are appended to the current list, so earlier pages stay visible.
                    if (result.isSucceeded()) {
                        if (adapter.getData() != null) {
                            adapter.getData().addAll(result.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setNewData(result.getData());
                        }
                    } else {
                        // An error code of Integer.MAX_VALUE marks the end of paging and shows the
                        // no-more-data footer; other failures only stop the indicators and keep
                        // the rows already shown.
                        if (result.getErrorCode() == Integer.MAX_VALUE) {
                            getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            return;
                        }
                    }
                });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Per-listener timestamp used to drop follow taps that come less than 1000 ms after
            // the previous accepted one.
            private long lastClickTime;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from the row lookup or navigation is caught and printed, so a
                // stale position does not crash the tap handler.
                try {
                    ProphecyListBean.RankingBean item = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                    if (item == null) {
                        return;
                    }
                    int viewId = view.getId();
                    // The avatar opens the user's detail page. The follow button needs a login;
                    // when logged out it opens the login screen, and the 1000 ms debounce applies
                    // only to logged-in taps.
                    if (viewId == R.id.iv_expert_icon) {
                        NavigateToDetailUtil.toUserDetail(getActivity(), item.userId + "", 3);
                    } else if (viewId == R.id.flow_expert_attention) {
                        VibratorManager.INSTANCE.vibrate();
                        if (LoginManager.isLogin()) {
                            if (System.currentTimeMillis() - lastClickTime < 1000) {
                                return;
                            }
                            lastClickTime = System.currentTimeMillis();
                            onAttentionClick(item, position);//关注
                        } else {
                            NavigateToDetailUtil.toLogin(getActivity());
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere else on a row opens the same user detail page as the avatar.
                ProphecyListBean.RankingBean item = (ProphecyListBean.RankingBean) adapter.getData().get(position);
                if (item == null) {
                    return;
                }

                NavigateToDetailUtil.toUserDetail(getActivity(), item.userId + "", 3);

            }
        });

        //关注变化：这里的地方，要通知哦
        FollowState.registerFollowChangeEvent(this, (Observer<FollowState>) state -> {
            // Follow events from anywhere in the app are matched by user id against every loaded
            // row.
            if (state == null
                    || TextUtils.isEmpty(state.getUserId())
                    || adapter == null) {
                return;
            }
            List<ProphecyListBean.RankingBean> list = adapter.getData();
            if (list == null || list.isEmpty()) {
                return;
            }
            //同步关注状态
            boolean isFind = false;
            for (ProphecyListBean.RankingBean item : list) {
                if (item == null) {
                    continue;
                }
                if (state.getUserId().equals(item.getUserId())) {
                    // Only rows whose follow state actually differs are changed, and one full
                    // notify covers all of them.
                    if (item.isAttention != state.isFollow()) {
                        isFind = true;
                        item.setAttention(state.isFollow());
                    }
                }
            }
            if (isFind) {
                adapter.notifyDataSetChanged();
            }

        });

        //榜单规则
        mPresenter.rankRuleData.observe(this, (Observer<LiveDataResult<MaterialRankRule>>) result -> {
            // A failed or null response leaves the previous rule in place, and the tab widget's
            // description shows only while some rule has been loaded.
            if (result == null || !result.isSucceeded()) {
                return;
            }
            MaterialRankRule temp = result.getData();
            if (temp != null) {
                rankRule = temp;
            }
            mtlTab.setDescVisible(rankRule != null);
        });

    }

    /**
     * Compares the given id string with the logged-in user's uid; an empty id, or no logged-in
     * user, gives false.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        UserInfo userInfo = LoginManager.getUserInfo();
        String uid = "";
        if (userInfo != null && userInfo.getUid() != null) {
            uid = userInfo.getUid() + "";
        }

        return userId.equals(uid);
    }

    /**
     * 关注按钮
     */
    private void onAttentionClick(ProphecyListBean.RankingBean item, int position) {

        // The row's id is parsed to an int for the follow call, and an empty or non-numeric id
        // leaves it at 0. For example, "123" becomes 123, and isSelf then compares "123" with the
        // current uid.
        int otherUserId = 0;
        try {
            if (!TextUtils.isEmpty(item.userId)) {
                otherUserId = Integer.parseInt(item.userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Following oneself is refused with a toast before any request is made.
        if (isSelf(otherUserId + "")) {
            ToastUtils.show(AppUtils.getString2(R.string.x_5));
            return;
        }
        // The row's current isAttention is sent with the request, and the response's isIsAttention
        // becomes the row's new state.
        mPresenter.attentionAction(otherUserId, item.isAttention, new ApiCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                if (result != null) {
                    List<ProphecyListBean.RankingBean> datas = adapter.getData();
                    // The list may have been refreshed while the request ran. The row is found
                    // again by indexOf so only its current position is redrawn; a row no longer in
                    // the list is updated but not redrawn.
                    if (datas.isEmpty() || position >= datas.size()) {
                        return;
                    }
                    ProphecyListBean.RankingBean temp = item;
                    temp.isAttention = result.isIsAttention();
                    int index = datas.indexOf(item);
                    if (index >= 0) {
                        adapter.notifyItemChanged(index);
                    }
                    if (result.isIsAttention()) {
                        ToastUtils.show(AppUtils.getString2(R.string.x_b));
                    } else {
                        ToastUtils.show(AppUtils.getString2(R.string.x_s));
                    }

                    //发送关注事件
                    FollowState.postFollowChangeEvent(temp.isAttention, item.userId + "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Shows the server message when there is one, otherwise a generic string resource.
                String defaultError = AppUtils.getString2(R.string.m_w);
                ToastUtils.show(TextUtils.isEmpty(errMsg) ? defaultError : errMsg);
            }
        });
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // Params are set before refresh so the request uses the current rankType and dateRange,
        // and the old ranking is cleared so it is not shown under the loading page.
        showPageLoading();
        mPresenter.setParams(rankType, dateRange);
        clearAdapterData();
        mPresenter.refresh();

        //获取榜单规则说明数据
        mPresenter.getRankRule("2");
    }


    @Override
    protected void initData() {
        loadData();
    }


    @Override
    protected void processClick(View view) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.b_v;
    }

    @Override
    protected void initView() {
        mtlTab = findView(R.id.mtl_Tab);
        smRefresh = findView(R.id.smartRefreshLayout);
        // Load more is turned on here, but initRefreshView, called next, turns it off again until
        // a refresh result decides.
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        rvMaterialList = findView(R.id.recyclerView);
        adapter.setItemType(tabIndex);
        rvMaterialList.setAdapter(adapter);
        placeholder = findView(R.id.placeholder);
        // Under a non-default skin the placeholder gets a fixed background color in place of the
        // layout's.
        if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            placeholder.setBackgroundColor(getResources().getColor(R.color.color_F3F3F3));
        }

    }

    @Override
    protected void initRefreshView() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().setRefreshHeader(getRefreshHeader());
            getSmartRefreshLayout().setRefreshFooter(getRefreshFooter());
            enableLoadMore(false);
            enableAutoLoadMore(true);
            // Pull-to-refresh and scroll-to-bottom are routed to onRefreshData and onLoadMoreData.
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
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smRefresh;
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }


    /**
     * 加载更多数据
     */
    @Override
    protected void onLoadMoreData() {
        // Results arrive through the loadMoreData observer set up in bindEvent.
        mPresenter.loadMore();
    }

    /**
     * 刷新数据
     */
    @Override
    protected void onRefreshData() {
        // Unlike loadData, this keeps the last params, shows no loading page and does not fetch
        // the rank rule again. Load more is turned back on in case an earlier empty or failed
        // result turned it off, and the refresh observer sets it again from the new rows.
        clearAdapterData();
        mPresenter.refresh();
        smRefresh.setEnableLoadMore(true);
    }


}
