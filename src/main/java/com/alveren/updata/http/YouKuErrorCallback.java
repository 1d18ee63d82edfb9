/*
 * Bridges OnError to the static YouKuUpHttpApi.handleError; only the YouKuBean is kept, no API
 * instance, and it is forwarded with each ErrorInfo.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.YouKuBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class YouKuErrorCallback implements OnError {
    public final YouKuBean bean;

    public YouKuErrorCallback(YouKuBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        YouKuUpHttpApi.handleError(this.bean, errorInfo);
    }
}
