/*
 * Wraps a single match type code so it can be passed as one object.
 */
package com.garneto.app1.score.common.event;

public class MatchAttentionEvent {

    public int matchType;

    public MatchAttentionEvent(int matchType) {
        this.matchType = matchType;
    }

    public int getMatchType() {
        return matchType;
    }
}
