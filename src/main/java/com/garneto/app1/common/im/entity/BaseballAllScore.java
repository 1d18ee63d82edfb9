/*
 * Holds a full baseball score snapshot that Gson fills from JSON. It inherits Current, Period1 to
 * Period6, Overtime and periodType from BasketballScore and adds Normaltime and Period7 to
 * Period10, so one object can carry ten numbered period entries. Each getter and setter only reads
 * or writes its own field.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;

/**
 * ClassName: BaseballAllScore  棒球全量数据
 */
public class BaseballAllScore extends BasketballScore{

    /**
     * Normaltime uses the score-bean type, like the inherited Current and Overtime, while the
     * extra numbered periods use the item-bean type.
     */
    @SerializedName("Normaltime")
    private MatchScheduleTodayPeriodItemScoreBean Normaltime;
    /**
     * A key missing from the JSON leaves its field null. The inherited toString lists only the
     * fields declared in BasketballScore, so Normaltime and Period7 to Period10 never appear in
     * it.
     */
    @SerializedName("Period10")
    private MatchScheduleTodayPeriodItemBean Period10;
    @SerializedName("Period7")
    private MatchScheduleTodayPeriodItemBean Period7;
    @SerializedName("Period8")
    private MatchScheduleTodayPeriodItemBean Period8;
    @SerializedName("Period9")
    private MatchScheduleTodayPeriodItemBean Period9;

    public MatchScheduleTodayPeriodItemScoreBean getNormaltime() {
        return Normaltime;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod10() {
        return Period10;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod7() {
        return Period7;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod8() {
        return Period8;
    }

    public MatchScheduleTodayPeriodItemBean getPeriod9() {
        return Period9;
    }

    public void setNormaltime(MatchScheduleTodayPeriodItemScoreBean Normaltime) {
        this.Normaltime = Normaltime;
    }

    public void setPeriod10(MatchScheduleTodayPeriodItemBean Period10) {
        this.Period10 = Period10;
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
}
