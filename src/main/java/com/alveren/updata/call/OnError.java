/*
 * Lets an RxJava error Consumer be written as one method: the default accept passes each Throwable
 * to OnErrorBridge.handleThrowable along with this instance, so implementers supply only
 * onHttpError.
 */
package com.alveren.updata.call;

import errors.OnErrorBridge;
import io.reactivex.functions.Consumer;

import rxhttp.wrapper.entity.ErrorInfo;

public interface OnError extends Consumer<Throwable> {

    /**
     * The error goes to onHttpError as RxHttp's ErrorInfo.
     */
    @Override
    default void accept(Throwable throwable) throws Exception {
        OnErrorBridge.handleThrowable(this, throwable);
    }

    void onHttpError(ErrorInfo error) throws Exception;
}
