/*
 * Holds a match's scores split by period: ten Period slots of MatchScheduleTodayPeriodItemBean and
 * score summaries of MatchScheduleTodayPeriodItemScoreBean named Current, Normaltime, Overtime,
 * Penalties, aggregated, extra1, ot and pt. Any slot may be null, since the no-argument
 * constructor sets none and the other sets only twelve.
 */
package com.garneto.app1.baselib.data.match;

public class MatchScheduleTodayPeriodBean {
    /**
     * aggregated, extra1 and Period8 to Period10 are private with setters only, so this class lets
     * them be written but not read back.
     */
    private MatchScheduleTodayPeriodItemScoreBean aggregated;
    private MatchScheduleTodayPeriodItemScoreBean extra1;
    private MatchScheduleTodayPeriodItemBean Period10;
    private MatchScheduleTodayPeriodItemBean Period8;
    private MatchScheduleTodayPeriodItemBean Period9;
    /**
     * Reachable both directly and through getCurrent and setCurrent; the other public slots have
     * setters but no getters.
     */
    public MatchScheduleTodayPeriodItemScoreBean Current;
    public MatchScheduleTodayPeriodItemScoreBean Normaltime;
    public MatchScheduleTodayPeriodItemScoreBean Overtime;
    public MatchScheduleTodayPeriodItemScoreBean Penalties;
    public MatchScheduleTodayPeriodItemBean Period1;
    public MatchScheduleTodayPeriodItemBean Period2;
    public MatchScheduleTodayPeriodItemBean Period3;
    public MatchScheduleTodayPeriodItemBean Period4;
    public MatchScheduleTodayPeriodItemBean Period5;
    public MatchScheduleTodayPeriodItemBean Period6;
    public MatchScheduleTodayPeriodItemBean Period7;
    public MatchScheduleTodayPeriodItemScoreBean ot;
    public MatchScheduleTodayPeriodItemScoreBean pt;

    /**
     * Leaves all eighteen slots null.
     */
    public MatchScheduleTodayPeriodBean() {
    }

    /**
     * Arguments follow Period1 to Period7, then Overtime, Current, ot, Penalties and Normaltime,
     * not field order; Period8 to Period10, aggregated, extra1 and pt stay null.
     */
    public MatchScheduleTodayPeriodBean(MatchScheduleTodayPeriodItemBean Period1, MatchScheduleTodayPeriodItemBean Period2, MatchScheduleTodayPeriodItemBean Period3, MatchScheduleTodayPeriodItemBean Period4, MatchScheduleTodayPeriodItemBean Period5, MatchScheduleTodayPeriodItemBean Period6, MatchScheduleTodayPeriodItemBean Period7, MatchScheduleTodayPeriodItemScoreBean Overtime, MatchScheduleTodayPeriodItemScoreBean Current, MatchScheduleTodayPeriodItemScoreBean ot, MatchScheduleTodayPeriodItemScoreBean Penalties, MatchScheduleTodayPeriodItemScoreBean Normaltime) {
        this.Period1 = Period1;
        this.Period2 = Period2;
        this.Period3 = Period3;
        this.Period4 = Period4;
        this.Period5 = Period5;
        this.Period6 = Period6;
        this.Period7 = Period7;
        this.Overtime = Overtime;
        this.Current = Current;
        this.ot = ot;
        this.Penalties = Penalties;
        this.Normaltime = Normaltime;
    }

    public MatchScheduleTodayPeriodItemScoreBean getCurrent() {
        return Current;
    }

    public void setCurrent(MatchScheduleTodayPeriodItemScoreBean Current) {
        this.Current = Current;
    }

    /**
     * The only way to fill the private aggregated slot.
     */
    public void setAggregated(MatchScheduleTodayPeriodItemScoreBean aggregated) {
        this.aggregated = aggregated;
    }

    public void setExtra1(MatchScheduleTodayPeriodItemScoreBean extra1) {
        this.extra1 = extra1;
    }

    /**
     * setNormaltime, setOvertime and setPenalties keep the capitalised field names after a
     * lower-case set prefix, so each field and its setter differ in case.
     */
    public void setNormaltime(MatchScheduleTodayPeriodItemScoreBean Normaltime) {
        this.Normaltime = Normaltime;
    }

    /**
     * setOt and setOvertime fill different fields.
     */
    public void setOt(MatchScheduleTodayPeriodItemScoreBean ot) {
        this.ot = ot;
    }

    public void setOvertime(MatchScheduleTodayPeriodItemScoreBean Overtime) {
        this.Overtime = Overtime;
    }

    public void setPenalties(MatchScheduleTodayPeriodItemScoreBean Penalties) {
        this.Penalties = Penalties;
    }

    public void setPeriod1(MatchScheduleTodayPeriodItemBean Period1) {
        this.Period1 = Period1;
    }

    public void setPeriod10(MatchScheduleTodayPeriodItemBean Period10) {
        this.Period10 = Period10;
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

    public void setPeriod7(MatchScheduleTodayPeriodItemBean Period7) {
        this.Period7 = Period7;
    }

    public void setPeriod8(MatchScheduleTodayPeriodItemBean Period8) {
        this.Period8 = Period8;
    }

    public void setPeriod9(MatchScheduleTodayPeriodItemBean Period9) {
        this.Period9 = Period9;
    }

    /**
     * pt has a setter and public access but no constructor parameter, so it is filled only this
     * way or directly.
     */
    public void setPt(MatchScheduleTodayPeriodItemScoreBean pt) {
        this.pt = pt;
    }
}
