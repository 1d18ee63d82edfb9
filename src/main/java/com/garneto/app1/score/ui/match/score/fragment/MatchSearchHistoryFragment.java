/*
 * Shows the match search screen's history entries and a two-column hot-search grid, loading both
 * through MatchSearchHistoryVM and rendering them by observing its historyData and hotData
 * LiveData. Tapping a history or hot item posts a new HotSearch with the item's name on the
 * KEY_MATCH_SEARCH_EVENT bus. The fragment also listens on that key and passes each non-null event
 * to updateHistory. bindEvent relies on the views and adapters that initView creates. The
 * page-level empty or error placeholder appears only when both lists are hidden.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.widget.GridSpaceItemDecoration;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.adapter.MatchSearchHistoryAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchSearchHotAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchSearchHistoryVM;

import java.util.List;

/**
 * 描述:搜索历史界面
 */
public class MatchSearchHistoryFragment extends BaseRefreshFragment {

    /**
     * Assigned in initVM and then used by initData, by the retry listener and by every observer in
     * bindEvent.
     */
    private MatchSearchHistoryVM mPresenter;
    private PlaceholderView placeholder;
    private LinearLayout llHistory;
    private LinearLayout llClearHistory;
    private TextView tvHotSearch;
    private RecyclerView rvHistory;
    private RecyclerView rvHot;

    private MatchSearchHistoryAdapter historyAdapter;
    private MatchSearchHotAdapter hotAdapter;

    /**
     * 创建一个实例对象
     */
    public static MatchSearchHistoryFragment newInstance(){
        MatchSearchHistoryFragment fragment = new MatchSearchHistoryFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_qf;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchSearchHistoryVM.class);
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);
        llHistory = findView(R.id.llHistory);
        llClearHistory = findView(R.id.llClearHistory);
        tvHotSearch = findView(R.id.tvHotSearch);
        rvHistory = findView(R.id.rvHistory);
        rvHot = findView(R.id.rvHot);

        // Flexbox lets history entries of different widths wrap across lines instead of sitting in
        // fixed columns.
        rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext));
        historyAdapter = new MatchSearchHistoryAdapter();
        rvHistory.setAdapter(historyAdapter);

        // The dp_10 dimension is truncated to whole pixels and used as both gaps of the hot grid;
        // the decoration's span count of 2 matches the GridLayoutManager's two columns.
        int padding = (int)AppUtils.getDimension2(R.dimen.dp_10);
        rvHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvHot.addItemDecoration(new GridSpaceItemDecoration(2, padding, padding));
        hotAdapter = new MatchSearchHotAdapter();
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    protected void initData() {
        // The two requests run independently, and each observer checks the other list's visibility
        // through showPlaceHolder, so their results may arrive in either order.
        mPresenter.getHistory();
        mPresenter.getHot();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void bindEvent() {
        // Retry shows the loading state again and repeats both requests, the same way initData
        // does.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                mPresenter.getHistory();
                mPresenter.getHot();
            }
        });

        // Clearing is handed to the view model; this listener changes no views itself.
        llClearHistory.setOnClickListener(v->mPresenter.clearHistory());

        // Any successful result shows the history section, even when the list is empty. A failure
        // hides it and lets showPlaceHolder show the empty page if the hot grid is hidden too.
        mPresenter.historyData.observe(this, result -> {
            if(result.isSucceeded()){
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(result.getData());
                // Type 0 only hides the loading view here, because rvHistory was just made
                // visible.
                showPlaceHolder(0,"暂无数据");
            }else{
                llHistory.setVisibility(View.GONE);
                rvHistory.setVisibility(View.GONE);
                showPlaceHolder(1,"暂无数据");
            }
        });

        /**
         * 更新历史记录
         */
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            // The item click listeners below post on this same key, so tapping a history or hot
            // entry also reaches updateHistory through this observer.
            @Override
            public void onChanged(HotSearch HotSearch) {
                if(HotSearch == null){
                    return;
                }
                mPresenter.updateHistory(HotSearch);
            }
        });

        //历史记录名称点击事件
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The size check stops a stale position from indexing past the adapter's list. A null
            // item or an empty name posts nothing.
            if(historyAdapter.getData() != null && historyAdapter.getData().size() > position){
                HotSearch item = historyAdapter.getData().get(position);
                if(item != null && !TextUtils.isEmpty(item.getName())){
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(item.getName()));
                }
            }
        });

        //热搜名称点击事件
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(hotAdapter.getData() != null && hotAdapter.getData().size() > position){
                HotSearch item = hotAdapter.getData().get(position);
                if(item != null && !TextUtils.isEmpty(item.getName())){
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(item.getName()));
                }
            }
        });

        // Loading is shown first and then cleared or replaced by showPlaceHolder. A non-empty list
        // hides it; an empty list shows the empty page; a failure shows the error page with the
        // server message or a default. The empty and error pages appear only when history is
        // hidden too.
        mPresenter.hotData.observe(this, new Observer<LiveDataResult<List<HotSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<HotSearch>> result) {
                showPageLoading();
                if(result.isSucceeded()){
                    if(null != result.getData() && !result.getData().isEmpty()){
                        rvHot.setVisibility(View.VISIBLE);
                        tvHotSearch.setVisibility(View.VISIBLE);
                        hotAdapter.setNewData(result.getData());
                        showPlaceHolder(0,"暂无数据");
                    }else{
                        rvHot.setVisibility(View.GONE);
                        tvHotSearch.setVisibility(View.GONE);
                        showPlaceHolder(1,"暂无数据");
                    }
                }else{
                    rvHot.setVisibility(View.GONE);
                    tvHotSearch.setVisibility(View.GONE);
                    showPlaceHolder(2,TextUtils.isEmpty(result.getErrorMsg())?"网络异常":result.getErrorMsg());
                }
            }
        });
    }

    /**
     * 显示占位视图状态
     * @param type 占位状态
     * @param tips 提示语
     */
    private void showPlaceHolder(int type, String tips){
        // Example: if history failed and hot returned two items, rvHot is visible, so only
        // hidePageLoading runs. If both lists are gone, type 1 shows the empty page, type 2 shows
        // the error page, and type 0 leaves the current state.
        if(rvHot.getVisibility() == View.GONE && rvHistory.getVisibility() == View.GONE){
            if(type == 1) {
                showPageEmpty(tips);
            }else if(type == 2){
                showPageError(tips);
            }
        }else{
            hidePageLoading();
        }
    }
}
