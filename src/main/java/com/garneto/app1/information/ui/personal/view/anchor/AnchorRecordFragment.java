/*
 * Shows an anchor's recorded broadcasts as a paged list that plays a recording when a child view
 * in an item is tapped. initVM reads AnchorZoneParams from the arguments and passes them to the
 * presenter. initView finds the views and creates the adapter. bindEvent uses mPresenter,
 * placeholder and releaseAdapter, so it depends on initVM and initView having run. The presenter's
 * refresh and loadMore calls report back through two LiveData fields, and both observers call an
 * empty hook (onRefreshFinish or onloadMorefinish) that subclasses override.
 */
package com.garneto.app1.information.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.anchor.AnchorRecordBean;
import com.garneto.app1.anchor.AnchorRecordGroup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.smartrefresh.CustomClassicsFooter;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.information.data.LiveVideoParams;
import com.garneto.app1.information.ui.personal.adapter.anchor.AnchorRecordNewAdapter;
import com.garneto.app1.information.ui.personal.vm.anchor.AnchorRecordPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnchorRecordFragment extends BaseRefreshFragment {

    private SmartRefreshLayout smartRefreshLayout;
    protected RecyclerView recyclerView;
    private AnchorRecordNewAdapter releaseAdapter;
    private PlaceholderView placeholder;

    /**
     * Created in initVM; results of refresh and loadMore arrive through its refreshData and
     * loadMoreData, which bindEvent observes.
     */
    private AnchorRecordPresenter mPresenter;
    /**
     * Protected so subclasses can build their bus channel names from it. It stays null when the
     * fragment has no arguments bundle.
     */
    protected AnchorZoneParams params;


    /**
     * Stores the params under "params", the key initVM reads back; the newInstance of subclasses
     * also uses this method.
     */
    protected static Bundle getBundle(AnchorZoneParams params){
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        return args;
    }

    public static AnchorRecordFragment newInstance(AnchorZoneParams params){
        AnchorRecordFragment fragment = new AnchorRecordFragment();
        Bundle args = getBundle(params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // Retrying from the error placeholder runs the same refresh as a pull-down.
        placeholder.setPageErrorRetryListener(v ->{
            mPresenter.refresh();
        });

        releaseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The item is used only when it is an AnchorRecordBean; any other row type is
                    // ignored.
                    Object object1 = adapter.getData().get(position);
                    if (object1 != null && object1 instanceof AnchorRecordBean) {
                        AnchorRecordBean recordBean = (AnchorRecordBean) object1;
                        String playUrl = "";
                        // If reading the record address throws, the exception is logged, playUrl
                        // keeps its initial value, and navigation still happens.
                        try {
                            playUrl = recordBean.getRecordAddr().getCanPlayUrl();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        // This local params shadows the field, so the fragment's own
                        // AnchorZoneParams is reached through AnchorRecordFragment.this.params.
                        LiveVideoParams params = new LiveVideoParams();
                        params.setAnchorId(AnchorRecordFragment.this.params.getAnchorId());
                        params.setUserId(AnchorRecordFragment.this.params.getUserId());
                        params.setPlayUrl(playUrl);
                        params.setTitle(recordBean.getTitle());
                        params.setThumbUrl(recordBean.getRecordImg());
                        // Appending "" turns the numeric id into the String the player params
                        // take.
                        params.setRecordId(recordBean.getId() + "");
                        params.setLeagueId(recordBean.getLeagueId());

                        // Opens the player route with the built params as a serializable extra,
                        // using the host activity as the navigation context.
                        ARouter.getInstance().build("/LIVE/LiveVideoActivity")
                                .withSerializable("params", params)
                                .navigation(getActivity());
                    }
                } catch (Exception e) {
                    // Any other failure, such as a position outside the data, is logged and the
                    // tap is dropped.
                    e.printStackTrace();
                }

            }
        });

        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorRecordGroup>> result) {

                // The loading and refresh indicators close before the null check, so a null result
                // still clears them. resetNoMoreData clears an earlier end-of-list state so that
                // load-more can work again after a refresh.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();

                // The hook runs for every result, including null and failed ones, so subclasses
                // always get their refresh-end signal.
                onRefreshFinish();

                if (result == null){
                    return;
                }

                boolean hasData = false;

                if (result.isSucceeded()){
                    if (releaseAdapter.getData() != null) {
                        // The old list is cleared and redrawn before setNewData replaces it.
                        releaseAdapter.getData().clear();
                        releaseAdapter.notifyDataSetChanged();
                    }

                    releaseAdapter.setNewData(result.getData());
                    if (releaseAdapter.getData() != null && releaseAdapter.getData().size() > 0){
                        hasData = true;
                    }

                    // Load-more is enabled only when the first page has items; for example, a page
                    // of 0 items leaves load-more off and shows the empty page.
                    getSmartRefreshLayout().setEnableLoadMore(hasData);
                    if (!hasData) {
                        showPageEmpty(AppUtils.getString2(R.string.y_m));
                    }
                }else {
                    // A failed refresh is treated like an empty result: no items, no load-more,
                    // and the same empty message.
                    releaseAdapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.y_m));
                }
            }
        });

        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<AnchorRecordGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorRecordGroup>> result) {
                // Unlike refresh, this path does not reset the no-more-data state, so an
                // end-of-list footer stays until the next refresh.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();

                onloadMorefinish();

                if (result == null){
                    return;
                }
                if (result.isSucceeded()){
                    // With no current list, the page becomes the list; otherwise it is appended in
                    // place and the whole adapter is redrawn.
                    if (releaseAdapter.getData() == null) {
                        releaseAdapter.setNewData(result.getData());
                    }else {
                        releaseAdapter.getData().addAll(result.getData());
                        releaseAdapter.notifyDataSetChanged();
                    }
                }else{

                    // Integer.MAX_VALUE marks the end of the list
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        // Any other error code only closes the footer, so load-more can be tried
                        // again.
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    /**
     * Called from the refresh observer before the result is checked; subclasses override it to
     * announce the end of a refresh.
     */
    protected void onRefreshFinish(){

    }

    /**
     * Called from the load-more observer before the result is checked, with the same purpose for
     * load-more.
     */
    protected void onloadMorefinish(){

    }

    @Override
    protected int getLayoutId() {
        return R.layout.b_l;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public boolean enableLazyData() {
        // Returns true to the base class's lazy-data switch.
        return true;
    }

    @Override
    protected void initData() {
        // The full-page loader shown here is hidden by whichever observer receives the result.
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();

        Bundle args = getArguments();
        if (args != null){
            Serializable serializable = args.getSerializable("params");
            // Arguments that hold no AnchorZoneParams under "params" fall back to a new default
            // instance.
            if (serializable != null && serializable instanceof AnchorZoneParams){
                params = (AnchorZoneParams) serializable;
            }else {
                params = new AnchorZoneParams();
            }
        }

        mPresenter = getViewModel(AnchorRecordPresenter.class);
        // The presenter receives the same params object that subclasses later read for their bus
        // keys.
        mPresenter.setParams(params);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        placeholder = findView(R.id.placeholder);

        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with an empty list; the refresh observer fills it.
        releaseAdapter = new AnchorRecordNewAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(releaseAdapter);

        // Runs after the header and footer are set. The next statement casts the footer to
        // CustomClassicsFooter to set its end-of-list text, which throws if getRefreshFooter
        // returns another type.
        initRefreshView();

        ((CustomClassicsFooter)smartRefreshLayout.getRefreshFooter()).setTextNothing(
                AppUtils.getString2(R.string.f_l));

        // Load-more stays off until a refresh returns at least one item.
        enableLoadMore(false);
    }

    @Override
    protected void onLoadMoreData() {
       mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }
}
