/*
 * TeamDataBase subclass holding int tallies for one hostGuestType and matchSize. The tallies are
 * split into over, under, none and draw categories, each with a paired ...Num field, plus a
 * recentList int array. Accessors are plain gets and sets with no checks.
 */
package com.garneto.app1.baselib.api.data;

public class TeamDataAsiaOdd extends TeamDataBase {

    /**
     * Any int is accepted; the class enforces no range or set of allowed values.
     */
    int hostGuestType;
    int matchSize;
    int noneAsia;
    int overAsia;
    int underAsia;
    /**
     * Each ...Num field is independent of its partner, and nothing checks that the counts add up
     * to matchSize.
     */
    int noneAsiaNum;
    int overAsiaNum;
    int underAsiaNum;
    /**
     * The array is stored and returned by reference with no copy, and is null until setRecentList
     * runs. Its length is not tied to matchSize here.
     */
    int[] recentList;
    int drawAsia;
    int drawAsiaNum;

    public int getDrawAsia() {
        return drawAsia;
    }

    public void setDrawAsia(int drawAsia) {
        this.drawAsia = drawAsia;
    }

    public int getDrawAsiaNum() {
        return drawAsiaNum;
    }

    public void setDrawAsiaNum(int drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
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

    public int getNoneAsia() {
        return noneAsia;
    }

    public void setNoneAsia(int noneAsia) {
        this.noneAsia = noneAsia;
    }

    public int getOverAsia() {
        return overAsia;
    }

    public void setOverAsia(int overAsia) {
        this.overAsia = overAsia;
    }

    public int getUnderAsia() {
        return underAsia;
    }

    public void setUnderAsia(int underAsia) {
        this.underAsia = underAsia;
    }

    public int getNoneAsiaNum() {
        return noneAsiaNum;
    }

    public void setNoneAsiaNum(int noneAsiaNum) {
        this.noneAsiaNum = noneAsiaNum;
    }

    public int getOverAsiaNum() {
        return overAsiaNum;
    }

    public void setOverAsiaNum(int overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }

    public int getUnderAsiaNum() {
        return underAsiaNum;
    }

    public void setUnderAsiaNum(int underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }

    public int[] getRecentList() {
        return recentList;
    }

    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }

}
