/*
 * Adapts the OnError callback so each HTTP failure is handed, together with the API instance and
 * DianJing360UpBean captured at construction, to the static DianJing360rUpHttpApi.handleError.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class DianJing360ErrorCallback implements OnError {
    public final DianJing360UpBean bean;
    public final DianJing360rUpHttpApi api;

    public DianJing360ErrorCallback(DianJing360rUpHttpApi api, DianJing360UpBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        DianJing360rUpHttpApi.handleError(this.api, this.bean, errorInfo);
    }
}
