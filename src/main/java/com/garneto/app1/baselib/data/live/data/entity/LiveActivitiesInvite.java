package com.garneto.app1.baselib.data.live.data.entity;

public class LiveActivitiesInvite {
    private String activityId;
    private Object colorCount;
    private Object hornCount;
    private String id;
    private Object nobExpDays;
    private Object nobilityId;
    private Object qzCount;
    private String regCount;
    private String requiredRegCount;
    private String status;

    public String getActivityId() {
        return activityId;
    }

    public Object getColorCount() {
        return colorCount;
    }

    public Object getHornCount() {
        return hornCount;
    }

    public String getId() {
        return id;
    }

    public Object getNobExpDays() {
        return nobExpDays;
    }

    public Object getNobilityId() {
        return nobilityId;
    }

    public Object getQzCount() {
        return qzCount;
    }

    public String getRegCount() {
        return regCount;
    }

    public String getRequiredRegCount() {
        return requiredRegCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
