/*
 * Shows one user's pages of InfoNews items in a RecyclerView with pull-to-refresh and load-more.
 * initVM hands the user id from the arguments to InfoAuditVM, and initData starts the first
 * refresh. Two LiveData observers receive the results: they clear each item's gray flag, run
 * setDataClassification, then either replace or append the adapter's data. The placeholder shows
 * loading, empty and error states. An AutoPlayPresenter attached to the list plays an item when it
 * is clicked and releases it when the fragment pauses or is hidden. bindEvent needs the adapter
 * created in initView, so initView must run first.
 */
package com.garneto.app1.information.ui.personal.view.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.smartrefresh.CustomClassicsFooter;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.community.bean.InfoPlayInfo;
import com.garneto.app1.information.ui.community.presenter.AutoPlayPresenter;
import com.garneto.app1.information.ui.personal.adapter.info.InfoAuditAdapter;
import com.garneto.app1.information.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.garneto.app1.information.ui.personal.vm.info.InfoAuditVM;
import com.garneto.app1.information.widget.GoodView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class InfoAuditFragment extends BaseRefreshFragment {
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Passed to the adapter as its initial backing list.
     */
    private List<InfoNews> dataList = new ArrayList<>();
    private InfoAuditAdapter quickAdapter;
    private CompositeDisposable compositeDisposable;

    private InfoAuditVM infoAuditVM;
    private AutoPlayPresenter playPresenter;

    private GoodView goodView;
    private void initDataObserver() {
        // onDataLoadComplete runs before the null check, so the spinners stop even when no result
        // arrives.
        infoAuditVM.refreshData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) return;
            if (result.isSucceeded()) {
                List<InfoNews> list = result.getData();
                // A successful but empty page leaves the adapter's current items in place.
                if (list != null && list.size() > 0) {

                    int mSize = list.size();
                    for (int i = 0; i < mSize; i++) {
                        list.get(i).setGray(false);
                    }

                    // Gray flags are reset before classification, so every new item starts
                    // ungrayed.
                    list = infoAuditVM.setDataClassification(list);
                    quickAdapter.setNewData(list);
                }
                // Load-more is enabled only while the adapter holds items; for example, a first
                // refresh returning 0 items leaves 0 rows, disables load-more and shows the empty
                // page.
                boolean enableLoadMore = quickAdapter.getData() != null && quickAdapter.getData().size() > 0;
                enableLoadMore(enableLoadMore);
                if (!enableLoadMore) {
                    showPageEmpty(AppUtils.getString2(R.string.m_y));
                }
            } else {
                // A MIN_VALUE error code, or any failure while the network is connected, clears
                // the list and shows the empty page. Only an offline failure shows the error page,
                // whose retry listener is set in initReLoadEvent.
                if (result.getErrorCode() == Integer.MIN_VALUE) {
                    quickAdapter.setNewData(new ArrayList());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.m_y));
                } else {
                    if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                        quickAdapter.setNewData(new ArrayList());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.m_y));
                    } else {
                        showPageError(result.getErrorMsg());
                    }
                }

            }
        });
        infoAuditVM.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) return;
            if (result.isSucceeded()) {
                List<InfoNews> list = result.getData();
                if (list != null && list.size() > 0) {
                    int mSize = list.size();
                    for (int i = 0; i < mSize; i++) {
                        list.get(i).setGray(false);
                    }

                    // Appended pages go through the same gray reset and classification as a
                    // refresh.
                    list = infoAuditVM.setDataClassification(list);

                    // With no list in the adapter the page becomes its data; otherwise it is
                    // appended in place and every row is rebound.
                    if (quickAdapter.getData() == null) {
                        quickAdapter.replaceData(list);
                    } else {
                        quickAdapter.getData().addAll(list);
                        quickAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Any other load-more failure only stops the footer spinner through
                // onDataLoadComplete.
                if (result.getErrorCode() == Integer.MAX_VALUE) { //没有更多数据
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retried result is delivered to the refreshData observer like any other
                // refresh.
                showPageLoading();
                infoAuditVM.refresh();
            }
        });
    }

    /**
     * The "userId" key must match the key initVM reads back.
     */
    public static InfoAuditFragment newInstance(String userid) {
        InfoAuditFragment fragment = new InfoAuditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends the page loader and both refresh indicators, whichever request finished.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Only losing visibility has an effect, releasing the player; regaining visibility does not
     * resume playback.
     */
    private void onVisibility(boolean userVisibleHint) {
        if (playPresenter != null) {
            if (!userVisibleHint) playPresenter.release();
        }
    }

    @Override
    protected void bindEvent() {
        // Cleared again in onDestroy.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        // 重新加载事件
        initReLoadEvent();

        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemChildClick(int position) {
                // The presenter is created only in initData, hence the null check.
                if (playPresenter != null) playPresenter.playPosition(position);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_t;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        // The refresh is requested before the player is created and attached to the list.
        infoAuditVM.refresh();

        playPresenter = new AutoPlayPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoAuditVM = getViewModel(InfoAuditVM.class);
        Bundle bundle = getArguments();
        // Without arguments the view model never receives a user id.
        if (bundle != null) {
            String userId = bundle.getString("userId");
            infoAuditVM.setUserid(userId);
        }
    }

    @Override
    protected void initView() {
        //点赞效果
        goodView = new GoodView(getActivity());
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.e_st));

        placeholder = findView(R.id.placeholder);
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        recyclerView = findView(R.id.recyclerView);
        //初始化刷新控件
        initRefreshView();

        quickAdapter = new InfoAuditAdapter(getActivity(), dataList, "");
        recyclerView.setAdapter(quickAdapter);
        // Load-more stays off until the refresh observer finds items to enable it.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();

        if (playPresenter != null) {
            // Destruction pauses the player; onPause has already released it through onVisibility.
            playPresenter.pause();
        }
    }

    @Override
    protected void onLoadMoreData() {
        // The next page arrives through the loadMoreData observer.
        infoAuditVM.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause is treated like becoming hidden, so playback is released.
        onVisibility(false);
    }

    @Override
    protected void onRefreshData() {
        // The result replaces the list through the refreshData observer.
        infoAuditVM.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint so the player is released when the page is hidden.
        onVisibility(isVisibleToUser);
    }
}
