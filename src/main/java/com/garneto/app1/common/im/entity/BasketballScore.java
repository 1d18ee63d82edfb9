/*
 * Holds a basketball score message that Gson maps from JSON onto a PsBean subclass. Current and
 * Overtime use the score-bean type, Period1 to Period6 use the item-bean type, and periodType is
 * an int. The accessors only read or write fields, with matchId taken from PsBean.
 * BaseballAllScore extends this class, so renaming or retyping a field here also changes how that
 * subclass is parsed.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

/**
 * ClassName: BasketballScore 篮球数据
 */
public class BasketballScore extends PsBean {

    /**
     * An absent key leaves any of these entries null, so a reader must check each one before use.
     */
    @SerializedName("Current")
    private MatchScheduleTodayPeriodItemScoreBean Current;
    @SerializedName("Period1")
    private MatchScheduleTodayPeriodItemBean Period1;
    @SerializedName("Period2")
    private MatchScheduleTodayPeriodItemBean Period2;
    @SerializedName("Period3")
    private MatchScheduleTodayPeriodItemBean Period3;
    @SerializedName("Period4")
    private MatchScheduleTodayPeriodItemBean Period4;
    @SerializedName("Period5")
    private MatchScheduleTodayPeriodItemBean Period5;
    @SerializedName("Period6")
    private MatchScheduleTodayPeriodItemBean Period6;
    @SerializedName("Overtime")
    private MatchScheduleTodayPeriodItemScoreBean Overtime;
    /**
     * periodType defaults to 0 when the key is absent. Nothing in this class reads it to decide
     * which period entries are filled.
     */
    @SerializedName("periodType")
    private int periodType;

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }

    /**
     * Returns the matchId inherited from PsBean, unchanged.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public MatchScheduleTodayPeriodItemScoreBean getOvertime() {
        return Overtime;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod1() {
        return Period1;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod2() {
        return Period2;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod3() {
        return Period3;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod4() {
        return Period4;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod5() {
        return Period5;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod6() {
        return Period6;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setCurrent(MatchScheduleTodayPeriodItemScoreBean Current) {
        this.Current = Current;
    }

    /**
     * Sets only the inherited matchId. The period entries keep whatever ids the message gave them.
     */
    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOvertime(MatchScheduleTodayPeriodItemScoreBean Overtime) {
        this.Overtime = Overtime;
    }

    public void setPeriod1(MatchScheduleTodayPeriodItemBean Period1) {
        this.Period1 = Period1;
    }

    public void setPeriod2(MatchScheduleTodayPeriodItemBean Period2) {
        this.Period2 = Period2;
    }

    public void setPeriod3(MatchScheduleTodayPeriodItemBean Period3) {
        this.Period3 = Period3;
    }

    public void setPeriod4(MatchScheduleTodayPeriodItemBean Period4) {
        this.Period4 = Period4;
    }

    public void setPeriod5(MatchScheduleTodayPeriodItemBean Period5) {
        this.Period5 = Period5;
    }

    public void setPeriod6(MatchScheduleTodayPeriodItemBean Period6) {
        this.Period6 = Period6;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * Builds a one-line dump by string concatenation, so null entries print as "null". It includes
     * the inherited updateTimestamp but leaves out matchId and any field declared by a subclass.
     */
    @Override
    public String toString() {
        return "BasketballScore{" +
                "Current=" + Current +
                ", Period1=" + Period1 +
                ", Period2=" + Period2 +
                ", Period3=" + Period3 +
                ", Period4=" + Period4 +
                ", Period5=" + Period5 +
                ", Period6=" + Period6 +
                ", Overtime=" + Overtime +
                ", updateTimestamp=" + updateTimestamp +
                ", periodType=" + periodType +
                '}';
    }


}
