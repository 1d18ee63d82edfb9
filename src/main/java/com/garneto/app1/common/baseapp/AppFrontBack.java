/*
 * Immutable value that carries whether the app went to the foreground or the background;
 * BaseApplication posts it on the event bus.
 */
package com.garneto.app1.common.baseapp;

public class AppFrontBack {
    private boolean front;

    public AppFrontBack(boolean front) {
        this.front = front;
    }

    public boolean isFront() {
        return front;
    }


    @Override
    public String toString() {
        return "AppFrontBack{" +
                "front=" + front +
                '}';
    }
}
