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
    private List<HeroRankingBean> beanList;
    private List<HeroRankingBean.DataItem> rowTopTitles;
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

    /**
     * getArguments() is used without a null check, so this fragment must be created through
     * newInstance.
     */
    @Override
    protected void getIntentData() {
        super.getIntentData();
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

    /**
     * This uses adapter, so it depends on initView having created it first.
     */
    @Override
    protected void setListener() {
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
        // The lists must exist before a result arrives, because procesResultData and sortData fill
        // them in place.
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
                // A null or empty result shows the plain empty page. A failed request shows it
                // with a message.
                if (list == null || list.size() == 0) {
                    showPageEmpty();
                    return;
                }
                procesResultData(list);
            }
        });
    }

    /**
     * beanList is replaced by the new result. The column titles depend on whether the sport is
     * KOG. sortData(0, 0) gives the first order: match count, descending.
     */
    private void procesResultData(List<HeroRankingBean> list) {
        beanList.clear();
        beanList.addAll(list);
        rowTopTitles.clear();
        rowTopTitles.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code, true));
        sortData(0, 0);
    }

    /**
     * 排序
     */
    private void sortData(int sortCondition, int sortType) {
        // sortCondition is the column index, 0 to 9, in the order below. sortType 1 is ascending
        // and any other value is descending. An index outside 0–9 returns 0 for every pair, and
        // since Collections.sort is stable, the current order is kept.
        Collections.sort(beanList, (o1, o2) -> {
            if (sortCondition == 0) {
                if (sortType == 1) {
                    return (int) (o1.matchCount - o2.matchCount);
                } else {
                    return (int) (o2.matchCount - o1.matchCount);
                }
            } else if (sortCondition == 1) {
                if (sortType == 1) {
                    // Rates are scaled by 100 before the int cast. For example, 0.534 against
                    // 0.521 gives 53.4 − 52.1 = 1.3, which becomes 1. Gaps under 0.01 become 0, so
                    // those rows keep their existing order.
                    return (int) (o1.adWR * 100 - o2.adWR * 100);
                } else {
                    return (int) (o2.adWR * 100 - o1.adWR * 100);
                }
            } else if (sortCondition == 2) {
                if (sortType == 1) {
                    return (int) (o1.useRate * 100 - o2.useRate * 100);
                } else {
                    return (int) (o2.useRate * 100 - o1.useRate * 100);
                }
            } else if (sortCondition == 3) {
                if (sortType == 1) {
                    return (int) (o1.banCount * 100 - o2.banCount * 100);
                } else {
                    return (int) (o2.banCount * 100 - o1.banCount * 100);
                }
            } else if (sortCondition == 4) {
                if (sortType == 1) {
                    return (int) (o1.banRate * 100 - o2.banRate * 100);
                } else {
                    return (int) (o2.banRate * 100 - o1.banRate * 100);
                }
            } else if (sortCondition == 5) {
                if (sortType == 1) {
                    return (int) (o1.kda * 100 - o2.kda * 100);
                } else {
                    return (int) (o2.kda * 100 - o1.kda * 100);
                }
            } else if (sortCondition == 6) {
                if (sortType == 1) {
                    return (int) (o1.firstBloodRate * 100 - o2.firstBloodRate * 100);
                } else {
                    return (int) (o2.firstBloodRate * 100 - o1.firstBloodRate * 100);
                }
            } else if (sortCondition == 7) {
                if (sortType == 1) {
                    return (int) (o1.firstTowerRate * 100 - o2.firstTowerRate * 100);
                } else {
                    return (int) (o2.firstTowerRate * 100 - o1.firstTowerRate * 100);
                }
            } else if (sortCondition == 8) {
                if (sortType == 1) {
                    return (int) (o1.fiveKillRate * 100 - o2.fiveKillRate * 100);
                } else {
                    return (int) (o2.fiveKillRate * 100 - o1.fiveKillRate * 100);
                }
            } else if (sortCondition == 9) {
                if (sortType == 1) {
                    return (int) (o1.tenKillRate * 100 - o2.tenKillRate * 100);
                } else {
                    return (int) (o2.tenKillRate * 100 - o1.tenKillRate * 100);
                }
            }
            return 0;
        });
        // Left titles and cells are rebuilt from the sorted list, so row i in both always belongs
        // to the same hero.
        colLeftTitles.clear();
        cells.clear();

        for (int i = 0; i < beanList.size(); i++) {
            HeroRankingBean itemBean = beanList.get(i);
            cells.add(itemBean.getRowList(sportId == MatchEnum.KOG.code, true));
            colLeftTitles.add(itemBean.getLeftItem());
        }
        // An empty list passes nulls rather than empty lists to the adapter.
        if (cells.size() == 0) {
            adapter.setAllData(null, null, null);
        } else {
            adapter.setAllData(colLeftTitles, rowTopTitles, cells);
        }
        // Header and footer are turned off again on every re-sort, before the adapter is notified.
        adapter.disableHeader();
        adapter.disableFooter();
        adapter.notifyDataChanged();
    }
}
