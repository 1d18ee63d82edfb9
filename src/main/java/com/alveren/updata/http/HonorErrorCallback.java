/*
 * Bridges OnError to HonorUpHttpApi.handleError, forwarding each HTTP ErrorInfo with the API
 * instance captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class HonorErrorCallback implements OnError {
    public final HonorUpHttpApi api;

    public HonorErrorCallback(HonorUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        HonorUpHttpApi.handleError(this.api, errorInfo);
    }
}
