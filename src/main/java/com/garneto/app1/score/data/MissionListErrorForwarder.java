package com.garneto.app1.score.data;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

/**
 * Forwards errors to FollowedHttpApi with a LifecycleCallback.
 */
public final class MissionListErrorForwarder implements OnError {
    /**
     * Stored as given and passed unchanged to FollowedHttpApi on every error. The forwarder holds
     * no other state.
     */
    public final LifecycleCallback callback;

    public MissionListErrorForwarder(LifecycleCallback callback) {
        this.callback = callback;
    }

    /**
     * Both overloads delegate to ErrorDispatcher with this instance, not handling it here.
     */
    @Override public void accept(Object throwable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, throwable);
    }

    @Override public void accept(Throwable e) throws Exception {
        ErrorDispatcher.handleThrowable(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        FollowedHttpApi.handleMissionListError(callback, errorInfo);
    }
}
