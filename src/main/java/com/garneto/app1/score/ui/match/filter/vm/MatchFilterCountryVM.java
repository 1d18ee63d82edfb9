/*
 * Loads the country and league filter data for a date and status, builds titled groups of leagues
 * from responses, and tracks which leagues are selected and how many matches they cover.
 * loadMatchesByMain zeroes the totals and posts the result or error to matchCountryResult.
 * parserMain and parserSub rebuild the groups, reload cached ids and restore earlier choices
 * through selectMap, which keeps the latest bean for each categoryId across refreshes. The
 * selection methods adjust each bean's selected and cache flags together with selectedCount.
 * saveFilters turns the selected beans into a MatchFilterConfig.
 */
package com.garneto.app1.score.ui.match.filter.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.data.MatchCountryResponse;
import com.garneto.app1.score.data.MatchEventFilterResponse;
import com.garneto.app1.score.data.MatchFilterDataLeagueBean;
import com.garneto.app1.score.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchFilterCountryVM extends BaseViewModel {
    private MatchHttpApi matchHttpApi = new MatchHttpApi();

    private String date;
    private String name;
    private int tabType;
    private int status;
    private int filterType;

    //赛事总数
    private int matchCount;

    /**
     * Sum of the match counts of the selected leagues, kept in step with matchCount so that
     * unSelectedCount can be derived.
     */
    private int selectedCount;

    //存储选中的过滤条件的id
    private ArrayList<String> cacheIds = new ArrayList<>();

    //通过此map追踪保存选中的过滤id，同时在接口请求刷新后，可以利用此map来还原是否选中
    private HashMap<String/*categoryId*/, MatchFilterDataLeagueBean> selectMap = new HashMap<>();

    /**
     * Carries either the response or an error code and message, each with the isInit flag of the
     * request that produced it.
     */
    public LiveDataWrap<MatchCountryResponse> matchCountryResult = new LiveDataWrap<>();

    public MatchFilterCountryVM(@NonNull Application application) {
        super(application);
    }

    public MatchFilterCountryVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public MatchFilterCountryVM setStatus(int status) {
        this.status = status;
        return this;
    }

    public MatchFilterCountryVM setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    public int getTabType() {
        return tabType;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void addMatchCount(int matchCount) {
        this.matchCount += matchCount;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addSelectedCount(int count) {
        this.selectedCount += count;
    }

    /**
     * 是否选中
     */
    private boolean isSetSelected(String categoryId) {
        // With no cached ids, every league counts as selected. Otherwise only cached ids do: with
        // cacheIds ["5"], id "5" gives true and id "7" gives false.
        boolean isSelected = true;
        if (cacheIds != null && !cacheIds.isEmpty()) {
            isSelected = cacheIds.contains(categoryId);
        }
        return isSelected;
    }

    /**
     * Ids are reloaded from the cache on every parse call. The trailing
     * 3 must match the one passed in saveFilters.
     */
    private void loadCacheFilterIds() {
        // Clearing first keeps ids from an earlier call from mixing with the current cache.
        cacheIds.clear();
        cacheIds.addAll(MatchFilterConstants
                .getCacheFilterIds(filterType, status, date, tabType, 3));
    }

    /**
     * Adds each league's matches to matchCount and seeds its selected and cache flags from the
     * cached ids. restoreTempSlt may then override those flags from selectMap and add the league
     * to selectedCount. Null or empty lists add no group, so a letter without leagues is absent
     * from the result. The totals only grow here, so they depend on loadMatchesByMain having
     * zeroed them first.
     */
    private void pkgMatchList(String title, List<MatchFilterDataLeagueBean> list,
                              List<MatchFilterDataTitleListBean> allDataList) {
        if (null == list || list.isEmpty()) return;
        for (MatchFilterDataLeagueBean matchFilterDataLeagueBean : list) {
            addMatchCount(matchFilterDataLeagueBean.getMatchCount());
            matchFilterDataLeagueBean.setSelected(isSetSelected(matchFilterDataLeagueBean.getCategoryId()));
            matchFilterDataLeagueBean.setCache(isSetSelected(matchFilterDataLeagueBean.getCategoryId()));
            restoreTempSlt(matchFilterDataLeagueBean);
        }
        allDataList.add(new MatchFilterDataTitleListBean(title, list));
    }

    private HashMap<String, String> pkgParams(String day) {
        // The odds company id is read from preferences and falls back to 31 when none is stored.
        int marketOddsId = SpUtil.getInt("f_odd_company_id", 31);
        HashMap<String, String> map = new HashMap<>();
        // An empty day falls back to TimeUtils.getCurrentDate(). Status 0 is sent as an empty string.
        map.put("date", TextUtils.isEmpty(day) ? TimeUtils.getCurrentDate() : String.valueOf(day));
        map.put("bookId", String.valueOf(marketOddsId));
        map.put("sportType", String.valueOf(1));
        map.put("status", status == 0 ? "" : String.valueOf(status));
        return map;
    }

    public void loadMatchesByMain(boolean isInit) {
        // The totals are cleared here, before the response is parsed and the totals rebuilt.
        matchCount = 0;
        selectedCount = 0;
        HashMap<String, String> map = pkgParams(getDate());
        // isInit is forwarded unchanged to both the error and the data paths.
        onScopeStart(matchHttpApi.getMatchEventFilterCountryResult(map, new ScopeCallback<MatchCountryResponse>(this) {
            @Override
            public void onFailed(int errorCode, String error) {
                matchCountryResult.setError(errorCode, error, isInit);
            }

            @Override
            public void onSuccess(MatchCountryResponse response) {
                matchCountryResult.setData(response, isInit);
            }
        }));
    }


    /**
     * Builds groups in A to Z order, each titled with its letter. For example, if only B and D
     * have leagues, the result is two groups titled "B" and "D".
     */
    public ArrayList<MatchFilterDataTitleListBean> parserMain(MatchEventFilterResponse response) {
        loadCacheFilterIds();
        ArrayList<MatchFilterDataTitleListBean> allList = new ArrayList<>();
        pkgMatchList("A", response.getA(), allList);
        pkgMatchList("B", response.getB(), allList);
        pkgMatchList("C", response.getC(), allList);
        pkgMatchList("D", response.getD(), allList);
        pkgMatchList("E", response.getE(), allList);
        pkgMatchList("F", response.getF(), allList);
        pkgMatchList("G", response.getG(), allList);
        pkgMatchList("H", response.getH(), allList);
        pkgMatchList("I", response.getI(), allList);
        pkgMatchList("J", response.getJ(), allList);
        pkgMatchList("K", response.getK(), allList);
        pkgMatchList("L", response.getL(), allList);
        pkgMatchList("M", response.getM(), allList);
        pkgMatchList("N", response.getN(), allList);
        pkgMatchList("O", response.getO(), allList);
        pkgMatchList("P", response.getP(), allList);
        pkgMatchList("Q", response.getQ(), allList);
        pkgMatchList("R", response.getR(), allList);
        pkgMatchList("S", response.getS(), allList);
        pkgMatchList("T", response.getT(), allList);
        pkgMatchList("U", response.getU(), allList);
        pkgMatchList("V", response.getV(), allList);
        pkgMatchList("W", response.getW(), allList);
        pkgMatchList("X", response.getX(), allList);
        pkgMatchList("Y", response.getY(), allList);
        pkgMatchList("Z", response.getZ(), allList);
        return allList;
    }

    /**
     * Produces at most one group with an empty title, and none when the tournament list is null or
     * empty.
     */
    public ArrayList<MatchFilterDataTitleListBean> parserSub(MatchEventFilterResponse response) {
        loadCacheFilterIds();
        ArrayList<MatchFilterDataTitleListBean> allList = new ArrayList<>();
        pkgMatchList("", response.getTournamentList(), allList);
        return allList;
    }

    /**
     * Unknown keys are ignored. The call also returns early when the cache flag already equals the
     * request, so repeated calls do not count twice: with matchCount 12, the first select adds 12
     * and a second select adds nothing. Only the cache flag changes here, not the selected flag.
     */
    public void selectedFilter(boolean isSelected, String key, int matchCount) {
        MatchFilterDataLeagueBean filterDataBean = selectMap.get(key);
        if (filterDataBean == null) return;
        if (filterDataBean.isCache() == isSelected) return;
        addSelectedCount(isSelected ? matchCount : -matchCount);
        filterDataBean.setCache(isSelected);
        sycnTempSlt(key, filterDataBean);
    }

    /**
     * Marks every league selected and cached, then sets selectedCount to the full matchCount.
     */
    public void allSelected(List<MatchFilterDataTitleListBean> mDataList) {
        if (null == mDataList || mDataList.isEmpty()) return;
        for (MatchFilterDataTitleListBean dataTitleListBean : mDataList) {
            List<MatchFilterDataLeagueBean> leagueBeans = dataTitleListBean.getResultList();
            if (null == leagueBeans || leagueBeans.isEmpty()) continue;
            for (MatchFilterDataLeagueBean leagueBean : leagueBeans) {
                leagueBean.setSelected(true);
                leagueBean.setCache(true);
                sycnTempSlt(leagueBean.getCategoryId(), leagueBean);
            }
        }
        setSelectedCount(getMatchCount());
    }

    /**
     * Inverts each league's selection, so the new count is the total minus the old count: a total
     * of 40 with 15 selected becomes 25.
     */
    public void unSelected(List<MatchFilterDataTitleListBean> mDataList) {
        if (null == mDataList || mDataList.isEmpty()) return;
        for (MatchFilterDataTitleListBean dataTitleListBean : mDataList) {
            List<MatchFilterDataLeagueBean> leagueBeans = dataTitleListBean.getResultList();
            if (null == leagueBeans || leagueBeans.isEmpty()) continue;
            for (MatchFilterDataLeagueBean leagueBean : leagueBeans) {
                leagueBean.setSelected(!leagueBean.isSelected());
                leagueBean.setCache(leagueBean.isSelected());
                sycnTempSlt(leagueBean.getCategoryId(), leagueBean);
            }
        }
        setSelectedCount(getMatchCount() - getSelectedCount());
    }

    /**
     * Restores each league's selected flag from its cache flag and rebuilds selectedCount from
     * scratch as the sum of the cached leagues' match counts.
     */
    public void reSelected(List<MatchFilterDataTitleListBean> mDataList) {
        if (null == mDataList || mDataList.isEmpty()) return;
        int cachedCount = 0;
        for (MatchFilterDataTitleListBean dataTitleListBean : mDataList) {
            List<MatchFilterDataLeagueBean> leagueBeans = dataTitleListBean.getResultList();
            if (null == leagueBeans || leagueBeans.isEmpty()) continue;
            for (MatchFilterDataLeagueBean leagueBean : leagueBeans) {
                leagueBean.setSelected(leagueBean.isCache());
                if (leagueBean.isCache()) {
                    cachedCount += leagueBean.getMatchCount();
                }
                sycnTempSlt(leagueBean.getCategoryId(), leagueBean);
            }
        }
        setSelectedCount(cachedCount);
    }

    /**
     * saveFilters treats a result of zero or less as everything being selected.
     */
    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }

    /**
     * Replaces any bean already tracked under the key, so the most recent bean for a categoryId is
     * the one saveFilters reads.
     */
    public void sycnTempSlt(String key, MatchFilterDataLeagueBean filterDataBean) {
        selectMap.put(key, filterDataBean);
    }

    /**
     * A key already tracked takes its selection from the tracked bean's cache, and the map then
     * tracks this bean. A new key starts tracking this bean. In both cases, selected leagues add
     * to selectedCount.
     */
    public void restoreTempSlt(MatchFilterDataLeagueBean filterDataBean) {
        if (selectMap.containsKey(filterDataBean.getCategoryId())) {
            MatchFilterDataLeagueBean tempStl = selectMap.get(filterDataBean.getCategoryId());
            // A null entry keeps the bean's own flag. Otherwise the tracked bean's cache flag
            // wins, so a choice made before a refresh survives it.
            filterDataBean.setSelected(tempStl == null ? filterDataBean.isSelected() : tempStl.isCache());
            filterDataBean.setCache(filterDataBean.isSelected());
            sycnTempSlt(filterDataBean.getCategoryId(), filterDataBean);
            if (filterDataBean.isSelected()) {
                addSelectedCount(filterDataBean.getMatchCount());
            }
        } else {
            sycnTempSlt(filterDataBean.getCategoryId(), filterDataBean);
            if (filterDataBean.isSelected()) {
                addSelectedCount(filterDataBean.getMatchCount());
            }
        }
    }

    /**
     * Returns null when no league is tracked. Only beans whose selected flag is set contribute
     * their category id and match ids, and these are collected in the map's iteration order. The
     * flag passed in is true when no matches are left unselected.
     */
    public MatchFilterConfig saveFilters() {
        MatchFilterConfig matchFilterConfig = null;
        if (!selectMap.isEmpty()) {
            ArrayList<String> selectCategoryIds = new ArrayList<>();
            ArrayList<String> selectMatchIds = new ArrayList<>();
            for (MatchFilterDataLeagueBean filterDataLeagueBean : selectMap.values()) {
                if (null == filterDataLeagueBean) continue;
                if (filterDataLeagueBean.isSelected()) {
                    selectCategoryIds.add(filterDataLeagueBean.getCategoryId());
                    selectMatchIds.addAll(filterDataLeagueBean.getMatchIds());
                }
            }
            matchFilterConfig = MatchFilterConstants.saveCacheFilterIds
                    (getFilterType(), getStatus(),
                            getDate(), getTabType(),
                            getName(), unSelectedCount() <= 0,
                            selectCategoryIds,
                            selectMatchIds, 3);
        }
        return matchFilterConfig;
    }
}
