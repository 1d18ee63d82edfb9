/*
 * Bridges OnError to WeiboUpHttpApi.handleError, forwarding each HTTP ErrorInfo with the API
 * instance captured at construction; no bean is kept.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class WeiboErrorCallback implements OnError {
    public final WeiboUpHttpApi api;

    public WeiboErrorCallback(WeiboUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        WeiboUpHttpApi.handleError(this.api, errorInfo);
    }
}
