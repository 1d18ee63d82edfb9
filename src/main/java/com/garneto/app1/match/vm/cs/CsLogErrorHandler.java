/*
 * Connects an Rx error path to CsMatchDetailVM's log handling. accept passes the raw throwable to
 * ErrorDispatcher with this handler, and onError forwards an ErrorInfo to
 * CsMatchDetailVM.onCsLogError for the held view model.
 */
package com.garneto.app1.match.vm.cs;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class CsLogErrorHandler implements OnError {
    public final CsMatchDetailVM viewModel;

    public CsLogErrorHandler(CsMatchDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override // com.garneto.app1.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        CsMatchDetailVM.onCsLogError(this.viewModel, errorInfo);
    }
}
