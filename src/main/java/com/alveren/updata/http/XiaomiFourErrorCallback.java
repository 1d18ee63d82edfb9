/*
 * Sends each HTTP error to the held api's static handleError, which logs the error's code and
 * message through that api's logError.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class XiaomiFourErrorCallback implements OnError {
    public final XiaomiFourUpHttpApi api;

    public XiaomiFourErrorCallback(XiaomiFourUpHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo error) {
        XiaomiFourUpHttpApi.handleError(api, error);
    }
}
