/*
 * OnError consumer bound to one MatchDataVM: both accept overloads delegate to ErrorDispatcher
 * with this handler, and onError forwards the ErrorInfo it receives to
 * MatchDataVM.onMatchDataListError.
 */
package com.garneto.app1.match.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MatchDataFetchErrorHandler implements OnError {

    /**
     * Fixed at construction; MatchDataInfoErrorHandler holds the same view model type but reports
     * to onGameDataDetailError instead.
     */
    public final MatchDataVM viewModel;

    public MatchDataFetchErrorHandler(MatchDataVM viewModel) {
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
        MatchDataVM.onMatchDataListError(viewModel, error);
    }
}
