/*
 * Holds one team's counts for each pairing of two results from win, draw and lose, kept as
 * strings, plus a name and a host or guest marker. Only hostGuestType can be set, so a caller can
 * tag which side the row belongs to after it is filled.
 */
package com.garneto.app1.baselib.api.data;

public class MatchHalfFullInfoBean {
    /**
     * The nine pair fields cover every ordered combination of win, draw and lose, so each
     * combination has exactly one field.
     */
    private String drawDraw;
    private String drawLose;
    private String drawWin;
    private String hostGuestType;
    private String loseDraw;
    private String loseLose;
    private String loseWin;
    private String name;
    private String winDraw;
    private String winLose;
    private String winWin;

    public String getDrawDraw() {
        return drawDraw;
    }

    public String getDrawLose() {
        return drawLose;
    }

    public String getDrawWin() {
        return drawWin;
    }

    public String getHostGuestType() {
        return hostGuestType;
    }

    /**
     * The only setter, so only the side marker can change after filling.
     */
    public void setHostGuestType(String hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public String getLoseDraw() {
        return loseDraw;
    }

    public String getLoseLose() {
        return loseLose;
    }

    public String getLoseWin() {
        return loseWin;
    }

    public String getName() {
        return name;
    }

    public String getWinDraw() {
        return winDraw;
    }

    public String getWinLose() {
        return winLose;
    }

    public String getWinWin() {
        return winWin;
    }
}
