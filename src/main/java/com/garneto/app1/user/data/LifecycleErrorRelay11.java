/*
 * Bridges OnError to UserHttpApi.notifyLifecycleError11, pairing each incoming ErrorInfo with the
 * LifecycleCallback captured when this relay was constructed; it keeps no other state.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.callback.LifecycleCallback;

public final class LifecycleErrorRelay11 implements OnError {
    public final LifecycleCallback callback;

    public LifecycleErrorRelay11(LifecycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyLifecycleError11(callback, errorInfo);
    }
}
