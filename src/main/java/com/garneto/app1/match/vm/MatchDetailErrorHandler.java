/*
 * OnError consumer bound to one MatchDetailVM: both accept overloads delegate to ErrorDispatcher
 * with this handler, and onError forwards the ErrorInfo it receives to
 * MatchDetailVM.onLiveListError.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchDetailErrorHandler implements OnError {

    /**
     * Set once by the constructor and read only by onError.
     */
    public final MatchDetailVM viewModel;

    public MatchDetailErrorHandler(MatchDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object objThrowable) throws Exception {
        ErrorDispatcher.acceptThrowable(this, objThrowable);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo error) {
        MatchDetailVM.onLiveListError(viewModel, error);
    }
}
