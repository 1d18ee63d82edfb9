/*
 * Builds a selectable odds filter list from a FilterOdsAllBean fetched through MatchHttpApi, keeps
 * running selection totals, and saves the chosen keys and match ids through MatchFilterConstants.
 * loadOdsFilter zeroes matchCount and posts the response to filterOdsAllBeanResult. The caller
 * then passes it to parserMain, which reloads the cached ids and builds one group from the asia
 * rate list. allSelected, unSelected and selectedFilter change selections, and every change is
 * mirrored into selectMap, so a later parse keeps the user's choices. saveFilters reads the final
 * selected flags.
 */
package com.garneto.app1.score.ui.match.filter.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.data.FilterOdsAllBean;
import com.garneto.app1.score.data.FilterOdsBean;
import com.garneto.app1.score.data.MatchFilterOdsTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchOdsRqFilterVM extends BaseViewModel {

    /**
     * Sum of getSize() over selected items, not a count of items; it is compared with matchCount
     * to tell whether everything is selected.
     */
    private int selectedCount;
    /**
     * Sum of getSize() over every parsed item; zeroed only in loadOdsFilter, while parserMain adds
     * on top of whatever it holds.
     */
    private int matchCount;
    private int filterType;
    /**
     * Not changed anywhere shown, so -1 is what the cache load and save receive.
     */
    private int tabType = -1;
    private int status;
    private String date;

    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    /**
     * Select keys from the saved filter; an empty list makes every item start selected.
     */
    private ArrayList<String> cacheIds = new ArrayList<>();

    /**
     * Last known selection per select key; it outlives a reparse and takes precedence over
     * cacheIds in restoreTempSlt.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();

    private String name = StringChartEncrypt.p_kou;


    public LiveDataWrap<FilterOdsAllBean> filterOdsAllBeanResult = new LiveDataWrap<>();

    /**
     * With no cached ids (nothing saved yet) every key counts as selected; otherwise only keys in
     * the saved list do.
     */
    private boolean isSetSelected(String key) {
        boolean is = true;
        if (cacheIds != null && !cacheIds.isEmpty()) {
            is = cacheIds.contains(key);
        } else {
            is = true;
        }
        return is;
    }

    /**
     * Clears cacheIds and refills it, so ids from earlier parses do not stay in the list.
     */
    private void loadCacheFilterIds() {
        cacheIds.clear();
        // The same trailing 5 is passed to saveCacheFilterIds, so load and save have to agree on
        // it.
        cacheIds.addAll(MatchFilterConstants.getCacheFilterIds(filterType, status, date, tabType, 5));
    }

    private void pkgMatchList(String titleName, List<FilterOdsBean> list, List<MatchFilterOdsTitleListBean> resultList) {
        // selectedCount restarts here and is rebuilt by restoreTempSlt for each item, while
        // matchCount keeps accumulating.
        setSelectedCount(0);
        if (list == null || list.isEmpty()) {
            return;
        }

        for (FilterOdsBean filterOdsBean : list) {
            addMatchCount(filterOdsBean.getSize());
            // Key is title plus "_" plus oValue; with the empty title used by parserMain and an
            // oValue of "0.5" the key is "_0.5".
            filterOdsBean.setSelectKey(titleName + "_" + filterOdsBean.getoValue());
            filterOdsBean.setSelected(isSetSelected(filterOdsBean.getSelectKey()));
            // The cache-based flag from the line above is only a default; restoreTempSlt replaces
            // it with any remembered value from selectMap.
            restoreTempSlt(titleName, filterOdsBean);
        }


        // A group is added only when the list had items, so an empty response gives an empty
        // result.
        MatchFilterOdsTitleListBean matchFilterOdsTitleListBean = new MatchFilterOdsTitleListBean(titleName, list);
        resultList.add(matchFilterOdsTitleListBean);
    }


    public MatchOdsRqFilterVM(@NonNull Application application) {
        super(application);
    }

    public void loadOdsFilter(boolean showProgress) {


        // Reset before the request so the next parserMain sums sizes from zero.
        matchCount = 0;

        onScopeStart(matchHttpApi.getOdsFilter(getDate(),
                getStatus(),
                getFilterType(), new ScopeCallback<FilterOdsAllBean>(this) {
                    @Override
                    public void onSuccess(FilterOdsAllBean entity) {
                        setSelectedCount(0);
                        filterOdsAllBeanResult.setData(entity, showProgress);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failed refresh without progress keeps the current selection total.
                        if (showProgress) {
                            setSelectedCount(0);
                        }
                        filterOdsAllBeanResult.setError(code, msg);
                    }
                }));
    }

    /**
     * 解析 返回数据
     */
    public ArrayList<MatchFilterOdsTitleListBean> parserMain(FilterOdsAllBean filterOdsAllBean) {

        // Must come before pkgMatchList, which reads cacheIds through isSetSelected.
        loadCacheFilterIds();

        //重新拼装下列表，用一个Array的容器包裹
        ArrayList<MatchFilterOdsTitleListBean> resultList = new ArrayList<>();

        List<FilterOdsBean> ouList = filterOdsAllBean.getAsiaRate();
        pkgMatchList("", ouList, resultList);


        return resultList;
    }

    public void addMatchCount(int count) {
        this.matchCount = this.matchCount + count;
    }

    public void addSelectedCount(int count) {
        this.selectedCount = this.selectedCount + count;
    }


    /**
     * Selects every item, records each in selectMap and sets selectedCount to the full matchCount.
     */
    public void allSelected(List<MatchFilterOdsTitleListBean> matchFilterOdsTitleListBeans) {
        if (matchFilterOdsTitleListBeans == null || matchFilterOdsTitleListBeans.isEmpty()) {
            return;
        }
        for (MatchFilterOdsTitleListBean matchFilterOdsTitleListBean : matchFilterOdsTitleListBeans) {
            List<FilterOdsBean> resultList = matchFilterOdsTitleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (FilterOdsBean filterOdsBean : resultList) {
                    filterOdsBean.setSelected(true);
                    sycnTempSlt(filterOdsBean.getSelectKey(), filterOdsBean.isSelected());
                }
            }
        }
        setSelectedCount(getMatchCount());
    }

    /**
     * Inverts each item's flag rather than clearing it, so the total becomes the complement: with
     * matchCount 10 and selectedCount 4, the result is 6.
     */
    public void unSelected(List<MatchFilterOdsTitleListBean> matchFilterOdsTitleListBeans) {
        if (matchFilterOdsTitleListBeans == null || matchFilterOdsTitleListBeans.isEmpty()) {
            return;
        }
        for (MatchFilterOdsTitleListBean matchFilterOdsTitleListBean : matchFilterOdsTitleListBeans) {
            List<FilterOdsBean> resultList = matchFilterOdsTitleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (FilterOdsBean filterOdsBean : resultList) {
                    filterOdsBean.setSelected(!filterOdsBean.isSelected());
                    sycnTempSlt(filterOdsBean.getSelectKey(), filterOdsBean.isSelected());
                }
            }
        }

        setSelectedCount(getMatchCount() - getSelectedCount());
    }


    /**
     * Changes the total only when the key is new or its remembered state differs, so a repeated
     * call with the same state does nothing. Example: key remembered as true, call with false and
     * size 3 gives selectedCount minus 3.
     */
    public void selectedFilter(boolean isSeledted, String key, int selectSize) {
        Boolean result = selectMap.get(key);
        if (result != null) {
            if (result != isSeledted) {
                addSelectedCount(isSeledted ? selectSize : (-selectSize));
                sycnTempSlt(key, isSeledted);
            }
        } else {
            addSelectedCount(isSeledted ? selectSize : (-selectSize));
            sycnTempSlt(key, isSeledted);
        }
    }

    /**
     * A remembered entry wins over the item's current flag (a stored null keeps the flag); an
     * unknown key is recorded as is. In both cases a selected item adds its size to selectedCount.
     */
    public void restoreTempSlt(String titleName, FilterOdsBean filterOdsBean) {
        Boolean result = selectMap.get(filterOdsBean.getSelectKey());
        if (selectMap.containsKey(filterOdsBean.getSelectKey())) {
            filterOdsBean.setSelected(result == null ? filterOdsBean.isSelected() : result);
            if (filterOdsBean.isSelected()) {
                addSelectedCount(filterOdsBean.getSize());
            }
        } else {
            sycnTempSlt(filterOdsBean.getSelectKey(), filterOdsBean.isSelected());
            if (filterOdsBean.isSelected()) {
                addSelectedCount(filterOdsBean.getSize());
            }
        }
    }

    public void sycnTempSlt(String key, boolean isSlt) {
        selectMap.put(key, isSlt);
    }

    /**
     * Returns null for an empty list; otherwise it gathers the keys and match ids of the selected
     * items. The all-selected flag is true when unSelectedCount is zero or below.
     */
    public MatchFilterConfig saveFilters(List<MatchFilterOdsTitleListBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<String> matchIds = new ArrayList<>();
        ArrayList<String> selectKeys = new ArrayList<>();
        for (MatchFilterOdsTitleListBean matchFilterOdsTitleListBean : list) {
            List<FilterOdsBean> resultList = matchFilterOdsTitleListBean.getResultList();
            if (resultList != null && !resultList.isEmpty()) {
                for (FilterOdsBean filterOdsBean : resultList) {
                    if (filterOdsBean.isSelected()) {
                        String key = filterOdsBean.getSelectKey();
                        selectKeys.add(key);
                        List<String> ids = filterOdsBean.toMatchIds();
                        matchIds.addAll(ids);
                    }
                }
            }
        }

        return MatchFilterConstants.saveCacheFilterIds(getFilterType(),
                getStatus(),
                getDate(),
                tabType,
                getName(),
                unSelectedCount() <= 0, selectKeys, matchIds, 5);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public int getFilterType() {
        return filterType;
    }

    public MatchOdsRqFilterVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public MatchOdsRqFilterVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Measured in item sizes, like both counters it subtracts.
     */
    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
