package com.garneto.app1.rxjava;

import com.garneto.app1.rxjava.exception.RxException;
import com.garneto.app1.rxjava.exception.RxExceptionHandler;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that hands each value to onResult; errors arrive as RxException.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    public abstract void onResult(T t);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(RxExceptionHandler.handle(e));
    }

    public void onError(RxException e) {
    }

    @Override
    public void onComplete() {
    }
}
