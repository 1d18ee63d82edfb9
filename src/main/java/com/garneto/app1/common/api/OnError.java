package com.garneto.app1.common.api;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for Rx subscriptions that exposes both the raw Throwable and an ErrorInfo
 * callback. Rx hands the error to accept(Object), which passes it on as a Throwable; the default
 * accept(Throwable) turns it into an ErrorInfo for onError, so a lambda can stand for onError.
 */
public interface OnError extends Consumer<Object> {

    void onError(ErrorInfo error) throws Exception;

    @Override
    default void accept(Object throwable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, throwable);
    }

    default void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }
}
