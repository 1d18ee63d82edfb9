/*
 * Read-only holder for one side of a battle: only getters are declared, so the camp, win flag and
 * player list are never changed through this class.
 */
package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * One team's players in a MOBA battle.
 */
public class DotaOutsRes {
    private String teamId;
    private int camp;
    private boolean win;
    private List<DotaOutsPlayer> mobaBattlePlayers;

    public String getTeamId() {
        return teamId;
    }

    public int getCamp() {
        return camp;
    }

    public boolean isWin() {
        return win;
    }

    public List<DotaOutsPlayer> getMobaBattlePlayers() {
        return mobaBattlePlayers;
    }
}
