/*
 * Bridges OnError to VivoHttpApi.handleError, forwarding each HTTP ErrorInfo with the API instance
 * captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class VivoErrorCallback implements OnError {
    public final VivoHttpApi api;

    public VivoErrorCallback(VivoHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        VivoHttpApi.handleError(this.api, errorInfo);
    }
}
