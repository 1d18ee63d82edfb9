/*
 * Shows a refreshable, paged list of historical index records for one match, index type and
 * bookmaker, under a header that summarizes rates and values. start() puts the bookmaker list into
 * a static map under the params key and sends the params and a title suffix through the Intent.
 * initVM reads these back and picks a strategy from the index type; the strategy then supplies the
 * title, the column header view, the row adapter and the header's third row. Retry,
 * pull-to-refresh, the same-history toggle and a company change all reload the first page through
 * load(), and two LiveData observers either replace or append the adapter's rows.
 */
package com.garneto.app1.score.ui.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.CompanyWheel;
import com.garneto.app1.score.data.IndexHistoryData;
import com.garneto.app1.score.data.IndexHistoryItem;
import com.garneto.app1.score.data.IndexParams;
import com.garneto.app1.score.ui.detail.vm.IndexHistoryDetailVM;
import com.garneto.app1.score.ui.detail.widget.IndexHistoryHeadView;
import com.garneto.app1.score.ui.match.dialog.IndexCompanySelectDialog;
import com.garneto.app1.score.ui.match.score.adapter.DXIndexHistoryStrategy;
import com.garneto.app1.score.ui.match.score.adapter.EURIndexHistoryStrategy;
import com.garneto.app1.score.ui.match.score.adapter.IndexHistoryStrategy;
import com.garneto.app1.score.ui.match.score.adapter.JQIndexHistoryStrategy;
import com.garneto.app1.score.ui.match.score.adapter.RQIndexHistoryStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指数-历史指数
 */
public class IndexHistoryDetailActivity extends BaseRefreshActivity {

    private FrameLayout titleContainer;
    private IndexHistoryHeadView headView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private View rightView;

    private BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> adapter;
    private IndexHistoryDetailVM indexHistoryDetailVM;
    private IndexHistoryStrategy strategy;
    private CommonTitleBar commonTitleBar;
    private IndexParams params;


    /**
     * Starts as the bookmaker named in params and is replaced by the one picked in the dialog;
     * every request sends its book id.
     */
    private CompanyWheel selectedCompany;
    /**
     * Bookmaker choices read from the static map in initVM.
     */
    private List<CompanyWheel> companyList;

    private HomePlaceholderView placeholder;

