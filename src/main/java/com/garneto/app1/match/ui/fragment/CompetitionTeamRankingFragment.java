/*
 * Shows a sortable table of team statistics for one league. The arguments supply leagueId and
 * sportId, initData creates the backing lists and asks the view model for rows, and the LiveData
 * observer either shows the empty placeholder or passes the list to procesResultData. That method
 * copies the beans, picks the header row for the sport, and sorts by column 0 descending through
 * sortData. sortData sorts beanList, rebuilds the left titles and cell rows, and pushes all three
 * to the ExcelPanel adapter. Header taps that the adapter reports call sortData again, and each
 * pass clears and refills the same shared lists, so those lists must exist before any result or
 * tap arrives.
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
import com.garneto.app1.match.model.CompetitionTeamRankingBean;
import com.garneto.app1.match.ui.adapter.CompetitionTeamRankingAdapter;
import com.garneto.app1.match.vm.CompetitionTeamRankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 赛事-战队排行
 * 电竞-赛事详情-数据统计-队伍,选手
 */
public class CompetitionTeamRankingFragment extends BaseESportsFragment {

    private PlaceholderView placeholderView;
    private ExcelPanel excelPanel;
    private CompetitionTeamRankingAdapter adapter;
    //头部二级标题
    private List<CompetitionTeamRankingBean.DataItem> rowTopTitles;
    //左侧标题
    private List<CompetitionTeamRankingBean.DataItem> colLeftTitles;
    //内容单元格
    private List<List<CompetitionTeamRankingBean.DataItem>> cells;
    //数据源
    private List<CompetitionTeamRankingBean> beanList;

    private final static String LEAGUE_ID = "leagueId";
    /**
     * Stays 0 until getIntentData copies it from the arguments; it is only forwarded to the view
     * model request.
     */
    private long leagueId = 0;
    /**
     * Selects one of four column layouts, and any value other than the DOTA, CS or LOL codes falls
     * through to the Kog titles and rows.
     */
    private int sportId;

    private CompetitionTeamRankingVM rankingVM;

    /**
     * setListener and sortData both dereference adapter, so this must have run before either is
     * reached.
     */
    private void initRecycleVieW() {
        adapter = new CompetitionTeamRankingAdapter(getContext());
        excelPanel.setAdapter(adapter);
    }

