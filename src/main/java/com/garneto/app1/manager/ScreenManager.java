/*
 * Fans screen-off, screen-on and user-present events out to listeners held in one process-wide
 * list. Callers register and unregister, and each notify method calls every registered listener in
 * registration order on the calling thread.
 */
package com.garneto.app1.manager;

import java.util.ArrayList;
import java.util.List;

public class ScreenManager {
    private static ScreenManager instance;
    /**
     * No duplicate check: a listener registered twice is called twice and needs two unregister
     * calls. Callbacks must not register or unregister, since the loop would throw
     * ConcurrentModificationException.
     */
    private List<OnScreenChangeListener> listeners = new ArrayList<>();

    private ScreenManager() {}

    public static ScreenManager getInstance() {
        if (instance == null) {
            synchronized (ScreenManager.class) {
                if (instance == null) {
                    instance = new ScreenManager();
                }
            }
        }
        return instance;
    }

    public void notifyScreenOff() {
        if (listeners != null) {
            for (OnScreenChangeListener listener : listeners) {
                listener.onScreenOff();
            }
        }
    }

    public void notifyScreenOn() {
        if (listeners != null) {
            for (OnScreenChangeListener listener : listeners) {
                listener.onScreenOn();
            }
        }
    }
    public void notifyUserPresent() {
        if (listeners != null) {
            for (OnScreenChangeListener listener : listeners) {
                listener.userPresent();
            }
        }
    }

    public void registerListener(OnScreenChangeListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(OnScreenChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface OnScreenChangeListener {
        void onScreenOn();
        void onScreenOff();
        void userPresent();
    }
}
