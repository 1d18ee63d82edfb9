/*
 * Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: only what the app calls.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * Binds an Observable to an owner, for use as observable.as(RxLife.asOnMain(owner)).subscribe...:
 * the subscription is disposed when the owner's lifecycle is destroyed or the scope ends.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> as(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner.getLifecycle()), false);
    }

    /**
     * As as(owner), delivering on the main thread.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, new LifecycleScope(owner.getLifecycle()), true);
    }

    /**
     * Hands the subscription to the scope, delivering on the main thread.
     */
    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(Scope scope) {
        return upstream -> new ObservableLife<>(upstream, scope, true);
    }
}
