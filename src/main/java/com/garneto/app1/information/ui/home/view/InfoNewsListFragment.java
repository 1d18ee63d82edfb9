/*
 * Drives a plain news list tab with the same load cycle as the hot list: refresh and loadMore
 * first copy the current fields into an InfoListParam for InfoNewsListVM and then start the load.
 * Two observers turn refresh and load-more results into list, empty or error pages. There is no
 * header, publish button or event-bus handling.
 */
package com.garneto.app1.information.ui.home.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.ui.home.adapter.InfoNewsListAdapter;
import com.garneto.app1.information.ui.home.bean.InfoListParam;
import com.garneto.app1.information.ui.home.vm.InfoNewsListVM;

import java.util.ArrayList;
import java.util.List;

public class InfoNewsListFragment extends BaseInfoListFragment {

    private InfoNewsListVM infoNewsListVM;

    /**
     * True only until the first setLoadParams call, so only the first load asks the VM for cached
     * data.
     */
    private boolean initLoad = true;

    @Override
    public InfoNewsListAdapter getAdapter() {
        return new InfoNewsListAdapter(new ArrayList<>(), labelType);
    }

    /**
     * Stores the arguments under the same keys as the hot list fragment, with parentId under
     * TAB_ID.
     */
    public static InfoNewsListFragment newInstance(String parentId, int labelType, String cateId,String mediaType, String sportType) {
        InfoNewsListFragment infoNewsListFragment = new InfoNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", labelType);
        bundle.putString("TAB_ID", parentId);
        bundle.putString("CATEGORYID", cateId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        infoNewsListFragment.setArguments(bundle);
        return infoNewsListFragment;
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Must run before refresh, loadMore or initDataObserver, all of which use infoNewsListVM.
        infoNewsListVM = getViewModel(InfoNewsListVM.class);
    }

    /**
     * Called before each load, so the current targetId and the one-time cache flag go with every
     * request.
     */
    private void setLoadParams() {
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, targetId, mediaType);
        infoNewsListVM.setLoadParams(infoListParam);
        infoNewsListVM.setFromCache(initLoad);
        initLoad = false;
    }

    @Override
    public void refresh() {
        setLoadParams();
        infoNewsListVM.refresh();
    }

    @Override
    public void loadMore() {
        setLoadParams();
        infoNewsListVM.loadMore();
    }

    @Override
    public void initDataObserver() {
        infoNewsListVM.refreshData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(LiveDataResult<List<InfoNews>> listLiveDataResult) {
                // Ends the loading state before anything else, even for a null result.
                onDataLoadComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<InfoNews> infoNewsList = listLiveDataResult.getData();
                    boolean hasData = false;
                    if (infoNewsList != null && infoNewsList.size() > 0) {
                        hasData = true;
                        targetId = infoNewsList.get(0).getId();
                        mAdapter.setNewData(setNewsShadowType(infoNewsList));
                    }
                    setEnableLoadMore(hasData);
                    // Unlike the hot list, any successful refresh with no items shows the empty
                    // page; there is no tag check. The old items remain in the adapter.
                    if (!hasData) {
                        showPageEmpty(getString(R.string.no_data));
                    }
                } else {
                    // Error code Integer.MIN_VALUE, or any error while the network is up, clears
                    // the list and shows the empty page; a failure with no network shows the error
                    // message.
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                        mAdapter.setNewData(new ArrayList());
                        setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.no_data));
                    } else if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        mAdapter.setNewData(new ArrayList());
                        setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.no_data));
                    } else {
                        showPageError(listLiveDataResult.getErrorMsg());
                    }
                }
            }
        });
        infoNewsListVM.loadMoreData.observe(this, new Observer<LiveDataResult<List<InfoNews>>>() {
            @Override
            public void onChanged(LiveDataResult<List<InfoNews>> listLiveDataResult) {
                onDataLoadComplete();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    List<InfoNews> infoNewsList = listLiveDataResult.getData();
                    if (infoNewsList != null && infoNewsList.size() > 0) {
                        infoNewsList = setNewsShadowType(infoNewsList);
                        // Appends the page to the existing list and rebinds everything, or
                        // installs it as the data when the adapter has no list yet.
                        if (mAdapter.getData() == null) {
                            mAdapter.setNewData(infoNewsList);
                        } else {
                            mAdapter.getData().addAll(infoNewsList);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Integer.MAX_VALUE ends paging; other load-more failures change nothing.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

}
