/*
 * Plain holder for sport type, sport status, match date and current index, whose toString prints
 * all four fields.
 */
package com.garneto.app1.score.ui.match.manager;

public class CurrMatchBean {
    public int sportType;
    public int sportStatus;
    public String matchDate;
    public int currIndex;

    @Override
    public String toString() {
        return "CurrMatchBean{" +
                "sportType=" + sportType +
                ", sportStatus=" + sportStatus +
                ", matchDate='" + matchDate + '\'' +
                ", currIndex=" + currIndex +
                '}';
    }
}
