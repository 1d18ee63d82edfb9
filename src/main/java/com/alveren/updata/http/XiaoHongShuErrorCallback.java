/*
 * Sends each HTTP error to the held api's static handleError, which logs the error's code and
 * message through the api's private logError.
 */
package com.alveren.updata.http;

import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class XiaoHongShuErrorCallback implements OnError {
    public final XiaoHongShuHttpApi api;

    public XiaoHongShuErrorCallback(XiaoHongShuHttpApi api) {
        this.api = api;
    }

    @Override
    public final void onHttpError(ErrorInfo error) {
        XiaoHongShuHttpApi.handleError(api, error);
    }
}
