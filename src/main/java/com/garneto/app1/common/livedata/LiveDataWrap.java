/*
 * A MutableLiveData of LiveDataResult objects. The post methods build a new result and hand it to
 * postValue, which may be called from any thread. The set methods mutate the currently held
 * result, or a new one if none is held, and pass it to setValue, which LiveData requires on the
 * main thread.
 */
package com.garneto.app1.common.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

/**
 * 方便获取和设置 data
 */
public class LiveDataWrap<T> extends MutableLiveData<LiveDataResult<T>> {
    @Nullable
    public T getData() {
        LiveDataResult<T> liveDataResult = getValue();
        // A failed result and an unset value both give null, so null data cannot be told apart
        // from failure here.
        if (liveDataResult != null && liveDataResult.isSucceeded()) {
            return liveDataResult.getData();
        }
        return null;
    }

    /**
     * Posts a new result object rather than mutating the currently held one, so observers on the
     * main thread never see it change under them.
     */
    public void postData(T data) {
        LiveDataResult<T> liveDataResult = new LiveDataResult<>();
        liveDataResult.setData(data);
        // If several posts land before the main thread runs, LiveData delivers only the last one.
        super.postValue(liveDataResult);
    }

    public void postError(int code, String msg) {
        LiveDataResult<T> liveDataResult = new LiveDataResult<>();
        liveDataResult.setError(code, msg);
        super.postValue(liveDataResult);
    }

    public void setData(T data) {
        // Reusing the held object means the instance observers already received changes too, and
        // its tag stays as it was.
        LiveDataResult<T> liveDataResult = getValue();
        if (liveDataResult == null) {
            liveDataResult = new LiveDataResult<>();
        }
        liveDataResult.setData(data);
        super.setValue(liveDataResult);
    }

    public void setError(int code, String msg) {
        LiveDataResult<T> liveDataResult = getValue();
        if (liveDataResult == null) {
            liveDataResult = new LiveDataResult<>();
        }
        liveDataResult.setError(code, msg);
        super.setValue(liveDataResult);
    }

    /**
     * A tag set here stays on later untagged setData and setError calls, which reuse the held
     * object.
     */
    public void postData(T data, Object tag) {
        LiveDataResult<T> liveDataResult = new LiveDataResult<>();
        liveDataResult.setTag(tag);
        liveDataResult.setData(data);
        super.postValue(liveDataResult);
    }

    public void setData(T data, Object tag) {
        LiveDataResult<T> liveDataResult = getValue();
        if (liveDataResult == null) {
            liveDataResult = new LiveDataResult<>();
        }
        liveDataResult.setTag(tag);
        liveDataResult.setData(data);
        super.setValue(liveDataResult);
    }

    public void setError(int code, String msg, Object tag) {
        LiveDataResult<T> liveDataResult = getValue();
        if (liveDataResult == null) {
            liveDataResult = new LiveDataResult<>();
        }
        liveDataResult.setTag(tag);
        liveDataResult.setError(code, msg);
        super.setValue(liveDataResult);
    }
}
