/*
 * Invite activity record in which every count, id and expiry-day value is a String, so callers
 * must parse before doing arithmetic and must handle null. Only status has a setter, so a caller
 * can update that one value on the held instance without replacing the record.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveActivitiesInvite {
    private String activityId;
    private String colorCount;
    private String hornCount;
    private String id;
    private String nobExpDays;
    private String nobilityId;
    private String qzCount;
    private String regCount;
    private String requiredRegCount;
    private String status;

    public String getActivityId() {
        return activityId;
    }

    public String getColorCount() {
        return colorCount;
    }

    public String getHornCount() {
        return hornCount;
    }

    public String getId() {
        return id;
    }

    public String getNobExpDays() {
        return nobExpDays;
    }

    public String getNobilityId() {
        return nobilityId;
    }

    public String getQzCount() {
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

    /**
     * Changes only the local copy and runs no check on the value.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
