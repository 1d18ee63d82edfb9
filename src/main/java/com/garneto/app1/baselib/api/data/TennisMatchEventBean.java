/*
 * Groups one tennis game number with its list of point entries and a score snapshot; it is a plain
 * holder with no logic.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class TennisMatchEventBean {
    int game;
    /**
     * May be null or empty when no point list was stored.
     */
    List<TennisMatchPointBean> points;
    TennisMatchEventBeanScore score;

    public int getGame() {
        return game;
    }

    public List<TennisMatchPointBean> getPoints() {
        return points;
    }

    public TennisMatchEventBeanScore getScore() {
        return score;
    }

    public void setGame(int game) {
        this.game = game;
    }

    public void setPoints(List<TennisMatchPointBean> points) {
        this.points = points;
    }

    public void setScore(TennisMatchEventBeanScore score) {
        this.score = score;
    }
}
