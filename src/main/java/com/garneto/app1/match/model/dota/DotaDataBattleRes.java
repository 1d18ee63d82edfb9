/*
 * Groups both teams' loaded MOBA battle lists and DotaDataAchieve totals, plus two total lists
 * that only the setters fill. The loaded lists stay as received. The total lists are separate
 * lists of DotaDataBattle rows for the adapter, so until they are built they are null.
 */
package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * MOBA battles of both teams with their totals. The total lists (a title row, then the battles)
 * are built after loading.
 */
public class DotaDataBattleRes {
    private List<DotaDataBattle> hostBattleList;
    private List<DotaDataBattle> awayBattleList;
    private DotaDataAchieve hostTotal;
    private DotaDataAchieve awayTotal;
    /**
     * Null until setTotalHostBattleList or setTotalAwayBattleList stores a list, so a reader must
     * check before handing it to an adapter.
     */
    private List<DotaDataBattle> totalHostBattleList;
    private List<DotaDataBattle> totalAwayBattleList;

    public List<DotaDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public List<DotaDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public DotaDataAchieve getHostTotal() {
        return hostTotal;
    }

    public DotaDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<DotaDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public void setTotalHostBattleList(List<DotaDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    public List<DotaDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public void setTotalAwayBattleList(List<DotaDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }
}
