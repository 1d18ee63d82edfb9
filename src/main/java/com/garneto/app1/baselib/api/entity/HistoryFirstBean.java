/*
 * Holds draw, win and lost counts, a size, a league name and a list of HistoryMatchBean items,
 * with plain getters and setters and no fallbacks.
 */
package com.garneto.app1.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryFirstBean implements Serializable {

    private int draw;
    private String leagueName;
    private int lost;
    private int size;
    private int win;
    /**
     * Stored separately from the counts above; nothing here checks that size or win plus draw plus
     * lost matches its length, and it is null until set.
     */
    private List<HistoryMatchBean> historyList;

    public int getDraw() {
        return draw;
    }

    public List<HistoryMatchBean> getHistoryList() {
        return historyList;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLost() {
        return lost;
    }

    public int getSize() {
        return size;
    }

    public int getWin() {
        return win;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public void setHistoryList(List<HistoryMatchBean> historyList) {
        this.historyList = historyList;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWin(int win) {
        this.win = win;
    }
}
