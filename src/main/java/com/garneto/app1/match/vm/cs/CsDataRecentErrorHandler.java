/*
 * Connects an Rx error path to CsDataRecentVM. accept passes the raw throwable to ErrorDispatcher
 * together with this handler, and onError forwards an ErrorInfo to
 * CsDataRecentVM.onRecentBattleError for the view model held in the field.
 */
package com.garneto.app1.match.vm.cs;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class CsDataRecentErrorHandler implements OnError {
    public final CsDataRecentVM viewModel;

    public CsDataRecentErrorHandler(CsDataRecentVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override // com.garneto.app1.common.api.OnError
    public final void onError(ErrorInfo errorInfo) {
        CsDataRecentVM.onRecentBattleError(this.viewModel, errorInfo);
    }
}
