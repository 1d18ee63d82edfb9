/*
 * Bridges OnError to the static UcShenMaHttpApi.handleError; only the UcHuichuanUpBean is kept, no
 * API instance, and it goes along with each ErrorInfo.
 */
package com.alveren.updata.http;

import com.alveren.updata.bean.UcHuichuanUpBean;
import com.alveren.updata.call.OnError;

import rxhttp.wrapper.entity.ErrorInfo;

public final class UcShenMaErrorCallback implements OnError {
    public final UcHuichuanUpBean bean;

    public UcShenMaErrorCallback(UcHuichuanUpBean bean) {
        this.bean = bean;
    }

    @Override
    public final void onHttpError(ErrorInfo errorInfo) {
        UcShenMaHttpApi.handleError(this.bean, errorInfo);
    }
}
