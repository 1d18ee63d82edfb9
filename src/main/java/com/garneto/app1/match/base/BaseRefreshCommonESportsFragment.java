/*
 * Generic pull-to-refresh list fragment. initView finds the refresh layout, placeholder,
 * RecyclerView and root layout, sets up refreshing, attaches the subclass adapter and inserts an
 * optional header at the top of the root. Loading starts by showing the page loader and calling
 * onRefreshData, and the placeholder's retry button repeats that same initData path.
 */
package com.garneto.app1.match.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.match.R;
import com.garneto.app1.utils.ViewUtil;

/**
 * 带下拉功能的通用列表基类
 *
 */
public abstract class BaseRefreshCommonESportsFragment extends BaseRefreshESportsFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private LinearLayout rootLl;

    ///***************************************1抽象方法*****************************************  /////
    protected abstract BaseQuickAdapter getAdapter();

    ///***************************************2默认实现*****************************************  ////
    @Override
    protected void observeEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_refresh_common;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        showPageLoading();
        onRefreshData();
    }

    /**
     * Returns null by default, which means no header is added; a non-null view is placed above the
     * list in initView.
     */
    protected View getTopHeaderVew(){
        return null;
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_refresh);
        placeholderView = findView(R.id.pv_placeholder);
        recyclerView = findView(R.id.rcv_recycler);
        rootLl = findView(R.id.ll_refresh_root);
        initRefreshLayout();

        initRecyclerView();

        View topHeaderVew = getTopHeaderVew();
        if(topHeaderVew != null){
            addTopHeader(topHeaderVew);
        }
    }

    /**
     * Does nothing when the view is null or when called before initView has found the root layout.
     */
    protected void addTopHeader(View view){
        if(view != null && rootLl != null){
            // Detaching first lets a view that already has a parent be inserted again; index 0
            // puts it before the other root children.
            ViewUtil.removeFromParent(view);
            rootLl.addView(view,0);
        }
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // No adapter is attached when getAdapter returns null.
        if (getAdapter() != null) {
            recyclerView.setAdapter(getAdapter());
        }
    }

    @Override
    protected void setListener() {
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns initData, which shows the page loader again before refreshing.
                initData();
            }
        });
    }

    protected LinearLayout getRootLl(){
        return rootLl;
    }
}
