/*
 * Bundles a count with a type and a league id; leagueId has no getter, so readers use the public
 * field.
 */
package com.garneto.app1.score.common.event;

public class AttentionCountEvent {
    public int count;
    public int type;
    public int leagueId;

    public AttentionCountEvent(int count, int type, int leagueId) {
        this.count = count;
        this.type = type;
        this.leagueId = leagueId;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }
}
