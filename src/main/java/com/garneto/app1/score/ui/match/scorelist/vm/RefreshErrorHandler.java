/*
 * Adapts an error callback for the score-list view model: raw values and throwables go through
 * ErrorDispatcher, and the resulting ErrorInfo is passed to ScoreListVM.handleOdsError along with
 * the view model and refresh type fixed at construction.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class RefreshErrorHandler implements OnError {
    public final ScoreListVM viewModel;
    public final RefreshType refreshType;

    public RefreshErrorHandler(ScoreListVM viewModel, RefreshType refreshType) {
        this.viewModel = viewModel;
        this.refreshType = refreshType;
    }

    @Override
    public void accept(Object t) throws Exception {
        ErrorDispatcher.acceptThrowable(this, t);
    }

    @Override
    public void accept(Throwable t) throws Exception {
        ErrorDispatcher.dispatchError(this, t);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        ScoreListVM.handleOdsError(viewModel, refreshType, errorInfo);
    }
}
