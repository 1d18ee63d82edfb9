package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * One team's banned and picked hero images in a MOBA battle.
 */
public class DotaBanPick {
    private String teamId;
    private List<String> banList;
    private List<String> pickList;

    public String getTeamId() {
        return teamId;
    }

    public List<String> getBanList() {
        return banList;
    }

    public List<String> getPickList() {
        return pickList;
    }
}
