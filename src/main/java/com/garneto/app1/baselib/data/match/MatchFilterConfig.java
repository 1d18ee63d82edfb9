package com.garneto.app1.baselib.data.match;

import java.util.List;

public class MatchFilterConfig {
    private int filterId;
    public String date;
    public int id;
    public boolean isAll;
    public List<String> leagueIdList;
    public String name;
    public int saveType;
    public String status;
    public List<String> tabIdList;
    public int type;

    public MatchFilterConfig() {
    }

    public MatchFilterConfig(boolean isAll, String status, String date, int saveType, String name, List<String> tabIdList) {
        this.isAll = isAll;
        this.status = status;
        this.date = date;
        this.saveType = saveType;
        this.name = name;
        this.tabIdList = tabIdList;
    }

    public MatchFilterConfig(boolean isAll, int saveType, String status, String date, String name, List<String> tabIdList, int type, int filterId, List<String> leagueIdList) {
        this.isAll = isAll;
        this.saveType = saveType;
        this.status = status;
        this.date = date;
        this.name = name;
        this.tabIdList = tabIdList;
        this.type = type;
        this.filterId = filterId;
        this.leagueIdList = leagueIdList;
    }

    public String getDate() {
        return date;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getId() {
        return id;
    }

    public List<String> getLeagueIdList() {
        return leagueIdList;
    }

    public void setLeagueIdList(List<String> leagueIdList) {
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

    public List<String> getTabIdList() {
        return tabIdList;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }
}
