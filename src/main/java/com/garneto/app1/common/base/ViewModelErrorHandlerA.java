/*
 * The public final fields tie each instance to one request's dialog, callback and LiveData. The
 * same object can therefore take repeated onError calls and pass identical values each time.
 */
package com.garneto.app1.common.base;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.dialog.LoadingNewDialog;
import com.garneto.app1.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

/**
 * Error consumer for BaseViewModel's list requests; ends in BaseViewModel.handleListError with the dialog,
 * callback and LiveData captured at construction.
 */
public final class ViewModelErrorHandlerA implements OnError {
    public final LoadingNewDialog loadingDialog;
    /**
     * This is a raw Function1, so its argument and result types are not checked here; whatever
     * handleListError passes to it is accepted.
     */
    public final Function1 errorCallback;
    public final LiveDataWrap liveData;

    public ViewModelErrorHandlerA(LoadingNewDialog loadingDialog, Function1 errorCallback, LiveDataWrap liveData) {
        this.loadingDialog = loadingDialog;
        this.errorCallback = errorCallback;
        this.liveData = liveData;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        BaseViewModel.handleListError(loadingDialog, errorCallback, liveData, errorInfo);
    }
}
