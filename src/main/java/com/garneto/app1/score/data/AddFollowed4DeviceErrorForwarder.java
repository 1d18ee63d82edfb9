/*
 * Routes failures to FollowedHttpApi.handleAddFollowed4DeviceError. Both accept overloads pass
 * this instance and the raw failure to ErrorDispatcher. onError pairs the ErrorInfo with the
 * stored ApiCallback.
 */
package com.garneto.app1.score.data;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.ApiCallback;

/**
 * Forwards errors to FollowedHttpApi with an ApiCallback.
 */
public final class AddFollowed4DeviceErrorForwarder implements OnError {
    /**
     * Set once in the constructor, so every error this instance handles reaches the same callback.
     */
    public final ApiCallback callback;

    public AddFollowed4DeviceErrorForwarder(ApiCallback callback) {
        this.callback = callback;
    }

    @Override public void accept(Object throwable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, throwable);
    }

    @Override public void accept(Throwable e) throws Exception {
        ErrorDispatcher.handleThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedHttpApi.handleAddFollowed4DeviceError(callback, errorInfo);
    }
}
