/*
 * Shows a season's basketball best rankings for teams or players: a list of statistic categories
 * and a ranked table for the selected one. Loading happens in two steps. initData asks the view
 * model for the categories. handleArchiveResult selects the first category, builds its column
 * headers and requests its rankings, and handleTeamResult fills the table. The shared fields index
 * and state hold the header column and sort direction that orderList applies locally before each
 * redraw of the table. Picking a category or tapping a header changes them.
 */
package com.garneto.app1.score.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.TextOrderView;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibBasketballTeamRcvAdapter;
import com.garneto.app1.score.ui.match.score.adapter.MatchLibTeamArchiveRcvAdapter;
import com.garneto.app1.score.ui.match.score.presenter.MatchLibDetailVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//最佳
public class MatchLibBasketballBestChildFragment extends BaseRefreshFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView archiveRcv;
    private RecyclerView teamRcv;
    private TextView nameTitleTv;
    private PlaceholderView wholePlaceholderView;

    private MatchLibTeamArchiveRcvAdapter archiveRcvAdapter;
    private MatchLibBasketballTeamRcvAdapter teamRcvAdapter;

    private MatchLibDetailVM mPresenter;
    /**
     * Category list shared by reference with archiveRcvAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<TeamArchive> archiveList = new ArrayList<>();
    /**
     * Ranking rows shared with the table adapter; orderList reorders this list in place and
     * rewrites each row's rank.
     */
    private List<MatchLibBest> teamList = new ArrayList<>();

    private String seasonId = "";
    private int sportType = 0;
    /**
     * Position in archiveList of the selected category, used to look up its column count and
     * headers when results or header taps arrive.
     */
    private int currentPosition = 0;
    /**
     * Stat type of the selected category, sent with every rankings request, including retries,
     * pull-to-refresh and season changes.
     */
    private int currentStatType = 0;

    private int column = 1;

    /**
     * Read from the arguments; it also decides which pair of view-model results bindEvent
     * observes.
     */
    private int bestType = 1;//1球队 2球员
    /**
     * Header column the table is sorted by; orderList reads 0, 1 and 2 as total, extra total and
     * third total.
     */
    int index = 0;
    /**
     * Sort direction for that column: 2 descending, 3 ascending, any other value keeps the
     * server's order. Reset to column 0 descending whenever another category is picked.
     */
    int state = 2;

    /**
     * Loading indicators are cleared whatever the outcome. On success the first category is marked
     * selected and its rankings are requested, so the table load is chained from here. An empty
     * list shows the whole-page empty state, and a failure shows the whole-page error, whose retry
     * reloads the categories.
     */
    private void handleArchiveResult(LiveDataResult<List<TeamArchive>> result) {
        hideDialogLoading();
        hidePageLoading();
        wholePlaceholderView.stopAndHide();
        if (result.isSucceeded()) {
            archiveList.clear();
            archiveList.addAll(result.getData());
            if (!archiveList.isEmpty()) {
                TeamArchive teamArchiveItem = archiveList.get(0);
                teamArchiveItem.setSelectEnable(true);

                showStatisticsTitle(teamArchiveItem);
                currentStatType = teamArchiveItem.getStatType();
                mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
            } else {
                wholePlaceholderView.showEmpty("");
            }
            // Runs in both branches so the category list also redraws when it has become empty.
            updateArchiveRcv();
        } else {
            wholePlaceholderView.showError(result.getErrorMsg());
        }
    }

    /**
     * Runs for each rankings response. The table adapter is rebuilt with the selected category's
     * column count, because categories can have different numbers of columns. Any exception in the
     * body, including a currentPosition outside archiveList, ends in the page error view.
     */
    private void handleTeamResult(LiveDataResult<List<MatchLibBest>> result) {
        try {
            stopRefresh();
            hideDialogLoading();
            hidePageLoading();
            wholePlaceholderView.stopAndHide();
            initTeamRcv(archiveList.get(currentPosition).getColumn());//传入列数 初始化adapter
            if (result.isSucceeded()) {
                teamList.clear();
                if (result.getData() == null || result.getData().isEmpty()) {
                    // With a null or empty result teamList stays cleared, so the table redraws
                    // empty behind the empty state.
                    showPageEmpty("");
                } else {
                    teamList.addAll(result.getData());
                    // Sorting happens before the redraw so the rank numbers match the order shown.
                    orderList();
                }
                updateTeamRcv();
            } else {
                showPageError(result.getErrorMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            showPageError(result.getErrorMsg());
        }
    }


    /**
     * Clicking the already selected category does nothing. Another category resets the sort to
     * column 0 descending before its headers are built, so they show that default. A loading
     * dialog then shows while the new rankings are requested.
     */
    private void initArchiveRcv() {
        archiveRcvAdapter = new MatchLibTeamArchiveRcvAdapter(archiveList);
        archiveRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        archiveRcv.setAdapter(archiveRcvAdapter);
        //条目点击
        archiveRcvAdapter.setOnTeamItemClickListener(position -> {
            if (position == currentPosition) return;
            index = 0;
            state = 2;
            currentPosition = position;
            // Clearing every flag first keeps exactly one category marked selected.
            for (TeamArchive teamArchiveItem : archiveList)
                teamArchiveItem.setSelectEnable(false);

            TeamArchive teamArchiveItem = archiveList.get(position);
            teamArchiveItem.setSelectEnable(true);
            showStatisticsTitle(teamArchiveItem);
            currentStatType = teamArchiveItem.getStatType();
            updateArchiveRcv();
            showDialogLoading();
            mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
        });
    }

    private void initTeamRcv(int column) {
        teamRcvAdapter = new MatchLibBasketballTeamRcvAdapter(getActivity(), teamList, bestType, column);
        teamRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRcv.setAdapter(teamRcvAdapter);
    }

    //实例化
    public static MatchLibBasketballBestChildFragment newInstance(String seasonId, int sportType, int bestType) {
        // Season id, sport type and bestType go in under the keys that getIntentData reads back.
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_SEASON_ID", seasonId);
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        bundle.putInt("MATCH_LIB_BEST_TYPE", bestType);
        MatchLibBasketballBestChildFragment fragment = new MatchLibBasketballBestChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rebuilds the header row from the category's comma-separated column names. Each header gets
     * an equal share of the row's current width: a 600 px row with three names gives 200 px each.
     * Only the header at index shows state; the others show 1. A header tap stores its index and
     * direction, rebuilds the headers so the marks move, re-sorts teamList and redraws the table.
     */
    private void showStatisticsTitle(TeamArchive teamArchiveItem) {
        column = teamArchiveItem.getColumn();//记录当前列数
        String[] split = teamArchiveItem.getColumnName().split(",");
        LinearLayout lin_title = (LinearLayout) findView(R.id.tv_title);
        lin_title.removeAllViews();
        int padding = lin_title.getWidth() / split.length;
        for (int i = 0; i < split.length; i++) {
            TextOrderView title = new TextOrderView(mContext);
            title.setWidth(padding);
            if (i == index) {
                title.setStatue(state);
            } else {
                title.setStatue(1);
            }
            title.setIndex(i);
            title.setText(split[i]);
            title.setFunClick((integer, integer1) -> {
                index = integer1; //这里用integer1 标识一个字段的下标，用integer标识这个字段的排序方式，2降序 3升序 其他不排序
                state = integer;
                // Rebuilding from the selected category redraws every header's mark, not just the
                // tapped one.
                showStatisticsTitle(archiveList.get(currentPosition));
                orderList();
                updateTeamRcv();
                return null;
            });
            title.init();
            lin_title.addView(title);
        }
    }

    private void updateArchiveRcv() {
        if (archiveRcvAdapter != null) {
            archiveRcvAdapter.notifyDataSetChanged();
        }
    }

    private void updateTeamRcv() {
        if (teamRcvAdapter != null) {
            teamRcvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the result pair matching bestType is observed, so a team instance and a player instance
     * each react only to their own data. A bestType other than 1 or 2 observes neither pair.
     */
    @Override
    protected void bindEvent() {
        if (bestType == 1) {
            mPresenter.teamArchiveListResult.observe(this, new Observer<LiveDataResult<List<TeamArchive>>>() {
                @Override
                public void onChanged(LiveDataResult<List<TeamArchive>> result) {
                    handleArchiveResult(result);
                }
            });
            mPresenter.teamBestListResult.observe(this, new Observer<LiveDataResult<List<MatchLibBest>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MatchLibBest>> result) {
                    handleTeamResult(result);
                }
            });
        } else if (bestType == 2) {
            mPresenter.playerArchiveListResult.observe(this, new Observer<LiveDataResult<List<TeamArchive>>>() {
                @Override
                public void onChanged(LiveDataResult<List<TeamArchive>> result) {
                    handleArchiveResult(result);
                }
            });
            mPresenter.playerBestListResult.observe(this, new Observer<LiveDataResult<List<MatchLibBest>>>() {
                @Override
                public void onChanged(LiveDataResult<List<MatchLibBest>> result) {
                    handleTeamResult(result);
                }
            });
        }
        // The whole-page retry restarts from the category list; the inner placeholder retry below
        // only re-requests rankings for the current category.
        wholePlaceholderView.setPageErrorRetryListener(v -> {
            showDialogLoading();
            mPresenter.getArchiveList(bestType, sportType);
        });
        placeholderView.setPageErrorRetryListener(v -> {
            showDialogLoading();
            mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
        });

        // A season picked elsewhere replaces seasonId and reloads rankings for the current
        // category; the category list is not reloaded.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, season -> {
            Log.d("打印赛季选择器消息分发", "收到消息10");
            if (season != null) {
                seasonId = season.getSeasonId();
                showDialogLoading();
                mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);
            }
        });

    }

    @Override
    protected void getIntentData() {
        // Without arguments the field defaults stay: empty season id, sport type 0 and bestType 1.
        if (getArguments() == null) return;
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_b5;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Starts the load chain; the rankings request follows from handleArchiveResult.
        showDialogLoading();
        mPresenter.getArchiveList(bestType, sportType);
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibDetailVM.class);
    }

    @Override
    protected void initView() {
        refreshLayout = findView(R.id.srl_best_team_refresh_layout);
        placeholderView = findView(R.id.pv_best_team_placeholder);
        archiveRcv = findView(R.id.rcv_best_team_archive);
        teamRcv = findView(R.id.rcv_best_team_container);
        nameTitleTv = findView(R.id.tv_best_name_title);
        wholePlaceholderView = findView(R.id.pv_best_whole_placeholder);
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);
        // The category adapter is made here, but the table adapter only when results arrive, which
        // is why updateTeamRcv checks for null.
        initArchiveRcv();
        if (bestType == 1) {
            nameTitleTv.setText("球队");
        } else if (bestType == 2) {
            nameTitleTv.setText("球员");
        }
    }

    @Override
    protected void onRefreshData() {
        // Re-requests only the current category; handleTeamResult stops the refresh indicator.
        mPresenter.getBasketballStatBest(seasonId, currentStatType, bestType);

    }

    @Override
    protected void processClick(View view) {
    }

    /**
     * Computes each row's sort key from the column at index, sorts, then renumbers the ranks 1 to
     * n in the new order. For example, keys 5, 12 and 8 with state 2 become 12, 8, 5, ranked "1",
     * "2", "3"; with state 3 they become 5, 8, 12.
     */
    void orderList() {
        for (int i = 0; i < teamList.size(); i++) {
            try {
                String field = "";
                if (index == 0) field = teamList.get(i).getTotal();
                if (index == 1) field = teamList.get(i).getExtraTotal();
                if (index == 2) field = teamList.get(i).getThirdTotal();
                // A missing value or "-" sorts as -0 and is written back as "-" so the cell shows
                // a dash. An index outside 0 to 2 leaves field empty, so every row then takes this
                // branch.
                if (TextUtils.isEmpty(field) || field.equals("-")) {
                    teamList.get(i).setOrder(-0f);
                    if (index == 0) {
                        teamList.get(i).setTotal("-");
                    }
                    if (index == 1) {
                        teamList.get(i).setExtraTotal("-");
                    }
                    if (index == 2) {
                        teamList.get(i).setThirdTotal("-");
                    }
                } else {
                    if (field.contains(":")) {
                        // A paired value such as "12:3" sorts by the sum of both sides, 15. A
                        // value that fails to parse sorts as 0.
                        teamList.get(i).setOrder(Float.parseFloat(field.split(":")[0]) + Float.parseFloat(field.split(":")[1]));
                    } else {
                        teamList.get(i).setOrder(Float.parseFloat(field));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                teamList.get(i).setOrder(-0f);
            }
        }
        // Equal keys compare as 0 and Collections.sort is stable, so tied rows keep their previous
        // relative order.
        if (state == 2) {
            Collections.sort(teamList, (a, b) -> a.getOrder() > b.getOrder() ? -1 : a.getOrder() < b.getOrder() ? 1 : 0);
        } else if (state == 3) {
            Collections.sort(teamList, (a, b) -> a.getOrder() > b.getOrder() ? 1 : a.getOrder() < b.getOrder() ? -1 : 0);
        }
        // Ranks are rewritten even when state leaves the list unsorted.
        for (int i = 0; i < teamList.size(); i++) teamList.get(i).setRank((i + 1) + "");
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

}
