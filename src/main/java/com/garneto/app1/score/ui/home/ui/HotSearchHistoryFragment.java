/*
 * Shows the search landing screen: the user's search history in a wrapping list and up to ten hot
 * search terms in a two-column grid, both loaded through MatchHotVM. Tapping any term posts a
 * name-only HotSearch on the "KEY_MATCH_SEARCH_EVENT" bus channel. This fragment also listens on
 * that channel and passes every non-null term to updateHistory, so its own taps and terms posted
 * by other screens both reach the history. A confirmation dialog guards clearHistory. Whether each
 * list is visible decides what showPlaceHolder does with the loading, empty and error pages.
 */
package com.garneto.app1.score.ui.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.dialog.CommonDialog;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.widget.GridSpaceItemDecoration;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.adapter.MatchSearchHistoryAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchSearchHotAdapter;

import java.util.List;

public class HotSearchHistoryFragment extends BaseFragment {

    /**
     * View model obtained in initVM; initData, the retry button and every observer in bindEvent
     * call through it.
     */
    private MatchHotVM mPresenter;
    private LinearLayout llHistory, llClearHistory;
    private TextView tvHotSearch;
    private RecyclerView rvHistory, rvHot;
    private MatchSearchHistoryAdapter historyAdapter;
    private MatchSearchHotAdapter hotAdapter;
    private PlaceholderView placeholder;
    /**
     * Built once in initView with an empty title and reused for each clear request; bindEvent
     * attaches its listener, so it has to exist before bindEvent runs.
     */
    private CommonDialog delDialog;

    public static HotSearchHistoryFragment newInstance() {
        return new HotSearchHistoryFragment();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.k_qf;
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);
        llHistory = findView(R.id.llHistory);
        llClearHistory = findView(R.id.llClearHistory);
        tvHotSearch = findView(R.id.tvHotSearch);
        tvHotSearch.setText("热门搜索");
        rvHistory = findView(R.id.rvHistory);
        rvHot = findView(R.id.rvHot);
        rvHistory.setLayoutManager(new FlexboxLayoutManager(mContext));
        historyAdapter = new MatchSearchHistoryAdapter();
        rvHistory.setAdapter(historyAdapter);
        // Pixel values read from dimension resources; hotPadding is truncated to int, while the
        // other two stay float until the width is computed.
        int hotPadding = (int) AppUtils.getDimension2(R.dimen.dp_10);
        float hotLRMargin = AppUtils.getDimension2(R.dimen.dp_80);
        float hotParentPadding = AppUtils.getDimension2(R.dimen.dp_24);
        // Width of one grid cell: screen width minus parent padding and both side margins, split
        // over two columns, e.g. with a 1080 px screen, 72 px padding and 240 px margins, (1080 -
        // 72 - 480) / 2 = 264.
        float hotItemWidth = (ScreenUtils.getAppScreenWidth() - hotParentPadding - hotLRMargin * 2) / 2;
        rvHot.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Passes the column count, the spacing and the cell width, truncated to int, to the
        // decoration.
        rvHot.addItemDecoration(new GridSpaceItemDecoration(2, hotPadding, (int) hotItemWidth));
        hotAdapter = new MatchSearchHotAdapter();
        rvHot.setAdapter(hotAdapter);

