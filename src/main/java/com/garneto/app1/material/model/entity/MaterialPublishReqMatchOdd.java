/*
 * Holds the odds values for one match as strings, each read back through
 * DefaultV.defaultIfNullEmpty.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialPublishReqMatchOdd {
    private String draw;
    private String adH;
    private String lose;
    private String playType;
    private String win;

    public String getDraw() {
        return DefaultV.defaultIfNullEmpty(draw);
    }

    /**
     * The accessor pair getHp and setHp reads and writes the field adH, so renaming either side
     * must keep that pairing intact.
     */
    public String getHp() {
        return DefaultV.defaultIfNullEmpty(adH);
    }

    public String getLose() {
        return DefaultV.defaultIfNullEmpty(lose);
    }

    /**
     * This playType is separate from the playType on MaterialPublishReqMatch; each object keeps
     * its own value.
     */
    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public String getWin() {
        return DefaultV.defaultIfNullEmpty(win);
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setHp(String adH) {
        this.adH = adH;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
