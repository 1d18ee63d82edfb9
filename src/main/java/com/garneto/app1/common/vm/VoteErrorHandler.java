/*
 * Binds one CommonMatchVM to the OnError interface so the error callback reaches the static
 * voteFailed, which takes the view model as its first argument.
 */
package com.garneto.app1.common.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Hands a failed request to CommonMatchVM.voteFailed.
 */
public final class VoteErrorHandler implements OnError {
    private final CommonMatchVM host;

    public VoteErrorHandler(CommonMatchVM host) {
        this.host = host;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        CommonMatchVM.voteFailed(host, errorInfo);
    }
}
