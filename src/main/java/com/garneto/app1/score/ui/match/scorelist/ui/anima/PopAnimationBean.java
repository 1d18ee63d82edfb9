/*
 * Holds a popup payload of any type with a long time value and a host flag; the two-argument and
 * no-argument constructors leave isHost false.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.anima;

public class PopAnimationBean {
    public Object data;
    public long time;
    public boolean isHost = false;

    @Override
    public String toString() {
        return "PopAnimationBean{" +
                "data=" + data +
                ", time=" + time +
                ", isHost=" + isHost +
                '}';
    }

    public PopAnimationBean(Object data, long time) {
        this.data = data;
        this.time = time;
    }

    public PopAnimationBean(Object data, long time, boolean isHost) {
        this.data = data;
        this.time = time;
        this.isHost = isHost;
    }

    public PopAnimationBean() {
    }
}
