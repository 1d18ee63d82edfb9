package com.garneto.app1.score.data;

/**
 * One row of a player ranking of a season. No screen reads its fields yet.
 */
public class MatchDetailBallRankBeanItemBean {
}
