/*
 * Pairs a type code with a list of match ids; the constructor stores the caller's list reference,
 * so later changes to that list show through getMatchIds.
 */
package com.garneto.app1.score.common.event;

import java.util.ArrayList;

public class AttentionMatchsEvent {
    public int type;
    public ArrayList<Integer> matchIds;

    public AttentionMatchsEvent(int type, ArrayList<Integer> matchIds) {
        this.type = type;
        this.matchIds = matchIds;
    }

    public ArrayList<Integer> getMatchIds() {
        return matchIds;
    }

    public int getType() {
        return type;
    }
}
