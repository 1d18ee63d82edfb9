/*
 * TeamDataBase subclass with int buckets named cornerLessOrEqual7, corner8 through corner11 and
 * cornerMoreOrEqual12. They sit beside a hostGuestType and matchSize, each behind a plain getter
 * and setter.
 */
package com.garneto.app1.baselib.api.data;

public class TeamDataCorner extends TeamDataBase {

    /**
     * Nothing checks that the six buckets sum to matchSize. With matchSize 10, buckets 3,2,2,1,1,1
     * sum to 10, but 3,2,2,1,1,5 is stored just as readily.
     */
    int cornerLessOrEqual7;
    /**
     * Any int is accepted; no range is enforced.
     */
    int hostGuestType;
    int matchSize;
    int cornerMoreOrEqual12;
    int corner10;
    int corner11;
    int corner8;
    int corner9;

    public int getCornerLessOrEqual7() {
        return cornerLessOrEqual7;
    }

    public void setCornerLessOrEqual7(int cornerLessOrEqual7) {
        this.cornerLessOrEqual7 = cornerLessOrEqual7;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public int getCornerMoreOrEqual12() {
        return cornerMoreOrEqual12;
    }

    public void setCornerMoreOrEqual12(int cornerMoreOrEqual12) {
        this.cornerMoreOrEqual12 = cornerMoreOrEqual12;
    }

    public int getCorner10() {
        return corner10;
    }

    public void setCorner10(int corner10) {
        this.corner10 = corner10;
    }

    public int getCorner11() {
        return corner11;
    }

    public void setCorner11(int corner11) {
        this.corner11 = corner11;
    }

    public int getCorner8() {
        return corner8;
    }

    public void setCorner8(int corner8) {
        this.corner8 = corner8;
    }

    public int getCorner9() {
        return corner9;
    }

    public void setCorner9(int corner9) {
        this.corner9 = corner9;
    }
}
