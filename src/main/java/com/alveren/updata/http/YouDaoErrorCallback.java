/*
 * Bridges OnError to the static YouDaoHttpApi.handleError; only the YouDaoUpBean is kept, no API
 * instance, and it goes along with each ErrorInfo.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.YouDaoUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class YouDaoErrorCallback implements OnError {
    public final YouDaoUpBean bean;

    public YouDaoErrorCallback(YouDaoUpBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        YouDaoHttpApi.handleError(this.bean, errorInfo);
    }
}
