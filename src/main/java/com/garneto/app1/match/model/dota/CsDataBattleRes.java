/*
 * Groups both teams' loaded battle lists and CsDataAchieve totals, plus two total lists that only
 * the setters fill. The loaded lists stay as received. The total lists are separate lists of
 * CsDataBattle rows for the adapter, so they are null until built, and a screen that reads them
 * before then gets null.
 */
package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * CS battles of both teams with their totals. The total lists (a title row, then the battles)
 * are built after loading.
 */
public class CsDataBattleRes {
    private List<CsDataBattle> hostBattleList;
    private List<CsDataBattle> awayBattleList;
    private CsDataAchieve hostTotal;
    private CsDataAchieve awayTotal;
    /**
     * Null until setTotalHostBattleList or setTotalAwayBattleList stores a list; the loaded lists
     * above are left untouched.
     */
    private List<CsDataBattle> totalHostBattleList;
    private List<CsDataBattle> totalAwayBattleList;

    public List<CsDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public List<CsDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public CsDataAchieve getHostTotal() {
        return hostTotal;
    }

    public CsDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<CsDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public void setTotalHostBattleList(List<CsDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    public List<CsDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public void setTotalAwayBattleList(List<CsDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }
}
