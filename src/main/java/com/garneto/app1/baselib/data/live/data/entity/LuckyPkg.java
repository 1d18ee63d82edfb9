/*
 * Package record with amount, id, nickname, a time string and a long duration. targetTime can be
 * written but has no getter here, so this class never reads it back.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LuckyPkg {
    private String amount;
    private long duration;
    private String id;
    private String nickname;
    private String time;
    private long targetTime;

    public String getAmount() {
        return amount;
    }

    public long getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }
}
