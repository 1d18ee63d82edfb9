package com.garneto.app1.rxjava;

import com.garneto.app1.rxjava.exception.RxException;
import com.garneto.app1.rxjava.exception.RxExceptionHandler;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that hands each value to onResult; errors arrive at onFailure as RxException.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    public abstract void onResult(T t);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public final void onError(Throwable e) {
        onFailure(RxExceptionHandler.handle(e));
    }

    public void onFailure(RxException e) {
    }

    @Override
    public void onComplete() {
    }
}
