package com.garneto.app1.match.model.cs;

import java.util.List;

/**
 * One team's players in a CS battle. totalList is built after loading: a title row, then the
 * players.
 */
public class CsOutsPlayerRes {
    private String teamId;
    private String teamName;
    private List<CsOutsPlayer> players;
    private BattleTotalVO battleTotalVO;
    private List<CsOutsPlayer> totalList;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public List<CsOutsPlayer> getPlayers() {
        return players;
    }

    public BattleTotalVO getBattleTotalVO() {
        return battleTotalVO;
    }

    public List<CsOutsPlayer> getTotalList() {
        return totalList;
    }

    public void setTotalList(List<CsOutsPlayer> totalList) {
        this.totalList = totalList;
    }
}
