/*
 * Bridges OnError to YiXiaoWangYiHttpApi.handleError, passing the API instance and YiXiaoBean
 * captured at construction along with each ErrorInfo; both fields are final and fixed once built.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.YiXiaoBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class YiXiaoWangYiErrorCallback implements OnError {
    public final YiXiaoBean bean;
    public final YiXiaoWangYiHttpApi api;

    public YiXiaoWangYiErrorCallback(YiXiaoWangYiHttpApi api, YiXiaoBean bean) {
        this.api = api;
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        YiXiaoWangYiHttpApi.handleError(this.api, this.bean, errorInfo);
    }
}
