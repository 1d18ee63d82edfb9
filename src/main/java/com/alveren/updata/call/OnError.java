package com.alveren.updata.call;

import io.reactivex.functions.Consumer;

import rxhttp.wrapper.entity.ErrorInfo;

/**
 * Can be passed wherever an RxJava Consumer<Throwable> is expected. onHttpError takes RxHttp's
 * ErrorInfo.
 */
public interface OnError extends Consumer<Throwable> {

    void accept(Throwable throwable) throws Exception;

    void onHttpError(ErrorInfo error) throws Exception;
}
