/*
 * Both accept overloads pass the failure, together with this handler, to ErrorDispatcher. onError
 * forwards the resulting ErrorInfo, with the stored view model and refresh type, to
 * FollowedVM.handleAttentionError.
 */
package com.garneto.app1.score.ui.match.scorelist.vm;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

/**
 * Error callback of a followed-list request; the error reaches attentionDataList with its refresh type.
 */
public final class FollowedRefreshErrorHandler implements OnError {
    public final FollowedVM viewModel;
    /**
     * The refresh type is fixed at construction, so each request needs its own handler.
     */
    public final RefreshType refreshType;

    public FollowedRefreshErrorHandler(FollowedVM viewModel, RefreshType refreshType) {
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
        FollowedVM.handleAttentionError(viewModel, refreshType, errorInfo);
    }
}
