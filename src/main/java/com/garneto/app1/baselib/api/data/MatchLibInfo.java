package com.garneto.app1.baselib.api.data;

public class MatchLibInfo {
    private String avgGoal;
    private Object drawAsiaNum;
    private String drawAsiaPercent;
    private Object drawDxNum;
    private String drawDxPercent;
    private String drawPercent;
    private String goalNum;
    private String guestWinPercent;
    private String homeWinPercent;
    private Object overAsiaNum;
    private String overAsiaPercent;
    private Object overDxNum;
    private String overDxPercent;
    private String totalNum;
    private Object underAsiaNum;
    private String underAsiaPercent;
    private Object underDxNum;
    private String underDxPercent;

    public String getAvgGoal() {
        return avgGoal;
    }

    public Object getDrawAsiaNum() {
        return drawAsiaNum;
    }

    public String getDrawAsiaPercent() {
        return drawAsiaPercent;
    }

    public Object getDrawDxNum() {
        return drawDxNum;
    }

    public String getDrawDxPercent() {
        return drawDxPercent;
    }

    public String getDrawPercent() {
        return drawPercent;
    }

    public String getGoalNum() {
        return goalNum;
    }

    public String getGuestWinPercent() {
        return guestWinPercent;
    }

    public String getHomeWinPercent() {
        return homeWinPercent;
    }

    public Object getOverAsiaNum() {
        return overAsiaNum;
    }

    public String getOverAsiaPercent() {
        return overAsiaPercent;
    }

    public Object getOverDxNum() {
        return overDxNum;
    }

    public String getOverDxPercent() {
        return overDxPercent;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public Object getUnderAsiaNum() {
        return underAsiaNum;
    }

    public String getUnderAsiaPercent() {
        return underAsiaPercent;
    }

    public Object getUnderDxNum() {
        return underDxNum;
    }

    public String getUnderDxPercent() {
        return underDxPercent;
    }
}
