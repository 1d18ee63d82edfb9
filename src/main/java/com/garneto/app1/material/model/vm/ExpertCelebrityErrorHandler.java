/*
 * Adapts an error callback to ExpertCelebrityVM: each ErrorInfo received by onError is passed,
 * with the view model given at construction, to the static notifyLoadFailed.
 */
package com.garneto.app1.material.model.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class ExpertCelebrityErrorHandler implements OnError {
    public final ExpertCelebrityVM viewModel;

    @Override
    public final void onError(ErrorInfo error) {
        {
            ExpertCelebrityVM.notifyLoadFailed(viewModel, error);
        }
    }

    public ExpertCelebrityErrorHandler(ExpertCelebrityVM viewModel) {
        this.viewModel =  viewModel;
    }
}
