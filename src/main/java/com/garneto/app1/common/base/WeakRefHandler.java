/*
 * Handler that passes each message and its weakly held target to dispatchMessage(Message, T), a
 * no-op that subclasses override; messages are dropped when ref is unset or its target has been
 * cleared.
 */
package com.garneto.app1.common.base;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakRefHandler<T> extends Handler {
    protected WeakReference<T> ref;

    @Override
    public void handleMessage(Message msg) {
        if (ref == null) return;
        T t = ref.get();
        if (t == null) {
            return;
        }
        dispatchMessage(msg, t);
    }

    protected void dispatchMessage(Message msg, T t) {

    }
}
