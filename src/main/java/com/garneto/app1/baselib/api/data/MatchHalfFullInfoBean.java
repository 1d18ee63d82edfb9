package com.garneto.app1.baselib.api.data;

public class MatchHalfFullInfoBean {
    private Object drawDraw;
    private Object drawLose;
    private Object drawWin;
    private String hostGuestType;
    private Object loseDraw;
    private Object loseLose;
    private Object loseWin;
    private Object name;
    private Object winDraw;
    private Object winLose;
    private Object winWin;

    public Object getDrawDraw() {
        return drawDraw;
    }

    public Object getDrawLose() {
        return drawLose;
    }

    public Object getDrawWin() {
        return drawWin;
    }

    public String getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(String hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public Object getLoseDraw() {
        return loseDraw;
    }

    public Object getLoseLose() {
        return loseLose;
    }

    public Object getLoseWin() {
        return loseWin;
    }

    public Object getName() {
        return name;
    }

    public Object getWinDraw() {
        return winDraw;
    }

    public Object getWinLose() {
        return winLose;
    }

    public Object getWinWin() {
        return winWin;
    }
}
