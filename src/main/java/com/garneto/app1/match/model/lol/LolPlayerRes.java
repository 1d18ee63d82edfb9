/*
 * Groups LOL players by position, keeping home and away in separate lists; unlike the players, it
 * has setters, so code can build it after loading.
 */
package com.garneto.app1.match.model.lol;

import java.util.List;

/**
 * The LOL players of both teams at one position (1 to 5).
 */
public class LolPlayerRes {
    private int position;
    /**
     * Either list may be null if never set.
     */
    private List<LolPlayer> home;
    private List<LolPlayer> away;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<LolPlayer> getHome() {
        return home;
    }

    public void setHome(List<LolPlayer> home) {
        this.home = home;
    }

    public List<LolPlayer> getAway() {
        return away;
    }

    public void setAway(List<LolPlayer> away) {
        this.away = away;
    }
}
