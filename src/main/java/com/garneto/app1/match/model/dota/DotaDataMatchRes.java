/*
 * Holds one team's totals as strings and its matches grouped per league in TournamentNmVoListDTO
 * entries. There are no setters, so fields keep what loading put there and stay null if absent.
 */
package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * A team's match record, grouped by league.
 */
public class DotaDataMatchRes {
    private String matchCount;
    private String winCount;
    private String failCount;
    private String drawCount;
    /**
     * Null, not empty, when the data has no leagues, so a caller walking it must check first.
     */
    private List<TournamentNmVoListDTO> tournamentNmVoList;

    public String getMatchCount() {
        return matchCount;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public List<TournamentNmVoListDTO> getTournamentNmVoList() {
        return tournamentNmVoList;
    }
}
