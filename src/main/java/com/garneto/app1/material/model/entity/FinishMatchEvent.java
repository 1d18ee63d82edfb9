/*
 * Serializable wrapper around a single boolean that stays false until setFinishMatch sets it; the
 * class holds no other state.
 */
package com.garneto.app1.material.model.entity;

import java.io.Serializable;

public class FinishMatchEvent implements Serializable {
    private boolean isFinishMatch;

    public void setFinishMatch(boolean finishMatch) {
        isFinishMatch = finishMatch;
    }

    public boolean isFinishMatch() {
        return isFinishMatch;
    }
}
