/*
 * Adapts an error callback to MySubscribeVM: each ErrorInfo received by onError goes, with the
 * view model given at construction, to the static MySubscribeVM.handleLoadError.
 */
package com.garneto.app1.material.model.vm;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;

public final class MySubscribeErrorHandler implements OnError {
    public final MySubscribeVM viewModel;

    @Override
    public final void onError(ErrorInfo error) {
        {
            MySubscribeVM.handleLoadError(viewModel,error);
        }
    }

    public MySubscribeErrorHandler(MySubscribeVM viewModel) {
        this.viewModel =  viewModel;
    }
}