    /**
     * getIntentData reads back these same two keys, so an instance built without this factory has
     * no arguments to read.
     */
    public static CompetitionTeamRankingFragment newInstance(long leagueId, int sportId) {
        final Bundle bundle = new Bundle();
        bundle.putLong(LEAGUE_ID, leagueId);
        bundle.putInt("sportId", sportId);
        CompetitionTeamRankingFragment fragment = new CompetitionTeamRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * beanList is replaced, not appended, so each result fully rebuilds the table. The final call
     * sorts by column 0 with a sortType other than 1, which is matchCount descending: counts 3, 7
     * and 5 become 7, 5 and 3.
     */
    private void procesResultData(List<CompetitionTeamRankingBean> dataList) {
        beanList.clear();
        beanList.addAll(dataList);
        rowTopTitles.clear();
        if (sportId == MatchEnum.DOTA.code) {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getDotaTitleList());
        } else if (sportId == MatchEnum.CS.code) {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getCsgoTitleList());
        } else if (sportId == MatchEnum.LOL.code) {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getLolTitleList());
        } else {
            rowTopTitles.addAll(CompetitionTeamRankingBean.getKogTitleList());
        }
        sortData(0, 0);
    }

    //sortType: 1 从小到大, 其他 从大到小
    private void sortData(int sortTitleType, int sortType) {
        //排序
        Collections.sort(beanList, (bean1, bean2) -> {
            // Column 0 is the only integer column and is compared by subtraction. Every other
            // branch below uses the column index the adapter reports to pick one double field.
            if (sortTitleType == 0) {
                if (sortType == 1) {
                    return bean1.matchCount - bean2.matchCount;
                } else {
                    return bean2.matchCount - bean1.matchCount;
                }
            } else if (sortTitleType == 1) {
                if (sortType == 1) {
                    // Fractional fields are compared by their exact values; only equal values
                    // keep their relative order.
                    return Double.compare(bean1.kda, bean2.kda);
                } else {
                    return Double.compare(bean2.kda, bean1.kda);
                }
            } else if (sortTitleType == 2) {
                if (sortType == 1) {
                    return Double.compare(bean1.adWR, bean2.adWR);
                } else {
                    return Double.compare(bean2.adWR, bean1.adWR);
                }
            } else if (sortTitleType == 3) {
                if (sortType == 1) {
                    return Double.compare(bean1.firstBloodRate, bean2.firstBloodRate);
                } else {
                    return Double.compare(bean2.firstBloodRate, bean1.firstBloodRate);
                }
            } else if (sortTitleType == 4) {
                if (sortType == 1) {
                    return Double.compare(bean1.firstTowerRate, bean2.firstTowerRate);
                } else {
                    return Double.compare(bean2.firstTowerRate, bean1.firstTowerRate);
                }
            } else if (sortTitleType == 5) {
                if (sortType == 1) {
                    return Double.compare(bean1.fiveKillRate, bean2.fiveKillRate);
                } else {
                    return Double.compare(bean2.fiveKillRate, bean1.fiveKillRate);
                }
            } else if (sortTitleType == 6) {
                if (sortType == 1) {
                    return Double.compare(bean1.tenKillRate, bean2.tenKillRate);
                } else {
                    return Double.compare(bean2.tenKillRate, bean1.tenKillRate);
                }
            } else if (sortTitleType == 7) {
                if (sortType == 1) {
                    return Double.compare(bean1.ptime, bean2.ptime);
                } else {
                    return Double.compare(bean2.ptime, bean1.ptime);
                }
            } else if (sortTitleType == 8) {
                if (sortType == 1) {
                    return Double.compare(bean1.ptowers, bean2.ptowers);
                } else {
                    return Double.compare(bean2.ptowers, bean1.ptowers);
                }
            } else if (sortTitleType == 9) {
                if (sortType == 1) {
                    return Double.compare(bean1.pbreakLine, bean2.pbreakLine);
                } else {
                    return Double.compare(bean2.pbreakLine, bean1.pbreakLine);
                }
            } else if (sortTitleType == 10) {
                if (sortType == 1) {
                    return Double.compare(bean1.adWRFive, bean2.adWRFive);
                } else {
                    return Double.compare(bean2.adWRFive, bean1.adWRFive);
                }
            } else if (sortTitleType == 11) {
                if (sortType == 1) {
                    return Double.compare(bean1.adWRTen, bean2.adWRTen);
                } else {
                    return Double.compare(bean2.adWRTen, bean1.adWRTen);
                }
            } else if (sortTitleType == 12) {
                if (sortType == 1) {
                    return Double.compare(bean1.drakesControlRate, bean2.drakesControlRate);
                } else {
                    return Double.compare(bean2.drakesControlRate, bean1.drakesControlRate);
                }
            } else if (sortTitleType == 13) {
                if (sortType == 1) {
                    return Double.compare(bean1.pnashors, bean2.pnashors);
                } else {
                    return Double.compare(bean2.pnashors, bean1.pnashors);
                }
            } else if (sortTitleType == 14) {
                if (sortType == 1) {
                    return Double.compare(bean1.nashorsControlRate, bean2.nashorsControlRate);
                } else {
                    return Double.compare(bean2.nashorsControlRate, bean1.nashorsControlRate);
                }
            }
            // Any column index above 14 makes every pair compare equal, and Collections.sort is
            // stable, so the current order is kept.
            return 0;
        });
        //处理数据结构
        colLeftTitles.clear();
        cells.clear();
        // Each bean adds exactly one cell row and one left title in the same pass, so index i of
        // cells and index i of colLeftTitles describe the same team after sorting.
        for (int i = 0; i < beanList.size(); i++) {
            CompetitionTeamRankingBean bean = beanList.get(i);
            if (sportId == MatchEnum.DOTA.code) {
                cells.add(bean.getDotaRowList());
            } else if (sportId == MatchEnum.CS.code) {
                cells.add(bean.getCsgoRowList());
            } else if (sportId == MatchEnum.LOL.code) {
                cells.add(bean.getLolRowList());
            } else {
                cells.add(bean.getKogRowList());
            }
            colLeftTitles.add(bean.getLeftItem());
        }
        // cells is empty only when beanList is, for example when a header tap triggers sortData
        // before any result has loaded. In that case the adapter receives nulls rather than empty
        // lists.
        if (cells.size() == 0) {
            adapter.setAllData(null, null, null);
        } else {
            adapter.setAllData(colLeftTitles, rowTopTitles, cells);
        }
        // These run on every rebuild, before the refresh call, so each notified redraw has no
        // header or footer rows.
        adapter.disableHeader();
        adapter.disableFooter();
        //刷新
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void bindVM() {
        // A null or empty success shows the default placeholder and leaves the previous table and
        // lists untouched. A failure shows the placeholder with its own text.
        rankingVM.getCompetitionRankingResult.observe(this, new LiveDataObserver<List<CompetitionTeamRankingBean>>() {
            @Override
            public void onSuccess(List<CompetitionTeamRankingBean> dataList) {
                if (dataList == null || dataList.size() == 0) {
                    CompetitionTeamRankingFragment.this.showPageEmpty();
                    return;
                }
                procesResultData(dataList);
            }

            @Override
            public void onFailed(int errorCode, @Nullable String msg) {
                super.onFailed(errorCode, msg);
                CompetitionTeamRankingFragment.this.showPageEmpty("暂无数据");
            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Assumes the fragment was built through newInstance, because getArguments is dereferenced
        // directly.
        leagueId = getArguments().getLong(LEAGUE_ID);
        sportId = getArguments().getInt("sportId");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_4;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The lists are created here, right before the request, because procesResultData and
        // sortData only clear and refill them and never allocate them.
        beanList = new ArrayList<>();
        rowTopTitles = new ArrayList<>();
        colLeftTitles = new ArrayList<>();
        cells = new ArrayList<>();
        rankingVM.getCompetitionRankingList(leagueId, sportId);
    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(CompetitionTeamRankingVM.class);
    }

    @Override
    protected void initView() {
        excelPanel = (ExcelPanel) findView(R.id.content_container);
        placeholderView = findView(R.id.pv_placeholder);
        initRecycleVieW();
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void setListener() {
        // The adapter's column index and direction go straight into sortData, which reuses the
        // rowTopTitles set by the last procesResultData.
        adapter.setTitleSelectListener((sortTitleType, sortType) ->
                sortData(sortTitleType, sortType));
    }

}
