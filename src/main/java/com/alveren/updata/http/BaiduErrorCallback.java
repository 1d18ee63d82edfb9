/*
 * Holds the api and the bean of one request, and passes both with each HTTP error to the api's
 * static handleError, so the failure stays tied to the bean it came from.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class BaiduErrorCallback implements OnError {
    public final BaiduUpHttpApi api;
    public final BaiduUpBean bean;

    public BaiduErrorCallback(BaiduUpHttpApi api, BaiduUpBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo error) {
        BaiduUpHttpApi.handleError(api, bean, error);
    }
}