    /**
     * The company list is handed over through the static map, not the Intent, and is stored only
     * when params has a non-empty key. A later start with the same key overwrites the entry.
     */
    public static void start(Context context, IndexParams params, List<CompanyWheel> list, String allHalfTitle) {
        if (params != null && !TextUtils.isEmpty(params.getKey())) {
            map.put(params.getKey(), list);
        }
        Intent intent = new Intent(context, IndexHistoryDetailActivity.class);
        intent.putExtra("params", params);
        intent.putExtra("allHalfTitle", allHalfTitle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_18;
    }

    @Override
    public void initVM() {
        indexHistoryDetailVM = getViewModel(IndexHistoryDetailVM.class);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable obj = intent.getSerializableExtra("params");
            if (obj != null && obj instanceof IndexParams) {
                params = (IndexParams) obj;
            }
        }
        // A blank IndexParams stands in so that the getters used later have a non-null params to
        // call.
        if (params == null) {
            params = new IndexParams();
        }
        // Reads the list that start() stored under the same key; showDateSelectDialog still checks
        // for null or empty before using it.
        companyList = DefaultV.defaultIfNullList(map.get(params.getKey()));
        selectedCompany = new CompanyWheel(params.getBookName(), params.getBookId());
        // initView and bindEvent use strategy, params and selectedCompany without null checks, so
        // they rely on this having run first.
        strategy = getStrategy();
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.commonTitleBar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 2 finishes the screen; other title bar actions do nothing here.
                if (action == 2) {
                    finish();
                }
            }
        });
        TextView tvChP = findView(R.id.tv_ch_p);
        if (tvChP != null) {
            tvChP.setText(StringChartEncrypt.ch_p_tips);
        }
        rightView = commonTitleBar.getRightCustomView();
        // The right view's selected state is the same-history toggle: it starts from params, and
        // load() and onLoadMoreData send rightView.isSelected() with each request.
        rightView.setSelected(params.isSameHistory());
        commonTitleBar.setCenterTitle(strategy.getTitle() + "-" + getIntent().getStringExtra("allHalfTitle"));
        placeholder = findViewById(R.id.placeholder);
        titleContainer = findViewById(R.id.layout_title_container);
        // The strategy builds the column header that matches the match type, and it is added to
        // the container.
        View titleView = strategy.getTitleView(this, titleContainer, params.getMatchType());
        titleContainer.addView(titleView);
        headView = findViewById(R.id.layout_head);
        headView.setTypeName(DefaultV.defaultIfNullEmpty(strategy.getName()) + StringChartEncrypt.ch_p);
        headView.setCompanyName(selectedCompany.getBookName());
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        initRefreshView();
        enableRefresh(true);
        // Load-more stays off until a successful refresh returns rows.
        enableLoadMore(false);
        setFooterNoMoreDataMsg(AppUtils.getString2(R.string.v_e));
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter comes from the same strategy, so the rows match the column header built
        // above.
        adapter = strategy.getAdapter(params.getMatchType());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Picks the strategy by index type code; unknown codes fall back to RQ.
     */
    private IndexHistoryStrategy getStrategy() {
        // For example, 128 picks EUR, 122 picks DX, 135 picks JQ, and 5 matches no branch; each
        // branch accepts exactly four codes.
        int indexType = params.getIndexType();
        if (indexType == 2 || indexType == 128 || indexType == 12 || indexType == 133) {
            return new EURIndexHistoryStrategy();
        } else if (indexType == 3 || indexType == 122 || indexType == 14 || indexType == 134) {
            return new DXIndexHistoryStrategy();
        } else if (indexType == 9 || indexType == 130 || indexType == 26 || indexType == 135) {
            return new JQIndexHistoryStrategy();
        }
        return new RQIndexHistoryStrategy();
    }

    @Override
    protected void bindEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry goes through initData, so the full-page loading view shows again before
                // the reload.
                initData();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection flips before load(), so the request carries the new toggle value.
                view.setSelected(!view.isSelected());
                showDialogLoading();
                load();
            }
        });
        headView.setCompanyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateSelectDialog(companyList);
            }
        });
        indexHistoryDetailVM.refreshData.observe(this, new Observer<LiveDataResult<List<IndexHistoryItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IndexHistoryItem>> listLiveDataResult) {
                // Every loading indicator is cleared before the null check, so a null result still
                // stops the spinners.
                hidePageLoading();
                hideDialogLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                // Clears a no-more-data state left by earlier paging, so the new first page can
                // page again.
                getSmartRefreshLayout().resetNoMoreData();
                if (listLiveDataResult == null) {
                    return;
                }
                IndexHistoryData data = null;
                // The header figures come from the first item's getIndexHistory(), while the whole
                // list, first item included, becomes the rows.
                if (listLiveDataResult.isSucceeded()) {
                    List<IndexHistoryItem> list = DefaultV.defaultIfNullList(listLiveDataResult.getData());
                    if (!list.isEmpty()) {
                        IndexHistoryItem item = list.get(0);
                        if (item != null) {
                            data = item.getIndexHistory();
                        }
                    } else {
                        // An empty success shows the empty page and still sets the adapter to the
                        // empty list below.
                        showPageEmpty(AppUtils.getString2(R.string.u_z));
                    }
                    adapter.setNewData(list);
                    // Load-more is enabled only when the refresh returned at least one row.
                    getSmartRefreshLayout().setEnableLoadMore(!list.isEmpty());
                } else {
                    adapter.setNewData(new ArrayList<IndexHistoryItem>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.u_z));
                }
                // With no first item or after a failure, a new IndexHistoryData is used, so all
                // three header rows are still set again.
                if (data == null) {
                    data = new IndexHistoryData();
                }
                // The strategy maps the data to the three texts of the header's third row; indexes
                // 0 to 2 are read.
                String[] multTV03 = strategy.getMultTV03(data);
                headView.setMulTV003(multTV03[0], multTV03[1], multTV03[2]);
                headView.setMulTV002(data.getWRate(), data.getDrawRate(), data.getLoseRate());
                headView.setMulTV001(data.getValue0(), data.getValuex(), data.getValue1());
            }
        });
        indexHistoryDetailVM.loadMoreData.observe(this, new Observer<LiveDataResult<List<IndexHistoryItem>>>() {
            @Override
            public void onChanged(LiveDataResult<List<IndexHistoryItem>> listLiveDataResult) {
                hidePageLoading();
                hideDialogLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    // If the adapter has no list yet, the page replaces it; otherwise the rows are
                    // appended in place and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listLiveDataResult.getData());
                    } else {
                        adapter.getData().addAll(DefaultV.defaultIfNullList(listLiveDataResult.getData()));
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A failure with error code Integer.MAX_VALUE is treated as the end of the
                    // data and shows the no-more-data footer set in initView; any other failure
                    // only stops the load-more animation.
                    if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void initData() {
        showPageLoading();
        load();
    }

    @Override
    protected void onRefreshData() {
        // Runs the base refresh handling, then reloads the first page with the current company and
        // toggle.
        super.onRefreshData();
        load();
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        // The parameters are sent again, so a page requested after a company or toggle change uses
        // the current values.
        indexHistoryDetailVM.setParams(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType(), rightView.isSelected());
        indexHistoryDetailVM.loadMore();
    }

    /**
     * Shared by initData, refresh, the toggle and company selection; it always asks the view model
     * for the first page, never the next one.
     */
    private void load() {
        indexHistoryDetailVM.setParams(params.getMatchId(), selectedCompany.getBookId(), params.getIndexType(), rightView.isSelected());
        indexHistoryDetailVM.refresh();
    }

    /**
     * 公司选择
     */
    private void showDateSelectDialog(final List<CompanyWheel> list) {
        // With no list, for example after a launch without a key, tapping the company name does
        // nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        IndexCompanySelectDialog dialog = new IndexCompanySelectDialog().setList(list);
        dialog.setOnCompanySelectListener(wheel -> {
            if (wheel == null) {
                return;
            }
            // A new pick replaces the company, updates the header name, and reloads from the first
            // page with a dialog spinner.
            selectedCompany = wheel;
            headView.setCompanyName(wheel.getBookName());
            showDialogLoading();
            load();
        });
        // Preselects the current company in the dialog.
        if (selectedCompany != null) {
            dialog.setSelectCompany(selectedCompany);
        }
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Static, so it is shared by every instance and kept for the life of the process; entries are
     * keyed by IndexParams key.
     */
    private static Map<String, List<CompanyWheel>> map = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same guard as start(): the entry for this key is removed, so the list is not kept after
        // the screen is destroyed.
        if (params != null && !TextUtils.isEmpty(params.getKey())) {
            map.remove(params.getKey());
        }
    }
}
