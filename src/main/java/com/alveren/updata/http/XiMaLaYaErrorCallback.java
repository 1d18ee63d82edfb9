/*
 * Forwards each HTTP error, together with the api instance given at construction, to that api's
 * static handleError.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class XiMaLaYaErrorCallback implements OnError {
    public final XiMaLaYaUpHttpApi api;

    public XiMaLaYaErrorCallback(XiMaLaYaUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo error) {
        XiMaLaYaUpHttpApi.handleError(api, error);
    }
}
