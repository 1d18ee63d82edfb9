package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

/**
 * Author block of a material, in the list rows and in the detail. Counts and labels arrive as
 * text; every getter returns "" in place of null.
 */
public class MaterialDetailAuthor implements Serializable {

    private String continuousRed;
    private String headUrl;
    private String levelLabel;
    private String nickname;
    private String platformLabel;
    private String userId;
    private String weekNum;
    private String weekResponseRate;
    private String weekWin;
    private String weekWinCount;

    public String getContinuousRed() {
        return DefaultV.defaultIfNullEmpty(continuousRed);
    }

    public String getHeadUrl() {
        return DefaultV.defaultIfNullEmpty(headUrl);
    }

    public String getLevelLabel() {
        return DefaultV.defaultIfNullEmpty(levelLabel);
    }

    public String getNickname() {
        return DefaultV.defaultIfNullEmpty(nickname);
    }

    public String getPlatformLabel() {
        return DefaultV.defaultIfNullEmpty(platformLabel);
    }

    public String getUserId() {
        return DefaultV.defaultIfNullEmpty(userId);
    }

    public String getWeekNum() {
        return DefaultV.defaultIfNullEmpty(weekNum);
    }

    /**
     * A fraction such as "0.57"; the list shows it multiplied by 100.
     */
    public String getWeekResponseRate() {
        return DefaultV.defaultIfNullEmpty(weekResponseRate);
    }

    /**
     * The weekly hit rate as a fraction, like getWeekResponseRate.
     */
    public String getWeekWin() {
        return DefaultV.defaultIfNullEmpty(weekWin);
    }

    public String getWeekWinCount() {
        return DefaultV.defaultIfNullEmpty(weekWinCount);
    }
}
