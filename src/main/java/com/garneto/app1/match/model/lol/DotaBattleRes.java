package com.garneto.app1.match.model.lol;

import java.util.List;

/**
 * One team's lineup in a MOBA battle.
 */
public class DotaBattleRes {
    private String teamId;
    private List<DotaBattle> mobaMatchLineupVO;

    public String getTeamId() {
        return teamId;
    }

    public List<DotaBattle> getMobaMatchLineupVO() {
        return mobaMatchLineupVO;
    }
}
