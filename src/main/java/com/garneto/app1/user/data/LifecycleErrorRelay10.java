/*
 * Implements OnError by holding one LifecycleCallback and, on every error, forwarding that
 * callback together with the reported ErrorInfo to UserHttpApi.notifyLifecycleError10 unchanged.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorRelay10 implements OnError {
    public final LifecycleCallback callback;

    public LifecycleErrorRelay10(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyLifecycleError10(callback, errorInfo);
    }
}
