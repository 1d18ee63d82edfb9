/*
 * Shows a sortable player statistics table for one league in an ExcelPanel. Data comes from
 * RankingVM. bindVM's observer hands each non-empty result to procesResultData, which picks the
 * header row by sport and sorts by KDA descending. Every path then goes through sortData, which
 * sorts a list in place and rebuilds the panel through updateAdapter. The header listener in
 * setListener drives both position filtering and column sorting. It shares playerPostionSelect,
 * lastColum and lastSortType, so a filter change reapplies the last chosen sort and a sort change
 * applies to whichever list is currently shown.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.excelpanel.ExcelPanel;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.model.CompetitionPlayerRankingBean;
import com.garneto.app1.match.ui.adapter.CompetitionPlayerRankingAdapter;
import com.garneto.app1.match.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerRankingFragment extends BaseESportsFragment {

    private RankingVM rankingVM;
    /**
     * Full server result, cleared and refilled on each success. It is sorted in place whenever the
     * "all positions" view is sorted, so its order follows the last sort.
     */
    private List<CompetitionPlayerRankingBean> beanList;
    private PlaceholderView placeholderView;
    private int sportId;
    private long leagueId;
    private ExcelPanel excelPanel;
    private CompetitionPlayerRankingAdapter adapter;
    /**
     * Header row for the current sport, filled once per result in procesResultData and reused by
     * every updateAdapter call.
     */
    private List<CompetitionPlayerRankingBean.DataItem> rowTopTitles;
    private List<CompetitionPlayerRankingBean.DataItem> colLeftTitles;
    /**
     * One row of cells per player, rebuilt from scratch on each updateAdapter call in the same
     * order as the list being shown.
     */
    private List<List<CompetitionPlayerRankingBean.DataItem>> cells;
    /**
     * Created lazily on the first position filter and rebuilt from beanList each time a position
     * is picked, so it never holds stale players.
     */
    private List<CompetitionPlayerRankingBean> playerPostionFilterBeanList;
    private int playerPostionSelect = 0; // 位置的筛选选择
    /**
     * Column and direction of the last header sort; both start at 0, which matches the initial
     * KDA-descending sort.
     */
    private int lastColum;
    private int lastSortType;

    /**
     * 筛选出对应位置的选手
     */
    private void filterPlayerPostionData(int select) {
        // Rebuilds the subset from beanList's current order, then reapplies the remembered sort so
        // switching position keeps the chosen column. For example, after sorting by matches
        // descending, picking position 2 shows only players whose getPosition() is 2, still by
        // matches descending.
        if (playerPostionFilterBeanList == null) {
            playerPostionFilterBeanList = new ArrayList<>();
        }
        playerPostionFilterBeanList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getPosition() == select) {
                playerPostionFilterBeanList.add(beanList.get(i));
            }
        }
        sortData(lastColum, lastSortType, playerPostionFilterBeanList);
    }

    private void initRecycleVieW() {
        // The adapter needs sportId, so getIntentData must have run before this; setListener later
        // attaches to this same adapter.
        adapter = new CompetitionPlayerRankingAdapter(getContext(), sportId);
        excelPanel.setAdapter(adapter);
    }

    public static PlayerRankingFragment newInstance(long competitionId, int sportId) {
        Bundle args = new Bundle();
        // These keys must match the ones read back in getIntentData.
        args.putLong("leagueId", competitionId);
        args.putInt("sportId", sportId);
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_ranking;
    }

    @Override
    protected void initData() {
        beanList = new ArrayList<>();
        rowTopTitles = new ArrayList<>();
        colLeftTitles = new ArrayList<>();
        cells = new ArrayList<>();
        // The request result arrives asynchronously through the observer set up in bindVM. This
        // needs rankingVM, so initVM must already have run.
        rankingVM.getCompetitionRankingList(leagueId, sportId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void initView() {
        excelPanel = findView(R.id.content_container);
        placeholderView = findView(R.id.pv_placeholder);
        initRecycleVieW();
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void bindVM() {
        rankingVM.getPlayerRankingResult.observe(this, new LiveDataObserver<List<CompetitionPlayerRankingBean>>() {

            @Override
            public void onFailed(int code, @Nullable String message) {
                super.onFailed(code, message);
                // A failure and an empty result both end on the empty page; only the failure path
                // passes this explicit text.
                showPageEmpty("暂无数据");
            }

            @Override
            public void onSuccess(List<CompetitionPlayerRankingBean> list) {
                if (list == null || list.size() == 0) {
                    showPageEmpty();
                } else {
                    // 数据处理
                    procesResultData(list);
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // With no arguments both ids keep their field default of 0.
        leagueId = arguments.getLong("leagueId");
        sportId = arguments.getInt("sportId");
    }

    private void procesResultData(List<CompetitionPlayerRankingBean> list) {
        beanList.clear();
        beanList.addAll(list);
        rowTopTitles.clear();
        // Any sportId other than DOTA, CS or LOL falls through to the Kog header set.
        // updateAdapter uses the same branching to pick row cells, so headers and cells stay
        // aligned.
        if (sportId == MatchEnum.DOTA.code) {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getDotaTitleList());
        } else if (sportId == MatchEnum.CS.code) {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getCsgoTitleList());
        } else if (sportId == MatchEnum.LOL.code) {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getLolTitleList());
        } else {
            rowTopTitles.addAll(CompetitionPlayerRankingBean.getKogTitleList());
        }
        // 初始化排序
        sortData(0, 0, beanList);
    }

    @Override
    protected void setListener() {
        // The adapter reuses one callback for two events. Column -1 means a position was picked,
        // and sortType then carries the position code (0 for all). Any other column is a sort
        // request on that column.
        adapter.setTitleSelectListener((column, sortType) -> {
            if (column == -1) { // 选择位置 只有在点击位置的时候column为-1
                playerPostionSelect = sortType;
                if (sortType == 0) { // 全部位置
                    // Returning to all positions re-sorts the full list with the remembered column
                    // rather than restoring server order.
                    sortData(lastColum, lastSortType, beanList);
                } else {
                    filterPlayerPostionData(sortType);
                }
            } else { // 点击特定排序
                if (playerPostionSelect == 0) { // 选择全部位置
                    // The choice is stored before sorting so a later position switch can reapply
                    // it.
                    lastColum = column;
                    lastSortType = sortType;
                    sortData(column, sortType, beanList);
                } else { // 筛选特定位置排序
                    lastColum = column;
                    lastSortType = sortType;
                    sortData(column, sortType, playerPostionFilterBeanList);
                }
            }
        });
    }

    /**
     * Sorts the given list in place, then always redraws from that same list. Callers pass either
     * beanList or the filtered list, and that choice decides which rows appear.
     */
    private void sortData(int column, int sortType, List<CompetitionPlayerRankingBean> list) {
        // sortType 1 sorts ascending and any other value sorts descending. Values are compared
        // exactly, so only equal values compare equal. For example, kda 3.456 sorts above 3.451
        // when descending. Collections.sort is stable, so equal
        // players keep their previous relative order.
        Collections.sort(list, (playerRankingBean1, playerRankingBean2) -> {
            if (column == 0) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.kda, playerRankingBean2.kda);
                } else {
                    return Double.compare(playerRankingBean2.kda, playerRankingBean1.kda);
                }
            } else if (column == 1) {
                if (sortType == 1) {
                    return playerRankingBean1.matchCount * 100 - playerRankingBean2.matchCount * 100;
                } else {
                    return playerRankingBean2.matchCount * 100 - playerRankingBean1.matchCount * 100;
                }
            } else if (column == 2) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.warRate, playerRankingBean2.warRate);
                } else {
                    return Double.compare(playerRankingBean2.warRate, playerRankingBean1.warRate);
                }
            } else if (column == 3) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.kpr, playerRankingBean2.kpr);
                } else {
                    return Double.compare(playerRankingBean2.kpr, playerRankingBean1.kpr);
                }
            } else if (column == 4) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.apr, playerRankingBean2.apr);
                } else {
                    return Double.compare(playerRankingBean2.apr, playerRankingBean1.apr);
                }
            } else if (column == 5) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.dpr, playerRankingBean2.dpr);
                } else {
                    return Double.compare(playerRankingBean2.dpr, playerRankingBean1.dpr);
                }
            } else if (column == 6) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.gpm, playerRankingBean2.gpm);
                } else {
                    return Double.compare(playerRankingBean2.gpm, playerRankingBean1.gpm);
                }
            } else if (column == 7) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.pminHarm, playerRankingBean2.pminHarm);
                } else {
                    return Double.compare(playerRankingBean2.pminHarm, playerRankingBean1.pminHarm);
                }
            } else if (column == 8) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.xpm, playerRankingBean2.xpm);
                } else {
                    return Double.compare(playerRankingBean2.xpm, playerRankingBean1.xpm);
                }
            } else if (column == 9) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.killSoldier, playerRankingBean2.killSoldier);
                } else {
                    return Double.compare(playerRankingBean2.killSoldier, playerRankingBean1.killSoldier);
                }
            } else if (column == 10) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.pfrontKillSoldier, playerRankingBean2
                            .pfrontKillSoldier);
                } else {
                    return Double.compare(playerRankingBean2.pfrontKillSoldier, playerRankingBean1
                            .pfrontKillSoldier);
                }
            } else if (column == 11) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.poppoSiteKillSoldier, playerRankingBean2
                            .poppoSiteKillSoldier);
                } else {
                    return Double.compare(playerRankingBean2.poppoSiteKillSoldier, playerRankingBean1
                            .poppoSiteKillSoldier);
                }
            } else if (column == 12) {
                if (sortType == 1) {
                    return Double.compare(playerRankingBean1.kast, playerRankingBean2.kast);
                } else {
                    return Double.compare(playerRankingBean2.kast, playerRankingBean1.kast);
                }
            }
            // A column outside 0 to 12 compares every pair as equal, so the list keeps its current
            // order.
            return 0;
        });
        updateAdapter(list);
    }

    private void updateAdapter(List<CompetitionPlayerRankingBean> list) {
        // Both lists are cleared first, so the panel shows only the players in the list just
        // passed.
        colLeftTitles.clear();
        cells.clear();
        for (int i = 0; i < list.size(); i++) {
            CompetitionPlayerRankingBean competitionPlayerRankingBean = list.get(i);
            if (sportId == MatchEnum.DOTA.code) {
                cells.add(competitionPlayerRankingBean.getOotaRowList());
            } else if (sportId == MatchEnum.CS.code) {
                cells.add(competitionPlayerRankingBean.getCsgoRowList());
            } else if (sportId == MatchEnum.LOL.code) {
                cells.add(competitionPlayerRankingBean.getLolRowList());
            } else {
                cells.add(competitionPlayerRankingBean.getKogRowList());
            }
            // getLeftItem receives true only for LOL; every other sport passes false.
            colLeftTitles.add(competitionPlayerRankingBean.getLeftItem(sportId == MatchEnum.LOL.code));
        }
        if (cells.size() == 0) {
            // An empty list, for example a position with no players, clears the panel completely,
            // including the header row.
            adapter.setAllData(null, null, null);
        } else {
            adapter.setAllData(colLeftTitles, rowTopTitles, cells);
        }
        // The left, top and main areas are refreshed separately; all three are redrawn so they
        // match the new data.
        adapter.refreshLeft();
        adapter.refreshTop();
        adapter.refreshMajor();
    }

}
