/*
 * Backs an odds filter screen with the same selection bookkeeping as the league filter, but over
 * the odds values returned by getDxRate. Each odds bean gets a selection key built from its group
 * title and its value. That key, not a server id, is what selectMap and the cached ids hold, and
 * the counts come from each bean's size. loadOdsFilter fetches the data, parserMain builds the
 * single group and restores the selections, and saveFilters walks the groups to save both the
 * chosen keys and their match ids.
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

public class MatchOdsDxFilterVM extends BaseViewModel {

    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    private int filterType;
    private int status;
    private String date;
    /**
     * Stays at -1 because no setter exists, and is passed unchanged to both the cache lookup and
     * the save.
     */
    private int tabType = -1;
    private String name = StringChartEncrypt.p_kou;
    private int selectedCount;
    private int matchCount;
    private ArrayList<String> cacheIds = new ArrayList<>();//缓存的全部id
    /**
     * Keyed by the selection key built in pkgMatchList. It is never cleared here, so choices
     * survive a reload.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();

    public LiveDataWrap<FilterOdsAllBean> filterOdsAllBeanResult = new LiveDataWrap<>();

    public MatchOdsDxFilterVM(@NonNull Application application) {
        super(application);
    }

    public MatchOdsDxFilterVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public int getFilterType() {
        return filterType;
    }

    public MatchOdsDxFilterVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void addMatchCount(int count) {
        matchCount += count;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void addSelectedCount(int count) {
        selectedCount += count;
    }

    private void loadCacheFilterIds() {
        cacheIds.clear();
        cacheIds.addAll(MatchFilterConstants.getCacheFilterIds(filterType, status, date, tabType, 4));
    }

    /**
     * Unlike the league filter, this reads the selected flags from the given groups, not from
     * selectMap. It returns null only when that list is null or empty. For each selected bean it
     * saves the key and every match id from toMatchIds. The trailing 4 matches the one in
     * loadCacheFilterIds.
     */
    public MatchFilterConfig saveFilters(List<MatchFilterOdsTitleListBean> ODSDx) {
        if (ODSDx == null || ODSDx.isEmpty()) {
            return null;
        } else {
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<String> filterIds = new ArrayList<>();
            for (MatchFilterOdsTitleListBean FilterOdsTitleListBean : ODSDx) {
                List<FilterOdsBean> FilterOdsList = FilterOdsTitleListBean.getResultList();
                if (FilterOdsList != null && !FilterOdsList.isEmpty()) {
                    for (int i = 0; i < FilterOdsList.size(); i++) {
                        FilterOdsBean filterOdsBean = FilterOdsList.get(i);
                        if (filterOdsBean.isSelected()) {
                            filterIds.add(filterOdsBean.getSelectKey());
                            ids.addAll(filterOdsBean.toMatchIds());
                        }
                    }
                }
            }

            return MatchFilterConstants.saveCacheFilterIds(getFilterType(), getStatus(), getDate(), tabType, getName(), unSelectedCount() <= 0, filterIds, ids, 4);
        }
    }

    public void allSelected(List<MatchFilterOdsTitleListBean> ODSDx) {
        if (ODSDx != null && !ODSDx.isEmpty()) {
            for (MatchFilterOdsTitleListBean FilterOdsTitleListBean : ODSDx) {
                List<FilterOdsBean> FilterOdsList = FilterOdsTitleListBean.getResultList();
                if (FilterOdsList != null && !FilterOdsList.isEmpty()) {
                    for (int i = 0; i < FilterOdsList.size(); i++) {
                        FilterOdsBean filterOdsBean = FilterOdsList.get(i);
                        filterOdsBean.setSelected(true);
                        sycnTempSlt(filterOdsBean.getSelectKey(), filterOdsBean.isSelected());
                    }
                }
            }
            setSelectedCount(getMatchCount());
        }
    }

    /**
     * Toggles each bean, so selectedCount becomes the complement: 12 of 30 selected turns into 18.
     */
    public void unSelected(List<MatchFilterOdsTitleListBean> ODSDx) {
        if (ODSDx != null && !ODSDx.isEmpty()) {
            for (MatchFilterOdsTitleListBean FilterOdsTitleListBean : ODSDx) {
                List<FilterOdsBean> FilterOdsList = FilterOdsTitleListBean.getResultList();
                if (FilterOdsList != null && !FilterOdsList.isEmpty()) {
                    for (int i = 0; i < FilterOdsList.size(); i++) {
                        FilterOdsBean filterOdsBean = FilterOdsList.get(i);
                        filterOdsBean.setSelected(!filterOdsBean.isSelected());
                        sycnTempSlt(filterOdsBean.getSelectKey(), filterOdsBean.isSelected());
                    }
                }
            }
            setSelectedCount(getMatchCount() - getSelectedCount());
        }
    }

    private boolean isSetSelected(String id) {
        if (cacheIds == null || cacheIds.isEmpty()) {
            return true;
        } else {
            return cacheIds.contains(id);
        }
    }

    /**
     * Counts change only when the choice differs from selectMap or the key is new. Example: a key
     * mapped to false, with isSelected true and matchCount 4, adds 4 and stores true.
     */
    public void selectedFilter(boolean isSelected, String key, int matchCount) {
        Boolean select = selectMap.get(key);
        if (select != null) {
            if (select.booleanValue() != isSelected) {
                addSelectedCount(!isSelected ? -matchCount : matchCount);
                sycnTempSlt(key, isSelected);
            }
        } else {
            addSelectedCount(!isSelected ? -matchCount : matchCount);
            sycnTempSlt(key, isSelected);
        }
    }

    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }

    public void sycnTempSlt(String id, boolean slt) {
        selectMap.put(id, slt);
    }

    /**
     * During a parse, a stored choice overrides the cache-derived flag and a new key is seeded
     * from the current flag. Each selected bean then adds its size to selectedCount.
     */
    public void restoreTempSlt(String remark, FilterOdsBean filterOdsBean) {
        if (selectMap.containsKey(filterOdsBean.getSelectKey())) {
            Boolean slt = selectMap.get(filterOdsBean.getSelectKey());
            filterOdsBean.setSelected(slt == null ? filterOdsBean.isSelected() : slt.booleanValue());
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

    /**
     * The key must be set before isSetSelected and restoreTempSlt run, since both look it up. With
     * the empty title passed by parserMain, a bean whose value is 2.5 gets the key "_2.5". No
     * cache flag is set here, unlike in the league version.
     */
    private void pkgMatchList(String title, List<FilterOdsBean> FilterOdses, List<MatchFilterOdsTitleListBean> resultList) {
        if (FilterOdses != null && !FilterOdses.isEmpty()) {
            for (int i = 0; i < FilterOdses.size(); i++) {
                FilterOdsBean filterOdsBean = FilterOdses.get(i);
                addMatchCount(filterOdsBean.getSize());
                filterOdsBean.setSelectKey(title + "_" + filterOdsBean.getoValue());
                filterOdsBean.setSelected(isSetSelected(filterOdsBean.getSelectKey()));
                restoreTempSlt(title, filterOdsBean);
            }
            resultList.add(new MatchFilterOdsTitleListBean(title, FilterOdses));
        }
    }

    /**
     * matchCount resets at request time. selectedCount resets only on success, or when a first
     * load fails, so a failed refresh keeps the current total. Both totals are rebuilt by the
     * parse that follows.
     */
    public void loadOdsFilter(final boolean first) {
        matchCount = 0;
        onScopeStart(matchHttpApi.getOdsFilter(getDate(), getStatus(), getFilterType(), new ScopeCallback<FilterOdsAllBean>(this) {
            @Override
            public void onSuccess(FilterOdsAllBean data) {
                setSelectedCount(0);
                filterOdsAllBeanResult.setData(data, first);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (first)
                    setSelectedCount(0);
                filterOdsAllBeanResult.setError(errorCode, errorMsg, first);
            }
        }));
    }

    /**
     * The loop runs exactly once. Cached keys are reloaded first so the flags reflect the current
     * filter, and every bean falls under one untitled group.
     */
    public ArrayList<MatchFilterOdsTitleListBean> parserMain(FilterOdsAllBean data) {
        loadCacheFilterIds();

        ArrayList<MatchFilterOdsTitleListBean> resultList = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            pkgMatchList("", data.getDxRate(), resultList);
        }
        return resultList;
    }
}
