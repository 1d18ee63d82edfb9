/*
 * Wraps one mutable boolean, corner; getCorner and toBoolean both return it.
 */
package com.garneto.app1.baselib.data.event;

public final class MatchBGEvent1 {
    private boolean corner;

    public MatchBGEvent1(boolean corner) {
        this.corner = corner;
    }

    public final boolean getCorner() {
        return corner;
    }

    public final void setCorner(boolean corner) {
        this.corner = corner;
    }

    /**
     * Gives the same result as getCorner.
     */
    public final boolean toBoolean() {
        return this.corner;
    }
}
