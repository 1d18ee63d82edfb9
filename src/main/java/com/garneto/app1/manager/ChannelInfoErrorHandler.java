/*
 * Routes channel-info errors to ChannelInfoManager: both accept overloads pass this handler and
 * their argument to ErrorDispatcher, and onError hands any ErrorInfo it receives to
 * ChannelInfoManager.reportError.
 */
package com.garneto.app1.manager;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.ErrorDispatcher;

public final class ChannelInfoErrorHandler implements OnError{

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
        ChannelInfoManager.reportError(errorInfo);
    }
}
