package com.garneto.app1.match.model.dota;

/**
 * One point of a MOBA battle's economy curve: the minute and the host's gold and experience
 * lead over the away team (negative when behind).
 */
public class EconomicXp {
    private int time;
    private int goldDiff;
    private int xpDiff;

    public int getTime() {
        return time;
    }

    public int getGoldDiff() {
        return goldDiff;
    }

    public int getXpDiff() {
        return xpDiff;
    }
}
