/*
 * Shows hero statistics for one league and sport as a sortable grid with a fixed header row and a
 * fixed left column. initData requests the list from RankingVM, and the observer registered in
 * bindVM receives it. On a failure or an empty list it shows the empty page. Otherwise it copies
 * the list into beanList and builds the header row. A tapped column title in the adapter calls
 * sortData, which reorders beanList and then rebuilds the left titles and the cells from it. The
 * four lists are shared by these methods and are replaced in place rather than reassigned.
 */
package com.garneto.app1.match.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.HeroRankingBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.excelpanel.ExcelPanel;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.match.R;
import com.garneto.app1.match.base.BaseESportsFragment;
import com.garneto.app1.match.ui.adapter.HeroRankingAdapter;
import com.garneto.app1.match.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Describe：英雄数据
 */
public class HeroRankingFragment extends BaseESportsFragment {
    private ExcelPanel excelPanel;
    private HeroRankingAdapter adapter;
    private long leagueId;
    private int sportId;
    private RankingVM rankingVM;
    /**
     * Holds the fetched heroes in their current sort order. The grid rows are always regenerated
     * from it.
     */
    private List<HeroRankingBean> beanList;
    private List<HeroRankingBean.DataItem> rowTopTitles;
    /**
     * Left column and cell rows run in parallel: entry i of each comes from the same hero at
     * beanList index i.
     */
    private List<HeroRankingBean.DataItem> colLeftTitles;
    private List<List<HeroRankingBean.DataItem>> cells;
    private PlaceholderView placeholderView;

    public static HeroRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        HeroRankingFragment fragment = new HeroRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Unlike DataRankingFragment, this does not check for missing arguments.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r_4;
    }

    @Override
    protected void initView() {
        excelPanel = findView(R.id.content_container);
        placeholderView = findView(R.id.pv_placeholder);
        initRecycleVieW();
    }

    /**
     * 初始化recycleview
     */
    private void initRecycleVieW() {
        adapter = new HeroRankingAdapter(this.getContext());
        excelPanel.setAdapter(adapter);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void setListener() {
        // The adapter reports which column was tapped and in which direction. These are passed
        // straight to sortData as its condition and type.
        adapter.setTitleSelectListener((position, sortMethod) -> {
            sortData(position, sortMethod);
        });

    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initVM() {
        rankingVM = getViewModel(RankingVM.class);
    }

    @Override
    protected void initData() {
        // Created here, before the request is made, so procesResultData and sortData always have
        // lists to fill.
        beanList = new ArrayList<>();
        rowTopTitles = new ArrayList<>();
        colLeftTitles = new ArrayList<>();
        cells = new ArrayList<>();
        rankingVM.getHeroRankingList(leagueId, sportId);
    }

    @Override
    protected void bindVM() {
        rankingVM.getHeroRankingListResult.observe(this, new LiveDataObserver<List<HeroRankingBean>>() {
            @Override
            public void onFailed(int code, @Nullable String msg) {
                super.onFailed(code, msg);
                showPageEmpty("暂无数据");
            }

            @Override
            public void onSuccess(List<HeroRankingBean> list) {
                if (list == null || list.size() == 0) {
                    showPageEmpty();
                    return;
                }
                procesResultData(list);
            }
        });
    }

    private void procesResultData(List<HeroRankingBean> list) {
        beanList.clear();
        beanList.addAll(list);
        rowTopTitles.clear();
        // The same KOG flag is passed here and to getRowList in sortData, so the header columns
        // and the row cells follow the same layout.
        rowTopTitles.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code, true));
        // Initial order is column 0 (match count), highest first, because sortType 0 is treated as
        // descending.
        sortData(0, 0);
    }

    /**
     * 排序
     */
    private void sortData(int sortCondition, int sortType) {
        // sortCondition picks the field: 0 match count, 1 adWR, 2 useRate, 3 banCount, 4 banRate,
        // 5 kda, 6 first blood, 7 first tower, 8 five kill, 9 ten kill. sortType 1 sorts ascending
        // and any other value sorts descending. For example, (5, 1) orders heroes by kda from low
        // to high. An unknown condition returns 0 for every pair. Collections.sort is stable, so
        // the previous order is then kept.
        Collections.sort(beanList, (o1, o2) -> {
            if (sortCondition == 0) {
                if (sortType == 1) {
                    return o1.matchCount - o2.matchCount;
                } else {
                    return o2.matchCount - o1.matchCount;
                }
            } else if (sortCondition == 1) {
                if (sortType == 1) {
                    // Rates are compared with Double.compare, so any gap decides the order and
                    // only equal values keep their existing order.
                    return Double.compare(o1.adWR, o2.adWR);
                } else {
                    return Double.compare(o2.adWR, o1.adWR);
                }
            } else if (sortCondition == 2) {
                if (sortType == 1) {
                    return Double.compare(o1.useRate, o2.useRate);
                } else {
                    return Double.compare(o2.useRate, o1.useRate);
                }
            } else if (sortCondition == 3) {
                if (sortType == 1) {
                    return Double.compare(o1.banCount, o2.banCount);
                } else {
                    return Double.compare(o2.banCount, o1.banCount);
                }
            } else if (sortCondition == 4) {
                if (sortType == 1) {
                    return Double.compare(o1.banRate, o2.banRate);
                } else {
                    return Double.compare(o2.banRate, o1.banRate);
                }
            } else if (sortCondition == 5) {
                if (sortType == 1) {
                    return Double.compare(o1.kda, o2.kda);
                } else {
                    return Double.compare(o2.kda, o1.kda);
                }
            } else if (sortCondition == 6) {
                if (sortType == 1) {
                    return Double.compare(o1.firstBloodRate, o2.firstBloodRate);
                } else {
                    return Double.compare(o2.firstBloodRate, o1.firstBloodRate);
                }
            } else if (sortCondition == 7) {
                if (sortType == 1) {
                    return Double.compare(o1.firstTowerRate, o2.firstTowerRate);
                } else {
                    return Double.compare(o2.firstTowerRate, o1.firstTowerRate);
                }
            } else if (sortCondition == 8) {
                if (sortType == 1) {
                    return Double.compare(o1.fiveKillRate, o2.fiveKillRate);
                } else {
                    return Double.compare(o2.fiveKillRate, o1.fiveKillRate);
                }
            } else if (sortCondition == 9) {
                if (sortType == 1) {
                    return Double.compare(o1.tenKillRate, o2.tenKillRate);
                } else {
                    return Double.compare(o2.tenKillRate, o1.tenKillRate);
                }
            }
            return 0;
        });
        // Both lists are cleared before being rebuilt, so every sort replaces the rows instead of
        // appending to them.
        colLeftTitles.clear();
        cells.clear();

        for (int i = 0; i < beanList.size(); i++) {
            HeroRankingBean itemBean = beanList.get(i);
            cells.add(itemBean.getRowList(sportId == MatchEnum.KOG.code, true));
            colLeftTitles.add(itemBean.getLeftItem());
        }
        // Cells can be empty when a title is tapped before any data has arrived. In that case the
        // adapter gets nulls instead of empty lists.
        if (cells.size() == 0) {
            adapter.setAllData(null, null, null);
        } else {
            adapter.setAllData(colLeftTitles, rowTopTitles, cells);
        }
        adapter.disableHeader();
        adapter.disableFooter();
        // The adapter is told to redraw only after the data is set and the header and footer are
        // disabled.
        adapter.notifyDataChanged();
    }
}