        // 删除记录的提示对话框
        delDialog = new CommonDialog(mContext, "", "你确定要删除历史记录吗？", false);
    }

    /**
     * Only starts both requests; the results arrive through the historyData and hotData observers
     * registered in bindEvent.
     */
    @Override
    protected void initData() {
        mPresenter.getHistory();
        mPresenter.getHot();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchHotVM.class);
    }


    @Override
    protected void bindEvent() {
        delDialog.setSureOrCancelListener(new CommonDialog.SureOrCancelListener() {
            @Override
            public void cancel() {
                delDialog.dismiss();
            }

            @Override
            public void sure() {
                // The dialog is dismissed first, then the view model is asked to clear the
                // history.
                delDialog.dismiss();
                mPresenter.clearHistory();
            }
        });
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading page and requests both lists again, as initData does.
                showPageLoading();
                mPresenter.getHistory();
                mPresenter.getHot();
            }
        });
        llClearHistory.setOnClickListener(view -> {
            delDialog.show();
            delDialog.setSureText("确定");
        });
        // 监听历史数据变化
        mPresenter.historyData.observe(this, result -> {
            if (result.isSucceeded()) {
                llHistory.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.VISIBLE);
                historyAdapter.setNewData(result.getData());
                showPlaceHolder(0, "暂无数据");
            } else {
                llHistory.setVisibility(View.GONE);
                rvHistory.setVisibility(View.GONE);
                showPlaceHolder(1, "暂无数据");
            }
        });
        // Non-sticky observation, so only terms posted after this fragment subscribes are added to
        // the history, including the ones this fragment posts itself on a tap.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).observe(this, new Observer<HotSearch>() {
            @Override
            public void onChanged(HotSearch searchBean) {
                if (searchBean == null) return;
                mPresenter.updateHistory(searchBean);
            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps whose position is past the end of the current data, which can happen if
            // the list changed after the row was laid out.
            if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position)
                return;
            HotSearch hotSearch = historyAdapter.getData().get(position);
            if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                // Posts a new HotSearch built from the name alone, not the tapped item itself.
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(hotSearch.getName()));
            }
        });
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hotAdapter.getData() == null || hotAdapter.getData().size() <= position)
                return;
            HotSearch hotSearch = hotAdapter.getData().get(position);
            if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
                LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(new HotSearch(hotSearch.getName()));
            }
        });
        mPresenter.hotData.observe(HotSearchHistoryFragment.this, new Observer<LiveDataResult<List<HotSearch>>>() {
            @Override
            public void onChanged(LiveDataResult<List<HotSearch>> listLiveDataResult) {
                // Each hot result first shows the loading page; every branch below then calls
                // showPlaceHolder, which replaces it with either the empty or error page or, when
                // a list is visible, hides it.
                showPageLoading();
                if (listLiveDataResult.isSucceeded()) {
                    if (listLiveDataResult.getData() == null || listLiveDataResult.getData().isEmpty()) {
                        rvHot.setVisibility(View.GONE);
                        tvHotSearch.setVisibility(View.GONE);
                        showPlaceHolder(1, "暂无数据");
                    } else {
                        rvHot.setVisibility(View.VISIBLE);
                        tvHotSearch.setVisibility(View.VISIBLE);
                        List<HotSearch> data = listLiveDataResult.getData();
                        // Keeps the first ten terms by deleting the rest from the result's own
                        // list, e.g. 15 items lose positions 10 to 14.
                        if (data.size() > 10) {
                            data.subList(10, data.size()).clear();
                        }
                        hotAdapter.setNewData(data);
                        showPlaceHolder(0, "暂无数据");
                    }
                } else {
                    rvHot.setVisibility(View.GONE);
                    tvHotSearch.setVisibility(View.GONE);
                    // Falls back to "网络异常" when the result carries no message; the error page
                    // appears only if the history section is hidden too.
                    showPlaceHolder(2, TextUtils.isEmpty(listLiveDataResult.getErrorMsg()) ? "网络异常" : listLiveDataResult.getErrorMsg());
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }


    /**
     * 显示占位提示视图
     *
     * @param type 0:有数据，1:空页面，2:错误页面
     */
    private void showPlaceHolder(int type, String tip) {
        // Empty and error pages are shown only when both lists are hidden; if either list is
        // visible, any type just hides the loading page. Example: history loaded and hot failed
        // gives type 2, but because rvHistory is visible only hidePageLoading runs. Type 0 with
        // both lists hidden does nothing.
        if (rvHot.getVisibility() == View.GONE && rvHistory.getVisibility() == View.GONE) {
            if (type == 1) {
                showPageEmpty(tip);
            } else if (type == 2) {
                showPageError(tip);
            }
        } else {
            hidePageLoading();
        }
    }
}
