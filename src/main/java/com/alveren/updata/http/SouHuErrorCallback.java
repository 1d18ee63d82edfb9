/*
 * Bridges OnError to SouHuUpHttpApi.handleError, forwarding each HTTP ErrorInfo with the API
 * instance captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class SouHuErrorCallback implements OnError {
    public final SouHuUpHttpApi api;

    public SouHuErrorCallback(SouHuUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        SouHuUpHttpApi.handleError(this.api, errorInfo);
    }
}
