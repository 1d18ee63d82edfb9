package com.garneto.app1.score.data;

/**
 * The shooter ranking of a season. No screen reads its fields yet.
 */
public class MatchDetailShooterRankBean {
}
