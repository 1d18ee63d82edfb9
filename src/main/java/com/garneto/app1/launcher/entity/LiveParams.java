/*
 * Serializable holder of the settings for opening an anchor's live room: callers fill it through
 * the constructors and setters and read it back through the getters, with no checks or derived
 * values. Unset fields keep Java defaults, so strings are null, ints 0 and flags false until set.
 */
package com.garneto.app1.launcher.entity;

import java.io.Serializable;

/**
 * What opening an anchor's live room needs: the anchor, the tab to show first, and how the room
 * is entered (from a float window with its play state, full screen, intent flags, request code).
 */
public class LiveParams implements Serializable {

    /**
     * The room was opened from the float window.
     */
    public static final int FROM_FLOAT_WINDOW = 100;

    /**
     * The anchor id is the only value that both argument constructors set; tabName stays null
     * unless the two-argument constructor or setTabName is used.
     */
    private String anchorId;
    private String tabName;
    private String matchType;
    private String isGreenLive;
    /**
     * Entry source; FROM_FLOAT_WINDOW (100) is the only value named here, and the default 0
     * differs from it.
     */
    private int from;
    private int flag;
    private int requestCode;
    private boolean openFullScreen;
    private boolean muteStatus;
    private boolean pauseStatus;

    public LiveParams() {
    }

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    public LiveParams(String anchorId, String tabName) {
        this.anchorId = anchorId;
        this.tabName = tabName;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(String isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    /**
     * Stores the decimal text of the int, so 1 becomes "1" and getIsGreenLive returns a String
     * whichever setter was used.
     */
    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = String.valueOf(isGreenLive);
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }

    public void setOpenFullScreen(boolean openFullScreen) {
        this.openFullScreen = openFullScreen;
    }

    public boolean isMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    public boolean isPauseStatus() {
        return pauseStatus;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }
}
