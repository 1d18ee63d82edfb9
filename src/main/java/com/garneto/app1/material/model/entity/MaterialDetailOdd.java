/*
 * Holds one set of odds for a match: win, draw and lose values, adH, the match and prophecy ids,
 * and a play type, all as strings. Each getter returns its field through
 * DefaultV.defaultIfNullEmpty, and each setter stores its argument unchanged.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialDetailOdd {

    private String draw;
    /**
     * Exposed as getHp and setHp; the field and accessor names differ.
     */
    private String adH;
    private String lose;
    private String matchId;
    private String playType;
    private String prophecyId;
    /**
     * Odds are text, so comparing or summing them needs parsing by the caller.
     */
    private String win;

    public String getDraw() {
        return DefaultV.defaultIfNullEmpty(draw);
    }

    public String getHp() {
        return DefaultV.defaultIfNullEmpty(adH);
    }

    public String getLose() {
        return DefaultV.defaultIfNullEmpty(lose);
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    public String getPlayType() {
        return DefaultV.defaultIfNullEmpty(playType);
    }

    public String getProphecyId() {
        return DefaultV.defaultIfNullEmpty(prophecyId);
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

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setProphecyId(String prophecyId) {
        this.prophecyId = prophecyId;
    }

    public void setWin(String win) {
        this.win = win;
    }
}
