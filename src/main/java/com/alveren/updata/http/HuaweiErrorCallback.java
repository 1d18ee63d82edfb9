/*
 * Bridges OnError to HuaweiUpHttpApi.handleError, passing the API instance and HuaweiUpBean
 * captured at construction along with each ErrorInfo; both fields are final and fixed once built.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.HuaweiUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class HuaweiErrorCallback implements OnError {
    public final HuaweiUpBean bean;
    public final HuaweiUpHttpApi api;

    public HuaweiErrorCallback(HuaweiUpHttpApi api, HuaweiUpBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        HuaweiUpHttpApi.handleError(this.api, this.bean, errorInfo);
    }
}
