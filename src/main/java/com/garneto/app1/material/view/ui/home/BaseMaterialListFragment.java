/*
 * Shared base for fragments that show a paged list of MaterialData items. initVM reads
 * MaterialParams from the fragment arguments. bindEvent then routes the presenter's refresh and
 * load-more LiveData into handleRefresh and handleLoadMore, which fill the adapter and drive the
 * SmartRefreshLayout and the placeholder pages. Item taps open a detail page, and taps on the user
 * area open a profile. Two global bus keys, buy success and publish success, are forwarded to the
 * onEventRefresh hook, which subclasses override. Subclasses supply the presenter, the layout, the
 * views and the adapter.
 */
package com.garneto.app1.material.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.view.InformationPersonalActivityNew;
import com.garneto.app1.material.model.entity.EventMtlBuyBean;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.MaterialPublishSuccessEvent;
import com.garneto.app1.material.view.ui.adapter.MaterialAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 素材列表页面  基类
 * <p>
 * ps:不要直接使用这个类 无数据空白页;
 */

public abstract class BaseMaterialListFragment extends BaseRefreshFragment {

    // param
    protected String anchorUserId = "";
    /**
     * Never null after initVM: it falls back to a fresh MaterialParams when the arguments are
     * missing or hold another type.
     */
    protected MaterialParams params;

    /**
     * Subclasses must create this in initView; bindEvent attaches the click listeners only if it
     * already exists.
     */
    protected MaterialAdapter adapter;


