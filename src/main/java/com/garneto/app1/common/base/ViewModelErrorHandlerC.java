/*
 * Carries one single-entity request's loading dialog, error callback and LiveData from
 * construction to the error path. The fields are final and public, so every onError call uses the
 * same three values.
 */
package com.garneto.app1.common.base;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.dialog.LoadingNewDialog;
import com.garneto.app1.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

/**
 * Error consumer for BaseViewModel's single-entity requests; ends in BaseViewModel.handleEntityError with the dialog,
 * callback and LiveData captured at construction.
 */
public final class ViewModelErrorHandlerC implements OnError {
    public final LoadingNewDialog loadingDialog;
    public final Function1 errorCallback;
    /**
     * This is the raw LiveDataWrap type, so this class places no limit on the value type it wraps.
     */
    public final LiveDataWrap liveData;

    public ViewModelErrorHandlerC(LoadingNewDialog loadingDialog, Function1 errorCallback, LiveDataWrap liveData) {
        this.loadingDialog = loadingDialog;
        this.errorCallback = errorCallback;
        this.liveData = liveData;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        BaseViewModel.handleEntityError(loadingDialog, errorCallback, liveData, errorInfo);
    }
}
