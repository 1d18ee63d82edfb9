/*
 * Backs a league filter screen: it builds request parameters, fetches the tournament list into one
 * of two LiveData holders, then turns the response into titled groups of leagues. Each league's
 * selected flag comes from the saved filter ids and from choices made earlier in this session. Two
 * running totals, matchCount and selectedCount, are reset when a load starts and rebuilt while a
 * parser walks the leagues. The bulk and single-item selection methods keep selectedCount in step
 * with selectMap. A load must therefore come before parserMain or parserSub, and saveFilters reads
 * selectMap to write the chosen ids back to the filter cache.
 */
package com.garneto.app1.score.ui.match.filter.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.common.MatchFilterConstants;
import com.garneto.app1.score.data.MatchEventFilterResponse;
import com.garneto.app1.score.data.MatchFilterDataLeagueBean;
import com.garneto.app1.score.data.MatchFilterDataTitleListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MatchFilterSubVM extends BaseViewModel {

    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    private int filterType;
    private int status;
    private String date;
    private int tabType;
    private String name;
    private int selectedCount;
    private int matchCount;
    /**
     * Refilled by every parse from the filter cache; when it is empty, every league starts out
     * selected.
     */
    private ArrayList<String> cacheIds = new ArrayList<>();//缓存的全部id
    /**
     * Holds the selection for each league id made in this session. It is never cleared here, so
     * choices survive a reload and restoreTempSlt reapplies them on the next parse.
     */
    private HashMap<String, Boolean> selectMap = new HashMap<>();

    public HashMap<String, Integer> allLeagueId = new HashMap<>();

    /**
     * Filled by loadMatchesByMain; matchEventFilterResult2 gets the outcome of the same request
     * when it is made through loadMatchesByFilterId.
     */
    public LiveDataWrap<MatchEventFilterResponse> matchEventFilterResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchEventFilterResponse> matchEventFilterResult2 = new LiveDataWrap<>();

    public MatchFilterSubVM(@NonNull Application application) {
        super(application);
    }

    public MatchFilterSubVM setFilterType(int filterType) {
        this.filterType = filterType;
        return this;
    }

    public int getFilterType() {
        return filterType;
    }

    public MatchFilterSubVM setStatus(int status) {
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

    public MatchFilterSubVM setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    public int getTabType() {
        return tabType;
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

    /**
     * The trailing 1 is also passed to saveCacheFilterIds in saveFilters, so loads and saves use
     * matching arguments.
     */
    private void loadCacheFilterIds() {
        cacheIds.clear();
        cacheIds.addAll(MatchFilterConstants.getCacheFilterIds(filterType, status, date, tabType, 1));
    }

    /**
     * Returns null when nothing has been recorded in selectMap. Otherwise only ids mapped to true
     * are saved. The flag argument is true when unSelectedCount is zero or below, for example 40
     * matches with 40 selected.
     */
    public MatchFilterConfig saveFilters() {
        if (selectMap.isEmpty()) {
            return null;
        } else {
            Set<String> keys = selectMap.keySet();
            ArrayList<String> ids = new ArrayList<>();
            for (String id : keys) {
                Boolean value = selectMap.get(id);
                if (value != null && value) {
                    ids.add(id);
                }
            }
            return MatchFilterConstants.saveCacheFilterIds(getFilterType(), getStatus(), getDate(), getTabType(), getName(), unSelectedCount() <= 0, new ArrayList<>(), ids, 1);
        }
    }

    /**
     * Marks every league selected and records it in selectMap, then sets selectedCount straight to
     * matchCount. A null or empty list changes nothing, the counts included.
     */
    public void allSelected(List<MatchFilterDataTitleListBean> titleListBeans) {
        if (titleListBeans != null && !titleListBeans.isEmpty()) {
            for (MatchFilterDataTitleListBean titleListBean : titleListBeans) {
                List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
                if (resultList != null && !resultList.isEmpty()) {
                    for (MatchFilterDataLeagueBean leagueBean : resultList) {
                        leagueBean.setSelected(true);
                        sycnTempSlt(leagueBean.getId(), leagueBean.isSelected());
                    }
                }
            }
            setSelectedCount(getMatchCount());
        }
    }

    /**
     * Each league is toggled rather than cleared, so selectedCount becomes the complement: with 40
     * matches and 15 selected it becomes 25.
     */
    public void unSelected(List<MatchFilterDataTitleListBean> titleListBeans) {
        if (titleListBeans != null && !titleListBeans.isEmpty()) {
            for (MatchFilterDataTitleListBean titleListBean : titleListBeans) {
                List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
                if (resultList != null && !resultList.isEmpty()) {
                    for (MatchFilterDataLeagueBean leagueBean : resultList) {
                        leagueBean.setSelected(!leagueBean.isSelected());
                        sycnTempSlt(leagueBean.getId(), leagueBean.isSelected());
                    }
                }
            }
            setSelectedCount(getMatchCount() - getSelectedCount());
        }
    }

    /**
     * Puts every league back to the cached state from the last parse. It then recounts
     * selectedCount from scratch as the sum of matchCount over the cached leagues, instead of
     * adjusting the running total.
     */
    public void reSelected(List<MatchFilterDataTitleListBean> titleListBeans) {
        if (titleListBeans != null && !titleListBeans.isEmpty()) {
            int selected = 0;
            for (MatchFilterDataTitleListBean titleListBean : titleListBeans) {
                List<MatchFilterDataLeagueBean> resultList = titleListBean.getResultList();
                if (resultList != null && !resultList.isEmpty()) {
                    for (MatchFilterDataLeagueBean leagueBean : resultList) {
                        leagueBean.setSelected(leagueBean.isCache());
                        if (leagueBean.isCache())
                            selected += leagueBean.getMatchCount();
                        sycnTempSlt(leagueBean.getId(), leagueBean.isSelected());
                    }
                }
            }
            setSelectedCount(selected);
        }
    }

    /**
     * An empty cache means no saved filter exists, so every id is treated as selected.
     */
    private boolean isSetSelected(String id) {
        if (cacheIds == null || cacheIds.isEmpty()) {
            return true;
        } else {
            return cacheIds.contains(id);
        }
    }

    /**
     * Adjusts selectedCount only when the choice differs from the one in selectMap, or when the id
     * has no entry yet. Example: an id mapped to true, with isSelected false and matchCount 5,
     * subtracts 5 and stores false; repeating the call with false then does nothing.
     */
    public void selectedFilter(boolean isSelected, String id, int matchCount) {
        Boolean select = selectMap.get(id);
        if (select != null) {
            if (select.booleanValue() != isSelected) {
                addSelectedCount(!isSelected ? -matchCount : matchCount);
                sycnTempSlt(id, isSelected);
            }
        } else {
            addSelectedCount(!isSelected ? -matchCount : matchCount);
            sycnTempSlt(id, isSelected);
        }
    }

    public int unSelectedCount() {
        return getMatchCount() - getSelectedCount();
    }

    public void sycnTempSlt(String id, boolean slt) {
        selectMap.put(id, slt);
    }

    /**
     * Called once per league during a parse. An entry in selectMap overrides the flag set from the
     * cache, and a null entry keeps that flag. A missing entry is seeded from the current flag. In
     * every case a selected league adds its matchCount to selectedCount.
     */
    public void restoreTempSlt(MatchFilterDataLeagueBean leagueBean) {
        if (selectMap.containsKey(leagueBean.getId())) {
            Boolean slt = selectMap.get(leagueBean.getId());
            leagueBean.setSelected(slt == null ? leagueBean.isSelected() : slt.booleanValue());
            if (leagueBean.isSelected()) {
                addSelectedCount(leagueBean.getMatchCount());
            }
        } else {
            sycnTempSlt(leagueBean.getId(), leagueBean.isSelected());
            if (leagueBean.isSelected()) {
                addSelectedCount(leagueBean.getMatchCount());
            }
        }
    }


    /**
     * Skips null or empty lists, so no empty group is added. Each league adds its count to
     * matchCount and takes both its selected and cache flags from the cached ids; restoreTempSlt
     * may then override the selection. A league present in more than one list is counted once per
     * list.
     */
    private void pkgMatchList(String title, List<MatchFilterDataLeagueBean> allLeagues, List<MatchFilterDataTitleListBean> resultList) {
        if (allLeagues != null && !allLeagues.isEmpty()) {
            for (int i = 0; i < allLeagues.size(); i++) {
                MatchFilterDataLeagueBean matchFilterDataLeagueBean = allLeagues.get(i);
                addMatchCount(matchFilterDataLeagueBean.getMatchCount());
                matchFilterDataLeagueBean.setSelected(isSetSelected(matchFilterDataLeagueBean.getId()));
                matchFilterDataLeagueBean.setCache(isSetSelected(matchFilterDataLeagueBean.getId()));
                restoreTempSlt(matchFilterDataLeagueBean);
            }
            resultList.add(new MatchFilterDataTitleListBean(title, allLeagues));
        }
    }

    /**
     * typeId falls back to the main filter id for filterType when tabType is 0 or below. An empty
     * date becomes TimeUtils.getCurrentDate(). Status 0 and a missing user id are both sent as empty strings.
     */
    private HashMap<String, String> pkgParams(int filterType, int tabType, int status, String date) {
        HashMap<String, String> params = new HashMap<>();

        if (tabType > 0)
            params.put("typeId", String.valueOf(tabType));
        else {
            params.put("typeId", String.valueOf(MatchFilterConstants.getMainFilterId(filterType)));
        }

        params.put("date", TextUtils.isEmpty(date) ? TimeUtils.getCurrentDate() : String.valueOf(date));
        params.put("status", status == 0 ? "" : String.valueOf(status));

        String userId = BaseHttpApi.loadUserId();
        params.put("userId", userId == null ? "" : userId);

        return params;
    }

    /**
     * Both counts are reset so the next parse counts from zero. The result goes to
     * matchEventFilterResult2, and first travels with both data and error.
     */
    public void loadMatchesByFilterId(final boolean first) {
        matchCount = 0;
        selectedCount = 0;
        HashMap<String, String> params = pkgParams(getFilterType(), getTabType(), getStatus(), getDate());
        onScopeStart(matchHttpApi.getMatchEventFilterTournamentMatchResult(params, new ScopeCallback<MatchEventFilterResponse>(this) {
            @Override
            public void onSuccess(MatchEventFilterResponse data) {
                matchEventFilterResult2.setData(data, first);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                matchEventFilterResult2.setError(errorCode, errorMsg, first);
            }
        }));
    }

    /**
     * Makes the same request as loadMatchesByFilterId, but the outcome goes to
     * matchEventFilterResult. The counts are reset at request time and rebuilt by the parse that
     * follows, so parsing twice without a new load adds to them again.
     */
    public void loadMatchesByMain(final boolean first) {
        matchCount = 0;
        selectedCount = 0;
        HashMap<String, String> params = pkgParams(getFilterType(), getTabType(), getStatus(), getDate());
        onScopeStart(matchHttpApi.getMatchEventFilterTournamentMatchResult(params, new ScopeCallback<MatchEventFilterResponse>(this) {
            @Override
            public void onSuccess(MatchEventFilterResponse data) {
                matchEventFilterResult.setData(data, first);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                matchEventFilterResult.setError(errorCode, errorMsg, first);
            }
        }));
    }

    /**
     * Reloads the cached ids first so the flags reflect the current filter arguments. Groups are
     * added in a fixed order: the hot list under its own title, the lettered lists A to Z, then
     * the general tournament list with an empty title. Lists that are null or empty are left out.
     */
    public ArrayList<MatchFilterDataTitleListBean> parserMain(MatchEventFilterResponse data) {
        loadCacheFilterIds();

        ArrayList<MatchFilterDataTitleListBean> resultList = new ArrayList<>();

        List<MatchFilterDataLeagueBean> hot = data.getHotTournamentList();
        pkgMatchList("热", hot, resultList);

        pkgMatchList("A", data.getA(), resultList);
        pkgMatchList("B", data.getB(), resultList);
        pkgMatchList("C", data.getC(), resultList);
        pkgMatchList("D", data.getD(), resultList);
        pkgMatchList("E", data.getE(), resultList);
        pkgMatchList("F", data.getF(), resultList);
        pkgMatchList("G", data.getG(), resultList);
        pkgMatchList("H", data.getH(), resultList);
        pkgMatchList("I", data.getI(), resultList);
        pkgMatchList("J", data.getJ(), resultList);
        pkgMatchList("K", data.getK(), resultList);
        pkgMatchList("L", data.getL(), resultList);
        pkgMatchList("M", data.getM(), resultList);
        pkgMatchList("N", data.getN(), resultList);
        pkgMatchList("O", data.getO(), resultList);
        pkgMatchList("P", data.getP(), resultList);
        pkgMatchList("Q", data.getQ(), resultList);
        pkgMatchList("R", data.getR(), resultList);
        pkgMatchList("S", data.getS(), resultList);
        pkgMatchList("T", data.getT(), resultList);
        pkgMatchList("U", data.getU(), resultList);
        pkgMatchList("V", data.getV(), resultList);
        pkgMatchList("W", data.getW(), resultList);
        pkgMatchList("X", data.getX(), resultList);
        pkgMatchList("Y", data.getY(), resultList);
        pkgMatchList("Z", data.getZ(), resultList);
        pkgMatchList("", data.getTournamentList(), resultList);
        return resultList;
    }

    /**
     * Works like parserMain but uses only the general tournament list, under an empty title.
     */
    public ArrayList<MatchFilterDataTitleListBean> parserSub(MatchEventFilterResponse data) {
        loadCacheFilterIds();

        ArrayList<MatchFilterDataTitleListBean> resultList = new ArrayList<>();

        pkgMatchList("", data.getTournamentList(), resultList);
        return resultList;
    }
}
