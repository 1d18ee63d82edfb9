/*
 * Both accept overloads pass the failure, together with this handler, to ErrorDispatcher. onError
 * forwards the resulting ErrorInfo, with the stored view model and refresh type, to
 * FollowedVM.handleMatchExtendsError.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Error callback of a followed extends request; the error reaches matchExtendsEntityResult with its refresh type.
 */
public final class FollowedErrorHandler implements OnError {
    public final FollowedVM viewModel;
    /**
     * The refresh type is fixed at construction, so each request needs its own handler.
     */
    public final RefreshType refreshType;

    public FollowedErrorHandler(FollowedVM viewModel, RefreshType refreshType) {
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
        FollowedVM.handleMatchExtendsError(viewModel, refreshType, errorInfo);
    }
}
