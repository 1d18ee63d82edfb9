/*
 * Forwards each HTTP error, together with the api instance this callback was built with, to that
 * api's static handleError.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class AiQiYiErrorCallback implements OnError {
    public final AiQiYiUpHttpApi api;

    public AiQiYiErrorCallback(AiQiYiUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo error) {
        AiQiYiUpHttpApi.handleError(api, error);
    }
}
