package com.garneto.app1.baselib.data.live.data.entity;

public class LuckyPkg {
    private Object amount;
    private long duration;
    private Object id;
    private String nickname;
    private Object time;
    private long targetTime;

    public Object getAmount() {
        return amount;
    }

    public long getDuration() {
        return duration;
    }

    public Object getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getTime() {
        return time;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
