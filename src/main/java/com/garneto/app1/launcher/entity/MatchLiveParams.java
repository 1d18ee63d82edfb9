/*
 * Serializable record of a match page's player state that callers fill and read through plain
 * setters and getters, with no checks. playType picks which fields matter: per the class note, 1
 * uses playUrl and map, and 2 uses startAnimUrl and is45.
 */
package com.garneto.app1.launcher.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What reopening a match page with its player needs: the match and sport, and what was playing (play type 1 video with its address and request headers, 2 animation with its address and angle).
 */
public class MatchLiveParams implements Serializable {

    /**
     * Ids are plain ints that read 0 until set.
     */
    private int matchId;
    private int sportId;
    private int playType;
    private String playUrl;
    private String startAnimUrl;
    private boolean is45;
    private boolean openFullScreen;
    /**
     * Declared as HashMap, which is Serializable, rather than as Map, so the holder stays
     * serializable once headers are set. The setter keeps the caller's map reference, and the
     * field is null until set.
     */
    private HashMap<String, String> map;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getStartAnimUrl() {
        return startAnimUrl;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public boolean isIs45() {
        return is45;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public boolean isOpenFullScreen() {
        return openFullScreen;
    }

    public void setOpenFullScreen(boolean openFullScreen) {
        this.openFullScreen = openFullScreen;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }
}
