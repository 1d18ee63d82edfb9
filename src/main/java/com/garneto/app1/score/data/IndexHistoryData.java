package com.garneto.app1.score.data;

import com.garneto.app1.common.data.bean.ResponseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a company's odds history: the matches in list, and above them the win, draw and
 * lose counts, their rates and the current three values.
 */
public class IndexHistoryData extends ResponseListBean<IndexHistoryItem> {

    /**
     * Rows that each take the queried odds type; empty when the reply has none.
     */
    public List<IndexHistoryItem> items = new ArrayList<>();
    private String win;
    private String draw;
    private String lose;
    private String wRate;
    private String drawRate;
    private String loseRate;
    private String value0;
    private String valuex;
    private String value1;

    public String getWin() {
        return win;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getLose() {
        return lose;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getWRate() {
        return wRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public String getDrawRate() {
        return drawRate;
    }

    public void setDrawRate(String drawRate) {
        this.drawRate = drawRate;
    }

    public String getLoseRate() {
        return loseRate;
    }

    public void setLoseRate(String loseRate) {
        this.loseRate = loseRate;
    }

    public String getValue0() {
        return value0;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public String getValuex() {
        return valuex;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

}
