/*
 * Binds a team data page made of four section types: statistics, a graph, a hero ranking table and
 * a map section. The first, second and fourth sections pass their data straight to custom layouts.
 * The ranking section drives a table adapter, created once, through shared lists: procesResultData
 * copies the heroes into beanList and fills the column titles once, then sortData sorts beanList
 * and rebuilds the row titles and cells. The table's title-select listener calls sortData again
 * with the column and order the user picks.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.garneto.app1.baselib.data.CompetetionDataBean;
import com.garneto.app1.baselib.data.HeroRankingBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.CompetetionTeamDataStatisticsHeadLayout;
import com.garneto.app1.baselib.widget.excelpanel.ExcelPanel;
import com.garneto.app1.match.R;
import com.garneto.app1.match.widget.CompetetionTeamDataGraphHeadLayout;
import com.garneto.app1.match.widget.CompetetionTeamDataMapHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CompetetionTeamDataFrgAdapter extends BaseMultiItemQuickAdapter<CompetetionDataBean.DataType, BaseViewHolder> {



    /**
     * Created on the first bind of a ranking section and reused afterwards, so sortData can only
     * run after that first bind.
     */
    private CompetionTeamHeroRankingAdapter adapter;
    /**
     * Working copy of the hero rows; it is sorted in place and is the source for colLeftTitles and
     * cells.
     */
    private List<HeroRankingBean> beanList = new ArrayList<>();
    /**
     * Column headers, filled only once, when the list is first empty.
     */
    private List<HeroRankingBean.DataItem> rowTopTitles = new ArrayList<>();
    /**
     * Rebuilt on every sort so that index i in both lists refers to the same hero.
     */
    private List<HeroRankingBean.DataItem> colLeftTitles = new ArrayList<>();
    private List<List<HeroRankingBean.DataItem>> cells = new ArrayList<>();
    private int type = 0;
    private List<String> matchNameList = new ArrayList<>();
    private List<String> numberList = new ArrayList<>();
    private int sportId;

    public CompetetionTeamDataFrgAdapter(int sportId) {
        super(null);
        this.sportId = sportId;
        // These type numbers must match the values CompetetionDataBean.DataType.getItemType
        // returns, because convert branches on the same numbers.
        addItemType(1, R.layout.x_o);
        addItemType(2, R.layout.x_2);
        addItemType(3, R.layout.x_t);
        addItemType(4, R.layout.x_q);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CompetetionDataBean.DataType dataGroup) {
        if(dataGroup.getItemType() == 1){
            CompetetionTeamDataStatisticsHeadLayout parallelLinesSet = baseViewHolder.getView(R.id.layout_root);
            parallelLinesSet.setData(dataGroup.list,sportId);
        }else if (dataGroup.getItemType() == 2){
            CompetetionTeamDataGraphHeadLayout ctgl = baseViewHolder.getView(R.id.ctgl_root);
            ctgl.bindData(dataGroup.teamName,dataGroup.list);
        }else if(dataGroup.getItemType() == 3){

            if (adapter == null) {
                adapter = new CompetionTeamHeroRankingAdapter(getContext());
                // Header taps in the table call sortData with the chosen column and order.
                adapter.setTitleSelectListener((sortField, sortType) -> sortData(sortField,sortType));
            }
            ExcelPanel excelPanel = baseViewHolder.getView(R.id.content_container);
            excelPanel.setAdapter(adapter);

            // Every rebind of the ranking section reloads the data and resets the order to field 0
            // with order 0, which is matchCount descending.
            procesResultData(dataGroup.heroList);
        }else if(dataGroup.getItemType() == 4){
            CompetetionTeamDataMapHeadLayout ctml = baseViewHolder.getView(R.id.ctml_root);
            ctml.setDataList(dataGroup.mapList);
        }
    }

    private void procesResultData(List<HeroRankingBean> list) {
        beanList.clear();
        // A null or empty list leaves beanList empty, and the table is then given null data.
        if(list != null && list.size() > 0){
            beanList.addAll(list);
        }
        // The title set depends on whether sportId is KOG; the false flag must match the one
        // passed to getRowList in sortData so that columns and cells line up.
        if(rowTopTitles.size() == 0) rowTopTitles.addAll(HeroRankingBean.getTitleList(sportId == MatchEnum.KOG.code,false));
        sortData(0, 0);
    }

    private void sortData(int sortField, int sortOrder) {
        // sortField 0 to 13 selects a column. sortOrder 1 is ascending and any other value
        // descending. An unknown field compares equal, so the stable sort keeps the current order.
        // Rates are compared by their exact values, so 0.123 and 0.127 do not count as equal.
        Collections.sort(beanList, ((o1, o2) -> {
            if (sortField ==0) {
                if(sortOrder==1) return (o1.matchCount-o2.matchCount);
                else return (o2.matchCount-o1.matchCount);
            } else if (sortField ==1) {
                if(sortOrder==1) return Double.compare(o1.adWR, o2.adWR);
                else return Double.compare(o2.adWR, o1.adWR);
            } else if (sortField ==2) {
                if(sortOrder==1) return Double.compare(o1.useRate, o2.useRate);
                else return Double.compare(o2.useRate, o1.useRate);
            }else if (sortField ==3) {
                if(sortOrder==1) return (o1.banCount*100-o2.banCount*100);
                else return -(o1.banCount*100-o2.banCount*100);
            } else if (sortField ==4) {
                if(sortOrder==1) return Double.compare(o1.banRate, o2.banRate);
                else return Double.compare(o2.banRate, o1.banRate);
            }else if (sortField ==5) {
                if(sortOrder==1) return Double.compare(o1.kda, o2.kda);
                else return Double.compare(o2.kda, o1.kda);
            }  else if (sortField ==6) {
                if(sortOrder==1) return Double.compare(o1.firstBloodRate, o2.firstBloodRate);
                else return Double.compare(o2.firstBloodRate, o1.firstBloodRate);
            } else if (sortField ==7) {
                if(sortOrder==1) return Double.compare(o1.firstTowerRate, o2.firstTowerRate);
                else return Double.compare(o2.firstTowerRate, o1.firstTowerRate);
            }else if (sortField ==8) {
                if(sortOrder==1) return Double.compare(o1.fiveKillRate, o2.fiveKillRate);
                else return Double.compare(o2.fiveKillRate, o1.fiveKillRate);
            } else if (sortField ==9) {
                if(sortOrder==1) return Double.compare(o1.tenKillRate, o2.tenKillRate);
                else return Double.compare(o2.tenKillRate, o1.tenKillRate);
            }else if (sortField ==10) {
                if(sortOrder==1) return Double.compare(o1.ptime, o2.ptime);
                else return Double.compare(o2.ptime, o1.ptime);
            }  else if (sortField ==11) {
                if(sortOrder==1) return Double.compare(o1.kpr, o2.kpr);
                else return Double.compare(o2.kpr, o1.kpr);
            } else if (sortField ==12) {
                if(sortOrder==1) return Double.compare(o1.apr, o2.apr);
                else return Double.compare(o2.apr, o1.apr);
            }else if (sortField ==13) {
                if(sortOrder==1) return Double.compare(o1.dpr, o2.dpr);
                else return Double.compare(o2.dpr, o1.dpr);
            }
            return 0;
        }));
        // Cleared first because these lists are refilled from the sorted beanList on every call.
        colLeftTitles.clear();
        cells.clear();
        for (int i = 0; i < beanList.size(); i++) {
            HeroRankingBean bean = beanList.get(i);
            cells.add(bean.getRowList(sportId == MatchEnum.KOG.code,false));
            colLeftTitles.add(bean.getLeftItem());
        }
        // With no rows the table is given nulls for all three parts instead of empty lists.
        if (cells.size() == 0) {
            adapter.setAllData(null,null,null);
        } else {
            adapter.setAllData(colLeftTitles,rowTopTitles,cells);
        }
        // Header and footer are reset before notifyAllDataChanged so the redraw uses the new data.
        adapter.resetHeader();
        adapter.resetFooter();
        adapter.notifyAllDataChanged();
    }

    /**
     * Copies the elements into this adapter's own list, so later changes to the caller's list do
     * not show up here.
     */
    public void setMatchNameList (List<String> matchNameList) {
        this.matchNameList.clear();
        this.matchNameList.addAll(matchNameList);
    }

    public void setType (int type) {
        this.type = type;
    }
}
