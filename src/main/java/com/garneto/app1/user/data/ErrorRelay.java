/*
 * Implements OnError without any stored state, passing each reported ErrorInfo directly to the
 * static UserHttpApi.notifyError.
 */
package com.garneto.app1.user.data;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class ErrorRelay implements OnError {

    @Override
    public final void onError(ErrorInfo errorInfo) {
        UserHttpApi.notifyError(errorInfo);
    }
}
