/*
 * Holds one row of the match_period_and_stats table, a match number plus two string fields, which
 * MatchPeriodAndStatsEntityDao_Impl fills from a cursor and turns back into column values.
 */
package com.garneto.app1.baselib.entity;

import androidx.room.Entity;

@Entity(tableName = "match_period_and_stats")
public class MatchPeriodAndStatsEntity {
    /**
     * Boxed so it can be null; the DAO reads it with nullableNumber and writes it as is, so a null
     * id reaches the insert as a null column value.
     */
    private Long id;
    public int matchId;
    public String penaltyJson;
    public String periodJson;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getPeriodJson() {
        return periodJson;
    }

    public void setPeriodJson(String periodJson) {
        this.periodJson = periodJson;
    }

    public String getPenaltyJson() {
        return penaltyJson;
    }

    public void setPenaltyJson(String penaltyJson) {
        this.penaltyJson = penaltyJson;
    }
}