    /**
     * 绑定事件
     */
    @Override
    protected void bindEvent() {
        // getPresenter is abstract and may return null, so LiveData observation is skipped
        // entirely in that case.
        if (getPresenter() != null) {
            // Observed with the fragment as lifecycle owner, so results are delivered only while
            // the fragment is active.
            getPresenter().refreshData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MaterialData>> listLiveDataResult) {
                    handleRefresh(listLiveDataResult);
                }
            });

            getPresenter().loadMoreData.observe(this, new Observer<LiveDataResult<List<MaterialData>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MaterialData>> listLiveDataResult) {
                    handleLoadMore(listLiveDataResult);
                }
            });

        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener's adapter parameter shadows the field; the field is passed
                    // instead so the hook receives the typed MaterialAdapter.
                    onAdapterItemChildClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onAdapterItemClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });
        }


        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class).observe(this, new Observer<EventMtlBuyBean>() {
            @Override
            public void onChanged(EventMtlBuyBean materialBuyData) {
                // A null event still triggers a refresh, with an empty proId.
                String proId = "";
                if (materialBuyData != null) {
                    proId = materialBuyData.getProId();
                }
                // Buy success passes the product id with index 1, while publish success below
                // passes "" with index 0; subclasses decide what the two values mean.
                onEventRefresh(proId, 1);
            }
        });

        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent materialBuyData) {
                onEventRefresh("", 0);
            }
        });
    }

    /**
     * Default hook does nothing, so a list that does not override it ignores both bus events.
     */
    protected void onEventRefresh(String proId, int index) {

    }


    @Override
    protected void processClick(View view) {

    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMoreData() {
        if (getPresenter() != null) {
            getPresenter().loadMore();
        }
    }

    /**
     * 刷新
     */
    @Override
    protected void onRefreshData() {
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    /**
     * 初始化 ViewModel
     */
    @Override
    public void initVM() {
        // Reads the "params" key that the subclasses' newInstance methods write.
        Bundle args = getArguments();
        if (null != args) {
            Serializable serializable = args.getSerializable("params");
            if (serializable != null && serializable instanceof MaterialParams) {
                params = (MaterialParams) serializable;
            }
        }

        if (params == null) {
            params = new MaterialParams();
        }

        // anchorUserId stays "" unless the params carry a non-blank value.
        if (!StringUtils.isBlank(params.getAnchorUserId())) {
            anchorUserId = params.getAnchorUserId();
        }
    }


    /**
     * 跳转素材详情页
     *
     * @param id 投稿id
     */
    protected void toDetail(String id) {
        NavigateToDetailUtil.navigateToDetail(getActivity(),id);
    }

    /**
     * @return 暂无数据 提示文案
     */
    protected String getEmptyMsg() {
        return getString(R.string.m_y);
    }

    /**
     * 处理刷新
     *
     * @param listLiveDataResult
     */
    protected void handleRefresh(LiveDataResult<List<MaterialData>> listLiveDataResult) {
        // Both footer and header spinners are stopped, and no-more-data is reset, on every outcome
        // so a new load-more can start after a refresh.
        hidePageLoading();
        getSmartRefreshLayout().finishLoadMore_2();
        getSmartRefreshLayout().finishRefresh_2();
        getSmartRefreshLayout().resetNoMoreData();
        if (listLiveDataResult != null && adapter != null) {
            if (listLiveDataResult.isSucceeded()) {
                List<MaterialData> mData = adapter.getData();
                if (mData != null) {
                    // The old items are cleared and redrawn before the new page is appended into
                    // the same list object.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    mData = new ArrayList<>();
                }

                mData.addAll(listLiveDataResult.getData());
                if (!mData.isEmpty()) {
                    adapter.notifyDataSetChanged();
                } else {
                    showPageEmpty(getEmptyMsg());
                }
                // Load-more is enabled only when the first page returned at least one item; an
                // empty page leaves it off.
                getSmartRefreshLayout().setEnableLoadMore_2(!mData.isEmpty());
            } else {
                // On failure the list is emptied and load-more turned off. Error code
                // Integer.MIN_VALUE shows the empty page, and any other code shows the error page.
                adapter.setNewData(new ArrayList<MaterialData>());
                getSmartRefreshLayout().setEnableLoadMore_2(false);
                if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                    // 没有数据
                    showPageEmpty(getEmptyMsg());
                } else {
                    // 请求失败
                    showPageError(getString(R.string.q_e));
                }

            }
        }
    }

    /**
     * 处理加载更多
     *
     * @param listLiveDataResult
     */
    protected void handleLoadMore(LiveDataResult<List<MaterialData>> listLiveDataResult) {

        hidePageLoading();
        getSmartRefreshLayout().finishLoadMore_2();
        getSmartRefreshLayout().finishRefresh_2();
        if (listLiveDataResult != null && adapter != null) {
            if (listLiveDataResult.isSucceeded()) {
                // A successful page is appended to the existing items; setNewData is used only
                // when the adapter has no list yet.
                if (adapter.getData() == null) {
                    adapter.setNewData(listLiveDataResult.getData());
                } else {
                    adapter.getData().addAll(listLiveDataResult.getData());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Only error code Integer.MAX_VALUE switches the footer to no-more-data; other
                // failures leave the list and footer as they are.
                if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                    getSmartRefreshLayout().finishLoadMoreWithNoMoreData_2();
                }
            }
        }
    }

    /**
     * @param adapter  适配器
     * @param view     具体view
     * @param position 数据逻辑索引;
     */
    protected void onAdapterItemChildClick(MaterialAdapter adapter, View view, int position) {
        MaterialData bean;
        // A stale or out-of-range position is caught and treated as "no item", so the tap is
        // ignored.
        try {
            bean = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        if (bean == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.view_user_info) { //点击用户头像、昵称区域
            // The user id is turned into a string by concatenation; the 3 is passed through
            // unchanged to the profile screen.
            InformationPersonalActivityNew.startActivity(getContext(), bean.getUserId() + "", 3);
        }
    }

    /**
     * @param adapter  适配器
     * @param view     具体view
     * @param position 数据逻辑索引;
     */
    protected void onAdapterItemClick(MaterialAdapter adapter, View view, int position) {
        MaterialData bean;
        try {
            bean = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
            bean = null;
        }
        if (bean == null) {
            return;
        }
        // Relies on mContext being an Activity, unlike toDetail, which uses getActivity().
        NavigateToDetailUtil.navigateToDetail((Activity) mContext, String.valueOf(bean.getId()));
    }

    public abstract LoadMoreVM<MaterialData> getPresenter();

}
