/*
 * Bridges OnError to XiaomiUpHttpApi.handleError, forwarding each HTTP ErrorInfo together with the
 * API instance captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class XiaomiErrorCallback implements OnError {
    public final XiaomiUpHttpApi api;

    public XiaomiErrorCallback(XiaomiUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        XiaomiUpHttpApi.handleError(this.api, errorInfo);
    }
}
