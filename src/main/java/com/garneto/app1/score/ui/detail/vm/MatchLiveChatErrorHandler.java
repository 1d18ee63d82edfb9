/*
 * Forwards both accept variants to ErrorDispatcher with itself as the handler, and passes any
 * ErrorInfo given to onError to the static MatchLiveChatVM.handleError.
 */
package com.garneto.app1.score.ui.detail.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchLiveChatErrorHandler implements OnError {
    @Override
	public void accept(Object o) throws Exception {
        ErrorDispatcher.acceptThrowable(this, o);
    }

    @Override
	public void accept(Throwable e) throws Exception {
        ErrorDispatcher.dispatchError(this, e);
    }

    @Override
	public final void onError(ErrorInfo info) {
        MatchLiveChatVM.handleError(info);
    }
}
