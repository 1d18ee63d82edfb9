/*
 * TeamDataBase subclass with int counts for one hostGuestType and matchSize. The counts are
 * overDxNum, underDxNum, noneDxNum, drawDxNum and two further fields, overDx3 and underDx2. It
 * also holds a recentList int array, all behind plain accessors.
 */
package com.garneto.app1.baselib.api.data;

public class TeamDataDxOdd extends TeamDataBase {

    int drawDxNum;
    /**
     * overDx3 and underDx2 are set independently of overDxNum and underDxNum, and no relation
     * between them is enforced.
     */
    int overDx3;
    int hostGuestType;
    int matchSize;
    /**
     * The four ...Num counts are not checked to add up to matchSize.
     */
    int noneDxNum;
    int overDxNum;
    int underDx2;
    int underDxNum;
    /**
     * Stored and returned by reference and null until set. A caller that changes the array changes
     * this object's data.
     */
    int[] recentList;

    public int getDrawDxNum() {
        return drawDxNum;
    }

    public void setDrawDxNum(int drawDxNum) {
        this.drawDxNum = drawDxNum;
    }

    public int getOverDx3() {
        return overDx3;
    }

    public void setOverDx3(int overDx3) {
        this.overDx3 = overDx3;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public int getUnderDxNum() {
        return underDxNum;
    }

    public void setUnderDxNum(int underDxNum) {
        this.underDxNum = underDxNum;
    }

    public int getUnderDx2() {
        return underDx2;
    }

    public void setUnderDx2(int underDx2) {
        this.underDx2 = underDx2;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public int getNoneDxNum() {
        return noneDxNum;
    }

    public void setNoneDxNum(int noneDxNum) {
        this.noneDxNum = noneDxNum;
    }

    public int getOverDxNum() {
        return overDxNum;
    }

    public void setOverDxNum(int overDxNum) {
        this.overDxNum = overDxNum;
    }

    public int[] getRecentList() {
        return recentList;
    }

    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }

}
