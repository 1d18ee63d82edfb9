/*
 * Adapts error reporting for a request. Either accept overload passes the raw error, together with
 * this consumer, to ErrorDispatcher. onError passes an ErrorInfo, along with the loading dialog,
 * error callback and LiveDataWrap fixed at construction, to BaseViewModel.handleEntityError.
 */
package com.garneto.app1.common.base;

import com.garneto.app1.common.api.ErrorDispatcher;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.dialog.LoadingNewDialog;
import com.garneto.app1.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

public final class WorldRankingErrorConsumer implements OnError {
    public final LoadingNewDialog loadingDialog;
    public final Function1 errorCallback;
    public final LiveDataWrap liveData;

    public WorldRankingErrorConsumer(LoadingNewDialog loadingDialog, Function1 errorCallback, LiveDataWrap liveData) {
        this.loadingDialog = loadingDialog;
        this.errorCallback = errorCallback;
        this.liveData = liveData;
    }

    @Override
    public void accept(Object throwableObject) throws Exception {
        ErrorDispatcher.acceptThrowable(this,throwableObject);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        ErrorDispatcher.dispatchError(this,throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) {
        // Uses the entity variant of the handler, where HonorStatisticsErrorConsumer uses the list
        // variant.
        BaseViewModel.handleEntityError(this.loadingDialog, this.errorCallback, this.liveData, errorInfo);
    }
}
