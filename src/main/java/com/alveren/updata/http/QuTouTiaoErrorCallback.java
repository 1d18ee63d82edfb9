/*
 * Bridges OnError to QuTouTiaoHttpApi.handleError, forwarding each HTTP ErrorInfo together with
 * the API instance captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class QuTouTiaoErrorCallback implements OnError {
    public final QuTouTiaoHttpApi api;

    public QuTouTiaoErrorCallback(QuTouTiaoHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        QuTouTiaoHttpApi.handleError(this.api, errorInfo);
    }
}
