/*
 * Lists news items that match a search query and opens the right detail screen when one is tapped.
 * The query goes from the arguments to the view model. Before a non-empty result reaches the
 * adapter, setNewsShadowType tags each item with a shadow type based on runs of items with the
 * same editor flag. Row taps and child taps take the same path into a detail route.
 */
package com.garneto.app1.main.search.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.garneto.app1.main.search.vm.LiveSearchResultNewsVM;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchResultNewsFragment extends BaseRcvFragment {

    private LiveSearchResultNewsVM mPresenter;
    /**
     * Starts empty. It is filled only with lists that have already passed through
     * setNewsShadowType.
     */
    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());

    public static LiveSearchResultNewsFragment newInstance(String search) {
        Bundle args = new Bundle();
        args.putString("search", search);
        LiveSearchResultNewsFragment fragment = new LiveSearchResultNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return newsAdapter;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveSearchResultNewsVM.class);

        // If there are no arguments, no query is given to the view model.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String s = bundle.getString("search");
            mPresenter.setSearch(s);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        placeholderView.setEmptyImage(R.drawable.k_q8);

        // Gestures are disabled, so loading depends on the view model and refreshSearch.
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    protected void refreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void loadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            List<InfoNews> datas = newsAdapter.getData();

            // A null list or a position past the end does nothing.
            if (datas != null && position < datas.size()) {
                InfoNews news = datas.get(position);
                if (news == null) {
                    return;
                }

                // Media type 0 opens a text detail route, and the route depends on the API level.
                // Levels above LOLLIPOP (21) use NewsTextDetailActivity, and 21 or lower use the
                // Lollipop variant. Any other media type goes to InformationDetailActivity. Every
                // route is given NEWS_ID and IS_REVIEW "2".
                if (news.getMediaType() == 0) {
                    ARouter.getInstance()
                            .build(Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP ?
                                    "/INFORMATION/NewsTextDetailActivity" :
                                    "/INFORMATION/NewsTextDetailActivityLollipop")
                            .withString("NEWS_ID", news.getId())
                            .withString("IS_REVIEW", "2")
                            .navigation(getContext());
                } else {
                    ARouter.getInstance().build("/INFORMATION/InformationDetailActivity")
                            .withString("NEWS_ID", news.getId())
                            .withString("IS_REVIEW", "2")
                            .navigation(getContext());
                }
            }

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on any child view is treated as a tap on the row.
        onItemClick(adapter, view, position);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        mPresenter.refreshData.observe(this, liveDataResult -> {
            // Called first, so the loading state ends even for a null result.
            onDataLoadComplete();
            if (liveDataResult == null) {
                return;
            }
            if (liveDataResult.isSucceeded()) {
                List data = (List) liveDataResult.getData();
                if (data != null && data.size() > 0) {
                    // setNewsShadowType changes the items in place and returns the same list,
                    // which then becomes the adapter data.
                    newsAdapter.setNewData(
                            setNewsShadowType(data)
                    );
                } else {
                    newsAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关头条");
                }
            } else {
                // A failure with the network available shows the empty page. The error page is
                // shown only when offline.
                if (NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                    newsAdapter.setNewData(new ArrayList<>());
                    showPageEmpty("暂无相关头条");
                } else {
                    newsAdapter.setNewData(new ArrayList());
                    showPageError(liveDataResult.getErrorMsg());
                }
            }
        });
    }

    /**
     * Updates the query and reloads. The new list is tagged again by setNewsShadowType before it
     * is shown.
     */
    public void refreshSearch(String search) {
        mPresenter.setSearch(search);
        mPresenter.refresh();
    }


    /**
     * Gives each item a position within a run of neighbours sharing the same getIsEditor value: 1
     * starts a run, 2 continues it, 3 ends it and 0 stands alone. For example, three non-editor
     * items come out as 1, 2, 3, and a single item comes out as 0. Any item with getIsEditor equal
     * to 1 is forced to 0. Each non-null item must have a user, because getUser is read without a
     * check.
     */
    protected List<InfoNews> setNewsShadowType(List<InfoNews> data) {
        InfoNews prev = null;
        for (int i = 0; i < data.size(); i++) {
            InfoNews t = data.get(i);
            // Null items are skipped and prev is left as it was. The item after a null is
            // therefore compared with the last non-null item before it.
            if (t == null) {
                continue;
            }
            if (prev == null) {
                t.setShadowType(1);
            } else {
                // When a new run starts, the previous item's run is closed: a 2 becomes 3, and a
                // lone 1 becomes 0.
                if (t.getUser().getIsEditor() != prev.getUser().getIsEditor()) {
                    t.setShadowType(1);
                    if (prev.getShadowType() == 2) {
                        prev.setShadowType(3);
                    } else if (prev.getShadowType() == 1) {
                        prev.setShadowType(0);
                    }
                } else {
                    t.setShadowType(2);
                }
            }
            // At the last index, the item becomes 3 if the previous item was 1 or 2, otherwise 0.
            // This overwrites the value set just above.
            if (i == data.size() - 1) {
                if (prev != null && (prev.getShadowType() == 1 || prev.getShadowType() == 2)) {
                    t.setShadowType(3);
                } else {
                    t.setShadowType(0);
                }
            }
            // Runs after the run logic, so an editor item always ends up 0 whatever its neighbours
            // are.
            if (t.getUser().getIsEditor() == 1) {
                t.setShadowType(0);
            }
            prev = t;
        }
        // Closes the final run in the same way as a new run would. This matters when trailing null
        // items meant the last-index branch never ran on a real item.
        if (prev != null) {
            if (prev.getShadowType() == 2) {
                prev.setShadowType(3);
            } else if (prev.getShadowType() == 1) {
                prev.setShadowType(0);
            }
        }
        return data;
    }
}
