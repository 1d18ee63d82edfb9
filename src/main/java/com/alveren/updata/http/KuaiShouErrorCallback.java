/*
 * Bridges OnError to KuaiShouApiHttpApi.handleError, passing the API instance and ComDataUpBean
 * captured at construction along with each ErrorInfo; both fields are final and fixed once built.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.ComDataUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class KuaiShouErrorCallback implements OnError {
    public final ComDataUpBean bean;
    public final KuaiShouApiHttpApi api;

    public KuaiShouErrorCallback(KuaiShouApiHttpApi api, ComDataUpBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        KuaiShouApiHttpApi.handleError(this.api, this.bean, errorInfo);
    }
}
