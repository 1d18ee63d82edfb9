package com.garneto.app1.match.model.dota;

import java.util.List;

/**
 * The DOTA players of both teams at one position (1 to 5).
 */
public class DotaPlayerRes {
    private int position;
    private List<DotaPlayer> players;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<DotaPlayer> getPlayers() {
        return players;
    }

    public void setPlayers(List<DotaPlayer> players) {
        this.players = players;
    }
}
