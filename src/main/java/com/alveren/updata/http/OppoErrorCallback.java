/*
 * Bridges OnError to OppoUpHttpApi.handleError, forwarding each HTTP ErrorInfo with the API
 * instance captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class OppoErrorCallback implements OnError {
    public final OppoUpHttpApi api;

    public OppoErrorCallback(OppoUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        OppoUpHttpApi.handleError(this.api, errorInfo);
    }
}
