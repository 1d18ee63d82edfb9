/*
 * Stand-in for RxLife (com.rxjava.rxlife), which no registry serves: only what the app calls.
 */
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * An Observable bound to a scope: subscribing hands the subscription to the scope, and its end,
 * by completion, error or disposal, is reported back.
 */
public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;
    private final boolean onMain;

    ObservableLife(Observable<T> upstream, Scope scope, boolean onMain) {
        this.upstream = upstream;
        this.scope = scope;
        this.onMain = onMain;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        return source.doFinally(scope::onScopeEnd).subscribe(onNext, onError, Functions.EMPTY_ACTION, scope::onScopeStart);
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Observable<T> source = onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream;
        return source.doFinally(scope::onScopeEnd).subscribe(onNext, onError, onComplete, scope::onScopeStart);
    }
}
