/*
 * Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: only what the app calls.
 */
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

/**
 * Owns subscriptions: it is handed each one as it starts and told when it ends, and disposes those
 * still running when the scope itself ends.
 */
public interface Scope {

    void onScopeStart(Disposable d);

    void onScopeEnd();
}
