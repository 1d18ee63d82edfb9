/*
 * Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: only what the app calls.
 */
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Disposes its subscription when the lifecycle reaches ON_DESTROY, or at once if it already has.
 * Lifecycle observers are added and removed on the main thread, as androidx requires.
 */
final class LifecycleScope implements Scope, LifecycleEventObserver {

    private final Lifecycle lifecycle;
    private Disposable disposable;

    LifecycleScope(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposable = d;
        onMain(() -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
            } else if (!d.isDisposed()) {
                lifecycle.addObserver(this);
            }
        });
    }

    @Override
    public void onScopeEnd() {
        onMain(() -> lifecycle.removeObserver(this));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose();
            lifecycle.removeObserver(this);
        }
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(action);
        }
    }
}
