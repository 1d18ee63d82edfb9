package com.garneto.app1.common.api;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for Rx subscriptions that exposes both the raw Throwable and an ErrorInfo
 * callback.
 */
public interface OnError extends Consumer<Throwable> {

    void onError(ErrorInfo error) throws Exception;

    @Override
    void accept(Throwable throwable) throws Exception;
}
