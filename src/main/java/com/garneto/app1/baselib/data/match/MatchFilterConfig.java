/*
 * Holds one saved match-list filter: whether all is chosen, status and date as text, a save type,
 * a name, id lists, and the filter type and id. The two full constructors fill different subsets,
 * and the no-argument one keeps the field defaults.
 */
package com.garneto.app1.baselib.data.match;

import java.util.ArrayList;

public class MatchFilterConfig {
    /**
     * date and name start empty rather than null, but either full constructor overwrites them with
     * what it is given, null included.
     */
    public String date = "";
    public Integer id = 0;
    public boolean isAll;
    public ArrayList<String> leagueIdList;
    public String name = "";
    public int saveType;
    public String status;
    public ArrayList<String> tabIdList;
    /**
     * An Integer defaulting to 0 and set only by the nine-argument constructor.
     */
    public Integer type = 0;

    public MatchFilterConfig() {
    }

    /**
     * Leaves leagueIdList null and type and id at 0.
     */
    public MatchFilterConfig(boolean isAll, String status, String date, int saveType, String name, ArrayList<String> tabIdList) {
        this.isAll = isAll;
        this.status = status;
        this.date = date;
        this.saveType = saveType;
        this.name = name;
        this.tabIdList = tabIdList;
    }

    /**
     * As MatchFilterConstants.saveCacheFilterIds passes them: the ids the list request sends
     * (leagues, or matches for save types 3 to 5), then the ids a filter screen restores its
     * choice from.
     */
    public MatchFilterConfig(boolean isAll, int saveType, String status, String date, String name, ArrayList<String> leagueIdList, int type, int filterId, ArrayList<String> tabIdList) {
        this.isAll = isAll;
        this.saveType = saveType;
        this.status = status;
        this.date = date;
        this.name = name;
        this.tabIdList = tabIdList;
        this.type = type;
        this.id = filterId;
        this.leagueIdList = leagueIdList;
    }

    public String getDate() {
        return date;
    }

    /**
     * The filter tab's id, which the list request sends as its filterType.
     */
    public int getFilterId() {
        // Unboxes the Integer id, so it throws NullPointerException if id has been set to null
        // through the public field.
        return id;
    }

    /**
     * Returns the same value as getFilterId.
     */
    public int getId() {
        return id;
    }

    public ArrayList<String> getLeagueIdList() {
        return leagueIdList;
    }

    public void setLeagueIdList(ArrayList<String> leagueIdList) {
        this.leagueIdList = leagueIdList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<String> getTabIdList() {
        return tabIdList;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }
}
