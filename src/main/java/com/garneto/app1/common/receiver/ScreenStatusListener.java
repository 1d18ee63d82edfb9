/*
 * Callbacks for the screen turning on, turning off, and the user getting past the lock screen.
 */
package com.garneto.app1.common.receiver;

public interface ScreenStatusListener {
    void onScreenOn();
    void onScreenOff();
    void userPresent();
}
