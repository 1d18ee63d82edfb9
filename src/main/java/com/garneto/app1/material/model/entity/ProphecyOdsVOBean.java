package com.garneto.app1.material.model.entity;

/**
 * Odds of a pick as the server returns them: win, draw (or handicap line) and lose values, and
 * the play type.
 */
public class ProphecyOdsVOBean {

    private String draw;
    private String hp;
    private String lose;
    private String playType;
    private String win;

    public String getDraw() {
        return draw;
    }

    public String getHp() {
        return hp;
    }

    public String getLose() {
        return lose;
    }

    public String getPlayType() {
        return playType;
    }

    public String getWin() {
        return win;
    }
}
