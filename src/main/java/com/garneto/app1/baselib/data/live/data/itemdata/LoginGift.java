/*
 * Login reward entry with an activity id, image references, copy text and a prize type. status is
 * an int and the one writable field, so callers can change it on the instance they hold.
 */
package com.garneto.app1.baselib.data.live.data.itemdata;

public class LoginGift {
    private String activityId;
    private String appImg;
    private String appOpenImg;
    private String copywriting;
    private String prizeType;
    private int status;

    public String getActivityId() {
        return activityId;
    }

    public String getAppImg() {
        return appImg;
    }

    public String getAppOpenImg() {
        return appOpenImg;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
