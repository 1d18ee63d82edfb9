/*
 * Routes each LiveDataResult to onSuccess with its data or to onFailed with its code and message,
 * and turns a null result into onFailed(-1, "response == null"). The tag is stored before the
 * callback, so getTag inside it returns that result's tag.
 */
package com.garneto.app1.common.livedata;

import androidx.lifecycle.Observer;

public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {
    private Object tag;

    public Object getTag() {
        return tag;
    }

    @Override
    public void onChanged(LiveDataResult<T> response) {
        if (response != null) {
            tag = response.getTag();
            if (response.isSucceeded()) {
                onSuccess(response.getData());
            } else {
                onFailed(response.getErrorCode(), response.getErrorMsg());
            }
        } else {
            onFailed(-1, "response == null");
        }
    }

    public abstract void onSuccess(T t);

    public void onFailed(int error, String msg) {

    }
}
