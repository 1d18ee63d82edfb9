/*
 * A process-wide singleton that fans foreground and background events out to registered listeners,
 * in registration order, when dispatchFront or dispatchBack is called. After release the list
 * stays null for good, because getInstance keeps returning the same instance, so later register
 * and dispatch calls do nothing.
 */
package com.garneto.app1.common.manager;

import java.util.ArrayList;
import java.util.List;

public class FrontBackManager {
    public static FrontBackManager instance;

    private FrontBackManager() {

    }

    public interface OnFrontBackListener {
        void onFront();

        void onBack();
    }

    private List<OnFrontBackListener>  listeners = new ArrayList<>();

    public static FrontBackManager getInstance() {
        if (instance == null) {
            synchronized (FrontBackManager.class) {
                if (instance == null) {
                    instance = new FrontBackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 派发退到后台
     */
    public void dispatchBack() {
        if (listeners == null) return;
        // Listeners must not register or unregister from inside onFront or onBack; changing the
        // ArrayList during this loop throws ConcurrentModificationException.
        for (OnFrontBackListener listener : listeners) {
            listener.onBack();
        }
    }

    /**
     * 派发回到前台
     */
    public void dispatchFront() {
        if (listeners == null) return;
        for (OnFrontBackListener listener : listeners) {
            listener.onFront();
        }
    }

    /**
     * 释放相关为空
     */
    public void release() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    /**
     * 注册前后台监听器
     */
    public void registerListener(OnFrontBackListener listener) {
        if (listeners == null || listener == null) return;
        // Duplicates are kept, so a listener added twice is called twice, and remove drops one
        // occurrence.
        listeners.add(listener);
    }

    /**
     * 注销前后台监听器
     */
    public void unregisterListener(OnFrontBackListener listener) {
        if (listeners == null || listener == null) return;
        listeners.remove(listener);
    }
}
