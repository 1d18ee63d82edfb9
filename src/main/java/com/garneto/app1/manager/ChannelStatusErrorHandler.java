/*
 * Routes channel-status errors, along with a callback supplied by the caller, to
 * ChannelInfoManager: both accept overloads pass this handler and their argument to
 * ErrorDispatcher, and onError forwards any ErrorInfo with that callback to
 * ChannelInfoManager.notifyError.
 */
package com.garneto.app1.manager;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.ErrorDispatcher;

public final class ChannelStatusErrorHandler implements OnError {
    /**
     * Fixed at construction and passed unchanged on every onError call.
     */
    public final CallbackWithStatus callback;

    public ChannelStatusErrorHandler(CallbackWithStatus callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object consumer) throws Exception {
        ErrorDispatcher.acceptThrowable(this, consumer);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ChannelInfoManager.notifyError(callback, errorInfo);
    }
}
