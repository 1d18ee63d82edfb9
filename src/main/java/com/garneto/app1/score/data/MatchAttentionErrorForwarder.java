/*
 * Routes failures to FollowedHttpApi.handleMatchAttentionError, keyed by a String instead of a
 * callback. Both accept overloads pass this instance and the failure to ErrorDispatcher, and
 * onError sends the key with the ErrorInfo.
 */
package com.garneto.app1.score.data;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Forwards errors to FollowedHttpApi with a String key.
 */
public final class MatchAttentionErrorForwarder implements OnError {
    /**
     * Final, and passed unchanged to the handler.
     */
    public final String key;

    public MatchAttentionErrorForwarder(String key) {
        this.key = key;
    }

    @Override public void accept(Object throwable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, throwable);
    }

    @Override public void accept(Throwable e) throws Exception {
        ErrorDispatcher.handleThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedHttpApi.handleMatchAttentionError(key, errorInfo);
    }
}
