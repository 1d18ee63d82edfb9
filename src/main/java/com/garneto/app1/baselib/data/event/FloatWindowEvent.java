/*
 * Carries two flags, mute and pause, as a plain mutable event object; both default to false with
 * the no-argument constructor, and the setters let one instance be changed after creation.
 */
package com.garneto.app1.baselib.data.event;

public class FloatWindowEvent {
    private boolean muteStatus;
    private boolean pauseStatus;

    public FloatWindowEvent() {
    }

    /**
     * Prints both flags, for example FloatWindowEvent{muteStatus=true, pauseStatus=false}.
     */
    @Override
    public String toString() {
        return "FloatWindowEvent{" +
                "muteStatus=" + muteStatus +
                ", pauseStatus=" + pauseStatus +
                '}';
    }

    public FloatWindowEvent(boolean muteStatus, boolean pauseStatus) {
        this.muteStatus = muteStatus;
        this.pauseStatus = pauseStatus;
    }

    public boolean isMuteStatus() {
        return muteStatus;
    }

    public boolean isPauseStatus() {
        return pauseStatus;
    }

    public void setMuteStatus(boolean muteStatus) {
        this.muteStatus = muteStatus;
    }

    public void setPauseStatus(boolean pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

}
