package com.garneto.app1.match.model.cs;

/**
 * CS map ban/pick row with both teams' win rate and win count on the map.
 */
public class CsMap {
    private String mapName;
    private String mapEnName;
    private String hostWinnerRate;
    private String hostWinnerNum;
    private String awayWinnerRate;
    private String awayWinnerNum;
    private int bpTeam; //1 主队 2 客队 3 剩余
    private int banPick; //1 ban

    public String getMapName() {
        return mapName;
    }

    public String getMapEnName() {
        return mapEnName;
    }

    public String getHostWinnerRate() {
        return hostWinnerRate;
    }

    public String getHostWinnerNum() {
        return hostWinnerNum;
    }

    public String getAwayWinnerRate() {
        return awayWinnerRate;
    }

    public String getAwayWinnerNum() {
        return awayWinnerNum;
    }

    public int getBpTeam() {
        return bpTeam;
    }

    public int getBanPick() {
        return banPick;
    }
}
