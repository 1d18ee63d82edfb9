/*
 * Holds one mutable boolean, set by the constructor and read directly from the public field.
 */
package com.garneto.app1.score.data;

public class AppBarOffsetEvent {
    public boolean show;

    public AppBarOffsetEvent(boolean show) {
        this.show = show;
    }
}
