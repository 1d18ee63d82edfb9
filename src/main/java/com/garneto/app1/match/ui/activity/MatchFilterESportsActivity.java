/*
 * Lets the user choose which match groups to show for one match type and date. MatchListVM loads
 * the groups, and they are shown in a two-column grid. Taps and the select-all and invert buttons
 * flip the selected flag directly on the MatchFilter objects in filterList, a list the adapter
 * also holds. After each change the grid is refreshed and the summary line recomputed. Confirm
 * stores only the selected groups in MatchFilterManager under the type and date, posts a per-type
 * change event and closes the screen.
 */
package com.garneto.app1.match.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.utils.ErrorUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.StrUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsActivity;
import com.garneto.app1.match.manager.MatchFilterManager;
import com.garneto.app1.match.model.MatchFilter;
import com.garneto.app1.match.ui.adapter.MatchFilterRcvAdapter;
import com.garneto.app1.match.vm.MatchListVM;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 赛事筛选页面
 */
public class MatchFilterESportsActivity extends BaseESportsActivity {
    private CommonTitleBar commonTitleView;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private TextView allSelectTv;
    private TextView reverseSelectTv;
    private TextView selectResultTv;
    private TextView confirmBtn;

    private MatchListVM matchListVM;
    private String selectDate;
    /**
     * Used when the intent has no "matchType" extra, because getIntentData passes it back as the
     * fallback.
     */
    private int matchType = MatchEnum.DOTA.code;
    private MatchFilterRcvAdapter rcvAdapter;
    /**
     * This same instance is handed to the adapter; it is cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged shows new data.
     */
    private List<MatchFilter> filterList = new ArrayList<>();

    public static void start(Activity activity, int matchType, String date) {
        if (activity == null) return;
        Intent intent = new Intent(activity, MatchFilterESportsActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("selectDate", date);
        activity.startActivity(intent);
    }

    @Override
    protected void initVM() {
        matchListVM = getViewModel(MatchListVM.class);
    }

    @Override
    protected void initView() {
        commonTitleView = (CommonTitleBar) findView(R.id.ctv_filter_title);
        recyclerView = (RecyclerView) findView(R.id.rcv_filter_list);
        placeholderView = (PlaceholderView) findView(R.id.pv_filter_placeholder);
        allSelectTv = (TextView) findView(R.id.tv_filter_all_select);
        reverseSelectTv = (TextView) findView(R.id.tv_filter_reverse_select);
        selectResultTv = (TextView) findView(R.id.tv_filter_select_result);
        confirmBtn = (TextView) findView(R.id.btn_filter_confirm);
        // The status bar mode is 1 under the default skin and 0 for any other skin.
        if(SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            commonTitleView.setStatusBarMode(1);
        }else {
            commonTitleView.setStatusBarMode(0);
        }
        confirmBtn.setBackground(SkinCompatResources.getDrawable(this, R.drawable.bg_filter_confirm_btn));
        initRecyclerView();
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        matchType = intent.getIntExtra("matchType", matchType);
        selectDate = intent.getStringExtra("selectDate");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_filter_esports;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void initRecyclerView() {
        rcvAdapter = new MatchFilterRcvAdapter(filterList);
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores positions outside the current list, such as clicks that arrive after a
            // reload.
            if (position < 0 || position >= filterList.size()) return;
            MatchFilter filter = filterList.get(position);
            filter.setSelected(!filter.isSelected());
            updateRcv();
            setResultTv();
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        if (TextUtils.isEmpty(selectDate)) {
            // A missing or empty date becomes today in "yyyy-MM-dd", and that value is then used
            // both for the request and as the save key on confirm.
            selectDate = TimeUtil.formatNow("yyyy-MM-dd");
        }
        matchListVM.getMatchFilterList(matchType, selectDate);
    }

    @Override
    protected void setListener() {
        commonTitleView.setListener((view, action, middleLabel) -> {
            // Only title-bar action 2 closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });
        allSelectTv.setOnClickListener(v -> {
            for (MatchFilter filter : filterList) {
                filter.setSelected(true);
            }
            updateRcv();
            setResultTv();
        });
        reverseSelectTv.setOnClickListener(v -> {
            // Flips each item on its own, e.g. [selected, unselected, unselected] becomes
            // [unselected, selected, selected].
            for (MatchFilter filter : filterList) {
                filter.setSelected(!filter.isSelected());
            }
            updateRcv();
            setResultTv();
        });
        confirmBtn.setOnClickListener(v -> {
            // Selection is collected at click time; setResultTv disables this button while nothing
            // is selected.
            List<MatchFilter> selectList = new ArrayList<>();
            for (MatchFilter matchFilter : filterList) {
                if(matchFilter.isSelected()) selectList.add(matchFilter);
            }
            MatchFilterManager.getInstance().saveFilters(matchType, selectDate, selectList);
            // The event name includes matchType, e.g. "MATCH_FILTER_CHANGE" followed by the type
            // code, so only listeners for this type are notified.
            LiveEventBus.get("MATCH_FILTER_CHANGE"+ matchType).post(true);
            finish();
        });
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry reruns initData: it shows loading and requests again with the same type
                // and date.
                initData();
            }
        });
    }

    @Override
    protected void observeEvent() {
    }

    @Override
    protected void bindVM() {
        matchListVM.getMatchFilterListResult.observe(this, new LiveDataObserver<List<MatchFilter>>() {
            @Override
            public void onFailed(int code, String msg) {
                // On failure the previous filterList contents are kept; only the error page is
                // shown.
                showPageError(ErrorUtil.getErrorMsg(msg));
            }

            @Override
            public void onSuccess(List<MatchFilter> data) {
                hidePageLoading();
                // A null result shows the empty page; an empty list falls through to updateRcv,
                // which also shows it.
                if (data == null) {
                    showPageEmpty("暂无比赛数据");
                    return;
                }
                filterList.clear();
                filterList.addAll(data);
                updateRcv();
                setResultTv();
            }
        });
    }

    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
        // Covers an empty successful response and also an empty list after selection changes.
        if (filterList.isEmpty()) {
            showPageEmpty("暂无比赛数据");
        }
    }

    private void setResultTv() {
        // selectMatchNum sums getNumber over selected groups, size sums it over all groups, and
        // seleNum counts selected groups.
        int selectMatchNum = 0;
        int size = 0;
        int seleNum = 0;
        for (MatchFilter matchFilter : filterList) {
            if(matchFilter.isSelected()) {
                seleNum ++;
                selectMatchNum += matchFilter.getNumber();
            }
            size += matchFilter.getNumber();
        }
        String str = "已选"+selectMatchNum+"/"+size+"场";
        // The colour range runs from 2 (after the two-character "已选" prefix) to 2 + the digit
        // count of the selected number; for "已选12/30场" that is 2..4, covering "12".
        selectResultTv.setText(StrUtil.getColoredText(this, str, R.color.color_skin_main_secondary, 2, String.valueOf(selectMatchNum).length() + 2));
        // Also true for an empty list (0 == 0), so select-all is disabled and dimmed when there is
        // nothing to select.
        if (seleNum == filterList.size()) {
            allSelectTv.setEnabled(false);
            allSelectTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_9BA7BD_66FFFFFF));
        } else {
            allSelectTv.setEnabled(true);
            allSelectTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
        }
        // Confirm is enabled only when at least one group is selected; invert stays enabled in
        // both branches.
        if (seleNum == 0) {
            confirmBtn.setEnabled(false);
            reverseSelectTv.setEnabled(true);
        } else {
            confirmBtn.setEnabled(true);
            reverseSelectTv.setEnabled(true);

        }
    }
}
