/*
 * Adds nothing to TennisballScore. It gives a no-argument constructor for reflective creation and
 * one that passes all nine values to the parent unchanged and in the same order.
 */
package com.garneto.app1.common.im.entity;

/**
 * ClassName: BaseballScore  棒球数据
 */
public class BaseballScore extends TennisballScore {
    public BaseballScore() {
    }

    public BaseballScore(int matchId, int team1, int team2, int periodType, String typeCode, String mqttName, int team1Score, int team2Score, int updateTimestamp) {
        super(matchId, team1, team2, periodType, typeCode, mqttName, team1Score, team2Score, updateTimestamp);
    }
}
