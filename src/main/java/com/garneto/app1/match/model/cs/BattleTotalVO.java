/*
 * Four round-win counts of one team, kept as strings as received and exposed through getters only;
 * nothing here parses or sums them.
 */
package com.garneto.app1.match.model.cs;

/**
 * A team's round-win totals of one CS battle, by win reason.
 */
public class BattleTotalVO {
    /**
     * A missing count is null rather than 0.
     */
    private String wipeOutCount;
    private String successfulBombDisposalCount;
    private String bombExplosionCount;
    private String targetRescuedCount;

    public String getWipeOutCount() {
        return wipeOutCount;
    }

    public String getSuccessfulBombDisposalCount() {
        return successfulBombDisposalCount;
    }

    public String getBombExplosionCount() {
        return bombExplosionCount;
    }

    public String getTargetRescuedCount() {
        return targetRescuedCount;
    }
}
