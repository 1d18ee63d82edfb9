/*
 * Lets UserHttpApi.notifyLifecycleError9 be used wherever an OnError is expected, by capturing the
 * LifecycleCallback up front and supplying it with each incoming ErrorInfo.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorRelay9 implements OnError {
    public final LifecycleCallback callback;

    public LifecycleErrorRelay9(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyLifecycleError9(callback, errorInfo);
    }
}
