/*
 * Carries one match's id together with a period update and a penalty-statistics update, so both
 * arrive as one value. The no-argument constructor leaves matchId at 0 and both references null.
 */
package com.garneto.app1.score.ui.match.scorelist.bean;

import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;

/**
 * 设置阶段和罚球的赛事实体
 */
public class MatchPeriodAndStatsBean {
    /**
     * 赛事id
     */
    public int matchId;
    /**
     * 阶段更新数据
     */
    public MatchScheduleTodayPeriodBean period;
    /**
     * 罚球更新数据
     */
    public MatchScheduleTodayStatsResponseItemBean penalty;

    public MatchPeriodAndStatsBean(int matchId, MatchScheduleTodayPeriodBean period, MatchScheduleTodayStatsResponseItemBean penalty) {
        this.matchId = matchId;
        this.period = period;
        this.penalty = penalty;
    }

    /**
     * String concatenation prints a null period or penalty as the text "null" rather than failing.
     */
    @Override
    public String toString() {
        return "MatchPeriodAndStatsBean{" +
                "matchId=" + matchId +
                ", period=" + period +
                ", penalty=" + penalty +
                '}';
    }

    public MatchPeriodAndStatsBean() {
    }
}
